/*
 * Keeps a registry of fragment classes and arguments keyed by menu id and shows one fragment at a
 * time in a container. registerFragment or addFragment records an entry. showMenu looks the entry
 * up, and showBean finds the fragment by its menu-id tag and creates it through the manager's
 * factory on first use. showBean then hides the current fragment and adds or shows the target in
 * one transaction. Fragments switched away from are hidden, not removed, and are shown again
 * later. clearAll drops the manager, after which showBean does nothing.
 */
package app.nav;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.minerix.myapplication.bean.FramentMenuBean;

/**
 * fragment切换
 */
public class FragmentSwitcher {

    //全部fragment的缓存
    public final SparseArray<FramentMenuBean> menuBeans = new SparseArray<>();
    //管理者
    public FragmentManager fragmentManager;
    //当前显示的fragment
    public Fragment currentFragment;
    //容器视图id
    @IdRes
    public int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Wraps arg in a Bundle under the key "arg"; the result is true, as from registerFragment.
     */
    public boolean addFragment(@IdRes int id, Class<? extends Fragment> cls, String arg) {
        Bundle args = new Bundle();
        args.putString("arg", arg);
        return registerFragment(id, cls, args);

    }

    public void clearAll() {
        menuBeans.clear();
        currentFragment = null;
        fragmentManager = null;
    }

    /**
     * 注册一个fragment
     *
     * @param fragmentClass fragment 类
     * @param args          启动参数
     */
    public boolean registerFragment(@IdRes int menuId, Class<? extends Fragment> fragmentClass, Bundle args) {
        FramentMenuBean menuBean = menuBeans.get(menuId);
        // Re-registering an id replaces the record's class and arguments, but a fragment already
        // created under that tag keeps its old class and arguments.
        if (menuBean != null) {//发现，就更新记录
            menuBean.fragmentClass = fragmentClass;
            menuBean.args = args;
            return true;
        }
        //没找到的话，就新建
        menuBean = new FramentMenuBean(fragmentClass, args);
        menuBean.menuId = menuId;
        menuBeans.put(menuId, menuBean);
        return true;
    }

    /**
     * 展现菜单
     *
     * @param menuId 要显示的菜单
     */
    public void showMenu(int menuId) {
        FramentMenuBean bean = null;
        if (menuBeans != null && menuBeans.size() > 0) {
            bean = menuBeans.get(menuId);
            showBean(bean);
        }
    }

    public final void showBean(FramentMenuBean bean) {
        if (bean != null && bean.fragmentClass != null) {
            //需要先把当前的fragment隐藏掉
            if (fragmentManager != null
                    && menuBeans != null) {
                // The tag is the menu id as text, for example id 5 gives tag "5", which links a
                // record to its fragment instance.
                Fragment fragment = fragmentManager.findFragmentByTag(bean.menuId + "");
                boolean added = false;
                if (currentFragment != null && fragment != null && fragment == currentFragment) {
                    return;//已经显示了
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                //没有找到就创建
                if (fragment == null) {
                    fragment = createFragment(bean.fragmentClass, bean.args);
                    // A container id of 0 or -1 adds the fragment with no view, by tag only.
                    if (containerId == 0 || containerId == -1) {
                        transaction.add(fragment, bean.menuId + "");
                    } else {
                        transaction.add(containerId, fragment, bean.menuId + "");
                    }
                    added = true;

                }
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                //显示
                if (!added) {
                    transaction.show(fragment);
                }
                // commit is asynchronous, so the fragment may appear after this returns, while
                // currentFragment is updated at once; committing after the host has saved its
                // state throws IllegalStateException.
                transaction.commit();
                currentFragment = fragment;

            }
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 创建一个fragment
     *
     * @param fragmentClass 类
     * @return fragment
     */
    public final Fragment createFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        // Uses the manager's factory, so any custom FragmentFactory set on it is used, and the
        // Bundle becomes the fragment's arguments.
        FragmentFactory factory = fragmentManager.getFragmentFactory();
        Fragment fragment = factory
                .instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
        fragment.setArguments(bundle);
        return fragment;
    }

}
