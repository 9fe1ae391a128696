/*
 * Starts OSMonitorService once boot completes, with the start handed to a BootUpThread rather than
 * done inside onReceive.
 */
package com.dorvivan.osmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootUpReceiver extends BroadcastReceiver {

	/**
	 * Kept from onReceive so handleBoot can start the service later, outside the broadcast call.
	 */
	private Context context;

	// received boot completed event
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		new BootUpThread(this).start();
	}

	void handleBoot() {
		context.startService(new Intent(context, OSMonitorService.class));
	}
}
