/*
 * Base car control screen. It builds a top bar with back, settings and connection buttons and
 * derives a signal level from the selected device. refreshSignal runs on every resume and every
 * showDeviceState. For a selected model 125 device it converts the device's status and rssi into a
 * level; for any other case the level is zero. It hands the level to the subclass's setSignalLevel
 * and tells the presenter whether the level is above zero. setConnectionState swaps the bluetooth
 * icon on the second right button.
 */
package app.carcontrol;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.CallSuper;

import com.blankj.utilcode.util.BarUtils;
import com.minerix.myapplication.activity.DevSettingActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.unitesafecar.R;

import app.carcontrol.base.CarControlView;
import app.carcontrol.base.CarControlBasePresenter;
import app.device.SelectedDeviceManager;
import app.device.AppHelper.DeviceHelper;
import app.topbar.TopBar;

public abstract class DevStatusPage extends CarControlView {
    public TopBar binding;


    /**
     * Overrides must call super so the signal is still refreshed.
     */
    @Override
    @CallSuper
    public void showDeviceState(String topMessage, String bottomMessage) {
        refreshSignal();
    }

    @Override
    public void setConnectionState(final boolean connected) {
        final int res = connected ? R.mipmap.icon_bluetooth_blue : R.mipmap.icon_bluetooth_grey;
        // Calls made while the view is detached leave the icon unchanged.
        if (isAttached()) {
            binding.secondRightButton.setBackgroundResource(res);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSignal();
    }

    public final void refreshSignal() {
        int level = 0;
        if (SelectedDeviceManager.getInstance().getDevice() != null && DeviceHelper.isDeviceModel125(SelectedDeviceManager.getInstance().getDevice().getIbdr_pdid())) {
            level = DeviceHelper.getSignalLevelFromRssi(SelectedDeviceManager.getInstance().getDevice().isDrarodex_status(),
                    SelectedDeviceManager.getInstance().getDevice().getDrarodex_rssi());
        }
        setSignalLevel(level);
        // Level 0 is reported as disconnected, and any positive level as connected.
        presenter.onConnectionChanged(level > 0);
    }

    @Override
    public void initView() {
        binding = TopBar.create(rootView, "");

        binding.backButton.setVisibility(View.VISIBLE);
        binding.titleView.setTextColor(Color.WHITE);
        binding.topBarLayout.setBackgroundColor(Color.BLACK);
        // Only below API 23 is the status bar painted gray.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            BarUtils.setStatusBarColor(getActivity(), Color.GRAY);
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back opens the main screen with a slide-back transition; this activity is not
                // finished here.
                MainActivity.start(getActivity());
                getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
        binding.rightButton.setBackgroundResource(com.valratix.base.R.mipmap.icon_setting_white);
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), DevSettingActivity.class));
            }
        });
        binding.secondRightButton.setVisibility(View.VISIBLE);
        // Replaces the white title color set above, so the title ends up light gray.
        binding.titleView.setTextColor(Color.LTGRAY);
    }

    @Override
    public void showStatusText(String text) {
        binding.titleView.setText(text);
    }

    @Override
    public CarControlBasePresenter createPresenter() {
        return new CarControlPresenter();
    }

    /**
     * Receives the level computed by refreshSignal, where 0 means no signal or a device that is
     * not model 125.
     */
    public abstract void setSignalLevel(int level);
}
