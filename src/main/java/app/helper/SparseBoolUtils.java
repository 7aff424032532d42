/*
 * Sets keys 0 to splitCount - 1 to one value, creating the array when null and returning whichever
 * array it filled.
 */
package app.helper;

import android.util.SparseBooleanArray;

public class SparseBoolUtils {
    public static SparseBooleanArray fillBooleans(SparseBooleanArray sparseBooleans, int splitCount, boolean defVal) {
        if (sparseBooleans == null) sparseBooleans = new SparseBooleanArray();
        for (int i = 0; i < splitCount; i++) {
            // Existing keys at or above splitCount keep their values; a count of 0 or less writes
            // nothing.
            sparseBooleans.put(i, defVal);
        }
        return sparseBooleans;
    }
}
