/*
 * Empty model base that the country code presenter is typed against.
 */
package app.main.client.ui.countrycode;

import app.mvp.BaseModel;

public abstract class CountryCodeModel extends BaseModel {
}
