package pelsavo.base;

import app.mvp.BaseModel;

/**
 * Base type for tyre-pressure models.
 */
public abstract class PelsaVoBaseModel extends BaseModel {
}
