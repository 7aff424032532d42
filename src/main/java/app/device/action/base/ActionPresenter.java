package app.device.action.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * onActivityResult is declared abstract again, so every action presenter must implement it.
 */
public abstract class ActionPresenter extends BasePresenter<ActionView,ActionModel>{
    @Override
    public abstract  void onActivityResult(int requestCode, int resultCode, Intent data);
}
