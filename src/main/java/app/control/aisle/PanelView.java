package app.control.aisle;

import app.main.client.ui.common.keyboard.BaseKeyboardView;

/**
 * Extends BaseKeyboardView rather than BaseView, unlike the other views here.
 */
public abstract class PanelView extends BaseKeyboardView<PanelPresenter> {

    public abstract void refreshPanel();

    public abstract void showPanelLevel(int levelNow);
}
