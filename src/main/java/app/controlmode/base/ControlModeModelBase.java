/*
 * Empty abstract model type that ControlModePresenterBase takes as its model parameter.
 */
package app.controlmode.base;

import app.mvp.BaseModel;

public abstract class ControlModeModelBase extends BaseModel {
}
