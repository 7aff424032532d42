/*
 * Concrete empty model returned by the user info presenter's getModel.
 */
package app.main.client.ui.userinfo;

public class UserInfoModelImpl extends UserInfoModel {
}
