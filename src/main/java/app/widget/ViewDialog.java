package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Dialog base: the subclass creates the content view (createView) and wires it (bindListeners).
 * fullScreen makes the window fill the screen, otherwise it wraps the content.
 */
public abstract class ViewDialog extends Dialog {
    public boolean fullScreen;

    public ViewDialog(@NonNull Context context, boolean fullScreen) {
        super(context);
        this.fullScreen = fullScreen;
    }

    public abstract android.view.View createView(LayoutInflater inflater);

    /**
     * A style applied over the dialog theme; 0 keeps the theme.
     */
    public int getThemeResId() {
        return 0;
    }

    public void bindListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getThemeResId() != 0) {
            getContext().getTheme().applyStyle(getThemeResId(), true);
        }
        setContentView(createView(LayoutInflater.from(getContext())));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int size = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, size);
        }
        bindListeners();
    }
}
