/*
 * Attaches NewUpdateDialog's views from its layout: three text labels, the update label, the
 * progress text, the progress ring and a container group. unbind sets each of them back to null,
 * and may run only once. No click handlers are bound here.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.circleprogress.CircleProgressView;

/**
 * Binds NewUpdateDialog's message, buttons, update label, progress ring and button group.
 */
public class NewUpdateDialog_ViewBinding implements Unbinder {
  public NewUpdateDialog target;

  @UiThread
  public NewUpdateDialog_ViewBinding(NewUpdateDialog target, View source) {
    this.target = target;

    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'textViewContent'", TextView.class);
    target.textViewLeft = Utils.findRequiredViewAsType(source, R.id.textViewLeft, "field 'textViewLeft'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'textViewRight'", TextView.class);
    target.textViewUpdate = Utils.findRequiredViewAsType(source, R.id.textViewUpdate, "field 'textViewUpdate'", TextView.class);
    // The fields are set one by one, so if a later lookup throws, the ones before it stay bound.
    target.textViewProgress = Utils.findRequiredViewAsType(source, R.id.textViewProgress, "field 'textViewProgress'", TextView.class);
    // The layout's progressView must be a CircleProgressView, or this lookup fails with an error
    // that names the field.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircleProgressView.class);
    // group is looked up as a plain View, so any widget type in the layout satisfies it.
    target.group = Utils.findRequiredView(source, R.id.group, "field 'group'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUpdateDialog target = this.target;
    // A repeated unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog's views be released once the dialog itself is gone.
    target.textViewContent = null;
    target.textViewLeft = null;
    target.textViewRight = null;
    target.textViewUpdate = null;
    target.textViewProgress = null;
    target.progressView = null;
    target.group = null;
  }
}
