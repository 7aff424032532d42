/*
 * Model for the bind-car screen; it adds nothing to BindCarBaseModel.
 */
package app.bindcar;

import bindcar.BindCarBaseModel;

public class BindCarModel extends BindCarBaseModel {
}
