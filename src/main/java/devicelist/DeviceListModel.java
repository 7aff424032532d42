/*
 * Concrete device-list model with no members; getModel returns a new instance of it on each call.
 */
package devicelist;

public class DeviceListModel extends DeviceListBaseModel {
}
