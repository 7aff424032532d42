/*
 * Builds a typed handle on the activity_captcha layout. Both inflate overloads create the view
 * tree and pass its root to bind. bind looks up nine required children by ID, one after another,
 * and stops at the first one that is absent. When all nine are found, bind casts the root to
 * ConstraintLayout and wraps it; when one is absent, it throws a NullPointerException naming that
 * view.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.MyCodeEditView;

public final class ActivityCaptchaBinding implements ViewBinding {
  /**
   * Assigned once by the constructor and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityCaptchaBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull MyCodeEditView codeEditView,
      @NonNull View guideViewV, @NonNull View guideViewV1, @NonNull View guideViewV2,
      @NonNull TextView textView6digitsCaptcha, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewPleaseInputCaptcha, @NonNull TextView textViewTimer,
      @NonNull View viewGuideVH) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which is what
    // bind needs; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // After a break, these still hold the ID and name of the lookup that failed.
    int id;
    String idName;
    // Every failed lookup breaks out of this labelled block, so only a tree holding all nine views
    // reaches the return inside it. Lookup order decides what is reported: with codeEditView
    // present and guideViewV absent, the message names guideViewV and nothing after it is
    // searched.
    missingId: {
      id = R.id.codeEditView;
      idName = "codeEditView";
      MyCodeEditView codeEditView = rootView.findViewById(id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.guideViewV;
      idName = "guideViewV";
      View guideViewV = rootView.findViewById(id);
      if (guideViewV == null) {
        break missingId;
      }

      id = R.id.guideViewV1;
      idName = "guideViewV1";
      View guideViewV1 = rootView.findViewById(id);
      if (guideViewV1 == null) {
        break missingId;
      }

      id = R.id.guideViewV2;
      idName = "guideViewV2";
      View guideViewV2 = rootView.findViewById(id);
      if (guideViewV2 == null) {
        break missingId;
      }

      id = R.id.textView6digitsCaptcha;
      idName = "textView6digitsCaptcha";
      TextView textView6digitsCaptcha = rootView.findViewById(id);
      if (textView6digitsCaptcha == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      idName = "textViewPhoneNumber";
      TextView textViewPhoneNumber = rootView.findViewById(id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewPleaseInputCaptcha;
      idName = "textViewPleaseInputCaptcha";
      TextView textViewPleaseInputCaptcha = rootView.findViewById(id);
      if (textViewPleaseInputCaptcha == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      idName = "textViewTimer";
      TextView textViewTimer = rootView.findViewById(id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.viewGuideVH;
      idName = "viewGuideVH";
      View viewGuideVH = rootView.findViewById(id);
      if (viewGuideVH == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCaptchaBinding((ConstraintLayout) rootView, codeEditView, guideViewV,
          guideViewV1, guideViewV2, textView6digitsCaptcha, textViewPhoneNumber,
          textViewPleaseInputCaptcha, textViewTimer, viewGuideVH);
    }
    // Reached only through a break; for example, a missing timer view gives "Missing required view
    // with ID: textViewTimer".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
