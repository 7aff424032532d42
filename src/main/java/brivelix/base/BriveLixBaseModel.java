package brivelix.base;

import app.mvp.BaseModel;

/**
 * Base type for tyre-voltage models.
 */
public abstract class BriveLixBaseModel extends BaseModel {
}
