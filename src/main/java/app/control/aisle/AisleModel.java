/*
 * Empty model type used by the aisle presenter and view.
 */
package app.control.aisle;

import app.mvp.BaseModel;

public class AisleModel extends BaseModel {
}
