package rallelix.base;

import app.mvp.BaseModel;

/**
 * Base type for tyre-temperature models.
 */
public abstract class RalleLixBaseModel extends BaseModel {
}
