package bindfourcar.base;

import app.mvp.BaseModel;

/**
 * Base type for bind-four-car models.
 */
public abstract class BindFourCarBaseModel extends BaseModel {
}
