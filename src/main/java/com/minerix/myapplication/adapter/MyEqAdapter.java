/*
 * ViewPager adapter over a fixed list of prebuilt page views. instantiateItem attaches the view at
 * a position and returns that same view as the page key, isViewFromObject matches keys by
 * identity, and destroyItem detaches the view again.
 */
package com.minerix.myapplication.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class MyEqAdapter extends PagerAdapter {
    /**
     * The constructor keeps the caller's list reference, and getCount follows its current size.
     */
    public ArrayList<View> items;

    public MyEqAdapter(ArrayList<View> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    /**
     * The container is cast to ViewPager, so this adapter works only inside one.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ((ViewPager) container).addView(items.get(position));
        // Returning the view itself is what lets isViewFromObject compare with ==.
        return items.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
        // already shown.
        return super.getItemPosition(object);
    }
}
