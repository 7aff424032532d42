/*
 * Empty model for the auto-unlock screen; it adds nothing to BaseModel.
 */
package app.autounlock;

import app.mvp.BaseModel;

public class AutoUnlockModel extends BaseModel {
}
