/*
 * Connects CarInfoView to its layout. The constructor binds the unbind button, sends its clicks to
 * unBound, and then binds the list. unbind clears both fields and removes the listener, and may
 * run only once.
 */
package com.minerix.myapplication.mvp.carinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * ButterKnife binding for CarInfoView (no annotation processor runs in this build). It binds the
 * row list and the unbind button, whose click goes to unBound().
 */
public class CarInfoView_ViewBinding implements Unbinder {
  public CarInfoView target;

  /**
   * Kept so that unbind can remove the listener it set on the button.
   */
  public View viewUnbound;

  @UiThread
  public CarInfoView_ViewBinding(final CarInfoView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.textViewUnbound, "field 'mTextViewUnbound' and method 'unBound'");
    target.mTextViewUnbound = Utils.castView(view, R.id.textViewUnbound, "field 'mTextViewUnbound'", TextView.class);
    viewUnbound = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap calls unBound only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unBound();
      }
    });
    // The list is bound after the button, so if recyclerView is missing, the button field and its
    // listener are already set when the exception leaves the constructor.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewUnbound = null;
    target.mRecyclerView = null;

    // Removing the listener drops the button's reference to the view captured by the anonymous
    // listener.
    viewUnbound.setOnClickListener(null);
    viewUnbound = null;
  }
}
