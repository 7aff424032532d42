/*
 * Presenter contract for point control: aisle count and per-index flags, a saved position, size as
 * a coordinate pair, and a callback for aisle changes.
 */
package app.control.point;

import android.graphics.Point;

import androidx.core.util.Pair;

import app.control.aisle.ControlBasePresenter;
import app.helper.Transformer;

public abstract class PointPresenter extends ControlBasePresenter<PointView, PointModel> {

    public abstract int getAisleCount();

    public abstract void setAisleFlags(int index, boolean status, boolean now);

    public abstract void setPosition(Point point);

    public abstract Pair<Integer, Integer> getSize();

    public abstract void setAisleCallback(Transformer<Boolean, Boolean> aisleCallback);

}
