package app.control.aisle;

import app.main.client.ui.common.keyboard.BaseKeyboardActivity;

/**
 * Extends BaseKeyboardActivity rather than BaseView, unlike the other views here.
 */
public abstract class PanelView extends BaseKeyboardActivity<PanelPresenter> {

    public abstract void refreshPanel();

    public abstract void showPanelLevel(int levelNow);
}
