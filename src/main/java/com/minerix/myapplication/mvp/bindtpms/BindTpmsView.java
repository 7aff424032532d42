/*
 * Lets the user pick one of four vehicle layouts behind three tabs, then move on to naming.
 * initView sets the title bar, preselects car_01, and only then attaches click listeners.
 * highlightTab restyles the tabs and calls clearSelection, so each tab click, and each car click
 * that changes the choice, first wipes all four selections. The car listener then marks exactly
 * one, keeping selectedCarId and a single true flag in step. Tab view_02 covers both car_02 and
 * car_03, tab view_03 leads to car_04, and btnNext passes selectedCarId to DiyNameActivity.
 */
package com.minerix.myapplication.mvp.bindtpms;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.DiyNameActivity;

import bindtpms.base.BindTpmsBasePresenter;
import bindtpms.base.BindTpmsBaseView;
import app.topbar.TopBar;

public class BindTpmsView extends BindTpmsBaseView {
    /**
     * These three TextViews act as tabs; highlightTab gives exactly one of them the highlighted
     * colors.
     */
    @BindView(R.id.view_01)
    public TextView view_01;
    @BindView(R.id.view_02)
    public TextView view_02;
    @BindView(R.id.view_03)
    public TextView view_03;
    @BindView(R.id.car_01)
    public View car_01;
    @BindView(R.id.car_02)
    public View car_02;
    @BindView(R.id.car_03)
    public View car_03;
    @BindView(R.id.car_04)
    public View car_04;
    /**
     * The visibility of each yellow overlay doubles as selection state. Each car listener only
     * acts when its own overlay is INVISIBLE.
     */
    @BindView(R.id.car_01_yellow)
    public View yellow_01;
    @BindView(R.id.car_02_yellow)
    public View yellow_02;
    @BindView(R.id.car_03_yellow)
    public View yellow_03;
    @BindView(R.id.car_04_yellow)
    public View yellow_04;
    @BindView(R.id.btn_next)
    public Button btnNext;

    /**
     * Holds one of "car_01" to "car_04" and is always set together with the matching flag.
     */
    public String selectedCarId;
    /**
     * These boxed flags start out null. initView makes all four non-null through selectCar01, then
     * highlightTab, then clearSelection, before any listener is attached.
     */
    public Boolean car01Selected;
    public Boolean car02Selected;
    public Boolean car03Selected;
    public Boolean car04Selected; // 跟踪car_04的选择状态

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_vehicle_type);
        selectCar01(); // 初始化时选择car_01
        // Listeners are attached only after preselection, so btnNext never runs while the flags
        // are still null.
        bindClickListeners();
    }

    @Override
    public BindTpmsBasePresenter createPresenter() {
        return new bindtpms.BindTpmsPresenter();
    }

    // 绑定点击事件监听器
    public final void bindClickListeners() {
        // A tab click works in two steps. highlightTab first hides every overlay, so the car's
        // yellow is INVISIBLE. performClick then passes the car listener's guard and selects that
        // car.
        view_01.setOnClickListener(v -> {
            highlightTab(view_01);
            car_01.performClick();
        });

        view_02.setOnClickListener(v -> {
            highlightTab(view_02);
            car_02.performClick();
        });

        view_03.setOnClickListener(v -> {
            highlightTab(view_03);
            // car_03 has no tab of its own and is reached only by tapping it directly.
            car_04.performClick(); // 直接调用car_04的点击事件
        });

        car_01.setOnClickListener(v -> {
            // Tapping a car that is already selected does nothing, so the selection stays put
            // rather than toggling off.
            if (yellow_01.getVisibility() == View.INVISIBLE) {
                // Tapping a car also clears any other car. For example, with car_04 selected,
                // tapping car_01 moves the highlight to view_01, hides yellow_04, sets all flags
                // false, and then marks car_01.
                highlightTab(view_01);
                yellow_01.setVisibility(View.VISIBLE);
                car01Selected = true;
                selectedCarId = "car_01";
            }
        });

        car_02.setOnClickListener(v -> {
            if (yellow_02.getVisibility() == View.INVISIBLE) {
                highlightTab(view_02);
                yellow_02.setVisibility(View.VISIBLE);
                // car_02 and car_03 share tab view_02, so each of their listeners also hides the
                // other's overlay.
                yellow_03.setVisibility(View.INVISIBLE);
                car02Selected = true;
                car03Selected = false;
                selectedCarId = "car_02";
            }
        });

        car_03.setOnClickListener(v -> {
            if (yellow_03.getVisibility() == View.INVISIBLE) {
                // car_03 highlights view_02 as well, the tab it shares with car_02.
                highlightTab(view_02);
                yellow_02.setVisibility(View.INVISIBLE);
                yellow_03.setVisibility(View.VISIBLE);
                car03Selected = true;
                car02Selected = false;
                selectedCarId = "car_03";
            }
        });

        car_04.setOnClickListener(v -> {
            if (yellow_04.getVisibility() == View.INVISIBLE) {
                highlightTab(view_03);
                yellow_04.setVisibility(View.VISIBLE);
                car04Selected = true;
                selectedCarId = "car_04";
            }
        });

        btnNext.setOnClickListener(v -> {
            // The || stops at the first true flag. Every branch does the same thing: it records
            // the current activity on the stack and starts DiyNameActivity with selectedCarId, for
            // example "car_03" after tapping car_03.
            if (car01Selected || car02Selected || car03Selected|| car04Selected) {
                if (car01Selected) {
                    activity.addToStack(activity); // 将当前Activity加入堆栈
                    DiyNameActivity.start(activity, selectedCarId);

                } else if (car02Selected) {
                    activity.addToStack(activity); // 将当前Activity加入堆栈
                    DiyNameActivity.start(activity, selectedCarId);

                } else if (car03Selected) {
                    activity.addToStack(activity); // 将当前Activity加入堆栈
                    DiyNameActivity.start(activity, selectedCarId);

                } else if (car04Selected) {
                    activity.addToStack(activity); // 将当前Activity加入堆栈
                    DiyNameActivity.start(activity, selectedCarId);

                }
            }
        });
    }

    // 初始化时选择car_01
    public final void selectCar01() {
        // This sets the same state the car_01 listener would, but directly rather than through
        // performClick.
        highlightTab(view_01);
        yellow_01.setVisibility(View.VISIBLE);
        car01Selected = true;
        selectedCarId = "car_01";
    }

    // 清除所有选择
    public final void clearSelection() {
        // Only visibility and flags are reset here; selectedCarId keeps its old value until the
        // next car listener overwrites it.
        yellow_01.setVisibility(View.INVISIBLE);
        yellow_02.setVisibility(View.INVISIBLE);
        yellow_03.setVisibility(View.INVISIBLE);
        yellow_04.setVisibility(View.INVISIBLE);
        car01Selected = false;
        car02Selected = false;
        car03Selected = false;
        car04Selected = false;
    }

    // 高亮选中的标签，并清除所有Car的选择
    public final void highlightTab(TextView selectedTab) {
        // View does not override equals, so this comparison is by reference. A view other than the
        // three tabs changes no colors and clears nothing.
        if (view_01.equals(selectedTab)) {
            // The chosen tab gets colorGray333333 text on a colorGreenF2C81F background. The other
            // two get colorWhiteCCCCCC text on colorGray333333.
            view_01.setTextColor(getActivity().getResources().getColor(R.color.colorGray333333));
            view_01.setBackgroundResource(R.color.colorGreenF2C81F);
            view_02.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
            view_02.setBackgroundResource(R.color.colorGray333333);
            view_03.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
            view_03.setBackgroundResource(R.color.colorGray333333);
            clearSelection();
        } else if (view_02.equals(selectedTab)) {
            view_02.setTextColor(getActivity().getResources().getColor(R.color.colorGray333333));
            view_02.setBackgroundResource(R.color.colorGreenF2C81F);
            view_01.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
            view_01.setBackgroundResource(R.color.colorGray333333);
            view_03.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
            view_03.setBackgroundResource(R.color.colorGray333333);
            clearSelection();
        } else if (view_03.equals(selectedTab)) {
            view_03.setTextColor(getActivity().getResources().getColor(R.color.colorGray333333));
            view_03.setBackgroundResource(R.color.colorGreenF2C81F);
            view_01.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
            view_01.setBackgroundResource(R.color.colorGray333333);
            view_02.setTextColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
            view_02.setBackgroundResource(R.color.colorGray333333);
            clearSelection();
        }
    }
}
