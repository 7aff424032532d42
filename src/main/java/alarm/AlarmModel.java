package alarm;

import alarm.base.AlarmBaseModel;

/**
 * Concrete alarm model; adds nothing to AlarmBaseModel.
 */
public class AlarmModel extends AlarmBaseModel {

}
