package app.mvp.welcome;

import app.mvp.welcome.base.WelcomeModel;

/**
 * Concrete WelcomeModel with no state; the constructor does nothing.
 */
public class WelcomeScreen extends WelcomeModel {


    public WelcomeScreen() {

    }

}
