/*
 * Shuts the app down when an exit broadcast arrives. It closes the session first, then stops the
 * background monitoring service, and finally finishes the activity.
 */
package com.dorvivan.osmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvivan.osmonitor.core.SessionManager;

class ExitReceiver extends BroadcastReceiver {

	final OSMonitor monitor;

	ExitReceiver(OSMonitor monitor) {
		this.monitor = monitor;
	}

	// received request to exit
	@Override
	public void onReceive(Context context, Intent intent) {
		// close the session
		SessionManager.getInstance().disconnect();

		// stop background service
		Intent svc = new Intent(context, OSMonitorService.class);
		// An explicit intent naming the service class stops that service. The call has no effect
		// if the service is not running.
		context.stopService(svc);
		monitor.finish();
	}
}
