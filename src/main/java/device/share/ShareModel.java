/*
 * Empty abstract model that fills the sharing screen's MVP generics.
 */
package device.share;

import app.mvp.BaseModel;

public abstract class ShareModel extends BaseModel {
}
