/*
 * Lets the user pick one of four shake-opening force levels for the selected device and saves the
 * pick at once. The four item views are wrapped in a SelectionGroup that labels them and shows
 * each item's imageView only while it is selected. A pick is stored in AppDataStore under the
 * device serial, and the door shake configuration is then reapplied. On start, the stored value
 * chooses the first selected item.
 */
package app.device.force;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.minerix.unitesafecar.R;

import app.device.AppDataStore;
import app.device.SelectedDeviceManager;
import app.device.force.base.ForceSettingPresenterBase;
import app.device.force.base.ForceSettingViewBase;
import app.selection.SelectionGroup;
import app.shake.ShakeDetector;
import app.topbar.TopBar;

public class ForceSettingView extends ForceSettingViewBase {

    public SelectionGroup<View> effortSelector;

    @Override
    public void initView() {
        TopBar.create(activity, R.string.string_shake_opening_force_setting);

        Activity activity = getActivity();
        // This order defines the stored index: item1 is 0 through item4 as 3, so reordering
        // changes what saved values mean.
        final int[] itemIds = new int[]{
                R.id.item1,
                R.id.item2,
                R.id.item3,
                R.id.item4
        };
        View[] items = new View[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            items[i] = activity.findViewById(itemIds[i]);
        }

        effortSelector = new SelectionGroup<View>(items) {
            @Override
            public void onItemsChanged(View[] items) {
                // Read by item position, so it must have at least as many entries as itemIds.
                final int[] labelIds = {
                        R.string.string_efforts_to_set_up_1,
                        R.string.string_efforts_to_set_up_2,
                        R.string.string_efforts_to_set_up_3,
                        R.string.string_efforts_to_set_up_4
                };
                for (int i = 0; i < items.length; i++) {
                    TextView textView = items[i].findViewById(R.id.textView);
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
                // RESULT_OK is set on every pick, so the caller gets a result however the screen
                // is closed afterwards.
                getActivity().setResult(Activity.RESULT_OK);
                AppDataStore.setIntValue(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(),index) ;
                ShakeDetector.DoorShakeConfig.applyDoorConfig();
            }
        };
        // The saved value is a position in itemIds, keyed by the device serial.
        int index = AppDataStore.getIntValue(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn()) ;
        effortSelector.selectAt(index);

    }

    @Override
    public ForceSettingPresenterBase createPresenter() {
        return new ForceSettingPresenter();
    }
}
