/*
 * Empty model implementation that the device detail presenter's getModel returns.
 */
package device.detail;

import device.detail.contract.DeviceDetailModel;

public class DeviceDetailModelImpl extends DeviceDetailModel {
}
