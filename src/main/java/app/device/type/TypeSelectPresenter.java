/*
 * Declares how the type selection view gets its choices: a list of maps, plus accessors that take
 * a title string resource and an icon drawable resource from one map.
 */
package app.device.type;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.List;

import app.mvp.BasePresenter;

public abstract class TypeSelectPresenter extends BasePresenter<TypeSelectView,TypeModel> {

    public abstract List<HashMap<String,Object>> getDevTypes();

    @StringRes
    public abstract int getTitleId(HashMap<String,Object> devType);

    @DrawableRes
    public abstract int getDevTypeIcon(HashMap<String,Object> devType);


}
