/*
 * Connects the screen's layout views to MainScreenView. The constructor looks up each view by id
 * and stores it in the target's fields. It also attaches click listeners that forward to
 * onViewClick. The binding keeps its own references to the clicked views so that unbind can detach
 * those listeners and null the target's fields.
 */
package com.minerix.myapplication.mvp.plus916;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minerix.myapplication.R;

public class MainScreenView_ViewBinding implements Unbinder {
  public MainScreenView target;

  public View ivLogoView;

  public View ivLeft2View;

  public View ivLeftView;

  public View ivRight2View;

  public View ivRightView;

  /**
   * findRequiredView throws if an id is absent from source, so the layout must contain all five
   * views. Views that have both a field and a click handler are looked up once and reused for
   * both.
   */
  @UiThread
  public MainScreenView_ViewBinding(final MainScreenView target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClick'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft2, "field 'ivLeft2' and method 'onViewClick'");
    target.ivLeft2 = view;
    ivLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivLeft, ivRight2 and ivRight have no field on the target. They are kept here only so their
    // listeners can be cleared later.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight2, "method 'onViewClick'");
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws because target is already null. Nulling target first marks
   * the binding as cleared before the fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.contentContainer = null;
    target.ivLogo = null;
    target.ivLeft2 = null;

    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivLeft2View.setOnClickListener(null);
    ivLeft2View = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
