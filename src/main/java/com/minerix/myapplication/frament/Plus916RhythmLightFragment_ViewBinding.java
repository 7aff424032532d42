/*
 * Looks up three views by id in the inflated source view and stores them on the fragment, then
 * clears them when unbind is called. Binding must happen on the UI thread.
 */
package com.minerix.myapplication.frament;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.skydoves.colorpickerview.ColorPickerView;
import com.minerix.myapplication.R;

public class Plus916RhythmLightFragment_ViewBinding implements Unbinder {
  public Plus916RhythmLightFragment target;

  @UiThread
  public Plus916RhythmLightFragment_ViewBinding(Plus916RhythmLightFragment target, View source) {
    this.target = target;

    // The find calls fail if the id is missing from source, and the quoted field name is used in
    // that error. The AsType variants also check the view's class.
    target.btnAnole = Utils.findRequiredView(source, R.id.btnAnole, "field 'btnAnole'");
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.tvRgbValue = Utils.findRequiredViewAsType(source, R.id.tvRgbValue, "field 'tvRgbValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Plus916RhythmLightFragment target = this.target;
    // Unbinding happens only once. Because target is nulled below, a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAnole = null;
    target.colorPickerView = null;
    target.tvRgbValue = null;
  }
}
