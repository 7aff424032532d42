/*
 * Runs a control screen with four command buttons, a top bar, two light images and a device status
 * line. Each button shows its own image while pressed and, on click, sends presenter.onCommand
 * with its index. Holding button 1 for two seconds also calls openTrunk. The presenter calls back
 * into setSendingEnabled, showDeviceState, setConnectionState, showStatusText and highlightButton;
 * setSendingEnabled and showStatusText post their view changes to the main thread. Two static
 * handlers, one background and one main, are shared by every instance and are cleared wholesale
 * with removeCallbacksAndMessages(null).
 */
package com.minerix.myapplication.mvp.dev;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.blankj.utilcode.util.ColorUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.DevSettingActivity;
import com.minerix.myapplication.activity.MainActivity;

import app.carcontrol.CarControlPresenter;
import app.carcontrol.base.CarControlView;
import app.carcontrol.base.CarControlBasePresenter;
import app.debounce.DebouncedClickListener;
import app.device.SelectedDeviceManager;
import app.topbar.TopBar;
import app.tire.util.ThreadUtils;

public class DevView extends CarControlView {
    public TopBar viewHolder;

    /**
     * mButtons[i] and mImageViews[i] are paired by index: each image is the pressed overlay for
     * the button at the same position.
     */
    @BindViews({R.id.button1, R.id.button2, R.id.button3, R.id.button4})
    public View[] mButtons;

    @BindViews({R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4})
    public ImageView[] mImageViews;

    @BindView(R.id.imageViewSignal)
    public ImageView mImageViewSignal;

    @BindView(R.id.imageViewLightLeft)
    public ImageView mImageViewLightLeft;
    @BindView(R.id.imageViewLightRight)
    public ImageView mImageViewLightRight;

    @BindView(R.id.textViewDeviceName)
    public TextView mTextViewDeviceName;


    public static Handler getBackgroundHandler() {
        return backgroundHandler;
    }

    public static Handler getForegroundHandler() {
        return foregroundHandler;
    }

    /**
     * Static, so work posted by one instance can be cancelled by any other. Each clear drops all
     * pending callbacks on the handler, not just one button's.
     */
    public final static Handler backgroundHandler = ThreadUtils.newBackgroundHandler();
    public final static Handler foregroundHandler = ThreadUtils.mainHandler();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dev_838ex;
    }

    @Override
    public void initView() {
        viewHolder = TopBar.create(rootView, "");
        viewHolder.backButton.setVisibility(View.VISIBLE);
        viewHolder.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(getActivity());
                getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
        viewHolder.topBarView.setBackgroundColor(ColorUtils.getColor(R.color.colorBlack0E0E0E));
        viewHolder.logoView.setBackgroundResource(R.mipmap.img_minerix_lightgray);
        viewHolder.logoView.setVisibility(View.VISIBLE);
        viewHolder.rightButton.setBackgroundResource(R.mipmap.icon_setting_white);
        viewHolder.rightButton.setVisibility(View.VISIBLE);
        viewHolder.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), DevSettingActivity.class));
            }
        });
        // Made visible here; its icon is set later by setConnectionState.
        viewHolder.secondRightButton.setVisibility(View.VISIBLE);

        for (int i = 0; i < mButtons.length; i++) {
            // Captured per iteration so each listener works on its own image and index.
            final ImageView imageView = mImageViews[i];
            final int index = i;
            mButtons[i].setOnTouchListener(new View.OnTouchListener() {
                private long lastDownTime = 0;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While the presenter reports a toast, touches are consumed with no overlay,
                    // hold timer or click.
                    if (presenter.isToastShowing()) {
                        return true;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastDownTime = System.currentTimeMillis();
                            imageView.setVisibility(View.VISIBLE);
                            scheduleButtonHide(index);
                            return true;
                        case MotionEvent.ACTION_UP:
                            long time = System.currentTimeMillis();
                            imageView.setVisibility(View.GONE);
                            getBackgroundHandler().removeCallbacksAndMessages(null);
                            // Example for button 1: if it is released inside the button after 1500
                            // ms, the clear above has cancelled the trunk timer and the click
                            // fires. If it is held 2500 ms, openTrunk already ran at 2000 ms and
                            // no click fires.
                            if ((time - lastDownTime) < 2000 && isPointInside(v, event)) {
                                v.performClick();
                            }
                            return true;
                        case MotionEvent.ACTION_CANCEL:
                            imageView.setVisibility(View.GONE);
                            getBackgroundHandler().removeCallbacksAndMessages(null);
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Sliding off the button cancels a pending hold. With no break, this
                            // case then falls into default and returns false.
                            if (!isPointInside(v, event)) {
                                getBackgroundHandler().removeCallbacksAndMessages(null);
                            }
                        default:
                            return false;
                    }
                }
            });
            // Clicks arrive through performClick on a short release. The command runs through
            // ThreadUtils.execute, not inside the click callback, with the button index as its
            // argument.
            mButtons[i].setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                presenter.onCommand(index);
                            }
                        });
                }
            });
        }
    }

    // Holding button 1 for 2 s hides its highlight and triggers the long-press action.
    public final void scheduleButtonHide(final int index) {
        // Only button 1 has a hold action; other buttons keep their image until release or cancel.
        if (index == 1) {
            backgroundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The image change is posted to the main thread, while openTrunk runs on the
                    // background handler's thread.
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            if (isAttached()) {
                                mImageViews[index].setVisibility(View.GONE);
                            }
                        }
                    });
                    presenter.openTrunk();
                }
            }, 2000);
        }
    }

    @Override
    public void setSendingEnabled(final boolean enabled) {
        // Posted to the main thread and skipped once detached, so callers need not be on the main
        // thread.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    for (View button : mButtons) {
                        button.setEnabled(enabled);
                    }
                }
            }
        });
    }

    @Override
    public void showDeviceState(String name, String state) {
        // Ignores both arguments and shows the selected device's info string instead.
        showStatusText(SelectedDeviceManager.getInstance().getDeviceInfo());
    }

    @Override
    public void setConnectionState(boolean connected) {
        // Blue icon when connected, grey otherwise. The change is made on the calling thread
        // without posting.
        int resId = connected ? R.mipmap.icon_bluetooth_blue : R.mipmap.icon_bluetooth_grey;
        if (isAttached()) {
            viewHolder.secondRightButton.setBackgroundResource(resId);
        }
    }

    @Override
    public void showStatusText(final String text) {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                mTextViewDeviceName.setText(text);
            }
        });
    }

    @Override
    public CarControlBasePresenter createPresenter() {
        return new CarControlPresenter();
    }

    /**
     * 闪烁的动画
     */
    public final void startBlink(final int[] repeats) {
        // Cancels any blink still pending on the shared main handler, so a new highlight restarts
        // the count instead of overlapping an old one.
        foregroundHandler.removeCallbacksAndMessages(null);
        foregroundHandler.post(new Runnable() {
            @Override
            public void run() {
                mImageViewLightLeft.setVisibility(View.VISIBLE);
                mImageViewLightRight.setVisibility(View.VISIBLE);
                // repeats is a one-element array so the nested runnables share and decrement one
                // counter. Each cycle is 500 ms on and 500 ms off. With {2}: on at 0, off at 500
                // with 1 left, restart at 1000, off at 1500 with 0 left, then stop.
                getForegroundHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        repeats[0]--;
                        mImageViewLightLeft.setVisibility(View.GONE);
                        mImageViewLightRight.setVisibility(View.GONE);
                        if (repeats[0] > 0) {
                            getForegroundHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startBlink(repeats);
                                }
                            }, 500);
                        }
                    }
                }, 500);
            }
        });
    }

    public final boolean isPointInside(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Coordinates are relative to the view and the bounds are inclusive: for a view 100 pixels
        // wide, x = 100 counts as inside and x = -1 does not.
        return ((x >= 0 && x <= view.getWidth())) && (y >= 0 && y <= view.getHeight());
    }

    @Override
    public void highlightButton(int buttonIndex) {
        // Maps an index to a blink count: 1 or 5 blink once, 2 twice, and 3 fifteen times (about
        // 15 s). Any other index does nothing.
        switch (buttonIndex) {
            case 1:
            case 5:
                startBlink(new int[]{1});
                break;
            case 2:
                startBlink(new int[]{2});
                break;
            case 3:
                startBlink(new int[]{15});
                break;
        }
    }
}
