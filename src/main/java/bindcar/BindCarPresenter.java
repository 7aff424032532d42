/*
 * Abstract presenter contract for a bound-car list: subclasses supply the list of bound cars, a
 * bound check and unbinding by position. Redeclaring onActivityResult as abstract makes every
 * subclass handle results itself.
 */
package bindcar;

import android.content.Intent;

import app.mvp.BasePresenter;

import com.minerix.myapplication.mvp.bindcar.BindCarView;

import java.util.List;

public abstract class
BindCarPresenter extends BasePresenter<BindCarView, BindCarBaseModel> {
    public abstract void unbind(int position);

    public abstract List<String> getBoundCarList();

    public abstract boolean isBound(int position);

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
