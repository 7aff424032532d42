/*
 * Presenter contract for the country-code screen: load the dialling-code list, then read a single
 * code by its list position.
 */
package country.code.contract;

import com.minerix.myapplication.bean.PhoneCode_CN;

import app.mvp.BasePresenter;

import java.util.List;

public abstract class CountryCodePresenter extends BasePresenter<CountryCodeView, CountryCodeModel> {
    public abstract List<PhoneCode_CN> loadPhoneCodes();

    public abstract String getPhoneCodeAt(int position);
}
