/*
 * Binds AutoUnlockView's seek bar, label and scale marks from the source layout, and routes taps
 * on the confirm button to viewClick. The constructor performs every lookup, and unbind clears the
 * fields and the listener.
 */
package com.minerix.myapplication.mvp.auto_unlock;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

public class AutoUnlockView_ViewBinding implements Unbinder {
  public AutoUnlockView target;

  public View btnConfirm;

  @UiThread
  public AutoUnlockView_ViewBinding(final AutoUnlockView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if a view is missing or has the wrong type.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.textViewSenseSensitivityValue = Utils.findRequiredViewAsType(source, R.id.textViewSenseSensitivityValue, "field 'textViewSenseSensitivityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'viewClick'");
    btnConfirm = view;
    // Clicks arriving in quick succession are debounced, so a double tap sends the level once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The array order is viewScale through viewScale3. The seek bar loop relies on index i meaning
    // mark i, so reordering these lookups changes which mark shows which level.
    target.viewScales = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.viewScale, "field 'viewScales'"),
        Utils.findRequiredView(source, R.id.viewScale1, "field 'viewScales'"),
        Utils.findRequiredView(source, R.id.viewScale2, "field 'viewScales'"),
        Utils.findRequiredView(source, R.id.viewScale3, "field 'viewScales'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoUnlockView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.seekBar = null;
    target.textViewSenseSensitivityValue = null;
    // Cleared along with the other fields, so the view holds no layout references after unbind.
    target.viewScales = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
