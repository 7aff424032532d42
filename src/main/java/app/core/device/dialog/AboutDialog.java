/*
 * Fills three text views from the device manager of the host activity at view setup, at each start
 * and on each version event. The event subscription lasts only from onStart to onStop.
 */
package app.core.device.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.databinding.DialogAboutBinding;
import com.minerix.unitesafecar.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.alarm.Plus916DevManager;
import app.base.BaseBindingDialog;
import app.util.box.VersionReceivedEvent;

/**
 * Full-width dialog showing the device serial and the hardware / software versions the device
 * reported (0x81 frames). While shown it refreshes on each VersionReceivedEvent the manager posts on a
 * version frame. The context must be a Plus916MainActivity.
 */
public class AboutDialog extends BaseBindingDialog<DialogAboutBinding> {

    public final Plus916DevManager manager;

    public AboutDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public AboutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The cast fails with ClassCastException for any other context; the manager stays the same
        // for the dialog's lifetime.
        manager = ((Plus916MainActivity) context).getDeviceManager();
    }

    @Override
    public int getWindowWidth() {
        return -1;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showVersions();
    }

    public final void showVersions() {
        // Returns quietly while the binding is still null, so a call before the views exist does
        // nothing.
        if (binding == null) {
            return;
        }
        binding.devValueText.setText(manager.getDevSn());
        binding.devVerValueText.setText(manager.getHardwareVersion());
        binding.softVerValueText.setText(manager.getSoftwareVersion());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Versions received while stopped produced no update here, so the text is refreshed on
        // every start.
        showVersions();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MAIN delivery keeps the text updates on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionReceived(VersionReceivedEvent event) {
        showVersions();
    }
}
