/*
 * Runs the lend page. openSharePage records the device, the user and the source page, and fills
 * the two labels. A tap on either label starts a two-step picker chain: pickTime shows a date
 * dialog and then a time dialog, once for the start and once for the end. submit then chooses
 * which presenter call receives the window. If the user dismisses any dialog, the chain stops and
 * nothing is submitted.
 */
package com.minerix.myapplication.mvp.carlend;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.UserInfoBean;

import device.share.SharePresenter;
import device.share.SharePresenterImpl;
import device.share.ShareView;

import java.util.Calendar;

/**
 * Lend page: a new loan to the chosen user, or, for a device already lent, a renewed (state) or
 * extended (time) loan window. Each choice asks for a start and an end time.
 */
public class CarLendView extends ShareView {
    /**
     * The state label starts a non-extending window, and the time label starts an extending one.
     */
    public TextView changeLendStateTextView;
    public TextView changeLendTimeTextView;

    /**
     * These are set by openSharePage, and submit reads them to choose the presenter call.
     */
    public String fromPage;
    public ControlDevBean device;
    public UserInfoBean userInfo;

    @Override
    public SharePresenter createPresenter() {
        return new SharePresenterImpl();
    }

    /**
     * The labels must exist in the activity's layout before this runs, or the setOnClickListener
     * calls fail on null.
     */
    @Override
    public void initView() {
        changeLendStateTextView = activity.findViewById(R.id.changeLendStateTextView);
        changeLendTimeTextView = activity.findViewById(R.id.changeLendTimeTextView);
        // Passing false lets submit choose among user grant, device grant and renew.
        changeLendStateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTimeWindow(false);
            }
        });
        // Passing true selects extendTimeWindow, unless a user was chosen, because the user check
        // in submit comes first.
        changeLendTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTimeWindow(true);
            }
        });
    }

    @Override
    public void openSharePage(String fromPage, ControlDevBean device, UserInfoBean userInfo) {
        this.fromPage = fromPage;
        this.device = device;
        this.userInfo = userInfo;
        // With a user, the state label shows that user's name. Without one, it shows fromPage, and
        // the time label asks for an end time instead of a start time.
        if (userInfo != null) {
            changeLendStateTextView.setText(userInfo.getAui_name());
            changeLendTimeTextView.setText(R.string.string_please_choose_start_time);
        } else {
            changeLendStateTextView.setText(fromPage);
            changeLendTimeTextView.setText(R.string.string_please_choose_end_time);
        }
    }

    /**
     * Asks for the start, then the end time ("yyyy-MM-dd HH:mm:ss"), then submits the window.
     */
    public final void pickTimeWindow(final boolean extend) {
        // The start prompt appears as a toast before the first date dialog opens.
        ToastUtils.showShort(R.string.string_please_choose_start_time);
        pickTime(new TimeCallback() {
            @Override
            public void onTime(final String startTime) {
                ToastUtils.showShort(R.string.string_please_choose_end_time);
                pickTime(new TimeCallback() {
                    @Override
                    public void onTime(String endTime) {
                        submit(extend, startTime, endTime);
                    }
                });
            }
        });
    }

    /**
     * Picks the presenter call by priority: a chosen user always wins, then the extend flag, then
     * whether fromPage is empty. For example, with userInfo null, extend false and fromPage null,
     * TextUtils.isEmpty is true, so grantTimeWindowForDevice is called.
     */
    public final void submit(boolean extend, String startTime, String endTime) {
        if (userInfo != null) {
            presenter.grantTimeWindowForUser(startTime, endTime);
        } else if (extend) {
            presenter.extendTimeWindow(startTime, endTime);
        } else if (TextUtils.isEmpty(fromPage)) {
            presenter.grantTimeWindowForDevice(startTime, endTime);
        } else {
            presenter.renewTimeWindow(startTime, endTime);
        }
    }

    /**
     * Each call builds its own Calendar, so the start and end pickers open at the current moment
     * rather than at the previous choice.
     */
    public final void pickTime(final TimeCallback callback) {
        final Calendar calendar = Calendar.getInstance();
        // The date dialog starts at today's year, month and day.
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker reports a zero-based month, which is the form Calendar.set expects,
                // so the month passes through unchanged.
                calendar.set(year, month, dayOfMonth);
                // The time dialog uses the 24-hour format and opens at the current hour and
                // minute.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are set to zero, so picking 14:05 produces a string ending in
                        // "14:05:00".
                        calendar.set(Calendar.SECOND, 0);
                        // Formats the time with millis2String's default pattern, in the device's
                        // time zone, and hands the result to the caller's callback.
                        callback.onTime(TimeUtils.millis2String(calendar.getTimeInMillis()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Receives one formatted time; pickTimeWindow nests two of these to collect the start time and
     * then the end time.
     */
    public interface TimeCallback {
        void onTime(String time);
    }
}
