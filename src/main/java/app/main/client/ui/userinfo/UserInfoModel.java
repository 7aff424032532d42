/*
 * Empty model base that the user info presenter is typed against.
 */
package app.main.client.ui.userinfo;

import app.mvp.BaseModel;

public abstract class UserInfoModel extends BaseModel {
}
