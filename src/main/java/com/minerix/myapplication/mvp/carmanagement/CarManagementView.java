/*
 * Sets up a screen with a back button and a three-tab menu, where each tab swaps a fragment into
 * one container. initView fills fragmentClasses with one class per tab and then constructs
 * MyMenus. MyMenus binds the tab labels and underlines and shows the tab at selectedIndex. Tab i
 * uses label i, underline i and fragmentClasses entry i, so the three lists must keep the same
 * length and order.
 */
package com.minerix.myapplication.mvp.carmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.frament.BorrowLendCarListFragment;
import com.minerix.myapplication.frament.MyDeviceListFragment;

import app.device.info.DeviceInfoPresenter;
import app.device.info.base.DeviceInfoPresenterBase;
import app.device.info.base.DeviceInfoViewBase;
import app.topbar.TopBar;
import app.common.base.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class CarManagementView extends DeviceInfoViewBase {

    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.topLayout)
    public View topLayout;
    @BindView(R.id.imageViewBack)
    public ImageView imageViewBack;
    @BindView(R.id.frameLayoutFragmentContainer)
    public FrameLayout mFragmentContainer;
    /**
     * Indexed by tab position. The second and third tabs use the same fragment class and differ
     * only by the "type" argument that showMenu builds from their label text.
     */
    public final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();

    /**
     * Tab shown when MyMenus is built; 0 picks the MyDeviceListFragment entry.
     */
    public int selectedIndex = 0;


    @Override
    public void initView() {
        TopBar.applyStatusBarMargin(activity, topLayout);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fragmentClasses.add(MyDeviceListFragment.class);
        fragmentClasses.add(BorrowLendCarListFragment.class);
        fragmentClasses.add(BorrowLendCarListFragment.class);
        // Must come after the list is filled, because the constructor calls showMenu, which reads
        // fragmentClasses at selectedIndex. The instance is not kept; only its listeners stay
        // attached to the views.
        new MyMenus();
    }

    @Override
    public DeviceInfoPresenterBase createPresenter() {
        return new DeviceInfoPresenter();
    }

    /**
     * Inner class, so its listeners and showMenu can reach activity, ivRight, mFragmentContainer
     * and fragmentClasses. It binds its two parallel view arrays from the activity's layout.
     */
    public class MyMenus {
        @BindViews({R.id.textViewMenu1, R.id.textViewMenu2, R.id.textViewMenu3})
        public TextView[] mTextViewMenus;
        @BindViews({R.id.viewUnderline1, R.id.viewUnderline2, R.id.viewUnderline3})
        public View[] mViewUnderlines;

        public MyMenus() {
            ButterKnife.bind(this, activity);
            for (int i = 0; i < mTextViewMenus.length; i++) {
                // Copied into a final local so each listener captures its own tab index.
                final int finalI = i;
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMenu(finalI);
                    }
                };
                mTextViewMenus[i].setOnClickListener(listener);
                // The underline gets the same listener, so tapping either part of a tab selects
                // it.
                mViewUnderlines[i].setOnClickListener(listener);
            }
            showMenu(selectedIndex);
        }

        /**
         * Resets every tab to the unselected color and hides every underline before highlighting
         * the chosen one, so only one tab looks selected. index must be 0 to 2.
         */
        public final void showMenu(int index) {
            for (int i = 0; i < mTextViewMenus.length; i++) {
                mTextViewMenus[i].setTextColor(ColorUtils.getColor(R.color.colorWhiteCCCCCC));
                mViewUnderlines[i].setVisibility(View.INVISIBLE);
            }

            mTextViewMenus[index].setTextColor(ColorUtils.getColor(R.color.colorYellowE0B430));
            mViewUnderlines[index].setVisibility(View.VISIBLE);
            Bundle arguments = new Bundle();
            // The fragment receives the visible label text as "type"; for example, tab 2 passes
            // whatever textViewMenu3 shows.
            arguments.putString("type", mTextViewMenus[index].getText().toString());
            FragmentUtils.showFragment(activity, activity.getSupportFragmentManager(),
                    mFragmentContainer, index, fragmentClasses, arguments);

            if (TextUtils.equals(fragmentClasses.get(index).getSimpleName(), MyDeviceListFragment.class.getSimpleName())) {
                ivRight.setVisibility(View.INVISIBLE);
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
        }
    }

}
