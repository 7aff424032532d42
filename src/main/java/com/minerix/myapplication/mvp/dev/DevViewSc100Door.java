/*
 * Drives a door-status page that parallels the car page, but shows lock state by swapping the
 * background of ivCar and has no door or trunk overlay. setLocked stores the flag in
 * SelectedDeviceManager, and initView restores it; applyStatus maps status-code prefixes from
 * function results and non-responses to locked or unlocked. Four shadow views animate in five 375
 * ms frames while a positive signal level is reported. A main-looper Handler runs the shadow steps
 * and the switch re-enable, and onDestroyed cancels both.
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

public class DevViewSc100Door extends DevStatusPage {

    @BindView(R.id.ivShadow4)
    public View ivShadow4;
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
    @BindView(R.id.ivTrunk)
    public ImageView ivTrunk;
    @BindView(R.id.group)
    public MyGroup group;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sc100_door;
    }

    /**
     * Persists the flag first, then picks the ivCar background: img_tuopian1 when locked,
     * img_tupian when unlocked, and checks the switch to match.
     */
    public final void setLocked(boolean locked) {
        SelectedDeviceManager.getInstance().setEnabled(locked);//记住状态
        if (locked) {
            ivCar.setBackgroundResource(R.mipmap.img_tuopian1);
            ivLockSetting.setChecked(true);
        } else {
            ivCar.setBackgroundResource(R.mipmap.img_tupian);
            ivLockSetting.setChecked(false);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Matches frame 0 of shadowRunnable: ivShadow1 keeps its space as INVISIBLE and the rest
        // are GONE.
        ivShadow1.setVisibility(View.INVISIBLE);
        ivShadow2.setVisibility(View.GONE);
        ivShadow3.setVisibility(View.GONE);
        ivShadow4.setVisibility(View.GONE);
        // Sets custom thumb icons before the first setLocked, so the switch shows them from its
        // initial state.
        ivLockSetting.setTopThumbIcon(R.mipmap.sc100a_open);
        ivLockSetting.setBottomThumbIcon(R.mipmap.sc100b_open);
        // Restores the last stored lock flag so the page reopens as it was left.
        setLocked(SelectedDeviceManager.getInstance().isEnabled());


        ivLockSetting.setListener(new MySwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked, boolean fromUser) {
                // Any change disables the switch for 2000 ms through onCommandDone, whether or not
                // it came from the user.
                ivLockSetting.setEnabled(false);
                onCommandDone();
                //根据开关情况发送命令
                if (fromUser) {
                    // Only user changes send a command: 0 when checked, 1 when unchecked.
                    if (checked) {
                        presenter.onCommand(0);
                    } else {
                        presenter.onCommand(1);
                    }
                }
            }
        });
    }

    @Override
    public void setSendingEnabled(boolean isEnabled) {
        // A showing toast keeps the group disabled even when the caller allows sending.
        group.setEnabled(isEnabled && !presenter.isToastShowing());
    }

    @Override
    public void onToastHidden() {
        super.onToastHidden();
        // This re-enables the group without checking presenter.isToastShowing().
        group.setEnabled(true);
    }

    /**
     * True from the first shadow frame until stopShadowAnimation, so repeated positive levels
     * don't restart the cycle.
     */
    public boolean animating;

    @Override
    public void setSignalLevel(int level) {
        // A positive level starts the animation once; zero or below stops it and resets all four
        // shadows.
        if(level>0){
            if(!animating){
                startShadowAnimation();
            }
        }else{
            stopShadowAnimation();
        }

    }

    @Override
    public void highlightButton(int index) {

    }


    // Updates the lock state from a status code
    public final void applyStatus(String statusSc100, boolean isFunction) {
        // Null is ignored and the first matching prefix wins. A1 (unless a shake is triggered),
        // C1, B5 (only for function results) and B2 lock; B1, A2 and C2 unlock. Unmatched codes
        // leave the state alone.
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
        } else if (statusSc100.startsWith("B4")) {
        }
    }

    @Override
    public void onFunctionResult(String result) {
        super.onFunctionResult(result);
        // Passing true is what lets a B5 prefix lock on this path.
        applyStatus(result, true);
    }

    @Override
    public void onDevNotResponse(String sc100) {
        super.onDevNotResponse(sc100);
        // Passing false makes a B5 prefix do nothing for non-response codes.
        applyStatus(sc100, false);
    }

    @Override
    public void onTimeout() {
        // A timeout forces and stores the locked state.
        setLocked(true);
    }

    public final void startShadowAnimation() {
        // Runs frame one immediately on the caller's thread; later frames come from the handler
        // every 375 ms.
        shadowRunnable.run();
    }

    public final void stopShadowAnimation() {
        // Cancelling the queued frame stops the chain. frame keeps its value, so a restart
        // continues mid-cycle.
        handler.removeCallbacks(shadowRunnable);
        ivShadow4.setVisibility(View.GONE);
        ivShadow3.setVisibility(View.GONE);
        ivShadow2.setVisibility(View.GONE);
        ivShadow1.setVisibility(View.INVISIBLE);

        animating = false;
    }

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Removes every pending shadow and unlock task so none runs against destroyed views.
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
        // Remove-then-post keeps a single pending re-enable, timed 2000 ms from the latest
        // command.
        handler.removeCallbacks(unlockRunnable);
        handler.postDelayed(unlockRunnable, 2000);
    }

    public Runnable shadowRunnable = new Runnable() {
        // Cycles 0 to 4 and survives stop and start.
        private int frame = 0;
        @Override
        public void run() {
            animating = true;
            // Frame n shows n shadows from ivShadow4 inward. For example, frame 2 shows ivShadow4
            // and ivShadow3; frame 4 shows all four. Five 375 ms steps give a 1875 ms cycle.
            ivShadow4.setVisibility(frame >= 1 ? View.VISIBLE : View.GONE);
            ivShadow3.setVisibility(frame >= 2 ? View.VISIBLE : View.GONE);
            ivShadow2.setVisibility(frame >= 3 ? View.VISIBLE : View.GONE);
            ivShadow1.setVisibility(frame >= 4 ? View.VISIBLE : View.INVISIBLE);
            frame = (frame + 1) % 5;

            // Self-removal before posting prevents two frame chains when run is also called
            // directly.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 375);
        }
    };

    @Override
    public void showDeviceState(String name, String state) {
        super.showDeviceState(name, state);
        // Shows the device info from SelectedDeviceManager through showStatusText after the base
        // state update.
        showStatusText(SelectedDeviceManager.getInstance().getDeviceInfo());
    }

    @OnClick({R.id.ivMute, R.id.ivTrunk})
    public void viewClick(View v) {
        // Clicks are ignored while a toast is showing. ivMute sends command 2, and ivTrunk calls
        // openTrunk.
        if (presenter.isToastShowing()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivMute:
                presenter.onCommand(2);
                break;
            case R.id.ivTrunk:
                presenter.openTrunk();
                break;
        }
    }
}
