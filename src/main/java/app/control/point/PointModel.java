/*
 * Empty model type for the point presenter and view.
 */
package app.control.point;

import app.mvp.BaseModel;

public class PointModel extends BaseModel {
}
