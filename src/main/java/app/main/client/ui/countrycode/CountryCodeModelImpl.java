/*
 * Concrete empty model returned by the country code presenter's getModel.
 */
package app.main.client.ui.countrycode;

public class CountryCodeModelImpl extends CountryCodeModel {
}
