package app.devicelist;

import com.minerix.myapplication.bean.ListItemBean;

import app.mvp.BasePresenter;

import com.minerix.myapplication.mvp.learnkey.LearnView;

import java.util.List;

/**
 * Contract for list screens paired with LearnView and ListItemViewModel.
 */
public abstract class ListPresenter extends BasePresenter<LearnView, ListItemViewModel> {

    public abstract List<ListItemBean> getItems();

    /**
     * Returns a boolean whose meaning each implementation defines.
     */
    public abstract boolean setEditable(boolean b);

    public abstract void refresh();

    public abstract void bindItem(ListItemBean item, int position);

    public abstract boolean hasItems();
}
