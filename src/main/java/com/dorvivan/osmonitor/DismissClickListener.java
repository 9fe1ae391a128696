/*
 * A dialog button handler that closes the clicked dialog whatever button was pressed. It does
 * nothing if the dialog is null.
 */
package com.dorvivan.osmonitor;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final OSMonitor monitor;

	DismissClickListener(OSMonitor monitor) {
		this.monitor = monitor;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		if (dialogInterface != null) {
			dialogInterface.dismiss();
		}
	}

}
