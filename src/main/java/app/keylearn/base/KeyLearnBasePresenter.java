package app.keylearn.base;

import com.minerix.myapplication.bean.ListItemBean;

import app.mvp.BasePresenter;

import com.minerix.myapplication.mvp.learnkey.LearnView;

import java.util.List;

/**
 * Presenter contract of the key-learning screen, paired with LearnView and KeyLearnBaseModel.
 */
public abstract class KeyLearnBasePresenter extends BasePresenter<LearnView, KeyLearnBaseModel> {

    public abstract List<ListItemBean> getItems();

    /**
     * Returns a boolean whose meaning each implementation defines.
     */
    public abstract boolean setEditable(boolean b);

    public abstract void refresh();

    public abstract void bindItem(ListItemBean item, int position);

    public abstract boolean hasItems();
}
