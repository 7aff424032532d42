/*
 * Presenter with no work of its own: the activity loads and binds the country list itself, so init
 * and onScreenStart stay empty.
 */
package app.main.client.ui.countrycode;

public class CountryCodePresenterImpl extends CountryCodePresenter {

    @Override
    public CountryCodeModel getModel() {
        return new CountryCodeModelImpl();
    }

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }
}
