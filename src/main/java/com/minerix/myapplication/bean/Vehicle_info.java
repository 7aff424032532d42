/*
 * Carries five vehicle attributes as plain strings, including the production time, which is kept
 * as text and never parsed here. Fields are public and null until set; the setters store values as
 * given with no validation, and the getters return them unchanged, so any format rules must be
 * enforced by the code that fills or reads this object.
 */
package com.minerix.myapplication.bean;

public class Vehicle_info {
    public String gvi_car_gcti_id;
    public String gvi_car_frame;
    public String gvi_car_type_name;
    public String gvi_car_production_time;
    public String gvi_car_engine_id;

    public void setGvi_car_gcti_id(String gvi_car_gcti_id) {
        this.gvi_car_gcti_id = gvi_car_gcti_id;
    }

    public void setGvi_car_frame(String gvi_car_frame) {
        this.gvi_car_frame = gvi_car_frame;
    }

    public void setGvi_car_type_name(String gvi_car_type_name) {
        this.gvi_car_type_name = gvi_car_type_name;
    }

    public void setGvi_car_production_time(String gvi_car_production_time) {
        this.gvi_car_production_time = gvi_car_production_time;
    }

    public void setGvi_car_engine_id(String gvi_car_engine_id) {
        this.gvi_car_engine_id = gvi_car_engine_id;
    }

    public String getGvi_car_gcti_id() {

        return gvi_car_gcti_id;
    }

    public String getGvi_car_frame() {
        return gvi_car_frame;
    }

    public String getGvi_car_type_name() {
        return gvi_car_type_name;
    }

    public String getGvi_car_production_time() {
        return gvi_car_production_time;
    }

    public String getGvi_car_engine_id() {
        return gvi_car_engine_id;
    }

}
