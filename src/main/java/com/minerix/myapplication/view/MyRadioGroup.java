/*
 * Gives a ConstraintLayout Group single-choice behavior. Clicking one referenced view selects it,
 * deselects the previously checked one and reports the new id to an OnCheckedChangeListener. Setup
 * is posted from the constructor so the parent and its children exist when views are looked up,
 * cached and given the shared click listener. check selects by simulating a click, so code-driven
 * and user selections take the same path.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.minerix.myapplication.R;

import java.util.HashMap;

/**
 * 用以实现RadioGroup的功能
 * <p>
 */

public class MyRadioGroup extends Group {
    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * The id of the selected view. 0 means nothing is selected yet, and -1 is treated the same
     * way.
     */
    public int checkedId;
    public HashMap<Integer, View> viewCache = new HashMap<>();

    public MyRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRadioGroup);
        // The initial selection, from position 0 of the MyRadioGroup styleable array, where 0
        // means none.
        final int checkedButton = a.getResourceId(0, 0);
        a.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout viewParent = (ConstraintLayout) getParent();
                for (int id : mIds) {
                    View view = viewCache.get(id);
                    if (view == null) {
                        view = viewParent.findViewById(id);
                        viewCache.put(id, view);
                    }
                    if (view != null) {
                        // Setting a click listener also makes the view clickable.
                        view.setOnClickListener(clickListener);
                    }
                }
                if (checkedButton != 0 && checkedButton != -1) {
                    check(checkedButton);
                }
            }
        });
    }

    /**
     * 选中指定id对应的view
     */
    public void check(@IdRes int id) {
        // An empty cache means the posted setup has not run yet. Posting again queues this task
        // behind it, so the view is cached by the time it runs. An id that is not referenced does
        // nothing.
        if (viewCache.size() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    View view = viewCache.get(id);
                    if (view != null) {
                        view.performClick();
                    }
                }
            });
        } else {
            View view = viewCache.get(id);
            if (view != null) {
                view.performClick();
            }
        }
    }

    public int getCheckItemId(){
        return checkedId;
    }

    public OnCheckedChangeListener checkedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup radioGroup, @IdRes int checkedId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the selected view again changes nothing and does not notify.
            if (checkedId == v.getId()) {
                return;
            }
            if (checkedId != 0 && checkedId != -1) {
                // The previous view is found through the cache, which holds the referenced views
                // found during setup.
                viewCache.get(checkedId).setSelected(false);
            }
            checkedId = v.getId();
            v.setSelected(true);
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(MyRadioGroup.this, checkedId);
            }
        }
    };
}
