/*
 * Inflates the item_layout_device_sn layout directly into a given parent and binds its children
 * there: a View itemDeviceSn, a ConstraintLayout Group itemDeviceSnGroup, a View itemDeviceSnLine
 * and two TextViews. There is no parent-free inflate; the parent becomes the binding's root, so
 * getRoot returns the container, not a view from the layout. bind may also be called on any view
 * whose subtree already holds these ids.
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

public final class ItemLayoutDeviceSnBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemLayoutDeviceSnBinding(@NonNull View rootView, @NonNull View itemDeviceSn,
      @NonNull Group itemDeviceSnGroup, @NonNull View itemDeviceSnLine,
      @NonNull TextView itemDeviceSnTextView1, @NonNull TextView itemDeviceSnTextView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDeviceSnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with message parent
    // before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they already sit under it
    // when bind searches next.
    inflater.inflate(R.layout.item_layout_device_sn, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLayoutDeviceSnBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      // Checks run in declaration order, so a missing itemDeviceSn is reported ahead of any other
      // absent id.
      View itemDeviceSn = rootView.findViewById(R.id.itemDeviceSn);
      if (itemDeviceSn == null) {
        missingId = "itemDeviceSn";
        break missingId;
      }

      Group itemDeviceSnGroup = rootView.findViewById(R.id.itemDeviceSnGroup);
      if (itemDeviceSnGroup == null) {
        missingId = "itemDeviceSnGroup";
        break missingId;
      }

      View itemDeviceSnLine = rootView.findViewById(R.id.itemDeviceSnLine);
      if (itemDeviceSnLine == null) {
        missingId = "itemDeviceSnLine";
        break missingId;
      }

      TextView itemDeviceSnTextView1 = rootView.findViewById(R.id.itemDeviceSnTextView1);
      if (itemDeviceSnTextView1 == null) {
        missingId = "itemDeviceSnTextView1";
        break missingId;
      }

      TextView itemDeviceSnTextView2 = rootView.findViewById(R.id.itemDeviceSnTextView2);
      if (itemDeviceSnTextView2 == null) {
        missingId = "itemDeviceSnTextView2";
        break missingId;
      }

      // No cast is made: the root stays whatever View was passed, which from inflate is the parent
      // container.
      return new ItemLayoutDeviceSnBinding(rootView, itemDeviceSn, itemDeviceSnGroup,
          itemDeviceSnLine, itemDeviceSnTextView1, itemDeviceSnTextView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
