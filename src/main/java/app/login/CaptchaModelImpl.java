package app.login;

/**
 * Captcha model returned by CaptchaPresenterImpl.getModel. It adds nothing to CaptchaModel.
 */
public class CaptchaModelImpl extends CaptchaModel{

}
