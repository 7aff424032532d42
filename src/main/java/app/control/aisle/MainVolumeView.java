/*
 * Abstract view paired with MainVolumePresenter; subclasses must display the main volume value it
 * passes in.
 */
package app.control.aisle;

import app.mvp.BaseView;

public abstract class MainVolumeView extends BaseView<MainVolumePresenter> {
    public abstract void showMainVolume(Short mainVolume);
}
