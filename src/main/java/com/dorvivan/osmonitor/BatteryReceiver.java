/*
 * Copies the battery temperature and charge percent from each battery change broadcast into fields
 * of the owning service.
 */
package com.dorvivan.osmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

	final OSMonitorService service;

	BatteryReceiver(OSMonitorService service) {
		this.service = service;
	}

	// received battery change events
	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

		int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,
				-1);

		// The temperature is stored even when the extra is missing, in which case it is -1.
		service.batteryTemperature = temperature;

		if (level >= 0 && scale > 0) {
			// The division is an integer division and truncates, so level 45 with scale 50 gives
			// 90. The guard skips missing values and a zero scale.
			service.batteryPercent = (level * 100) / scale;
		}
	}
}
