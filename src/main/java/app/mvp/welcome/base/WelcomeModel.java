package app.mvp.welcome.base;

import app.mvp.BaseModel;

/**
 * Model base for the welcome screen; it adds nothing to BaseModel.
 */
public abstract class WelcomeModel extends BaseModel {
}
