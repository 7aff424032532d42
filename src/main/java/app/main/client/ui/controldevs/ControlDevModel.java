/*
 * Empty model base that the control device presenter is typed against.
 */
package app.main.client.ui.controldevs;

import app.mvp.BaseModel;

public abstract class ControlDevModel extends BaseModel {
}
