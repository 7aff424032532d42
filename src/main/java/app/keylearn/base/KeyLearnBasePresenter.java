/*
 * Declares, without implementing them, the operations a key-learning presenter supplies: the list
 * of learnable items, learning the key at a list position, cancelling a pending key, leaving
 * learning mode and reporting whether every key is learned.
 */
package app.keylearn.base;

import com.minerix.myapplication.bean.ListItemBean;

import app.mvp.BasePresenter;

import com.minerix.myapplication.mvp.learnkey.LearnView;

import java.util.List;

/**
 * Presenter contract of the key-learning screen, paired with LearnView and KeyLearnBaseModel.
 */
public abstract class KeyLearnBasePresenter extends BasePresenter<LearnView, KeyLearnBaseModel> {

    public abstract List<ListItemBean> getLearnItems();

    public abstract boolean exitLearning(boolean showProgress);

    public abstract void cancelPendingKey();

    public abstract void learnKey(ListItemBean item, int position);

    public abstract boolean allKeysLearned();
}
