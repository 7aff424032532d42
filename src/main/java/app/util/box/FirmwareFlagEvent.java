/*
 * Event object carrying one integer flag value, set by its constructor.
 */
package app.util.box;

public class FirmwareFlagEvent {
    public int value = -1;
    public FirmwareFlagEvent(int v) {
        this.value = v;
    }


    public int getValue() {
        return value;
    }
}
