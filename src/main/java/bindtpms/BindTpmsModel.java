package bindtpms;

import bindtpms.base.BindTpmsBaseModel;

/**
 * Concrete BindTpms model; adds nothing to BindTpmsBaseModel.
 */
public class BindTpmsModel extends BindTpmsBaseModel {

}
