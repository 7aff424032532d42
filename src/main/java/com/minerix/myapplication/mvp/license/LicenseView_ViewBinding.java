/*
 * Puts the WebView found under the licenseWv id into a LicenseView's mWebView and sets that field
 * back to null on unbind. A second unbind throws because target is already cleared.
 */
package com.minerix.myapplication.mvp.license;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/** Binds the @BindView field of LicenseView. */
public class LicenseView_ViewBinding implements Unbinder {
  public LicenseView target;

  @UiThread
  public LicenseView_ViewBinding(LicenseView target, View source) {
    this.target = target;

    // Throws if source holds no licenseWv view or that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.licenseWv, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
