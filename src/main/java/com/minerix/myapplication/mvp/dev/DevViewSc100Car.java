/*
 * Drives a car-status page with a lock switch, a door overlay, a trunk overlay, four command
 * buttons and three shadow views that animate while a signal is reported. setLocked is the single
 * path for lock changes: it stores the flag in SelectedDeviceManager and updates the switch and
 * door overlay, and initView reads that flag back so the page reopens in the last stored state.
 * Status strings from function results and non-responses pass through applyStatus, which maps code
 * prefixes to locked or unlocked. A single main-looper Handler runs three delayed tasks:
 * re-enabling the switch, hiding the trunk overlay, and stepping the shadow frames. onDestroyed
 * cancels all of them.
 */
package com.minerix.myapplication.mvp.dev;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyGroup;
import com.minerix.myapplication.view.MySwitchView;

import app.device.SelectedDeviceManager;
import app.carcontrol.DevStatusPage;
import app.carcontrol.base.CarControlBasePresenter;

public class DevViewSc100Car extends DevStatusPage {
    @BindView(R.id.ivShadow3)
    public View ivShadow3;
    @BindView(R.id.ivShadow2)
    public View ivShadow2;
    @BindView(R.id.ivShadow1)
    public View ivShadow1;
    @BindView(R.id.ivCar)
    public ImageView ivCar;
    @BindView(R.id.ivLockSetting)
    public MySwitchView ivLockSetting;
    @BindView(R.id.ivMute)
    public ImageView ivMute;
    @BindView(R.id.ivFindCar)
    public ImageView ivFindCar;
    @BindView(R.id.ivTrunk)
    public ImageView ivTrunk;
    @BindView(R.id.ivDoor)
    public View ivDoor;
    @BindView(R.id.ivCarTrunk)
    public View ivCarTrunk;

    @BindView(R.id.group)
    public MyGroup group;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sc100_car;
    }

    /**
     * Stores the flag first and then syncs the view: locked hides ivDoor and checks the switch,
     * unlocked shows ivDoor and unchecks it.
     */
    public final void setLocked(boolean locked) {
        SelectedDeviceManager.getInstance().setEnabled(locked);//记住状态
        if (locked) {
            ivDoor.setVisibility(View.GONE);
            ivLockSetting.setChecked(true);
        } else {
            ivDoor.setVisibility(View.VISIBLE);
            ivLockSetting.setChecked(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // ivShadow1 is INVISIBLE so it keeps its layout space, and the other shadows are GONE.
        // This matches frame 0 of shadowRunnable and the state that stopShadowAnimation restores.
        ivShadow1.setVisibility(View.INVISIBLE);
        ivShadow2.setVisibility(View.GONE);
        ivShadow3.setVisibility(View.GONE);
        ivCarTrunk.setVisibility(View.GONE);
        // Reads back the flag saved by the last setLocked call, so the switch and door overlay
        // start in that state.
        setLocked(SelectedDeviceManager.getInstance().isEnabled());

        ivLockSetting.setListener(new MySwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked, boolean fromUser) {
                // Every change disables the switch, whether from the user or not, and
                // onCommandDone schedules unlockRunnable to enable it again 2000 ms later, so
                // repeated toggles in that window are blocked.
                ivLockSetting.setEnabled(false);
                onCommandDone();
                //根据开关情况发送命令
                if (fromUser) {
                    // Only changes with fromUser true send a command: checked sends 0 and
                    // unchecked sends 1. Other changes only start the 2000 ms lockout.
                    if (checked) {
                        presenter.onCommand(0);
                    } else {
                        presenter.onCommand(1);
                    }
                }
            }
        });
    }

    /**
     * Set by every shadowRunnable frame and cleared only by stopShadowAnimation. setSignalLevel
     * checks it so that repeated positive levels do not restart the cycle.
     */
    public boolean animating;
    @Override
    public void setSignalLevel(int level) {
        // For example, levels 3, 2, 0 in turn: 3 starts the animation, 2 is ignored because
        // animating is true, and 0 stops it and resets the shadows.
        if (level > 0) {
            if (!animating) {
                startShadowAnimation();
            }
        } else {
            stopShadowAnimation();
        }
    }



    @Override
    public void highlightButton(int index) {
        // Only index 4 has an effect. Removing before posting restarts the 2000 ms hide timer, so
        // repeated highlights keep the trunk overlay up until 2 s after the latest one.
        if (index == 4) {
            ivCarTrunk.setVisibility(View.VISIBLE);
            ivTrunk.setSelected(true);
            handler.removeCallbacks(hideTrunkRunnable);
            handler.postDelayed(hideTrunkRunnable, 2000);
        }
    }

    @Override
    public void onToastHidden() {
        super.onToastHidden();
        // This re-enables the group without checking presenter.isToastShowing().
        group.setEnabled(true);
    }

    @Override
    public void setSendingEnabled(boolean isEnabled) {
        // Enabled only when the caller allows sending and no toast is showing; isEnabled true with
        // a toast up leaves the group disabled.
        group.setEnabled(isEnabled && !presenter.isToastShowing());
    }



    // Updates the lock state from a status code
    public final void applyStatus(String statusSc100, boolean isFunction) {
        // Null is ignored. Prefixes are tested in a fixed order and the first match wins; strings
        // matching no prefix leave the state alone. A1 (unless a shake is triggered), C1, B5 (only
        // when isFunction) and B2 lock; B1, A2 and C2 unlock.
        if (statusSc100 == null) {
            return;
        }
        if (statusSc100.startsWith("A1")) {
            if (!presenter.isShakeTriggered()) {
                setLocked(true);
            }
        } else if (statusSc100.startsWith("B1")) {
            setLocked(false);
        } else if (statusSc100.startsWith("C1")) {
            setLocked(true);
        } else if (statusSc100.startsWith("B5")) {
            if (isFunction) {
                setLocked(true);
            }
        } else if (statusSc100.startsWith("A2")) {
            setLocked(false);
        } else if (statusSc100.startsWith("B2")) {
            setLocked(true);
        } else if (statusSc100.startsWith("C2")) {
            setLocked(false);
        }
    }

    @Override
    public void onFunctionResult(String result) {
        super.onFunctionResult(result);
        // Function results pass isFunction true, the only path on which a B5 prefix locks.
        applyStatus(result, true);
    }

    @Override
    public void onDevNotResponse(String sc100) {
        super.onDevNotResponse(sc100);
        // Non-response codes pass false, so a B5 prefix is ignored here, while the other prefixes
        // act the same as for function results.
        applyStatus(sc100, false);
    }

    @Override
    public void onTimeout() {
        // A timeout forces the locked state and stores it like any other setLocked call.
        setLocked(true);
    }

    public final void startShadowAnimation() {
        // Runs the first frame on the calling thread; that frame then reposts itself every 500 ms.
        // Calling this while already running leaves a single chain, because run removes its
        // pending post first.
        shadowRunnable.run();
    }

    public final void stopShadowAnimation() {
        // Removing the pending frame stops the chain. The frame counter is not reset, so the next
        // start resumes where this cycle stopped.
        handler.removeCallbacks(shadowRunnable);
        ivShadow3.setVisibility(View.GONE);
        ivShadow2.setVisibility(View.GONE);
        ivShadow1.setVisibility(View.INVISIBLE);

        animating = false;
    }

    /**
     * Posts to the main looper, so every task it runs touches views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // A null token removes every pending callback and message, which stops the shadow, unlock
        // and trunk tasks from touching views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    public Runnable unlockRunnable = new Runnable() {
        @Override
        public void run() {
            ivLockSetting.setEnabled(true);
        }
    };

    @Override
    public void onCommandDone() {
        super.onCommandDone();
        // Removing before posting keeps one pending re-enable and measures the 2000 ms from the
        // latest command.
        handler.removeCallbacks(unlockRunnable);
        handler.postDelayed(unlockRunnable, 2000);
    }

    public Runnable hideTrunkRunnable = new Runnable() {
        @Override
        public void run() {
            ivCarTrunk.setVisibility(View.GONE);
            ivTrunk.setSelected(false);
        }
    };
    public Runnable shadowRunnable = new Runnable() {
        // Cycles 0 to 3 and lives inside the runnable, so it persists across stop and start.
        private int frame = 0;
        @Override
        public void run() {
            animating = true;
            // Frame n shows n shadows, starting from ivShadow3: frame 1 shows ivShadow3, frame 2
            // adds ivShadow2, frame 3 adds ivShadow1, and frame 0 hides all. That gives four 500
            // ms steps per 2 s cycle.
            ivShadow3.setVisibility(frame >= 1 ? View.VISIBLE : View.GONE);
            ivShadow2.setVisibility(frame >= 2 ? View.VISIBLE : View.GONE);
            ivShadow1.setVisibility(frame >= 3 ? View.VISIBLE : View.INVISIBLE);
            frame = (frame + 1) % 4;

            // Keeps only one queued frame, even when startShadowAnimation calls run directly while
            // a post is pending.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void showDeviceState(String name, String state) {
        super.showDeviceState(name, state);
        // After the base update, passes the device info from SelectedDeviceManager to
        // showStatusText.
        showStatusText(SelectedDeviceManager.getInstance().getDeviceInfo());
    }

    @OnClick({R.id.ivMute, R.id.ivFindCar, R.id.ivTrunk})
    public void viewClick(View v) {
        // Clicks are dropped while a toast shows, matching the disabled group. ivMute sends 2,
        // ivFindCar sends 3, and ivTrunk calls openTrunk rather than sending a numbered command.
        if (presenter.isToastShowing()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivMute:
                presenter.onCommand(2);
                break;
            case R.id.ivFindCar:
                presenter.onCommand(3);
                break;
            case R.id.ivTrunk:
                presenter.openTrunk();
                break;
        }
    }
}
