/*
 * A dialog button handler that closes the dialog. It then opens the app's own store page through a
 * market URI built from the package name.
 */
package com.dorvivan.osmonitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateClickListener implements DialogInterface.OnClickListener {

	final OSMonitor monitor;

	RateClickListener(OSMonitor monitor) {
		this.monitor = monitor;
	}

	public void onClick(DialogInterface dialogInterface, int which) {

		if (dialogInterface != null) {
			dialogInterface.dismiss();
		}

		// Any exception from building or starting the intent, such as no activity handling the
		// market scheme, is swallowed, so the click cannot crash the app.
		try {
			final Uri uri = Uri.parse("market://details?id="
					+ monitor.getPackageName());
			final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
			rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			monitor.startActivity(rateAppIntent);
		} catch (Exception ex) { // if a Google Play application is not installed
		}
	}

}
