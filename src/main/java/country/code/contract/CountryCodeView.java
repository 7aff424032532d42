/*
 * View type for the country-code screen, bound to CountryCodePresenter.
 */
package country.code.contract;

import app.mvp.BaseView;

public abstract class CountryCodeView extends BaseView<CountryCodePresenter> {
}
