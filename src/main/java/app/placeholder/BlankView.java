package app.placeholder;

import app.mvp.BaseView;

/**
 * 空白
 *  * <p>
 *  * in blank domain
 *  
 */

public abstract class BlankView extends BaseView<BlankBasePresenter> {

}
