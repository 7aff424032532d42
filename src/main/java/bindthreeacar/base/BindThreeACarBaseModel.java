package bindthreeacar.base;

import app.mvp.BaseModel;

/**
 * Base type for bind-three-A-car models.
 */
public abstract class BindThreeACarBaseModel extends BaseModel {
}
