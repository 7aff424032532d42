/*
 * Binds the activity_qrcode_scan layout, whose root is a LinearLayout. bind requires three
 * children in a fixed order: two ImageViews with ids scan_btn_goToAlbum and scan_btn_switchLight,
 * then a ZXingView with id zxingview. The first child that cannot be found stops the lookup and is
 * named in the thrown exception. inflate creates the tree and always goes through bind.
 */
package com.minerix.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.minerix.myapplication.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityQrcodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scanBtnGoToAlbum, @NonNull ImageView scanBtnSwitchLight,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout itself is returned; parent, if given, is only used
    // for layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; breaking out reports it as missing.
    String missingId;
    missingId: {
      // missingId is set before each lookup so the break reports the id whose lookup returned
      // null.
      missingId = "scanBtnGoToAlbum";
      ImageView scanBtnGoToAlbum = rootView.findViewById(R.id.scan_btn_goToAlbum);
      if (scanBtnGoToAlbum == null) {
        break missingId;
      }

      missingId = "scanBtnSwitchLight";
      ImageView scanBtnSwitchLight = rootView.findViewById(R.id.scan_btn_switchLight);
      if (scanBtnSwitchLight == null) {
        break missingId;
      }

      missingId = "zxingview";
      ZXingView zxingview = rootView.findViewById(R.id.zxingview);
      if (zxingview == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, matching the root type getRoot declares.
      return new ActivityQrcodeScanBinding((LinearLayout) rootView, scanBtnGoToAlbum,
          scanBtnSwitchLight, zxingview);
    }
    // Lookups stop at the first failure: if both buttons exist but zxingview does not, the message
    // is "Missing required view with ID: zxingview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
