package app.placeholder;

/**
 * Adds nothing to BlankModel. BlankPresenterImpl.getModel creates one on each call.
 */
public class BlankModelImpl extends BlankModel {

}
