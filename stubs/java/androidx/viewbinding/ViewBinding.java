package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which is not reachable from Maven Central here.
 * Same package/name/signature as the real interface, so generated-style bindings and AARs built against it link.
 */
public interface ViewBinding {
    View getRoot();
}
