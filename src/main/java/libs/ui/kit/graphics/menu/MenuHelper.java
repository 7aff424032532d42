package libs.ui.kit.graphics.menu;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minerix.myapplication.R;

/**
 * Adds a text button at the right end of a title bar.
 */
public class MenuHelper {

    public TextView rightButton;

    /**
     * Shows the title bar's right text button (or adds one next to the title when the bar has
     * none), with the given padding in dp, and hands its clicks to listener.
     */
    public TextView addRightButton(TextView titleView, View.OnClickListener listener, int paddingDp, boolean visible) {
        ViewGroup bar = (ViewGroup) titleView.getParent();
        TextView button = bar.findViewById(R.id.textViewRight);
        if (button == null) {
            button = new TextView(titleView.getContext());
            if (bar instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.topToTop = titleView.getId();
                lp.bottomToBottom = titleView.getId();
                bar.addView(button, lp);
            } else {
                bar.addView(button);
            }
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                titleView.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText("Log");
        button.setTextColor(titleView.getCurrentTextColor());
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
        rightButton = button;
        return button;
    }
}
