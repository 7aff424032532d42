/*
 * Pairs a Device_info and a Vehicle_info in one object through plain getters and setters. Either
 * part may be null, and nothing here checks them.
 */
package com.minerix.myapplication.bean;

public class DeviceImformationBean {
	public Device_info device_info;
	public Vehicle_info vehicle_info;


	public Device_info getDevice_info() {
		return device_info;
	}

	public Vehicle_info getVehicle_info() {
		return vehicle_info;
	}

	public void setDevice_info(Device_info device_info) {
		this.device_info = device_info;
	}

	public void setVehicle_info(Vehicle_info vehicle_info) {
		this.vehicle_info = vehicle_info;
	}
}
