/*
 * Drives a screen that shows volume for eight output channels laid out around a car-shaped layout,
 * and edits the settings of one selected channel through dialogs. initView maps each group tag to
 * its group and value label, fills in every volume, then calls syncSelection and subscribes to
 * PositionChangedEvent so later position changes call syncSelection again. syncSelection reads the
 * chosen channel from the device model, highlights its row, and loads its AisleInfoBean into
 * aisleInfo. Each click handler writes a change through the device model or presenter and then
 * repaints through refreshView, refreshNames or updateVolumeText. Unregistering in onDestroyed
 * must pair with the registration in initView.
 */
package com.minerix.myapplication.mvp.plus916;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.myapplication.model.AisleInfoBean;
import com.minerix.myapplication.view.MVSNum_SeekBar;
import com.minerix.myapplication.view.MyGroup;
import com.minerix.myapplication.view.SegScaleSeekBar;

import app.helper.Transformer;
import app.alarm.SparseStore;
import app.ui.dialog.AudioSourceDialog;
import app.ui.dialog.Plus916ListDialog;
import app.ui.dialog.ScaleDialog;
import app.ui.dialog.SegScaleSeekbarDialog;
import app.util.box.PositionChangedEvent;
import app.device.control.AislePresenterImpl;
import app.control.aisle.AisleView;
import app.control.aisle.AislePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Plus916AisleView extends AisleView {

    @BindView(R.id.groupLeft1)
    public MyGroup groupLeft1;
    @BindView(R.id.groupLeft2)
    public MyGroup groupLeft2;
    @BindView(R.id.groupLeft3)
    public MyGroup groupLeft3;
    @BindView(R.id.groupRight1)
    public MyGroup groupRight1;
    @BindView(R.id.groupRight2)
    public MyGroup groupRight2;
    @BindView(R.id.groupRight3)
    public MyGroup groupRight3;
    @BindView(R.id.groupTop)
    public MyGroup groupTop;
    @BindView(R.id.groupBottom)
    public MyGroup groupBottom;
    /**
     * Channel number to its (group, value label) pair, keyed by each group's tag parsed as an int;
     * filled once in initView and read by syncSelection and onBugleViewClick.
     */
    public HashMap<Integer, Pair<MyGroup, TextView>> pairsByAisle = new HashMap<>();
    //选中的音量行
    public Pair<MyGroup, TextView> selectedPair;
    /**
     * Optional second highlighted row, taken from key 1 of the bugle selection store; null when
     * the store has no such key.
     */
    public Pair<MyGroup, TextView> secondarySelectedPair;
    @BindView(R.id.tvLeftValue1)
    public TextView tvLeftValue1;
    @BindView(R.id.tvLeftValue2)
    public TextView tvLeftValue2;
    @BindView(R.id.tvLeftValue3)
    public TextView tvLeftValue3;
    @BindView(R.id.tvRightValue1)
    public TextView tvRightValue1;
    @BindView(R.id.tvRightValue2)
    public TextView tvRightValue2;
    @BindView(R.id.tvRightValue3)
    public TextView tvRightValue3;

    @BindView(R.id.ivPlay)
    public View ivPlay;
    @BindView(R.id.ivForward)
    public View ivForward;


    @BindView(R.id.ivBugleTop)
    public View ivBugleTop;
    @BindView(R.id.ivBugleLeft1)
    public View ivBugleLeft1;
    @BindView(R.id.ivBugleLeft2)
    public View ivBugleLeft2;
    @BindView(R.id.ivBugleLeft3)
    public View ivBugleLeft3;
    @BindView(R.id.ivBugleRight1)
    public View ivBugleRight1;
    @BindView(R.id.ivBugleRight2)
    public View ivBugleRight2;
    @BindView(R.id.ivBugleRight3)
    public View ivBugleRight3;
    @BindView(R.id.ivBugleBottom)
    public View ivBugleBottom;

    @BindView(R.id.tvPlayDes)
    public TextView tvPlayDes;
    @BindView(R.id.tvForwardDes)
    public TextView tvForwardDes;


    @BindView(R.id.tvHighHz)
    public TextView tvHighHz;
    @BindView(R.id.tvLowHz)
    public TextView tvLowHz;
    @BindView(R.id.tvHighName)
    public TextView tvHighName;
    @BindView(R.id.tvLowName)
    public TextView tvLowName;
    @BindView(R.id.tvHighDB)
    public TextView tvHighDB;
    @BindView(R.id.tvLowDB)
    public TextView tvLowDB;


    @BindView(R.id.tvTopValue)
    public TextView tvTopValue;
    @BindView(R.id.tvBottomValue)
    public TextView tvBottomValue;
    @BindView(R.id.tvLeftCombination)
    public View tvLeftCombination;
    @BindView(R.id.tvRightCombination)
    public View tvRightCombination;
    @BindView(R.id.tvMidCombination)
    public View tvMidCombination;


    /**
     * Bean of the channel that syncSelection last selected; null until the first sync, and every
     * editing handler checks it before writing to the device.
     */
    public AisleInfoBean aisleInfo;
    /**
     * Label that the open dialog writes its result back to; each dialog handler sets it before
     * showing its dialog.
     */
    public TextView clickedView;
    /**
     * Filter-type names, in the order of the indices the device model returns, so index 0, 1 and 2
     * read directly into this array.
     */
    public int[] smoothingNameIds = {R.string.strButterworth, R.string.strBezier, R.string.strNink};
    /**
     * Four slope items, built on first use by getSlopeItems and then reused, so the slope dialog
     * and refreshNames share one list.
     */
    public List<ListItemBean> slopeItems = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        // Each tag must hold an integer string, or parseInt throws; two groups with equal tags
        // would make the later put replace the earlier.
        pairsByAisle.put(Integer.parseInt((String) groupTop.getTag()), new Pair<>(groupTop, tvTopValue));
        pairsByAisle.put(Integer.parseInt((String) groupLeft1.getTag()), new Pair<>(groupLeft1, tvLeftValue1));
        pairsByAisle.put(Integer.parseInt((String) groupLeft2.getTag()), new Pair<>(groupLeft2, tvLeftValue2));
        pairsByAisle.put(Integer.parseInt((String) groupLeft3.getTag()), new Pair<>(groupLeft3, tvLeftValue3));
        pairsByAisle.put(Integer.parseInt((String) groupRight1.getTag()), new Pair<>(groupRight1, tvRightValue1));
        pairsByAisle.put(Integer.parseInt((String) groupRight2.getTag()), new Pair<>(groupRight2, tvRightValue2));
        pairsByAisle.put(Integer.parseInt((String) groupRight3.getTag()), new Pair<>(groupRight3, tvRightValue3));
        pairsByAisle.put(Integer.parseInt((String) groupBottom.getTag()), new Pair<>(groupBottom, tvBottomValue));

        // Reads positions 0 through 7 by index with valueAt, so the device model must hold at
        // least eight aisle entries before this view starts.
        for (int i = 0; i <= 7; i++) {
            AisleInfoBean aisleInfoBean = presenter.getDeviceModel().getAisleInfos().valueAt(i);
            updateVolumeText(aisleInfoBean);
        }

        // The first selection sync runs before the event subscription, so the screen shows a
        // channel before any position change (PositionChangedEvent) arrives.
        syncSelection();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyed() {
        // Unregistering before super.onDestroyed stops events from reaching a view that is being torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerPositionChangeEvent(PositionChangedEvent event) {
        // Runs on the main thread (ThreadMode.MAIN), so the selection and every label it touches
        // are changed only on the UI thread.
        syncSelection();
    }


    @OnClick({R.id.tvTopValue, R.id.tvLeftValue1, R.id.tvLeftValue2, R.id.tvLeftValue3
            , R.id.tvRightValue1, R.id.tvRightValue2, R.id.tvRightValue3, R.id.tvBottomValue})
    public void onVolumeViewClick(View view) {

        // Maps the tapped value label to the speaker icon of the same position, so tapping a
        // number acts like tapping its speaker.
        View bugleImageView = null;
        switch (view.getId()) {
            case R.id.tvTopValue:
                bugleImageView = ivBugleTop;
                break;
            case R.id.tvLeftValue1:
                bugleImageView = ivBugleLeft1;
                break;
            case R.id.tvLeftValue2:
                bugleImageView = ivBugleLeft2;
                break;
            case R.id.tvLeftValue3:
                bugleImageView = ivBugleLeft3;
                break;
            case R.id.tvRightValue1:
                bugleImageView = ivBugleRight1;
                break;
            case R.id.tvRightValue2:
                bugleImageView = ivBugleRight2;
                break;
            case R.id.tvRightValue3:
                bugleImageView = ivBugleRight3;
                break;
            case R.id.tvBottomValue:
                bugleImageView = ivBugleBottom;
                break;
        }
        if (bugleImageView != null) {
            // Captured before onBugleViewClick runs, so it reflects the speaker state from before
            // this tap.
            boolean isSelected = bugleImageView.isSelected();
            onBugleViewClick(bugleImageView);
            // When the speaker was not selected yet, the volume dialog is opened here;
            // onBugleViewClick opens it on its own only when the row's group was already selected.
            if (!isSelected) showVolumeDialog();
        }
    }


    @OnClick({R.id.ivBugleTop, R.id.ivBugleLeft1, R.id.ivBugleLeft2, R.id.ivBugleLeft3
            , R.id.ivBugleRight1, R.id.ivBugleRight2, R.id.ivBugleRight3, R.id.ivBugleBottom})
    public void onBugleViewClick(View view) {
        // The speaker's tag holds its channel number as a string, in the same way as the group
        // tags that key pairsByAisle.
        int aisleNum = Integer.parseInt((String) view.getTag());

        //特殊处理：第五通道按第四通道处理
        if (aisleNum == 5) {
            aisleNum = 4;
        }

        // Reads whether this channel's row was selected before the new position is stored, so a
        // second tap on an already selected speaker opens the volume dialog.
        boolean isSelected = pairsByAisle.get(aisleNum).first.isSelected();
        presenter.getDeviceModel().setBuglePosition(aisleNum);
        if (isSelected) {
            showVolumeDialog();
        }

    }

    @OnClick({R.id.tvLeftCombination, R.id.tvRightCombination, R.id.tvMidCombination})
    public void onCombinationClick(View v) {
        clickedView = (TextView) v;
        // Initial choice to mark in the dialog: the front link type, replaced below by the mid or
        // rear type; the view's tag is used only when no device model exists.
        int stanceIndex = 0;
        if (getPresenter().getDeviceModel() != null) {
            stanceIndex = getPresenter().getDeviceModel().getFrontAllyType();
        } else {
            stanceIndex = v.getTag() != null ? (int) v.getTag() : 0;
        }
        int dstStrRes = R.string.str_audio_front;
        // Three dialog rows: two link options, then a cancel row at position 2.
        int[] dstStr = {R.string.strStanceCh1, R.string.strStanceCh2, R.string.string_cancel};
        if (v.getId() == R.id.tvLeftCombination) {
            // Tapping a link button that is already on sends type 2, the same value as the cancel
            // row, and repaints without opening the dialog.
            if (v.isSelected()) {
                getPresenter().getDeviceModel().setFrontAllyType((byte) 2, null);
                refreshView();
                return;
            }
        } else if (v.getId() == R.id.tvMidCombination) {
            if (v.isSelected()) {
                getPresenter().getDeviceModel().setMidAllyType((byte) 2, null);
                refreshView();
                return;
            } else {
                dstStrRes = R.string.str_audio_mid;
                dstStr[0] = R.string.strStanceCh3;
                dstStr[1] = R.string.strStanceCh4;
                if (getPresenter().getDeviceModel() != null) {
                    stanceIndex = getPresenter().getDeviceModel().getMidAllyType();
                } else {
                    stanceIndex = v.getTag() != null ? (int) v.getTag() : 0;
                }
            }
        } else if (v.getId() == R.id.tvRightCombination) {
            if (v.isSelected()) {
                getPresenter().getDeviceModel().setRearAllyType((byte) 2, null);
                refreshView();
                return;
            } else {
                dstStrRes = R.string.str_audio_rear;
                dstStr[0] = R.string.strStanceCh5;
                dstStr[1] = R.string.strStanceCh6;
                if (getPresenter().getDeviceModel() != null) {
                    stanceIndex = getPresenter().getDeviceModel().getRearAllyType();
                } else {
                    stanceIndex = v.getTag() != null ? (int) v.getTag() : 0;
                }
            }
        }

        Plus916ListDialog listDialog = new Plus916ListDialog(getActivity()) {
            @Override
            public void onItemSelected(Dialog dialog, ListItemBean item, int position) {
                super.onItemSelected(dialog, item, position);
                dialog.dismiss();
                // Keeps the chosen position on the label so a later open can preselect it when no
                // device model is present.
                clickedView.setTag(position);
                // Positions 0 and 1 turn the link on and show progress until the refresh callback
                // hides it; position 2 only turns the button off.
                if (position < 2) {
                    v.setSelected(true);
                    showProgress(null);
                } else {
                    v.setSelected(false);
                }
                if (v.getId() == R.id.tvLeftCombination) {
                    // The setter may return a bean for the affected channel; its volume label is
                    // repainted when it does.
                    AisleInfoBean aisleInfoBean = getPresenter().getDeviceModel().setFrontAllyType((byte) position, createRefreshCallback());
                    if (aisleInfoBean != null) {
                        updateVolumeText(aisleInfoBean);
                    }
                } else if (v.getId() == R.id.tvMidCombination) {
                    AisleInfoBean aisleInfoBean = getPresenter().getDeviceModel().setMidAllyType((byte) position, createRefreshCallback());
                    if (aisleInfoBean != null) {
                        updateVolumeText(aisleInfoBean);
                    }
                } else if (v.getId() == R.id.tvRightCombination) {
                    AisleInfoBean aisleInfoBean = getPresenter().getDeviceModel().setRearAllyType((byte) position, createRefreshCallback());
                    if (aisleInfoBean != null) {
                        updateVolumeText(aisleInfoBean);
                    }
                }
                // Repaints from the device model, so each link button ends up selected only when
                // its type is 0 or 1, whatever was set on it just above.
                refreshView();
            }


        };
        listDialog.setSelectable(true);
        listDialog.setTitleRes(dstStrRes);
        listDialog.addItems(dstStr);
        listDialog.show();
        // Type values of 2 or more have no matching link row, so nothing is preselected for them.
        if (stanceIndex < 2) {
            listDialog.selectItem(stanceIndex);
        }
    }

    /**
     * Returns true after hiding the progress shown while the link settings are sent.
     */
    public final Transformer<Boolean, Integer> createRefreshCallback() {
        // Passed to the link-type setters of the device model; when it is called it hides the
        // progress shown in onCombinationClick and reports true.
        return new Transformer<Boolean, Integer>() {
            @Override
            public Boolean transform(Integer integer) {
                hideProgress();
                return true;
            }
        };
    }

    @OnClick({R.id.ivForward, R.id.ivPlay})
    public void onForwardAndPlayClick(View v) {
        // Does nothing until syncSelection has loaded a channel.
        if (aisleInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivForward:
                // Sends the negation of the current phase flag; refreshView below then paints the
                // forward icon as selected when the flag is false.
                presenter.setAisleEnabled(aisleInfo.getAisleNum(), !aisleInfo.isPhaseFlag());
                break;
            case R.id.ivPlay:
                // Sends the negation of the current mute flag for this channel, so each tap
                // toggles mute.
                presenter.getAisleInfo(aisleInfo.getAisleNum(), !aisleInfo.isMute());
                break;
        }
        refreshView();
    }


    @OnClick({R.id.tvHighDB, R.id.tvLowDB})
    public void onSoleClick(View v) {
        clickedView = (TextView) v;
        // Slope dialog for the high or low side, depending on which label was tapped.
        AudioSourceDialog sourceDialog = new AudioSourceDialog(getActivity()) {
            @Override
            public void onItemSelected(Dialog dialog, int position) {
                super.onItemSelected(dialog, position);
                dialog.dismiss();
                if (aisleInfo != null) {
                    byte index = 0;
                    if (R.id.tvHighDB == v.getId()) {
                        // The setter returns the updated bean; its slope index picks the row whose
                        // text goes on the label, so the label shows what the model stored, not
                        // just the tapped row.
                        index = getPresenter().getDeviceModel().setAisleGain(aisleInfo.getAisleNum(), (byte) position).getHighSlopeIndex();
                    } else {
                        index = getPresenter().getDeviceModel().setAisleGainSecondary(aisleInfo.getAisleNum(), (byte) position).getLowSlopeIndex();
                    }
                    clickedView.setTag((int) index);
                    // Reads from the dialog's item list, which setItems fills below with the four
                    // slope items, so the index must be 0 to 3.
                    clickedView.setText(items.get(index).getTitleRes());
                }
            }
        };
        sourceDialog.show();
        // Items are set after show, and getSlopeItems clears every old selection mark first, so
        // only the selectItem call below marks a row.
        sourceDialog.setItems(getSlopeItems());
        sourceDialog.binding.tvTitle.setText(v.getId() == R.id.tvHighDB ? R.string.strHighSole : R.string.strLowSole);
        int index = 0;

        if (aisleInfo != null) {
            if (R.id.tvHighDB == v.getId()) {
                index = aisleInfo.getHighSlopeIndex();
            } else {
                // The low slope is found from the label text through slopeIndexOf, while the high
                // slope comes from the bean.
                index = slopeIndexOf(tvLowDB.getText().toString());
            }
            if (index < 0) {
                index = 0;
            }
        } else {
            // Without a channel the tag left by an earlier choice is used, or 0 when none was set.
            index = v.getTag() != null ? (int) v.getTag() : 0;
        }
        sourceDialog.selectItem(index);


    }

    @OnClick({R.id.tvHighHz, R.id.tvLowHz})
    public void onHzSet(View v) {
        clickedView = (TextView) v;
        SegScaleSeekbarDialog seekbarDialog = new SegScaleSeekbarDialog(getActivity());
        seekbarDialog.show();
        seekbarDialog.binding.tvTitle.setText(R.string.strFreqSetting);
        int progress = 0;
        if (aisleInfo != null) {
            if (R.id.tvHighHz == v.getId()) {
                progress = aisleInfo.getHighHz();
                // Caps the high value at the current low value, so the high setting cannot go
                // above the low one; the low branch sets the matching floor.
                seekbarDialog.binding.seekBar.setProgressMax(aisleInfo.getLowHz());
            } else {
                // Takes the number out of the label text, for example "80Hz" gives "80".
                progress = Integer.parseInt(extractDigits(tvLowHz.getText().toString()));
                seekbarDialog.binding.seekBar.setProgressMin(aisleInfo.getHighHz());
            }
        } else {
            progress = clickedView.getTag() != null ? (int) clickedView.getTag() : 0;
        }
        seekbarDialog.binding.seekBar.setProgress(progress);
        seekbarDialog.binding.seekBar.setOnValueChangeListener(new SegScaleSeekBar.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value, boolean changeByUser) {
                // The float from the seek bar is cut to an int; for example 1250.7 becomes 1250
                // and the label shows "1250Hz".
                int valueInt = (int) value;
                clickedView.setTag(valueInt);
                clickedView.setText(String.format(Locale.ENGLISH, "%dHz", valueInt));
                if (aisleInfo != null) {
                    short value2set = (short) valueInt;
                    if (R.id.tvHighHz == v.getId()) {
                        // Each value change goes straight to the device model, so dragging the bar
                        // sends every step in between.
                        getPresenter().getDeviceModel().setAisleHz(aisleInfo.getAisleNum(), value2set);
                    } else {
                        getPresenter().getDeviceModel().setAisleHzSecondary(aisleInfo.getAisleNum(), value2set);
                    }

                    // At the two end values, 20 and 20000, the filter-type and slope labels are
                    // read again from the bean.
                    if (value2set == 20 || value2set == 20000) {
                        Plus916AisleView.this.refreshNames();
                    }
                }

            }
        });
    }

    /**
     * Returns the first run of digits in the input, for example "2500Hz" gives "2500" and
     * "1,200Hz" gives "1"; returns an empty string when there is no digit.
     */
    public static String extractDigits(String input) {
        Pattern p = Pattern.compile("\\d+"); // 匹配一个或多个数字
        Matcher m = p.matcher(input);
        if (m.find()) {
            return m.group();
        }
        return ""; // 如果没有找到数字，就返回空字符串
    }

    @OnClick({R.id.tvLowName, R.id.tvHighName})
    public void onVoiceFilterTypeClick(View v) {
        clickedView = (TextView) v;
        int[] items = smoothingNameIds;
        // Filter-type dialog listing the three names of smoothingNameIds.
        Plus916ListDialog listDialog = new Plus916ListDialog(getActivity()) {
            @Override
            public void onItemSelected(Dialog dialog, ListItemBean item, int position) {
                super.onItemSelected(dialog, item, position);
                dialog.dismiss();
                if (aisleInfo != null) {
                    byte index = 0;
                    if (R.id.tvHighName == v.getId()) {
                        // The returned bean's filter index selects the name shown, so the label
                        // follows the value the model stored.
                        index = getPresenter().getDeviceModel().setQLevel(aisleInfo.getAisleNum(), (byte) position).getHighSmoothingTypeIndex();
                    } else {
                        index = getPresenter().getDeviceModel().setQLevelSecondary(aisleInfo.getAisleNum(), (byte) position).getLowSmoothingTypeIndex();
                    }
                    clickedView.setText(smoothingNameIds[index]);
                    clickedView.setTag((int) index);
                }
            }
        };
        listDialog.setSelectable(true);
        listDialog.setTitleRes(R.string.strVoiceFifterType);
        listDialog.addItems(items);
        listDialog.show();
        int index = 0;
        if (aisleInfo != null) {
            if (R.id.tvHighName == v.getId()) {
                index = aisleInfo.getHighSmoothingTypeIndex();
            } else {
                // The low type is found by matching the label text against the three localized
                // names.
                index = smoothingIndexOf(tvLowName.getText().toString());
            }
        } else {
            index = v.getTag() != null ? (int) v.getTag() : 0;
        }
        listDialog.selectItem(index);
    }

    /**
     * Builds the four items with an id of 0 on first call; later calls clear every selection mark
     * on the same instances, so a caller never sees a mark left by an earlier dialog.
     */
    public final List<ListItemBean> getSlopeItems() {
        if (slopeItems.size() > 0) {
            for (ListItemBean itemBean : slopeItems) {
                itemBean.setSelectState(false);
            }
        } else {
            slopeItems.add(new ListItemBean(R.string.strOct12, 0));
            slopeItems.add(new ListItemBean(R.string.strOct24, 0));
            slopeItems.add(new ListItemBean(R.string.strOct36, 0));
            slopeItems.add(new ListItemBean(R.string.strOct48, 0));
        }
        return slopeItems;
    }

    /**
     * Volume dialog for the selected row: progress 0 to 66 maps to -60 to 6 by subtracting 60, for
     * example progress 54 shows -6.
     */
    public final void showVolumeDialog() {
        ScaleDialog scaleDialog = new ScaleDialog(getActivity());
        scaleDialog.show();
        scaleDialog.binding.tvTitle.setText(R.string.strSetVolume);
        // Eleven scale labels with text only at the two ends, matching the -60 to 6 range of the
        // bar.
        scaleDialog.binding.seekBar.setScaleValues(new String[]{"6", "", "", "", "", "", "", "", "", "", "-60"});
        scaleDialog.binding.seekBar.setMax(66);
        scaleDialog.binding.seekBar.setFormat(new MVSNum_SeekBar.ValueFormatter() {
            @Override
            public String format2(int progress) {
                return String.valueOf(progress - 60);
            }
        });
        scaleDialog.binding.seekBar.setTextUnit("");


        float value = 0;
        if (aisleInfo != null) {
            // Without a channel the current label text is parsed instead; that branch needs
            // selectedPair to be set.
            value = aisleInfo.getVolumeForUi();
        } else if (!TextUtils.isEmpty(selectedPair.second.getText())) {
            value = Float.parseFloat(selectedPair.second.getText().toString());
        }

        // A volume of -12.5 is cut to -12, giving progress 48.
        scaleDialog.binding.seekBar.setProgress(((int) value) + 60);

        scaleDialog.binding.seekBar.setOnSeekBarChangeListener(new MVSNum_SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(MVSNum_SeekBar seekBar, int curValue, boolean fromUser) {

                if (selectedPair != null) {
                    int value = curValue - 60;
                    selectedPair.second.setText(String.valueOf(value));
                    // Stores the value as a float so the label's tag holds the same number the
                    // label shows.
                    selectedPair.second.setTag(value * 1.0f);
                    if (aisleInfo != null) {
                        // Sends the value scaled by 10 as a short, for example -6 becomes -60; the
                        // returned bean, if any, repaints its channel's label.
                        AisleInfoBean aisleInfoBean = presenter.getAisleInfoByValue(aisleInfo.getAisleNum(), (short) (value * 10));
                        if (aisleInfoBean != null) {
                            updateVolumeText(aisleInfoBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Channel to label: 0 right 1, 1 left 1, 2 right 3, 3 left 3, 4 and 5 both the bottom label, 6
     * right 2, 7 left 2; any other number changes nothing.
     */
    public final void updateVolumeText(AisleInfoBean aisleInfo) {
        switch (aisleInfo.getAisleNum()) {
            case 0:
                tvRightValue1.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            case 1:
                tvLeftValue1.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            case 2:
                tvRightValue3.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            case 3:
                tvLeftValue3.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            case 4:
                tvBottomValue.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            case 5:
                tvBottomValue.setText(String.valueOf(aisleInfo.getVolumeForUi()));

                break;
            case 6:
                tvRightValue2.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            case 7:
                tvLeftValue2.setText(String.valueOf(aisleInfo.getVolumeForUi()));
                break;
            default:
                break;
        }
    }


    public final void syncSelection() {
        //刷新选择的喇叭
        SparseStore chStore = presenter.getDeviceModel().getBugleSelection();
        // Key 0 of the store holds the main selected channel and must be present.
        int ch = (Integer) chStore.get(0);
        // Channel 5 is shown on the same row as channel 4, as in onBugleViewClick.
        if (ch == 5) {
            ch = 4;
        }
        Pair pair = pairsByAisle.get(ch);
        // Only the old row is cleared, so selecting the same row again never turns it off.
        if (this.selectedPair != null && this.selectedPair != pair) {
            this.selectedPair.first.setSelected(false);
        }
        this.selectedPair = pair;
        this.selectedPair.first.setSelected(true);
        // The bottom speaker and its label get a highlight color for channel 4, which includes
        // channel 5 after the mapping above, and the normal color otherwise.
        if (ch == 4 || ch == 5) {
            ivBugleBottom.setSelected(true);
            tvBottomValue.setTextColor(Color.parseColor("#F05A24"));
        } else {
            ivBugleBottom.setSelected(false);
            tvBottomValue.setTextColor(Color.parseColor("#FFFFFF"));
        }
        boolean secondarySupport = chStore.contains(1);
        Pair pair2 = null;
        if (secondarySupport) {
            pair2 = pairsByAisle.get(chStore.get(1));
        }
        if (this.secondarySelectedPair != null && this.secondarySelectedPair != pair2) {
            // When the old secondary row is the same as the new main row it stays highlighted.
            if (this.selectedPair != this.secondarySelectedPair) {
                //如果一个跟主要选择的共用了，就不需要了
                this.secondarySelectedPair.first.setSelected(false);
            }
        }
        this.secondarySelectedPair = pair2;
        if (this.secondarySelectedPair != null) {
            this.secondarySelectedPair.first.setSelected(true);
        }
        // The channel number is used as a position in the aisle list, so this relies on position i
        // holding channel i.
        this.aisleInfo = getPresenter().getDeviceModel().getAisleInfos().valueAt(ch);

        refreshView();
    }


    @Override
    public void showAisleInfo(AisleInfoBean aisleInfo) {
        // A bean for the current channel repaints the whole panel; any other channel only updates
        // its own volume label.
        if (aisleInfo == null) {
            return;
        }
        if (this.aisleInfo != null && aisleInfo.getAisleNum() == this.aisleInfo.getAisleNum()) {
            refreshView();
        } else {
            //只更新该通道的音量显示
            updateVolumeText(aisleInfo);
        }
    }

    public void refreshView() {
        if (aisleInfo == null) {
            return;
        }
        // The forward icon is selected when the phase flag is false, and its caption follows the
        // icon state.
        ivForward.setSelected(!aisleInfo.isPhaseFlag());
        if (ivForward.isSelected()) {
            tvForwardDes.setText(R.string.strReForward);
        } else {
            tvForwardDes.setText(R.string.strForward);
        }

        ivPlay.setSelected(aisleInfo.isMute());
        if (ivPlay.isSelected()) {
            tvPlayDes.setText(R.string.strMute);
        } else {
            tvPlayDes.setText(R.string.strPlay);
        }

        updateVolumeText(aisleInfo);
        refreshNames();
        tvHighHz.setText(String.format(Locale.ENGLISH, "%dHz", aisleInfo.getHighHz()));
        tvLowHz.setText(String.format(Locale.ENGLISH, "%dHz", aisleInfo.getLowHz()));

        if (getPresenter().getDeviceModel() != null) {
            // Each link button is selected only for type 0 or 1; negative values or values from 2
            // up show it as off.
            tvLeftCombination.setSelected(!(getPresenter().getDeviceModel().getFrontAllyType() < 0 || getPresenter().getDeviceModel().getFrontAllyType() >= 2));
            tvMidCombination.setSelected(!(getPresenter().getDeviceModel().getMidAllyType() < 0 || getPresenter().getDeviceModel().getMidAllyType() >= 2));
            tvRightCombination.setSelected(!(getPresenter().getDeviceModel().getRearAllyType() < 0 || getPresenter().getDeviceModel().getRearAllyType() >= 2));

        }
    }

    /**
     * Needs aisleInfo to be set, with filter indices 0 to 2 and slope indices 0 to 3, because the
     * indices go straight into the arrays.
     */
    public final void refreshNames() {
        tvHighName.setText(smoothingNameIds[aisleInfo.getHighSmoothingTypeIndex()]);
        tvLowName.setText(smoothingNameIds[aisleInfo.getLowSmoothingTypeIndex()]);
        List<ListItemBean> slopeItems = getSlopeItems();
        tvHighDB.setText(slopeItems.get(aisleInfo.getHighSlopeIndex()).getTitleRes());
        tvLowDB.setText(slopeItems.get(aisleInfo.getLowSlopeIndex()).getTitleRes());
    }


    public final int smoothingIndexOf(String value) {
        int index = 0;
        // Compares with the localized names, so the result follows the current language; text that
        // matches none gives 0.
        if (TextUtils.equals(value, rootView.getResources().getString(R.string.strButterworth))) {
            index = 0;
        } else if (TextUtils.equals(value, rootView.getResources().getString(R.string.strBezier))) {
            index = 1;
        } else if (TextUtils.equals(value, rootView.getResources().getString(R.string.strNink))) {
            index = 2;
        }
        return index;
    }

    /**
     * Matches the fixed slope labels to 0 to 3; any other text, including null, gives 0.
     */
    public final int slopeIndexOf(String value) {
        if (TextUtils.equals(value, "12dB/Oct")) {
            return 0;
        } else if (TextUtils.equals(value, "24dB/Oct")) {
            return 1;
        } else if (TextUtils.equals(value, "36dB/Oct")) {
            return 2;
        } else if (TextUtils.equals(value, "48dB/Oct")) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public AislePresenter createPresenter() {
        // A new presenter for each call; the base AisleView decides when it is called.
        return new AislePresenterImpl();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_plus916_aisle;
    }

    @Override
    public View provideRightView() {
        // Gives the base view's position slots to this layout's groups: right gets the bottom
        // group, and the other provide methods below give one group each.
        return groupBottom;
    }

    @Override
    public View provideMiddleView() {
        return groupLeft3;
    }

    @Override
    public View provideBottomView() {
        return groupLeft2;
    }

    @Override
    public View provideTopView() {
        return groupLeft1;
    }

    @Override
    public View provideOverlayView() {
        return groupRight3;
    }

    @Override
    public View provideFooterView() {
        return groupRight2;
    }

    @Override
    public View provideHeaderView() {
        return groupRight1;
    }

    @Override
    public View provideLeftView() {
        // The left slot gets the top group, which finishes giving every one of the eight groups to
        // one slot.
        return groupTop;
    }
}
