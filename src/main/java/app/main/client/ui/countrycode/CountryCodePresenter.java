/*
 * Empty presenter base that ties the country code view to its model.
 */
package app.main.client.ui.countrycode;

import app.mvp.BasePresenter;

public abstract class CountryCodePresenter extends BasePresenter<CountryCodeView, CountryCodeModel> {
}
