package app.util.box;

/**
 * Public mutable count; getCount returns the field as it stands.
 */
public class IntHolder {
    public int count;

    public IntHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
