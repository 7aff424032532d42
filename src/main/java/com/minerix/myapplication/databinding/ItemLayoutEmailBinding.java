/*
 * Inflates the item_layout_email layout into a required parent and binds from that parent. The
 * children are a View itemEmail, a Group itemEmailGroup, a View itemEmailLine and TextViews
 * itemEmailTextView1 and itemEmailTextView2. The parent serves as the binding's root, so calling
 * inflate twice on one parent adds the views twice, and bind then takes the first match of each
 * id.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.minerix.myapplication.R;

public final class ItemLayoutEmailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemLayoutEmailBinding(@NonNull View rootView, @NonNull View itemEmail,
      @NonNull Group itemEmailGroup, @NonNull View itemEmailLine,
      @NonNull TextView itemEmailTextView1, @NonNull TextView itemEmailTextView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation is needed because bind searches the parent, not a returned child
    // view.
    inflater.inflate(R.layout.item_layout_email, parent);
    // bind receives the parent itself, which becomes rootView without any type cast.
    return bind(parent);
  }

  @NonNull
  public static ItemLayoutEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Checks run itemEmail, group, line, then the two text views, so a missing itemEmailLine is
      // reported before a missing itemEmailTextView1.
      View itemEmail = rootView.findViewById(R.id.itemEmail);
      if (itemEmail == null) {
        missingId = "itemEmail";
        break missingId;
      }

      Group itemEmailGroup = rootView.findViewById(R.id.itemEmailGroup);
      if (itemEmailGroup == null) {
        missingId = "itemEmailGroup";
        break missingId;
      }

      View itemEmailLine = rootView.findViewById(R.id.itemEmailLine);
      if (itemEmailLine == null) {
        missingId = "itemEmailLine";
        break missingId;
      }

      TextView itemEmailTextView1 = rootView.findViewById(R.id.itemEmailTextView1);
      if (itemEmailTextView1 == null) {
        missingId = "itemEmailTextView1";
        break missingId;
      }

      TextView itemEmailTextView2 = rootView.findViewById(R.id.itemEmailTextView2);
      if (itemEmailTextView2 == null) {
        missingId = "itemEmailTextView2";
        break missingId;
      }

      return new ItemLayoutEmailBinding(rootView, itemEmail, itemEmailGroup, itemEmailLine,
          itemEmailTextView1, itemEmailTextView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
