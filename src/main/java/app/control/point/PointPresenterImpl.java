/*
 * Implements the point contract by passing each call straight to the Plus916DevManager from the
 * host activity, so the presenter itself keeps no state. Aisle count comes from the rhythm light
 * value, flags go to setRhythmLight, and size and position use the stored coordinate.
 */
package app.control.point;

import android.graphics.Point;

import androidx.core.util.Pair;

import app.helper.Transformer;

public class PointPresenterImpl extends PointPresenter{

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void detach() {
        // Passing null clears the rhythm callback held by the device manager before the base
        // detach runs.
        setAisleCallback(null);
        super.detach();
    }

    @Override
    public PointModel getModel() {
        return null;
    }

    @Override
    public Pair<Integer, Integer> getSize() {
        return getDeviceModel().getCoord();
    }

    @Override
    public int getAisleCount() {
        return getDeviceModel().getRhythmLightValue();
    }

    @Override
    public void setAisleFlags(int index, boolean status, boolean now) {
        getDeviceModel().setRhythmLight(index, status, now);
    }

    @Override
    public void setPosition(Point point) {
        getDeviceModel().saveCoord(point);
    }

    @Override
    public void setAisleCallback(Transformer<Boolean, Boolean> aisleCallback) {
        getDeviceModel().setRhythmCallback(aisleCallback);
    }
}
