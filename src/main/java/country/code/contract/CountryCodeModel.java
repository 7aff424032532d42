/*
 * Empty model type that fills the country-code screen's MVP generics.
 */
package country.code.contract;

import app.mvp.BaseModel;

public abstract class CountryCodeModel extends BaseModel {
}
