package bindthreebcar.base;

import app.mvp.BaseModel;

/**
 * Base type for bind-three-B-car models.
 */
public abstract class BindThreeBCarBaseModel extends BaseModel {
}
