/*
 * Empty model implementation; SharePresenterImpl.getModel creates a new one on each call.
 */
package device.share;

public class ShareModelImpl extends ShareModel {
}
