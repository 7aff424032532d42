/*
 * Inflates a layout into itself and keeps references to its seek bar, text views and image, so
 * callers can reach them through public fields after construction.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minerix.myapplication.R;

public class V_EQ_Item extends ConstraintLayout {
    public V_EQ_Item(Context context) {
        this(context, null);
    }

    public V_EQ_Item(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V_EQ_Item(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public final void initViews(Context context) {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.view_eq_scale, this);
        // These lookups need the layout just inflated; an id missing from it leaves its field
        // null.
        seekBar = findViewById(R.id.seekBar);
        dbText = findViewById(R.id.tv_db);
        qText = findViewById(R.id.tv_q_data);
        hzText = findViewById(R.id.tv_hz);
        eqNumText = findViewById(R.id.tv_eq_num);
        circleImage = findViewById(R.id.img_circle);
        this.setupDefaults();
    }

    public final void setupDefaults() {

    }

    public void setCh(int ch) {
    }

    public MVSNum_SeekBar_EQ seekBar;
    public TextView dbText;
    public TextView qText;
    public TextView hzText;
    public TextView eqNumText;
    public ImageView circleImage;
}
