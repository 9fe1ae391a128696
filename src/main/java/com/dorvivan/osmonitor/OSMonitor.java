/*
 * Main screen: on creation it opens the shared session, starts OSMonitorService, listens for the
 * exit broadcast and may add a banner ad, and its menu offers a rating dialog and exit. The exit
 * receiver is registered in onCreate and must stay registered until onDestroy.
 */
package com.dorvivan.osmonitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.dorvivan.osmonitor.core.SessionManager;

public class OSMonitor extends Activity {

	/**
	 * Broadcast by the exit menu item and caught by the ExitReceiver registered in onCreate.
	 */
	final static String ACTION_EXIT = "com.dorvivan.osmonitor.EXIT";

	/**
	 * Package-visible so the tests can check its visibility and click the ad placed in it.
	 */
	ViewGroup adContainer;

	private ExitReceiver exitReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.osmonitor);
		adContainer = findViewById(R.id.adContainer);

		SessionManager.getInstance().connect();
		startService(new Intent(this, OSMonitorService.class));

		exitReceiver = new ExitReceiver(this);
		registerReceiver(exitReceiver, new IntentFilter(ACTION_EXIT));

		long now = System.currentTimeMillis();
		AdScheduler.setEnabled(AdScheduler.isAfterReleaseDate(now));
		// Ads are enabled only for a time strictly after the release date, and even then
		// shouldShowAd decides; when it refuses, no AdView is added.
		if (AdScheduler.isEnabled() && AdScheduler.shouldShowAd(this, now)) {
			AdView adView = new AdView(this);
			adView.setListener(new AdEventListener(this));
			adContainer.addView(adView);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; unregistering a receiver that is not registered
		// throws.
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.rate:
			new AlertDialog.Builder(this).setMessage(R.string.rate_message)
					.setPositiveButton(R.string.rate, new RateClickListener(this))
					.setNegativeButton(R.string.later, new DismissClickListener(this))
					.show();
			return true;
		case R.id.exit:
			// The tests expect that, once the broadcast is delivered, the session is disconnected,
			// this service is stopped and the activity is finishing.
			sendBroadcast(new Intent(ACTION_EXIT));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
