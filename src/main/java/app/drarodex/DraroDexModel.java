package app.drarodex;

import app.mvp.BaseModel;

/**
 * Model type for the auto door screen; it adds nothing to BaseModel.
 */
public class DraroDexModel extends BaseModel {
}
