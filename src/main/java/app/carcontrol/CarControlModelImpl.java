/*
 * Supplies a concrete CarControlModel that adds no members of its own.
 */
package app.carcontrol;

import app.carcontrol.base.CarControlModel;

public class CarControlModelImpl extends CarControlModel {
}
