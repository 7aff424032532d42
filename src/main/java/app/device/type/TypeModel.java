/*
 * Abstract empty model that fills the type selection presenter's model type parameter.
 */
package app.device.type;

import app.mvp.BaseModel;

public abstract class TypeModel extends BaseModel {

}
