/*
 * Binds the policy content layout: inflate builds the view tree and bind looks up the title bar,
 * the text view and the WebView by id. bind throws a NullPointerException naming the first id it
 * cannot find. Only the root, the text view and the WebView are kept as fields.
 */
package com.minerix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.base.databinding.LibLayoutTitleBarBinding;
import com.valratix.lib.view.LollipopFixedWebView;
import com.minerix.common.R;

public final class ActivityPolicyContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * The root layout and the title bar binding are accepted so every looked-up view is passed in,
   * but neither is stored.
   */
  public ActivityPolicyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LibLayoutTitleBarBinding titleBar,
      @NonNull AppCompatTextView contentText, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_policy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into its resource name.
    missingId: {
      // The inflated root is itself the root layout, so it must be a ConstraintLayout or the cast
      // throws.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LibLayoutTitleBarBinding binding_titleBar = LibLayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvContent;
      AppCompatTextView contentText = (AppCompatTextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPolicyContentBinding((ConstraintLayout) rootView, rootLayout,
          binding_titleBar, contentText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
