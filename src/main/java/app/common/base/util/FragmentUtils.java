/*
 * Switches the visible page of one container among a fixed list of fragment classes. showFragment
 * walks every class by position and looks up each fragment by a tag built from the container id
 * and that position. It creates or shows the chosen one and hides the rest, all in one
 * transaction.
 */
package app.common.base.util;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tab switching inside one container: the fragment of a tab is made once, tagged with its index,
 * and shown while the others are hidden.
 */
public class FragmentUtils {

    public static Fragment showFragment(Context context, FragmentManager fragmentManager, ViewGroup container,
                                        int index, List<Class<? extends Fragment>> fragmentClasses, Bundle arguments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment shown = null;
        for (int i = 0; i < fragmentClasses.size(); i++) {
            // Tag example: container id 2131 and position 1 give "2131:1", so a fragment restored
            // by the FragmentManager is found again instead of being added twice.
            String tag = container.getId() + ":" + i;
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (i == index) {
                if (fragment == null) {
                    // arguments reach only a newly created fragment; one found by tag keeps the
                    // arguments it was made with.
                    fragment = Fragment.instantiate(context, fragmentClasses.get(i).getName(), arguments);
                    transaction.add(container.getId(), fragment, tag);
                } else {
                    transaction.show(fragment);
                }
                shown = fragment;
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Null when index matches no position, and then every existing page has been hidden.
        return shown;
    }
}
