/*
 * Shows two choices for the selected device's control mode and hands a tap to the presenter as a
 * mode code. The first selection comes from the device's current mode. selectedMode holds the
 * confirmed index so the presenter can restore it when the server refuses a change.
 */
package app.controlmode;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.minerix.unitesafecar.R;

import app.device.AppHelper;
import app.device.SelectedDeviceManager;
import app.controlmode.base.ControlModePresenterBase;
import app.controlmode.base.ControlModeViewBase;
import app.selection.SelectionGroup;
import app.topbar.TopBar;

public class ControlModeView extends ControlModeViewBase {

    public SelectionGroup<View> buttonSelector;


    /**
     * Index of the last confirmed mode: 0 when the current mode is authorization type 10,
     * otherwise 1.
     */
    public int selectedMode;

    @Override
    public void initView() {
        String controlMode = SelectedDeviceManager.getInstance().getDevice().getDevMode();

        TopBar.create(activity, R.string.str_control_model);

        Activity activity = getActivity();
        final int[] buttonIds = new int[]{
                R.id.item1,
                R.id.item2
        };
        View[] buttons = new View[buttonIds.length];
        for (int i = 0; i < buttonIds.length; i++) {
            buttons[i] = activity.findViewById(buttonIds[i]);
        }


        buttonSelector = new SelectionGroup<View>(buttons) {
            @Override
            public void onItemsChanged(View[] buttons) {
                // Read by button position, so it needs at least as many entries as buttonIds.
                final int[] labelIds = {
                        R.string.str_control_car,
                        R.string.str_control_door
                };

                for (int i = 0; i < buttons.length; i++) {
                    TextView textView = buttons[i].findViewById(R.id.textView);
                    textView.setText(labelIds[i]);
                }
            }

            @Override
            public void onItemDeselected(View item) {
                item.findViewById(R.id.imageView).setVisibility(View.GONE);
            }

            @Override
            public void onItemSelected(View item) {
                item.findViewById(R.id.imageView).setVisibility(View.VISIBLE);
            }

            @Override
            public void onIndexSelected(int index) {
                // Passes the previously confirmed index, not the tapped one, so the presenter can
                // reselect it on failure. Index 0 maps to "10", and every other index maps to
                // "20".
                presenter.setControlMode(selectedMode, index == 0 ? "10" : "20");
            }
        };
        selectedMode = AppHelper.DeviceHelper.isAuthorizationType10(controlMode) ? 0 : 1;
        buttonSelector.selectAt(selectedMode);
    }

    @Override
    public ControlModePresenterBase createPresenter() {
        return new ControlModePresenter();
    }

    @Override
    public void selectMode(int index) {
        // The presenter calls this to undo a refused change; it keeps selectedMode in step with
        // the group.
        buttonSelector.selectAt(index);
        selectedMode = index;
    }
}
