package app.login;

import app.mvp.BaseModel;

/**
 * Model type for the captcha screen; it adds nothing to BaseModel.
 */
public abstract class CaptchaModel extends BaseModel {
}
