/*
 * Empty abstract model type that BindCarPresenter takes as its model parameter.
 */
package bindcar;

import app.mvp.BaseModel;

public abstract class BindCarBaseModel extends BaseModel {

}
