package app.util.box;

public class IntBox {
    /**
     * The -1 initializer is always overwritten by the constructor.
     */
    public int value = -1;
    public IntBox(int v) {
        this.value = v;
    }


    public int getValue() {
        return value;
    }
}
