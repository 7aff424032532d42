package app.mvp.welcome;

import app.mvp.welcome.base.WelcomeModel;

/**
 * Concrete WelcomeModel with no state; the constructor does nothing.
 */
public class WelcomeModelImpl extends WelcomeModel {


    public WelcomeModelImpl() {

    }

}
