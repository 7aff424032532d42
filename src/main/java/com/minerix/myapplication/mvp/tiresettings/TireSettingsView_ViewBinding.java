/*
 * Connects a TireSettingsView to the widgets of its inflated layout and releases them again. The
 * constructor finds each widget under source by R.id and writes it into a field of the target:
 * three as SeekBar and the rest as TextView, ImageView or plain View. unbind nulls the same fields
 * in the same order and clears the target. Code such as NameRefreshTask, which writes
 * mTvDeviceName, relies on the constructor having run and unbind not having run yet.
 */
package com.minerix.myapplication.mvp.tiresettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;

/**
 * As an Unbinder, it lets the owner release the views without knowing the TireSettingsView type.
 */
public class TireSettingsView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to reject a second call.
   */
  public TireSettingsView target;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id, or a typed lookup that
   * finds another widget class, makes ButterKnife throw IllegalStateException naming the quoted
   * field. Fields assigned before that point stay set.
   */
  @UiThread
  public TireSettingsView_ViewBinding(TireSettingsView target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    // Vehicle type, pressure value, temp value and unit each get three widgets: a plain View, a
    // Hidden plain View and a More ImageView. All of them are bound here and released together in
    // unbind.
    target.mViewVehicleType = Utils.findRequiredView(source, R.id.view_vehicle_type, "field 'mViewVehicleType'");
    target.mViewVehicleTypeHidden = Utils.findRequiredView(source, R.id.view_vehicle_type_hidden, "field 'mViewVehicleTypeHidden'");
    target.mImgVehicleTypeMore = Utils.findRequiredViewAsType(source, R.id.img_vehicle_type_more, "field 'mImgVehicleTypeMore'", ImageView.class);
    // NameRefreshTask overwrites this text after a successful save. If unbind has already run by
    // then, the field is null and setText fails with a NullPointerException.
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mViewDeviceName = Utils.findRequiredView(source, R.id.view_device_name, "field 'mViewDeviceName'");
    target.mViewGeneral = Utils.findRequiredView(source, R.id.view_general, "field 'mViewGeneral'");
    target.mViewPressureValue = Utils.findRequiredView(source, R.id.view_pressure_value, "field 'mViewPressureValue'");
    target.mViewPressureValueHidden = Utils.findRequiredView(source, R.id.view_pressure_value_hidden, "field 'mViewPressureValueHidden'");
    target.mImgPressureValueMore = Utils.findRequiredViewAsType(source, R.id.img_pressure_value_more, "field 'mImgPressureValueMore'", ImageView.class);
    target.mViewTempValueHidden = Utils.findRequiredView(source, R.id.view_temp_value_hidden, "field 'mViewTempValueHidden'");
    target.mViewTempValue = Utils.findRequiredView(source, R.id.view_temp_value, "field 'mViewTempValue'");
    target.mImgTempValueMore = Utils.findRequiredViewAsType(source, R.id.img_temp_value_more, "field 'mImgTempValueMore'", ImageView.class);
    target.mViewUnitHidden = Utils.findRequiredView(source, R.id.view_unit_hidden, "field 'mViewUnitHidden'");
    target.mImgUnitMore = Utils.findRequiredViewAsType(source, R.id.img_unit_more, "field 'mImgUnitMore'", ImageView.class);
    target.mViewUnit = Utils.findRequiredView(source, R.id.view_unit, "field 'mViewUnit'");
    target.mViewSensorPair = Utils.findRequiredView(source, R.id.view_sensor_pair, "field 'mViewSensorPair'");
    target.mViewSensorSwap = Utils.findRequiredView(source, R.id.view_sensor_swap, "field 'mViewSensorSwap'");
    // Unlike the Hidden rows above, this hidden pressure element is checked as an ImageView, so
    // the layout must hold an ImageView under that id.
    target.mImgPressureValueHidden = Utils.findRequiredViewAsType(source, R.id.img_pressure_value_hidden, "field 'mImgPressureValueHidden'", ImageView.class);
    target.mViewPressureFront = Utils.findRequiredView(source, R.id.view_pressure_front, "field 'mViewPressureFront'");
    target.mViewPressureRear = Utils.findRequiredView(source, R.id.view_pressure_rear, "field 'mViewPressureRear'");
    target.mTvPressureFront = Utils.findRequiredViewAsType(source, R.id.tv_pressure_front, "field 'mTvPressureFront'", TextView.class);
    target.mTvPressureRear = Utils.findRequiredViewAsType(source, R.id.tv_pressure_rear, "field 'mTvPressureRear'", TextView.class);
    target.mTvLowPressure = Utils.findRequiredViewAsType(source, R.id.tv_low_pressure, "field 'mTvLowPressure'", TextView.class);
    // These three lookups check for SeekBar. Replacing any of them in the layout with a widget
    // outside that class makes binding fail at construction.
    target.mSeekBarLow = Utils.findRequiredViewAsType(source, R.id.seekBarLow, "field 'mSeekBarLow'", SeekBar.class);
    target.mTvHighPressure = Utils.findRequiredViewAsType(source, R.id.tv_high_pressure, "field 'mTvHighPressure'", TextView.class);
    target.mSeekBarHigh = Utils.findRequiredViewAsType(source, R.id.seekBarHigh, "field 'mSeekBarHigh'", SeekBar.class);
    target.mSeekBarTemp = Utils.findRequiredViewAsType(source, R.id.seekBarTemp, "field 'mSeekBarTemp'", SeekBar.class);
    target.mTvTp = Utils.findRequiredViewAsType(source, R.id.tv_tp, "field 'mTvTp'", TextView.class);
    // The pressure units bar, psi and kpa each get a plain View plus a matching TextView.
    // Centigrade and fahrenheit get only plain Views. All five plain Views accept any View
    // subclass.
    target.mViewUnitBar = Utils.findRequiredView(source, R.id.view_unit_bar, "field 'mViewUnitBar'");
    target.mViewUnitPsi = Utils.findRequiredView(source, R.id.view_unit_psi, "field 'mViewUnitPsi'");
    target.mViewKpa = Utils.findRequiredView(source, R.id.view_kpa, "field 'mViewKpa'");
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mTvPsi = Utils.findRequiredViewAsType(source, R.id.tv_psi, "field 'mTvPsi'", TextView.class);
    target.mTvKpa = Utils.findRequiredViewAsType(source, R.id.tv_kpa, "field 'mTvKpa'", TextView.class);
    target.mViewUnitCentigrade = Utils.findRequiredView(source, R.id.view_unit_centigrade, "field 'mViewUnitCentigrade'");
    target.mViewUnitFahrenheit = Utils.findRequiredView(source, R.id.view_unit_fahrenheit, "field 'mViewUnitFahrenheit'");
    target.mTvTpSymbol = Utils.findRequiredViewAsType(source, R.id.tv_tp_symbol, "field 'mTvTpSymbol'", TextView.class);
    target.mTvFsSymbol = Utils.findRequiredViewAsType(source, R.id.tv_fs_symbol, "field 'mTvFsSymbol'", TextView.class);
    // mView01 to mView03 are looked up as TextView, so the layout must place TextViews under
    // view_01 to view_03.
    target.mView01 = Utils.findRequiredViewAsType(source, R.id.view_01, "field 'mView01'", TextView.class);
    target.mView02 = Utils.findRequiredViewAsType(source, R.id.view_02, "field 'mView02'", TextView.class);
    target.mView03 = Utils.findRequiredViewAsType(source, R.id.view_03, "field 'mView03'", TextView.class);
    // mCar02 is the only car entry bound as a plain View; the numbered images and both yellow
    // images are checked as ImageView.
    target.mImgCar01 = Utils.findRequiredViewAsType(source, R.id.img_car_01, "field 'mImgCar01'", ImageView.class);
    target.mCar02 = Utils.findRequiredView(source, R.id.car_02, "field 'mCar02'");
    target.mImgCar02 = Utils.findRequiredViewAsType(source, R.id.img_car_02, "field 'mImgCar02'", ImageView.class);
    target.mCar01Yellow = Utils.findRequiredViewAsType(source, R.id.car_01_yellow, "field 'mCar01Yellow'", ImageView.class);
    target.mCar02Yellow = Utils.findRequiredViewAsType(source, R.id.car_02_yellow, "field 'mCar02Yellow'", ImageView.class);
    // Positions 03 and 04 follow the same front and rear pattern above: a plain View paired with a
    // TextView.
    target.mViewPressure03 = Utils.findRequiredView(source, R.id.view_pressure_03, "field 'mViewPressure03'");
    target.mTvPressure03 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_03, "field 'mTvPressure03'", TextView.class);
    target.mViewPressure04 = Utils.findRequiredView(source, R.id.view_pressure_04, "field 'mViewPressure04'");
    target.mTvPressure04 = Utils.findRequiredViewAsType(source, R.id.tv_pressure_04, "field 'mTvPressure04'", TextView.class);
    // The last three texts are unit labels for tp, low and high; they are bound last here and
    // cleared last in unbind.
    target.mTvTpUnit = Utils.findRequiredViewAsType(source, R.id.tv_tp_unit, "field 'mTvTpUnit'", TextView.class);
    target.mTvLowPressureUnit = Utils.findRequiredViewAsType(source, R.id.tv_low_pressure_unit, "field 'mTvLowPressureUnit'", TextView.class);
    target.mTvHighPressureUnit = Utils.findRequiredViewAsType(source, R.id.tv_high_pressure_unit, "field 'mTvHighPressureUnit'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this body. The target is cleared before its
   * fields, so the first call already marks the binding as used.
   */
  @Override
  @CallSuper
  public void unbind() {
    TireSettingsView target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the constructor's fields is set back to null in the same order, dropping the
    // target's references to the layout's views. Reading any of them afterwards gives null.
    target.mIvLogo = null;
    target.mTextViewTitle = null;
    target.mViewVehicleType = null;
    target.mViewVehicleTypeHidden = null;
    target.mImgVehicleTypeMore = null;
    target.mTvDeviceName = null;
    target.mViewDeviceName = null;
    target.mViewGeneral = null;
    target.mViewPressureValue = null;
    target.mViewPressureValueHidden = null;
    target.mImgPressureValueMore = null;
    target.mViewTempValueHidden = null;
    target.mViewTempValue = null;
    target.mImgTempValueMore = null;
    target.mViewUnitHidden = null;
    target.mImgUnitMore = null;
    target.mViewUnit = null;
    target.mViewSensorPair = null;
    target.mViewSensorSwap = null;
    target.mImgPressureValueHidden = null;
    target.mViewPressureFront = null;
    target.mViewPressureRear = null;
    target.mTvPressureFront = null;
    target.mTvPressureRear = null;
    target.mTvLowPressure = null;
    target.mSeekBarLow = null;
    target.mTvHighPressure = null;
    target.mSeekBarHigh = null;
    target.mSeekBarTemp = null;
    target.mTvTp = null;
    target.mViewUnitBar = null;
    target.mViewUnitPsi = null;
    target.mViewKpa = null;
    target.mTvBar = null;
    target.mTvPsi = null;
    target.mTvKpa = null;
    target.mViewUnitCentigrade = null;
    target.mViewUnitFahrenheit = null;
    target.mTvTpSymbol = null;
    target.mTvFsSymbol = null;
    target.mView01 = null;
    target.mView02 = null;
    target.mView03 = null;
    target.mImgCar01 = null;
    target.mCar02 = null;
    target.mImgCar02 = null;
    target.mCar01Yellow = null;
    target.mCar02Yellow = null;
    target.mViewPressure03 = null;
    target.mTvPressure03 = null;
    target.mViewPressure04 = null;
    target.mTvPressure04 = null;
    target.mTvTpUnit = null;
    target.mTvLowPressureUnit = null;
    target.mTvHighPressureUnit = null;
  }
}
