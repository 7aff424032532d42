/*
 * Builds a footer of two tappable text labels with a divider between them and a bottom text line,
 * all from one inflated layout. Each constructor calls initView, which adds the layout, finds the
 * four TextViews, hooks both labels to one shared click listener and applies the styled attributes
 * or their defaults. A tap picks the config matching the tapped view's id, registers it with
 * PolicyHelper under its details activity class and starts that activity. setAlignScreen rewrites
 * the children's ConstraintLayout constraints to switch between labels pinned to the parent's
 * edges and a divider centred on the parent.
 */
package com.minerix.common.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minerix.common.R;
import com.minerix.common.bean.policy.AgreementPolicyDetailsConfig;

import app.policy.PolicyHelper;
import app.tire.util.DensityUtils;

public class PolicyView extends LinearLayout {

    public TextView useAgreementView;
    public TextView policyButton;
    public TextView splitLineView;
    public TextView copyRightView;

    /**
     * Both configs start from the defaults and can be replaced through the setters at any time.
     * The click listener reads them only when a tap happens, so a replacement applies from the
     * next tap.
     */
    public AgreementPolicyDetailsConfig userAgreementConfig = AgreementPolicyDetailsConfig.getDefaultUserAgreementConfig();
    public AgreementPolicyDetailsConfig policyConfig = AgreementPolicyDetailsConfig.getDefaultPolicyConfig();

    /**
     * Holds the last arrangement applied, set from the policyAlignScreen attribute or by
     * setAlignScreen.
     */
    public boolean alignScreen;

    public View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AgreementPolicyDetailsConfig config = null;
            int id = v.getId();
            // Any other id leaves config null, so the tap does nothing.
            if (id == R.id.btnUseAgreement) {
                config = userAgreementConfig;
            } else if (id == R.id.btnPolicy) {
                config = policyConfig;
            }
            // A null config, or one without a details activity, also ends the tap here.
            if (null != config && null != config.detailsActivity) {
                // Hand the config over to the details page before opening it
                PolicyHelper.pushConfig(config.detailsActivity, config);
                launchActivity(config.detailsActivity);
            }
        }
    };

    /**
     * The one- and two-argument constructors pass -1 for both style arguments. initView uses
     * neither style argument when it obtains the styled attributes.
     */
    public PolicyView(Context context) {
        super(context);
        initView(context, null, -1, -1);
    }

    public PolicyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1, -1);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public PolicyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, -1);
    }

    /**
     * Runs from each constructor. A second call would add another copy of the inflated layout,
     * because addView appends rather than replaces.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        addView(LayoutInflater.from(context).inflate(R.layout.layout_policy_copyright, null, true));
        setGravity(Gravity.CENTER);

        // These ids must exist in the inflated layout, or the listener calls below fail on null.
        useAgreementView = findViewById(R.id.btnUseAgreement);
        policyButton = findViewById(R.id.btnPolicy);
        splitLineView = findViewById(R.id.splitLine);
        copyRightView = findViewById(R.id.tvCopyRight);

        useAgreementView.setOnClickListener(clickListener);
        policyButton.setOnClickListener(clickListener);

        // Every read below supplies its own fallback, and the array is recycled after the last
        // read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PolicyView);

        alignScreen = ta.getBoolean(R.styleable.PolicyView_policyAlignScreen, false);

        LinearLayout.MarginLayoutParams layoutParams = (MarginLayoutParams) copyRightView.getLayoutParams();
        // The gap above the bottom text defaults to 4 dp, converted to pixels.
        layoutParams.topMargin = ta.getDimensionPixelOffset(R.styleable.PolicyView_policyBottomTextMarginTop, DensityUtils.dpToPx(4F));
        copyRightView.setLayoutParams(layoutParams);

        // getText returns null when the attribute is absent, and each of the three texts then
        // falls back to its string resource.
        CharSequence leftStr = ta.getText(R.styleable.PolicyView_policyLeftStr);
        if (null == leftStr) {
            leftStr = context.getText(R.string.strAgreement);
        }
        useAgreementView.setText(leftStr);
        CharSequence rightStr = ta.getText(R.styleable.PolicyView_policyRightStr);
        if (null == rightStr) {
            rightStr = context.getText(R.string.strPolicy);
        }
        policyButton.setText(rightStr);
        CharSequence bottomStr = ta.getText(R.styleable.PolicyView_policyBottomStr);
        if (null == bottomStr) {
            bottomStr = context.getText(R.string.strCopyRight);
        }
        copyRightView.setText(bottomStr);

        // This default colour serves both labels and the divider. It is reassigned before the
        // bottom text is styled.
        int defColor = Color.parseColor("#088AFF");

        int textSize = ta.getDimensionPixelSize(R.styleable.PolicyView_policyTopTextSize, DensityUtils.dpToPx(13F));
        int textColor = ta.getColor(R.styleable.PolicyView_policyTopTextColor, defColor);
        // The size is already in pixels, so COMPLEX_UNIT_PX stops setTextSize from scaling it a
        // second time.
        useAgreementView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        policyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        useAgreementView.setTextColor(textColor);
        policyButton.setTextColor(textColor);

        // Sets the right margin of the first label and the left margin of the second to the same
        // value, so with the 4 dp default each inner side gets 4 dp.
        int divideMargin = ta.getDimensionPixelOffset(R.styleable.PolicyView_policyDivideMarginLeftAndRight, DensityUtils.dpToPx(4F));
        MarginLayoutParams layoutParams0 = (MarginLayoutParams) useAgreementView.getLayoutParams();
        layoutParams0.rightMargin = divideMargin;
        useAgreementView.setLayoutParams(layoutParams0);
        MarginLayoutParams layoutParams1 = (MarginLayoutParams) policyButton.getLayoutParams();
        layoutParams1.leftMargin = divideMargin;
        policyButton.setLayoutParams(layoutParams1);

        int minHeight = ta.getDimensionPixelOffset(R.styleable.PolicyView_policyTopMinHeight, DensityUtils.dpToPx(19F));
        // A negative attribute value, such as -1dp, skips both setMinHeight calls.
        if (minHeight >= 0) {
            useAgreementView.setMinHeight(minHeight);
            policyButton.setMinHeight(minHeight);
        }

        textSize = ta.getDimensionPixelSize(R.styleable.PolicyView_policyDivideTextSize, DensityUtils.dpToPx(13F));
        textColor = ta.getColor(R.styleable.PolicyView_policyDivideTextColor, defColor);
        splitLineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        splitLineView.setTextColor(textColor);

        defColor = Color.parseColor("#666666");
        textSize = ta.getDimensionPixelSize(R.styleable.PolicyView_policyBottomTextSize, DensityUtils.dpToPx(13F));
        textColor = ta.getColor(R.styleable.PolicyView_policyBottomTextColor, defColor);
        copyRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        copyRightView.setTextColor(textColor);

        // Only a positive extra changes the spacing, and the multiplier of 1 keeps the normal line
        // height. A value of 0 or less leaves the text as inflated.
        int lineSpacingExtra = ta.getDimensionPixelOffset(R.styleable.PolicyView_policyBottomTextLineSpacingExtra, 0);
        if (lineSpacingExtra > 0) {
            copyRightView.setLineSpacing(lineSpacingExtra, 1F);
        }

        ta.recycle();

        // Only true is applied here. With false, the constraints stay as the layout file defines
        // them.
        if (alignScreen) {
            setAlignScreen(alignScreen);
        }

    }

    public final void launchActivity(Class<? extends Activity> clz) {
        if (null == clz) return;
        getContext().startActivity(new Intent(this.getContext(), clz));
    }

    /**
     * Each branch resets the constraints the other branch sets, so the arrangement can be toggled
     * repeatedly. True pins the first label left and the second right, with the divider between
     * them. False clears those pins and centres the divider on the parent.
     */
    public void setAlignScreen(boolean alignScreen) {
        this.alignScreen = alignScreen;
        if (alignScreen) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) useAgreementView.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            useAgreementView.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) splitLineView.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            // These ids name the two labels, so they must be siblings of the divider in the same
            // ConstraintLayout.
            layoutParams.leftToRight = R.id.btnUseAgreement;
            layoutParams.rightToLeft = R.id.btnPolicy;
            splitLineView.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) policyButton.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            policyButton.setLayoutParams(layoutParams);

        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) useAgreementView.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            useAgreementView.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) splitLineView.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            splitLineView.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) policyButton.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            policyButton.setLayoutParams(layoutParams);
        }
    }


    public AgreementPolicyDetailsConfig getPolicyConfig() {
        return policyConfig;
    }


    public AgreementPolicyDetailsConfig getUserAgreementConfig() {
        return userAgreementConfig;
    }

    /**
     * Passing null makes taps on the matching label do nothing.
     */
    public void setPolicyConfig(AgreementPolicyDetailsConfig policyConfig) {
        this.policyConfig = policyConfig;
    }

    public void setUserAgreementConfig(AgreementPolicyDetailsConfig userAgreementConfig) {
        this.userAgreementConfig = userAgreementConfig;
    }
}
