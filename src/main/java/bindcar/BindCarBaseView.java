/*
 * Abstract view base bound to BindCarPresenter; it adds no members.
 */
package bindcar;

import app.mvp.BaseView;

public abstract class BindCarBaseView extends BaseView<BindCarPresenter> {
}
