/*
 * Base view that hides the soft keyboard of its activity on every resume. An override of onResume
 * must call super, which CallSuper flags, or the keyboard is left open.
 */
package app.main.client.ui.common.keyboard;

import androidx.annotation.CallSuper;

import com.blankj.utilcode.util.KeyboardUtils;
import app.mvp.device.DevicePresenterBase;
import app.mvp.device.DeviceView;

public abstract class BaseKeyboardView<MvpPresenter extends DevicePresenterBase> extends DeviceView<MvpPresenter> {

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(activity);
    }
}
