package modifypassword;

import modifypassword.base.ModifyPasswordBaseModel;

/**
 * Concrete password-change model; adds nothing to ModifyPasswordBaseModel.
 */
public class ModifyPasswordModel extends ModifyPasswordBaseModel {
}
