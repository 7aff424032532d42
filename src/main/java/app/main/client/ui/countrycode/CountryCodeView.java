/*
 * Empty view base that the country code activity extends.
 */
package app.main.client.ui.countrycode;

import app.mvp.BaseView;

public abstract class CountryCodeView extends BaseView<CountryCodePresenter> {
}
