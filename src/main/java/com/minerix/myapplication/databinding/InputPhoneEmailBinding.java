/*
 * Binds the input_phone_email layout by inflating it straight into a caller-supplied parent.
 * inflate attaches the layout's views to parent and then binds parent itself, so getRoot returns
 * that parent. bind requires five named children below whatever view it is given. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class InputPhoneEmailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public InputPhoneEmailBinding(@NonNull View rootView, @NonNull EditText editTextPhoneNumber,
      @NonNull TextView textView86, @NonNull View viewGuideH, @NonNull View viewGuideH1,
      @NonNull View viewLineInputPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the views are inflated into it and it becomes the binding's
    // root. A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so no addView follows.
    inflater.inflate(R.layout.input_phone_email, parent);
    // Binding parent rather than an inflated root means the lookups search everything inside
    // parent, including views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static InputPhoneEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's name for the exception.
    String missingId;
    missingId: {
      missingId = "editTextPhoneNumber";
      // Checks run in constructor order, so with both textView86 and viewGuideH missing,
      // textView86 is named.
      EditText editTextPhoneNumber = rootView.findViewById(R.id.editTextPhoneNumber);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      missingId = "textView86";
      TextView textView86 = rootView.findViewById(R.id.textView86);
      if (textView86 == null) {
        break missingId;
      }

      missingId = "viewGuideH";
      View viewGuideH = rootView.findViewById(R.id.viewGuideH);
      if (viewGuideH == null) {
        break missingId;
      }

      missingId = "viewGuideH1";
      View viewGuideH1 = rootView.findViewById(R.id.viewGuideH1);
      if (viewGuideH1 == null) {
        break missingId;
      }

      missingId = "viewLineInputPhone";
      View viewLineInputPhone = rootView.findViewById(R.id.viewLineInputPhone);
      if (viewLineInputPhone == null) {
        break missingId;
      }

      // No cast is done here, so any View type works as the root, including the parent passed to
      // inflate.
      return new InputPhoneEmailBinding(rootView, editTextPhoneNumber, textView86, viewGuideH,
          viewGuideH1, viewLineInputPhone);
    }
    // Example: if R.id.viewGuideH1 is absent the message is "Missing required view with ID:
    // viewGuideH1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
