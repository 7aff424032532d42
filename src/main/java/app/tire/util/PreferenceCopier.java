/*
 * Builds an editor that replaces everything in one preference file with the entries of another;
 * nothing is written until the caller calls commit() or apply() on the returned editor.
 */
package app.tire.util;

import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceCopier {

    public static SharedPreferences.Editor copyPreferences(SharedPreferences from, SharedPreferences to) {
        SharedPreferences.Editor toEditor = to.edit();
        toEditor.clear();

        for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
            Object v = entry.getValue();
            String key = entry.getKey();

            // Only boolean, float, int, long and string values are copied; any other type getAll
            // returns, such as a string set, is skipped.
            if (v instanceof Boolean)
                toEditor.putBoolean(key, (Boolean) v);
            else if (v instanceof Float)
                toEditor.putFloat(key, (Float) v);
            else if (v instanceof Integer)
                toEditor.putInt(key, (Integer) v);
            else if (v instanceof Long)
                toEditor.putLong(key, (Long) v);
            else if (v instanceof String)
                toEditor.putString(key, ((String) v));
        }

        return toEditor;
    }
}
