/*
 * Extends a ConstraintLayout Group so that setting enabled, pressed or selected on the group also
 * sets it on each referenced view. Each setter finds the referenced ids as views in the parent,
 * which must be a ConstraintLayout. Found views are kept in viewCache, so later calls skip the
 * lookup.
 */
package com.minerix.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.util.HashMap;

/**
 * 用以扩展某些属性
 * 将enabled、pressed、selected状态同步到引用的view
 */

public class MyGroup extends Group {
    public MyGroup(Context context) {
        super(context);
    }

    public MyGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a referenced id to its view, and entries stay for the group's lifetime. A failed lookup
     * is stored as null, and because HashMap.get returns null for it again, that id is looked up
     * afresh on the next call.
     */
    public HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Here the ids come from getReferencedIds, while setPressed and setSelected read the mIds
        // field directly.
        int[] ids = getReferencedIds();
        if (ids != null && ids.length > 0) {
            ConstraintLayout viewParent = (ConstraintLayout) getParent();
            for (int id : ids) {
                View view = viewCache.get(id);
                if (view == null) {
                    view = viewParent.findViewById(id);
                    viewCache.put(id, view);
                }
                // Ids with no matching view in the parent are skipped rather than failing the
                // whole call.
                if (view != null) {
                    view.setEnabled(enabled);
                }
            }
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        int[] ids = this.mIds;
        if (ids != null && ids.length > 0) {
            ConstraintLayout viewParent = (ConstraintLayout) getParent();
            for (int id : ids) {
                View view = viewCache.get(id);
                if (view == null) {
                    view = viewParent.findViewById(id);
                    viewCache.put(id, view);
                }
                if (view != null) {
                    view.setPressed(pressed);
                }
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int[] ids = this.mIds;
        if (ids != null && ids.length > 0) {
            ConstraintLayout viewParent = (ConstraintLayout) getParent();
            for (int id : ids) {
                View view = viewCache.get(id);
                if (view == null) {
                    view = viewParent.findViewById(id);
                    viewCache.put(id, view);
                }
                if (view != null) {
                    view.setSelected(selected);
                }
            }
        }
    }
}
