/*
 * Drives a home screen for a sound device with a volume readout, a rotating knob and six effect
 * slots, each able to save, recall or delete a stored effect. Volume moves in both directions:
 * showMainVolume turns a device value into the label, arc and knob, and knob rotation turns back
 * into a level that is written to eqManager. initView must run first, because it registers for
 * refresh events, binds every listener and then calls initData, which sets eqManager before
 * anything reads it. Recalling an effect loads its file, then updates the volume display and,
 * after a delay, sends EQ bands 2 to 11 of aisle 4 to the device one at a time on a background
 * executor.
 */
package com.minerix.myapplication.mvp.plus916;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valratix.lib.utils.DevUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.view.CircleGearView2;
import com.minerix.myapplication.view.RotateButtom;
import com.minerix.myapplication.view.RotateImageView;

import app.tire.util.LanguageUtils;
import app.common.lib.util.ResUtils;
import app.tire.util.ThreadUtils;
import app.helper.Transformer;
import app.device.SelectedDeviceManager;
import app.ui.dialog.TitledVoiceSelectDialog;
import app.ui.dialog.VoiceSelectDialog;
import app.helper.AisleDataUtils;
import app.main.core.model.eq.EqState;
import app.util.box.Plus916HomeRefreshEvent;
import app.alarm.Plus916DevManager;
import app.device.control.MainVolumePresenterImpl;
import app.control.aisle.MainVolumePresenter;
import app.control.aisle.MainVolumeView;
import app.view.common.gesture.click.ViewClickBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen class bound to the fragment_plus916_home layout; its views are injected through the
 * BindView annotations, and eqManager is shared by nearly every method.
 */
public class Plus916HomeView extends MainVolumeView {
    /**
     * Arc whose progress is (level + 60) * 1.5, so level -60 gives 0 and level 0 gives 90.
     */
    @BindView(R.id.view_circle)
    public CircleGearView2 mViewCircle;

    @BindView(R.id.img_sound_reduce)
    public RotateButtom mImgSoundReduce;
    @BindView(R.id.img_sound_add)
    public RotateButtom mImgSoundAdd;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.tv_sound_01)
    public TextView mTvSound01;
    @BindView(R.id.tv_sound_02)
    public TextView mTvSound02;
    @BindView(R.id.tv_sound_03)
    public TextView mTvSound03;
    @BindView(R.id.tv_sound_04)
    public TextView mTvSound04;
    @BindView(R.id.tv_sound_05)
    public TextView mTvSound05;
    @BindView(R.id.tv_sound_06)
    public TextView mTvSound06;
    @BindView(R.id.tv_dev_name)
    public TextView mTvDevName;
    @BindView(R.id.icon_sound_01)
    public ImageView mIconSound01;
    @BindView(R.id.icon_sound_02)
    public ImageView mIconSound02;
    @BindView(R.id.icon_sound_03)
    public ImageView mIconSound03;
    @BindView(R.id.icon_sound_04)
    public ImageView mIconSound04;
    @BindView(R.id.icon_sound_05)
    public ImageView mIconSound05;
    @BindView(R.id.icon_sound_06)
    public ImageView mIconSound06;
    /**
     * Volume knob: the add and reduce buttons step it, and its rotation callback is what writes
     * the new level to the device.
     */
    @BindView(R.id.icon_cd_silver)
    public RotateImageView mIconCdSilver;

    /**
     * Button that builds the aisle 4 band state and pushes bands 2 to 11 to the device, the same
     * sequence sendEqCurve runs.
     */
    @BindView(R.id.btnTest)
    public Button mBtnTest;

    /**
     * Last list of stored effects read from eqManager; refreshSoundLabels and saveEffect replace
     * it on each call.
     */
    public List<LocalEqInfoBean> effectList = new ArrayList<>();
    /**
     * Selected slot, counted 1 to 6; the stored effects use 0 to 5, so lookups compare against
     * selectedPosition - 1.
     */
    public int selectedPosition;
    /**
     * Device serial number read in initData and written into every effect that saveEffect stores.
     */
    public String deviceSn;
    /**
     * Device manager that supplies the stored effects and volume state; it stays null until
     * initData runs.
     */
    public Plus916DevManager eqManager;

    @Override
    public void initView() {
        // Long-text languages get 7 sp labels so six effect names still fit; other languages use
        // 12 sp.
        if (LanguageUtils.isLongTextLanguage(DevUtils.getContext())) {
            mTvSound01.setTextSize(7);
            mTvSound02.setTextSize(7);
            mTvSound03.setTextSize(7);
            mTvSound04.setTextSize(7);
            mTvSound05.setTextSize(7);
            mTvSound06.setTextSize(7);
        } else {
            mTvSound01.setTextSize(12);
            mTvSound02.setTextSize(12);
            mTvSound03.setTextSize(12);
            mTvSound04.setTextSize(12);
            mTvSound05.setTextSize(12);
            mTvSound06.setTextSize(12);
        }
        // Registration is guarded so a second initView call does not register twice; onDestroyed
        // undoes it.
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Falls back to the device serial number when the device has no name, so the label never
        // shows only the prefix.
        if (TextUtils.isEmpty(SelectedDeviceManager.getInstance().getDevice().getIbdr_name())) {
            mTvDevName.setText(StringUtils.getString(R.string.str_dev_name) + SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn());
        } else {
            mTvDevName.setText(StringUtils.getString(R.string.str_dev_name) + SelectedDeviceManager.getInstance().getDevice().getIbdr_name());
        }
        // Listeners are bound before initData sets eqManager; they only read it when fired, so the
        // order works as long as no event arrives in between.
        bindClickListeners();
        initData();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUi(Plus916HomeRefreshEvent event) {
        refreshSoundLabels();
    }

    @Override
    public void showMainVolume(Short value) {
        // A null value leaves the whole display as it is.
        if (value == null) return;
        // The device value is ten times the shown level, so a value of -300 displays as -30;
        // integer division drops any remainder toward zero.
        mTvNum.setText(String.valueOf((short) (value / 10)));
        // Knob angle is (level + 60) * 5.4 degrees and progress is that angle / 3.6; for level -30
        // that is 162 / 3.6 = 45, and the parse of the string gives back the same int.
        mViewCircle.setProgress((int) (((Integer.parseInt(String.valueOf((short) (value / 10))) + 60) * 5.4) / 3.6));
        // The knob gets the raw device value, not the divided level.
        mIconCdSilver.setVolume(value);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_plus916_home;
    }

    @Override
    public void onDestroyed() {
        // Unregisters before the parent teardown so no refresh event reaches views that are being
        // released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyed();
    }

    @Override
    public MainVolumePresenter createPresenter() {
        return new MainVolumePresenterImpl();
    }

    public final void refreshSoundLabels() {
        // Rebuilds all six labels from stored effects: first the defaults, then each stored name
        // over its slot.
        effectList = eqManager.getCustomEffects();
        if (effectList == null || effectList.size() == 0) {
            resetSoundLabels();
            return;
        }
        // Resetting first means a slot whose effect was deleted goes back to its default name.
        resetSoundLabels();
        // Each stored position 0 to 5 maps to slots 1 to 6 and other positions are skipped; with
        // two effects on one position, the later one in the list sets the label.
        for (int i = 0; i < effectList.size(); i++) {
            int pos = effectList.get(i).getEffectPosition();
            switch (pos) {
                case 0:
                    if (effectList.get(i) == null) {
                        return;
                    }
                    mTvSound01.setText(effectList.get(i).getEffectName());
                    break;
                case 1:
                    if (effectList.get(i) == null) {
                        return;
                    }
                    mTvSound02.setText(effectList.get(i).getEffectName());
                    break;
                case 2:
                    if (effectList.get(i) == null) {
                        return;
                    }
                    mTvSound03.setText(effectList.get(i).getEffectName());
                    break;
                case 3:
                    if (effectList.get(i) == null) {
                        return;
                    }
                    mTvSound04.setText(effectList.get(i).getEffectName());
                    break;
                case 4:
                    if (effectList.get(i) == null) {
                        return;
                    }
                    mTvSound05.setText(effectList.get(i).getEffectName());
                    break;
                case 5:
                    if (effectList.get(i) == null) {
                        return;
                    }
                    mTvSound06.setText(effectList.get(i).getEffectName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Puts the six default slot names back; getSoundName returns the same strings when a slot is
     * cleared.
     */
    public final void resetSoundLabels() {
        mTvSound01.setText(R.string.str_voice_01);
        mTvSound02.setText(R.string.str_voice_02);
        mTvSound03.setText(R.string.str_voice_03);
        mTvSound04.setText(R.string.str_voice_04);
        mTvSound05.setText(R.string.str_voice_05);
        mTvSound06.setText(R.string.str_voice_06);
    }

    public final void applyEffect() {
        // Looks up the stored effect of the selected slot, shows its name and asks the manager to
        // load it, with the result handled in the callback.
        List<LocalEqInfoBean> effects = eqManager.getCustomEffects();
        LocalEqInfoBean call = new LocalEqInfoBean();

        if (effects == null || effects.size() == 0) {
            return;
        }
        // Position is 0-based, so slot 3 matches effect position 2; if several match, the last one
        // in the list is used.
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getEffectPosition() == selectedPosition - 1) {
                call = effects.get(i);
            }
        }
        // A bean whose position is -1 is not loaded, so nothing is sent and no toast appears here.
        if (call.getEffectPosition() == -1) {
            return;
        }
        int position = call.getEffectPosition();
        // Puts the recalled effect's name on its slot before the load finishes, so the label
        // changes even if loading later fails.
        switch (position) {
            case 0:
                mTvSound01.setText(call.getEffectName());
                break;
            case 1:
                mTvSound02.setText(call.getEffectName());
                break;
            case 2:
                mTvSound03.setText(call.getEffectName());
                break;
            case 3:
                mTvSound04.setText(call.getEffectName());
                break;
            case 4:
                mTvSound05.setText(call.getEffectName());
                break;
            case 5:
                mTvSound06.setText(call.getEffectName());
                break;
            default:
                break;
        }

        // The callback reports an int code; only 0, the success case, refreshes the volume display
        // and sends the EQ curve.
        Plus916ManagerProvider.getManager().loadEffectFile(call, new Transformer<Boolean, Integer>() {
            @Override
            public Boolean transform(Integer errCode) {
                // Every branch hides the progress that showSoundMenu shows before the load, so the
                // spinner is cleared on success, disconnect and failure.
                if (errCode == 0) {
                    ToastUtils.showShort(ResUtils.getString(R.string.str_apply_success));
                    hideProgress();
                    // After loading, the volume label, arc and knob are updated from the manager's
                    // new level, with the same arc formula as showMainVolume.
                    mTvNum.setText(String.valueOf(eqManager.getMainVolumeLevel()));
                    mViewCircle.setProgress((int) (((Integer.parseInt(String.valueOf(eqManager.getMainVolumeLevel())) + 60) * 5.4) / 3.6));
                    mIconCdSilver.setVolume(eqManager.getMainVolume());
                    // Sends the EQ bands 800 ms after success; the Handler is made on this thread,
                    // so sendEqCurve starts there and its band writes then run on their own
                    // executor.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendEqCurve();
                        }
                    }, 800);
                } else if (errCode == -2) {
                    hideProgress();
                    ToastUtils.showShort(ResUtils.getString(R.string.str_dev_unconnect));
                } else {
                    hideProgress();
                    ToastUtils.showShort(ResUtils.getString(R.string.str_apply_fail));
                }
                // The return value is always true, whatever code came back.
                return true;
            }
        });
    }

    /**
     * Every touch listener returns true, so it consumes the whole gesture. ACTION_DOWN highlights
     * the slot and opens its menu (slots 1 to 6), and ACTION_UP or ACTION_CANCEL restores the
     * normal icon and white label.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        // Tapping the volume number flips setAutoConnect to the opposite of isAvailable and toasts
        // a message chosen by the new isAvailable state; it does nothing when the presenter has no
        // device model.
        new ViewClickBinder().bind(mTvNum, view -> {

            Plus916DevManager pManager = ((MainVolumePresenter) getPresenter()).getDeviceModel();
            if (pManager != null) {
                pManager.setAutoConnect(!pManager.isAvailable());
                ToastUtils.showShort(pManager.isAvailable() ? "已开启设备日志记录" : "已关闭设备日志记录");
            }
        }, 10, true);
        // Slot 1: pressing opens its menu at once, on the down event, rather than waiting for the
        // finger to lift.
        mIconSound01.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIconSound01.setImageResource(R.mipmap.icon_sound_effect1_click);
                // Colours come from the hosting activity, so this needs the view to be attached
                // when the touch arrives.
                mTvSound01.setTextColor((getActivity().getResources().getColor(R.color.colorOrangeF05A24)));
                showSoundMenu(1);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mIconSound01.setImageResource(R.mipmap.icon_sound_effect1);
                mTvSound01.setTextColor((getActivity().getResources().getColor(R.color.colorWhiteFFFFFF)));
            }
            return true;
        });
        mIconSound02.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIconSound02.setImageResource(R.mipmap.icon_sound_effect2_click);
                mTvSound02.setTextColor((getActivity().getResources().getColor(R.color.colorOrangeF05A24)));
                showSoundMenu(2);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mIconSound02.setImageResource(R.mipmap.icon_sound_effect2);
                mTvSound02.setTextColor((getActivity().getResources().getColor(R.color.colorWhiteFFFFFF)));
            }
            return true;
        });

        mIconSound03.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIconSound03.setImageResource(R.mipmap.icon_sound_effect3_click);
                mTvSound03.setTextColor((getActivity().getResources().getColor(R.color.colorOrangeF05A24)));
                showSoundMenu(3);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mIconSound03.setImageResource(R.mipmap.icon_sound_effect3);
                mTvSound03.setTextColor((getActivity().getResources().getColor(R.color.colorWhiteFFFFFF)));
            }
            return true;
        });

        mBtnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get(4) looks up the aisle stored under key 4, and getEqInfos gives its bands
                // keyed by band number.
                SparseArray<EqInfoBean> eqInfoBeanList = eqManager
                        .getAisleInfos().get(4).getEqInfos();
                EqState myState = new EqState();
                // Bands 2 to 32 are copied into bands[0] to bands[30], so band i goes to index i -
                // 2 and EqState must hold at least 31 bands.
                for (int i = 2; i <= 32; i++) {
                    EqInfoBean eqInfo = eqInfoBeanList.get(i);
                    myState.bands[i - 2].frequency = eqInfo.getHzValue();
                    myState.bands[i - 2].gain = eqInfo.getGainValue();
                    myState.bands[i - 2].qIndex = AisleDataUtils.indexOfNearestGain(eqInfo.getqValue());
                    myState.bands[i - 2].qValue = eqInfo.getqValue();
                    myState.bands[i - 2].qValueShow = eqInfo.getqValueShow();
                    myState.bands[i - 2].type = eqInfo.getType();
                }
                // A fresh single-thread executor is made for each press, so the band writes run
                // off the main thread and two presses can send at the same time.
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                // sends bands 2..11 one at a time, 200 ms apart
                service.schedule(new Runnable() {
                                     // The counter is a field of the Runnable, so the band number
                                     // carries over each time the same instance is scheduled
                                     // again.
                                     public int q = 2;
                                     @Override
                                     public void run() {
                                         if (q <= 11) {
                                             EqInfoBean eqInfoBean = new EqInfoBean(4, q);
                                             eqInfoBean.setqValue((short) myState.bands[q - 2].qValue)
                                                     .setGainValue((short) myState.bands[q - 2].gain)
                                                     .setHzValue((short) myState.bands[q - 2].frequency);

                                             // Only the Q, gain and frequency values go into the
                                             // packet; the copied qIndex, qValueShow and type stay
                                             // in myState.
                                             getPresenter().getDeviceModel().queueEqBand(q, eqInfoBean, (byte) 20);

                                             q++;
                                             if (q <= 11) {
                                                 // Scheduling itself again instead of looping keeps
                                                 // the 200 ms gap between writes; after band 11 the
                                                 // executor is shut down so its thread can end.
                                                 service.schedule(this, 200, TimeUnit.MILLISECONDS);
                                             } else {
                                                 service.shutdown();
                                             }
                                         }
                                     }
                                 },
                        0, TimeUnit.MILLISECONDS);
            }
        });
        mIconSound04.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIconSound04.setImageResource(R.mipmap.icon_sound_effect4_click);
                mTvSound04.setTextColor((getActivity().getResources().getColor(R.color.colorOrangeF05A24)));
                showSoundMenu(4);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mIconSound04.setImageResource(R.mipmap.icon_sound_effect4);
                mTvSound04.setTextColor((getActivity().getResources().getColor(R.color.colorWhiteFFFFFF)));
            }
            return true;
        });

        mIconSound05.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIconSound05.setImageResource(R.mipmap.icon_sound_effect5_click);
                mTvSound05.setTextColor((getActivity().getResources().getColor(R.color.colorOrangeF05A24)));
                showSoundMenu(5);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mIconSound05.setImageResource(R.mipmap.icon_sound_effect5);
                mTvSound05.setTextColor((getActivity().getResources().getColor(R.color.colorWhiteFFFFFF)));
            }
            return true;
        });
        mIconSound06.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIconSound06.setImageResource(R.mipmap.icon_sound_effect6_click);
                mTvSound06.setTextColor((getActivity().getResources().getColor(R.color.colorOrangeF05A24)));
                showSoundMenu(6);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mIconSound06.setImageResource(R.mipmap.icon_sound_effect6);
                mTvSound06.setTextColor((getActivity().getResources().getColor(R.color.colorWhiteFFFFFF)));
            }
            return true;
        });
        // Each repeat from the held button steps the knob up, and the knob's rotation callback
        // then writes the level.
        mImgSoundAdd.setClickListener(new RotateButtom.RepeatClickListener() {
            @Override
            public void onRepeat() {
                mIconCdSilver.increase();
            }
        });
        mImgSoundReduce.setClickListener(new RotateButtom.RepeatClickListener() {
            @Override
            public void onRepeat() {
                // When the label already reads -60, the lowest level the arc formula maps to 0, a
                // further step down is ignored.
                if (StringUtils.equals("-60", mTvNum.getText().toString())) {
                } else {
                    mIconCdSilver.decrease();
                }
            }
        });
        mIconCdSilver.setOnRotationChangeListener(new RotateImageView.OnRotationChangeListener() {
            @Override
            public void onRotationChange(final float rotation) {
                // The rotation may be reported off the main thread, so the text and arc updates
                // are posted to it.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {

                        // This reverses the mapping in showMainVolume: the rotation divided by 5.4
                        // and rounded to the nearest step, then shifted by 60. For example, 162°
                        // gives a = 30, level -30 and progress 45; one + step (167.4°) gives -29.
                        int a = Math.round(rotation / 5.4f);
                        // Shifting by 60 gives levels from -60 upward; the level is what the label
                        // shows.
                        int b = a - 60;
                        // The arc uses the unrounded angle, so it moves smoothly while the label
                        // moves in whole steps.
                        float c = (float) (rotation / 3.6);
                        mTvNum.setText(String.valueOf(b));
                        // Writes to the device only when the level differs from the manager's
                        // current one, so small turns within one step send nothing.
                        if (b != eqManager.getMainVolumeLevel()) {
                            // The level is scaled back by 10, the reverse of the division in
                            // showMainVolume, so -29 is sent as -290.
                            eqManager.setMainVolume( (short) (b * 10));
                        }
                        mViewCircle.setProgress(c);
                    }
                });
            }
        });
    }

    public final void initData() {
        // Starts on slot 1 each time, so the first effect is pushed before any slot is chosen.
        selectedPosition = 1;
        // eqManager must be set here before pushVolumeLevel and refreshSoundLabels, which both
        // call it.
        eqManager = Plus916ManagerProvider.getManager();
        deviceSn = eqManager.getDevSn();
        // Pushes the slot and the level currently shown in the label to the device.
        pushVolumeLevel();
        // Reads stored effects so the slot labels match what is saved for this device.
        refreshSoundLabels();
    }

    /**
     * Opens a name dialog for the selected slot, with that slot's current label as the first item,
     * then save and cancel.
     */
    public final void showRenameDialog() {
        List<String> titles = new ArrayList<>();
        // A selectedPosition outside 1 to 6 adds no label, so the list then holds only save and
        // cancel.
        if (selectedPosition == 1) {
            titles.add(mTvSound01.getText().toString());
        } else if (selectedPosition == 2) {
            titles.add(mTvSound02.getText().toString());
        } else if (selectedPosition == 3) {
            titles.add(mTvSound03.getText().toString());
        } else if (selectedPosition == 4) {
            titles.add(mTvSound04.getText().toString());
        } else if (selectedPosition == 5) {
            titles.add(mTvSound05.getText().toString());
        } else if (selectedPosition == 6) {
            titles.add(mTvSound06.getText().toString());
        }
        // Text is read through the fragment's resources, so the fragment must be attached when
        // this runs.
        titles.add(fragment.getResources().getString(R.string.string_save));
        titles.add(fragment.getResources().getString(R.string.string_cancel));
        new TitledVoiceSelectDialog(fragment.getActivity(), titles) {
            @Override
            public void onVoiceSelected(int position, String item, String input) {
                // Item 1 only closes the dialog; item 0 handles the entered name.
                if (position == 1) dismiss();
                if (position == 0) {
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showShort(R.string.str_input_file_name);
                        return;
                    } else {
                        // An entered name is saved to the 0-based position of the slot; an empty
                        // one leaves the dialog open after the prompt toast.
                        saveEffect(input, selectedPosition - 1);
                        dismiss();
                    }
                }
            }
        }.showDialog(true);
    }

    /**
     * Sends the selected slot and the label's level to the manager, so the device matches what is
     * on screen.
     */
    public final void pushVolumeLevel() {
        eqManager.setSoundEffect(selectedPosition);
        // The label must hold a plain integer such as "-30", which becomes -300; any other text
        // makes parseInt throw.
        short tryVolumeLevel = (short) (Integer.parseInt(mTvNum.getText().toString()));
        eqManager.setMainVolume((short) (tryVolumeLevel * 10));
    }

    /**
     * 显示popup窗口
     *
     * @param soundPosition 选定的音效的序号（1-6）
     */
    public final void showSoundMenu(final int soundPosition) {
        // While the device is not connected, the slot is not selected and only the unconnected
        // toast shows.
        if (eqManager.isConnected()) {
            // Sets the shared selection before the dialog opens, so the rename, recall and delete
            // paths all act on this slot.
            selectedPosition = soundPosition;
            List<String> titles = new ArrayList<>();
            titles.add(fragment.getResources().getString(R.string.string_save));
            titles.add(fragment.getResources().getString(R.string.str_call));
            titles.add(fragment.getResources().getString(R.string.str_delete));
            // Menu items are save, recall and delete, in that order, matching positions 0, 1 and 2
            // below.
            new VoiceSelectDialog(fragment.getActivity(), titles) {
                @Override
                public void onItemSelected(int position, String item) {
                    // Save closes the menu first, then opens the name dialog for the same slot.
                    if (position == 0) {
                        dismiss();
                        showRenameDialog();  // 保存音效，名字可编辑
                    }
                    if (position == 1) {
                        // applyEffect runs before the checks below, so it starts loading while
                        // they run, and the checks only choose which toast to show.
                        applyEffect();  // 从音效表调用
                        dismiss();
                        // Repeats applyEffect's lookup so that an empty list or a missing effect
                        // gives the no-data toast.
                        List<LocalEqInfoBean> effects = eqManager.getCustomEffects();
                        LocalEqInfoBean call = new LocalEqInfoBean();
                        if (effects == null || effects.size() == 0) {
                            ToastUtils.showShort(R.string.str_input_no_data);
                            return;
                        }
                        for (int i = 0; i < effects.size(); i++) {
                            if (effects.get(i).getEffectPosition() == selectedPosition - 1) {
                                call = effects.get(i);
                            }
                        }
                        if (call.getEffectPosition() == -1) {
                            ToastUtils.showShort(R.string.str_input_no_data);
                            return;
                        }
                        // Progress is shown only when an effect was found; the load callback in
                        // applyEffect hides it.
                        Plus916HomeView.this.showProgress(null);
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                // setSoundEffect runs on a background thread so the manager call
                                // does not block the main thread.
                                eqManager.setSoundEffect(selectedPosition);
                            }
                        });
                    }
                    if (position == 2) {
                        // Delete passes the slot's default name, which becomes the label again
                        // once the stored effect is removed.
                        clearEffect(getSoundName(soundPosition), selectedPosition - 1);
                        dismiss();
                    }
                }
            }.showDialog(true);
        } else {
            ToastUtils.showShort(R.string.str_dev_unconnect);
        }
    }

    /**
     * Maps slots 1 to 6 to their default names; any other value gives null.
     */
    public final String getSoundName(int position) {
        String soundName = null;
        switch (position) {
            case 1:
                soundName = ResUtils.getString(R.string.str_voice_01);
                break;
            case 2:
                soundName = ResUtils.getString(R.string.str_voice_02);
                break;
            case 3:
                soundName = ResUtils.getString(R.string.str_voice_03);
                break;
            case 4:
                soundName = ResUtils.getString(R.string.str_voice_04);
                break;
            case 5:
                soundName = ResUtils.getString(R.string.str_voice_05);
                break;
            case 6:
                soundName = ResUtils.getString(R.string.str_voice_06);
                break;
            default:
                break;
        }
        return soundName;
    }

    /**
     * Removes stored effects at a 0-based position and puts the given name on the matching 1-based
     * slot.
     */
    public final void clearEffect(String byName, int position) {
        List<LocalEqInfoBean> effects = eqManager.getCustomEffects();
        if (effects == null || effects.size() == 0) {
            setSoundLabel(position + 1, byName);
            return;
        }
        // Every effect at that position is deleted, so duplicates are removed too.
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getEffectPosition() == position) {
                LocalEqInfoBean eqInfoBean = effects.get(i);
                eqManager.deleteEffect(eqInfoBean);
            }
        }
        // The label is restored whether or not any effect was found and deleted.
        setSoundLabel(position + 1, byName);
    }

    /**
     * Stores the slot's name and current volume text under a 0-based position, updating existing
     * effects there or adding a new one.
     */
    public final void saveEffect(String effectName, int position) {
        // The label uses the 1-based selectedPosition, while position is 0-based; callers pass
        // selectedPosition - 1 so both name the same slot.
        setSoundLabel(selectedPosition, effectName);
        effectList = eqManager.getCustomEffects();
        LocalEqInfoBean eqEffect = new LocalEqInfoBean();
        boolean contain = false;
        // With no stored effects, a new bean is built and saved for this position.
        if (effectList == null || effectList.size() == 0) {
            eqEffect.setEffectName(effectName);
            eqEffect.setExtraValue(mTvNum.getText().toString());
            eqEffect.setDevSn(deviceSn);
            eqEffect.setEffectPosition(position);
            eqManager.saveEffect(eqEffect, true);
        } else {
            // Each existing effect at the position is renamed and saved again, so a duplicate pair
            // is saved twice with the same values.
            for (int i = 0; i < effectList.size(); i++) {
                if (effectList.get(i).getEffectPosition() == position) {
                    eqEffect = effectList.get(i);
                    contain = true;
                    eqEffect.setEffectName(effectName);
                    eqEffect.setExtraValue(mTvNum.getText().toString());
                    eqEffect.setDevSn(deviceSn);
                    eqEffect.setEffectPosition(position);
                    eqManager.saveEffect(eqEffect, true);
                }
            }
            // With no match, the fresh bean is filled and saved as a new effect.
            if (!contain) {
                eqEffect.setEffectName(effectName);
                eqEffect.setExtraValue(mTvNum.getText().toString());
                eqEffect.setDevSn(deviceSn);
                eqEffect.setEffectPosition(position);
                eqManager.saveEffect(eqEffect, true);
            }
        }
    }

    /**
     * Sets a label by 1-based slot number; other values change nothing.
     */
    public final void setSoundLabel(int position, String name) {
        switch (position) {
            case 1:
                mTvSound01.setText(name);
                break;
            case 2:
                mTvSound02.setText(name);
                break;
            case 3:
                mTvSound03.setText(name);
                break;
            case 4:
                mTvSound04.setText(name);
                break;
            case 5:
                mTvSound05.setText(name);
                break;
            case 6:
                mTvSound06.setText(name);
                break;
            default:
                break;
        }
    }

    /**
     * Resets aisle 4's secondary frequency from its low frequency, then sends the stored bands 2
     * to 11 at 200 ms intervals.
     */
    public final void sendEqCurve() {
        // valueAt(4) picks the fifth entry in key order, while the band read below uses get with
        // key 4.
        int orginHz = getPresenter().getDeviceModel()
                .getAisleInfos().valueAt(4).getLowHz();

        // The frequency is narrowed to short before it is sent.
        getPresenter().getDeviceModel().setAisleHzSecondary(4, (short) orginHz);
        SparseArray<EqInfoBean> eqInfoBeanList = eqManager.getAisleInfos()
                .get(4).getEqInfos();

        final EqState state = new EqState();
        // Copies bands 2 to 32 into state.bands[0] to [30], the same mapping as the test button.
        for (int i = 2; i <= 32; i++) {
            EqInfoBean eqInfo = eqInfoBeanList.get(i);
            state.bands[i - 2].frequency = eqInfo.getHzValue();
            state.bands[i - 2].gain = eqInfo.getGainValue();
            state.bands[i - 2].qIndex = AisleDataUtils.indexOfNearestGain(eqInfo.getqValue());
            state.bands[i - 2].qValue = eqInfo.getqValue();
            state.bands[i - 2].qValueShow = eqInfo.getqValueShow();
            state.bands[i - 2].type = eqInfo.getType();
        }

        // A new executor for each call keeps the writes off the caller's thread; two calls close
        // together send at the same time.
        final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        // sends bands 2..11 one at a time, 200 ms apart
        service.schedule(new Runnable() {
                             // Band counter kept in the Runnable so it carries over each time the
                             // same instance is scheduled again.
                             public int q = 2;

                             @Override
                             public void run() {
                                 if (q <= 11) {
                                     EqInfoBean eqInfoBean = new EqInfoBean(4, q);
                                     eqInfoBean.setqValue((short) state.bands[q - 2].qValue)
                                             .setGainValue((short) state.bands[q - 2].gain)
                                             .setHzValue((short) state.bands[q - 2].frequency);
                                     // Each packet holds Q, gain and frequency from the copied
                                     // state, and the band number goes to queueEqBand.
                                     getPresenter().getDeviceModel().queueEqBand(q, eqInfoBean, (byte) 20);
                                     q++;
                                     if (q <= 11) {
                                         service.schedule(this, 200, TimeUnit.MILLISECONDS);
                                     } else {
                                         service.shutdown();
                                     }

                                 }
                             }
                         },
                0, TimeUnit.MILLISECONDS);

    }
}
