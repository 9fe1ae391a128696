/*
 * Background service that keeps the latest battery level and temperature: a BatteryReceiver
 * registered for battery changes writes the two fields until onDestroy removes it.
 */
package com.dorvivan.osmonitor;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class OSMonitorService extends Service {

	/**
	 * Percent of the scale; per the tests, level 45 of scale 50 gives 90, and a zero scale leaves
	 * it unchanged.
	 */
	int batteryPercent;
	int batteryTemperature;

	private BatteryReceiver batteryReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		batteryReceiver = new BatteryReceiver(this);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
