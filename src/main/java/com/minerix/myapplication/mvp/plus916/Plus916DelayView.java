/*
 * Shows and edits delay times for eight speaker groups, each paired with a value label in
 * pairsByAisle under the group's numeric tag. Clicking a speaker icon or its label stores that
 * speaker's position on the device model and opens a scale dialog. The dialog's seek bar rewrites
 * the selected label and sends user changes to the presenter. Position-change events from the
 * default EventBus move the selection highlight; the subscription is made at the end of initView
 * and dropped in onDestroyed. A list dialog changes the unit, after which resetDelayView rewrites
 * the unit label and reformats all eight values.
 */
package com.minerix.myapplication.mvp.plus916;

import android.app.Dialog;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.myapplication.model.AisleInfoBean;
import com.minerix.myapplication.view.MVSNum_SeekBar;
import com.minerix.myapplication.view.MyGroup;

import app.main.core.model.eq.config.EqConfig;
import app.ui.dialog.Plus916ListDialog;
import app.ui.dialog.ScaleDialog;
import app.util.box.PositionChangedEvent;
import app.device.control.DelayPresenterImpl;
import app.control.aisle.DelayPresenter;
import app.control.aisle.DelayView;
import app.helper.AisleDataUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends DelayView, which supplies the presenter, getActivity and the lifecycle hooks overridden
 * here.
 */
public class Plus916DelayView extends DelayView {
    @BindView(R.id.groupTop)
    public MyGroup groupTop;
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
    @BindView(R.id.groupBottom)
    public MyGroup groupBottom;
    @BindView(R.id.tvTopValue)
    public TextView tvTopValue;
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
    @BindView(R.id.tvBottomValue)
    public TextView tvBottomValue;
    @BindView(R.id.tvUnit)
    public TextView tvUnit;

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

    /**
     * Maps a channel number, parsed from each group's string tag, to that group and its value
     * label. It is filled in initView, so lookups made before then return null. A repeated tag
     * would make the later put replace the earlier pair.
     */
    public HashMap<Integer, Pair<MyGroup, TextView>> pairsByAisle = new HashMap<>();
    /**
     * The pair whose group is highlighted and whose label the seek-bar listener rewrites. It is
     * set in initView and replaced on each position event.
     */
    public Pair<MyGroup, TextView> selectedPair;


    /**
     * Runs on the main thread because it touches views. Reads the first entry of the model's
     * selection, treats 4 as 5, and moves the highlight. The old group is deselected only when it
     * differs from the new one, so a repeated event for the same channel leaves it selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerPositionChangeEvent(PositionChangedEvent event) {
        int aisle = (int) presenter.getDeviceModel().getBugleSelection().get(0);
        if (aisle == 4) aisle = 5;
        Pair<MyGroup, TextView> pair = pairsByAisle.get(aisle);
        if (selectedPair != null) {
            if (selectedPair != pair) {
                selectedPair.first.setSelected(false);
            }
        }
        selectedPair = pair;
        selectedPair.first.setSelected(true);
    }

    @Override
    public void initView() {
        super.initView();
        // Each group's tag must be a numeric string: a non-string tag fails the cast, and a
        // non-numeric one throws NumberFormatException.
        pairsByAisle.put(Integer.parseInt((String) groupTop.getTag()), new Pair<>(groupTop, tvTopValue));
        pairsByAisle.put(Integer.parseInt((String) groupLeft1.getTag()), new Pair<>(groupLeft1, tvLeftValue1));
        pairsByAisle.put(Integer.parseInt((String) groupLeft2.getTag()), new Pair<>(groupLeft2, tvLeftValue2));
        pairsByAisle.put(Integer.parseInt((String) groupLeft3.getTag()), new Pair<>(groupLeft3, tvLeftValue3));
        pairsByAisle.put(Integer.parseInt((String) groupRight1.getTag()), new Pair<>(groupRight1, tvRightValue1));
        pairsByAisle.put(Integer.parseInt((String) groupRight2.getTag()), new Pair<>(groupRight2, tvRightValue2));
        pairsByAisle.put(Integer.parseInt((String) groupRight3.getTag()), new Pair<>(groupRight3, tvRightValue3));
        pairsByAisle.put(Integer.parseInt((String) groupBottom.getTag()), new Pair<>(groupBottom, tvBottomValue));
        // Uses the same 4-to-5 adjustment as the event handler, so the first highlight and later
        // ones look up the map the same way.
        int aisle = (int) presenter.getDeviceModel().getBugleSelection().get(0);
        if (aisle == 4) aisle = 5;
        selectedPair = pairsByAisle.get(aisle);
        selectedPair.first.setSelected(true);
        // Fills all eight labels from the model before any position event can arrive.
        refreshValueViews();
        // The isRegistered check keeps a second initView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyed() {
        // Unsubscribes first, so listenerPositionChangeEvent cannot run during or after the base
        // class teardown.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyed();
    }

    @OnClick({R.id.ivBugleTop, R.id.ivBugleLeft1, R.id.ivBugleLeft2, R.id.ivBugleLeft3, R.id.ivBugleBottom,
            R.id.ivBugleRight1, R.id.ivBugleRight2, R.id.ivBugleRight3})
    public void onBugleViewClick(View view) {
        // The top icon never opens the dialog: it shows a short toast from a string resource and
        // leaves the model's position unchanged.
        if (R.id.ivBugleTop == view.getId()) {
            ToastUtils.showShort(getActivity().getString(R.string.str_not_support_delay));
            return;
        }

        // The icon's tag, a numeric string, is the channel number stored on the model before
        // showDelayDialog reads the model's selection to find its starting value.
        int aisle = Integer.parseInt((String) view.getTag());
        presenter.getDeviceModel().setBuglePosition(aisle);
        showDelayDialog();
    }

    @OnClick({R.id.tvTopValue, R.id.tvLeftValue1, R.id.tvLeftValue2, R.id.tvLeftValue3, R.id.tvBottomValue,
            R.id.tvRightValue1, R.id.tvRightValue2, R.id.tvRightValue3,})
    public void onVolumeViewClick(View view) {
        // Maps each value label to its speaker icon and reuses the icon handler, so label taps
        // take the same path, including the toast for the top label. An id outside the switch
        // leaves target null, and nothing happens.
        View target = null;
        switch (view.getId()) {
            case R.id.tvBottomValue:
                target = ivBugleBottom;
                break;
            case R.id.tvTopValue:
                target = ivBugleTop;
                break;
            case R.id.tvLeftValue1:
                target = ivBugleLeft1;
                break;
            case R.id.tvLeftValue2:
                target = ivBugleLeft2;
                break;
            case R.id.tvLeftValue3:
                target = ivBugleLeft3;
                break;
            case R.id.tvRightValue1:
                target = ivBugleRight1;
                break;
            case R.id.tvRightValue2:
                target = ivBugleRight2;
                break;
            case R.id.tvRightValue3:
                target = ivBugleRight3;
                break;
        }
        if (target != null)
            onBugleViewClick(target);

    }

    /**
     * These overrides hand groups to the base class. The slot names don't follow the groups'
     * positions: the right slot gets groupBottom and the left slot gets groupTop.
     */
    @Override
    public View provideRightView() {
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

    @OnClick({R.id.tvUnit})
    public void unitViewClick(View view) {
        if (view.getId() == R.id.tvUnit) {
            // The anonymous subclass reacts to a pick by dismissing the dialog, storing the list
            // position as the unit, then calling resetDelayView. The unit must be stored first
            // because resetDelayView reads it back.
            Plus916ListDialog dialog = new Plus916ListDialog(getActivity()) {
                @Override
                public void onItemSelected(Dialog dialog, ListItemBean itemBean, int position) {
                    super.onItemSelected(dialog, itemBean, position);
                    dialog.dismiss();
                    Plus916DelayView.this.presenter.setDelayUnit(position);
                    Plus916DelayView.this.resetDelayView();
                }
            };
            dialog.setSelectable(true);
            // This order must match ss in resetDelayView: index 0 is cm, 1 is ms and 2 is inch.
            dialog.addItems(new int[]{R.string.str_UnitCm, R.string.str_UnitMs, R.string.str_UnitInch});
            dialog.show();
            // Marks the current unit once the dialog is showing; the presenter's unit index is
            // used directly as the list row.
            dialog.selectItem(presenter.getDelayUnit());
        }
    }

    @Override
    public View provideHeaderView() {
        return groupRight1;
    }

    @Override
    public View provideLeftView() {
        return groupTop;
    }

    @Override
    public void resetDelayView() {
        // Indexed by presenter.getDelayUnit(), so the unit must be 0, 1 or 2. Anything else throws
        // ArrayIndexOutOfBoundsException.
        String[] ss = {"cm", "ms", "inch"};
        tvUnit.setText(ss[presenter.getDelayUnit()]);
        // The labels are reformatted so their numbers are shown in the new unit.
        refreshValueViews();
    }

    /**
     * Opens a scale dialog whose seek bar runs from 0 to 883 and starts at the current channel's
     * delay; changes flow back through the listener below.
     */
    public final void showDelayDialog() {
        ScaleDialog dialog = new ScaleDialog(getActivity());
        dialog.show();
        dialog.binding.tvTitle.setText("");
        // Sets eleven tick labels: the first, sixth and last show 883, 441 and 0 formatted for the
        // current unit, and the rest stay blank.
        dialog.binding.seekBar.setScaleValues(new String[]{
                AisleDataUtils.formatValueForUnit(presenter.getDelayUnit(), 883, false),
                "", "", "", "", AisleDataUtils.formatValueForUnit(presenter.getDelayUnit(), 441, false),
                "", "", "", "", AisleDataUtils.formatValueForUnit(presenter.getDelayUnit(), 0, false)});
        dialog.binding.seekBar.setMax(883);
        // The seek bar takes the unit shifted up by one, so cm (0) is passed as 1 and inch (2) as
        // 3.
        dialog.binding.seekBar.setDelayUnit(presenter.getDelayUnit() + 1);
        int aisle = (int) presenter.getDeviceModel().getBugleSelection().get(0);

        if (aisle == 4) aisle = 5;
        float progress = 0;
        // A channel from 0 to CHANNEL_COUNT-1 reads its delay from the model. Otherwise the value
        // comes from the Float tag the listener last wrote on the selected label. A tag of another
        // type fails the cast, is printed, and leaves progress at 0.
        if (aisle > -1 && aisle < EqConfig.CHANNEL_COUNT)
            progress = getPresenter().getDeviceModel().getAisleInfos().valueAt(aisle).getDelayTime();
        else if (selectedPair.second.getTag() != null) {
            try {
                progress = (float) selectedPair.second.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The float is truncated, so 12.9 becomes 12.
        dialog.binding.seekBar.setProgress((int) progress);
        // Copied to a final local because the listener needs it and aisle is reassigned above.
        final int selectedAisle = aisle;
        dialog.binding.seekBar.setOnSeekBarChangeListener(new MVSNum_SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(MVSNum_SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, from the user or from code, rewrites the selected label and stores
                // the raw progress as a Float tag, which setValueText and this dialog fall back
                // to. Only user changes reach the presenter, capped at 883, so a progress of 900
                // is sent as 883.
                if (selectedPair != null) {
                    selectedPair.second.setText(AisleDataUtils.formatValue(presenter.getDelayUnit(), progress));
                    selectedPair.second.setTag(1f * progress);
                    if (fromUser) {
                        short progressFinal = progress > 883 ? 883 : (short) progress;
                        presenter.setDelayTime(selectedAisle, progressFinal);
                    }
                }
            }
        });

    }


    /**
     * Uses a fixed index into the model's aisle infos for each label: 4 for the top label, 1, 7
     * and 3 for the left ones, 0, 6 and 2 for the right ones, and 5 for the bottom one.
     */
    public final void refreshValueViews() {
        setValueText(tvTopValue, getPresenter().getDeviceModel().getAisleInfos().valueAt(4));
        setValueText(tvLeftValue1, getPresenter().getDeviceModel().getAisleInfos().valueAt(1));
        setValueText(tvLeftValue2, getPresenter().getDeviceModel().getAisleInfos().valueAt(7));
        setValueText(tvLeftValue3, getPresenter().getDeviceModel().getAisleInfos().valueAt(3));
        setValueText(tvRightValue1, getPresenter().getDeviceModel().getAisleInfos().valueAt(0));
        setValueText(tvRightValue2, getPresenter().getDeviceModel().getAisleInfos().valueAt(6));
        setValueText(tvRightValue3, getPresenter().getDeviceModel().getAisleInfos().valueAt(2));
        setValueText(tvBottomValue, getPresenter().getDeviceModel().getAisleInfos().valueAt(5));
    }

    /**
     * A null bean keeps the label's previous number by reading the Float tag stored by the
     * seek-bar listener. With no tag, or a tag of another type, the label shows 0 in the current
     * unit.
     */
    public final void setValueText(TextView tv, AisleInfoBean bean) {
        float progress = 0;
        if (bean != null) {
            progress = bean.getDelayTime();
        } else if (tv.getTag() != null) {
            try {
                progress = (float) tv.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv.setText(AisleDataUtils.formatValue(presenter.getDelayUnit(), progress));
    }

    @Override
    public DelayPresenter createPresenter() {
        return new DelayPresenterImpl();
    }

    /**
     * This layout must contain every id that the binding class looks up, or binding fails.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_plus916_delay;
    }
}
