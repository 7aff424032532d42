/*
 * Binds a screen's top bar views by id into one object, pads the bar down by the status bar
 * height, and makes the back button navigate back. Every create overload ends in create(View),
 * which does the lookups. The title variants then set the title text, and a title id of 0 or -1
 * gives a null title. The static margin helper shifts any view below the status bar.
 */
package app.topbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minerix.unitesafecar.R;

import app.statusbar.StatusBarUtils;
import common.navigation.BackNavigator;

public class TopBar {

    public static TopBar create(Activity activity) {
        // Title id 0 is treated as no title, so the title text becomes null, which a TextView
        // shows as empty.
        return create(activity, 0);
    }

    public static TopBar create(View activity, String title) {
        TopBar bar = create(activity);
        bar.titleView.setText(title);
        return bar;
    }

    public static TopBar create(View activity, int titleId) {
        return create(activity, getString(activity, titleId));
    }

    public static TopBar create(Activity activity, String title) {
        // Looks up from the activity's content view, so the bar's views must lie inside the
        // activity's own layout.
        TopBar bar = create(activity.findViewById(android.R.id.content));
        bar.titleView.setText(title);
        return bar;
    }

    public static TopBar create(Activity activity, int titleId) {
        return create(activity, getString(activity, titleId));
    }

    public View topBarLayout;
    public ImageView backButton;
    public TextView titleView;
    public ImageView rightButton;
    public ImageView secondRightButton;
    public ImageView logoView;

    public void applyStatusBarPadding(Context activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Adds to the existing padding instead of replacing it. Since create already applies
            // this once, each further call pushes the bar down by another status bar height.
            topBarLayout.setPadding(topBarLayout.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(activity) + topBarLayout.getPaddingTop(), topBarLayout.getPaddingRight(), topBarLayout.getPaddingBottom());
        }
    }

    /**
     * Found by the same id as topBarLayout, so both fields refer to the same view.
     */
    public View topBarView;

    public static void applyStatusBarMargin(Context activity, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Also cumulative: each call adds one more status bar height. The cast fails if the
            // view's layout params carry no margins.
            params.topMargin += StatusBarUtils.getStatusBarHeight(activity);
            view.setLayoutParams(params);
        }
    }

    private static String getString(View activity, int titleId) {
        String title = null;
        try {
            if (titleId != -1 && titleId != 0) {
                // An unknown id throws here; the catch prints it and the method returns null.
                title = activity.getContext().getString(titleId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    private static String getString(Activity activity, int titleId) {
        String title = null;
        try {
            if (titleId != -1 && titleId != 0) {
                title = activity.getString(titleId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    public static TopBar create(View activity) {
        TopBar bar = new TopBar();
        // findViewById returns null for a missing id. backButton and titleView are used right away
        // and must exist; the other fields may stay null.
        bar.topBarLayout = activity.findViewById(R.id.topBarLayout);
        bar.topBarView = activity.findViewById(R.id.topBarLayout);
        bar.rightButton = activity.findViewById(com.minerix.common.R.id.ivRight);
        bar.secondRightButton = activity.findViewById(R.id.ivRight1);
        bar.logoView = activity.findViewById(com.minerix.common.R.id.ivLogo);
        TextView textViewRight = activity.findViewById(R.id.textViewRight);
        bar.backButton = activity.findViewById(R.id.imageViewBack);
        bar.titleView = activity.findViewById(R.id.textViewTitle);
        // Lets the back button's background mirror in right-to-left layouts.
        bar.backButton.getBackground().setAutoMirrored(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bar.topBarView.setPadding(bar.topBarView.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(activity.getContext()) + bar.topBarView.getPaddingTop(), bar.topBarView.getPaddingRight(), bar.topBarView.getPaddingBottom());
        }
        bar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context, so the listener keeps no reference to the
                // activity or the bar.
                BackNavigator.goBack(v.getContext(), false);
            }
        });
        return bar;
    }
}
