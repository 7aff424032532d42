/*
 * Loads the country dialling-code list from one of two bundled JSON assets, chosen by whether the
 * app language is Chinese, and parses it into PhoneCode_CN beans. loadPhoneCodes reads the asset,
 * passes the text to parsePhoneCodes and stores the result in phoneCodes. getPhoneCodeAt indexes
 * that list, so loadPhoneCodes must run first.
 */
package country.code;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.minerix.myapplication.bean.PhoneCode_CN;

import app.tire.util.LanguageUtils;
import country.code.contract.CountryCodeModel;
import country.code.contract.CountryCodePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryCodePresenterImpl extends CountryCodePresenter {
    /**
     * Starts empty, so getPhoneCodeAt throws for any index until loadPhoneCodes has filled it.
     */
    public List<PhoneCode_CN> phoneCodes = new ArrayList<>();
    public String jsonText;

    @Override
    public void init() {

    }

    @Override
    public CountryCodeModel getModel() {
        return null;
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String getPhoneCodeAt(int index) {
        return phoneCodes.get(index).getPhoneCode();
    }

    @Override
    public List<PhoneCode_CN> loadPhoneCodes() {
        // A Chinese UI gets the _CN asset, and every other language gets the _EN asset.
        if (isChinese()) {
            jsonText = ResourceUtils.readAssets2String("countryPhoneCode_CN.json");
        } else {
            jsonText = ResourceUtils.readAssets2String("countryPhoneCode_EN.json");
        }
        phoneCodes = parsePhoneCodes(jsonText);
        return phoneCodes;
    }

    public final boolean isChinese() {
        boolean isChinese = false;
        Context context = Utils.getApp();
        if (LanguageUtils.isChineseLanguage(context)) {
            isChinese = true;
        }
        return isChinese;
    }

    /**
     * Expects a top-level object whose "data" array holds one object per country; each element is
     * turned back into text and mapped by Gson. A missing "data" key or a non-object element ends
     * the loop with a printed trace, so the method returns only the entries parsed before it,
     * possibly none.
     */
    public ArrayList<PhoneCode_CN> parsePhoneCodes(String jsonStr) {
        ArrayList<PhoneCode_CN> tempList = new ArrayList<PhoneCode_CN>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                Gson gson = new Gson();
                tempList.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), PhoneCode_CN.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempList;
    }
}
