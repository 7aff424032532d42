package lib.kit.view.titlebar;

import android.app.Activity;
import android.view.View;

import com.valratix.base.R;
import com.valratix.base.databinding.LibLayoutTitleBarBinding;

/**
 * Binds the included title bar (id titleBar) of an activity; its left button goes back.
 */
public class TitleBarBinder {

    /**
     * Null when the activity has no complete title bar.
     */
    public static LibLayoutTitleBarBinding bindTitleBar(final Activity activity) {
        View titleBar = activity.findViewById(R.id.titleBar);
        if (titleBar == null) return null;
        LibLayoutTitleBarBinding binding;
        try {
            binding = LibLayoutTitleBarBinding.bind(titleBar);
        } catch (NullPointerException e) {
            return null;
        }
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        return binding;
    }
}
