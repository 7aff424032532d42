package app.spare;

/**
 * Adds nothing to SpareModel. SparePresenterImpl.getModel creates one on each call.
 */
public class SpareModelImpl extends SpareModel {
}
