/*
 * Robolectric tests of ad scheduling and display, the rating dialog, the exit path, battery
 * tracking in the service and the start at boot. Several tests share process-wide state, such as
 * the SessionManager singleton, and AdScheduler's answers depend on its earlier calls, so expected
 * outcomes rest on the calls each test makes first.
 */
package com.dorvivan.osmonitor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;

import java.util.GregorianCalendar;

import com.dorvivan.osmonitor.core.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OSMonitorTest {

	/**
	 * One day in milliseconds, 86,400,000; the long factor keeps multiples such as 7 * DAY in long
	 * arithmetic.
	 */
	final static long DAY = 24 * 60 * 60 * 1000L;

	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void showsAdADayAfterFirstStartOnly() {
		// Primes AdScheduler with a call one day in the past, so the activity's own call at the
		// current time comes a day later and is expected to show the ad.
		AdScheduler.shouldShowAd(app, System.currentTimeMillis() - DAY);
		OSMonitor monitor = Robolectric.setupActivity(OSMonitor.class);
		assertEquals(View.VISIBLE, monitor.adContainer.getVisibility());
		monitor.adContainer.getChildAt(0).performClick();
		// The ad's show and click events are logged under the StatService tag, so both names must
		// appear.
		String events = ShadowLog.getLogsForTag("StatService").toString();
		assertTrue(events.contains("show_ad_bd1") && events.contains("show_ad_bd_click1"));

		// A second start right after is expected to show no ad, leaving the container gone.
		monitor = Robolectric.setupActivity(OSMonitor.class);
		assertEquals(View.GONE, monitor.adContainer.getVisibility());
	}

	@Test
	public void rateOpensStorePageOrDismisses() {
		OSMonitor monitor = Robolectric.setupActivity(OSMonitor.class);
		shadowOf(monitor).clickMenuItem(R.id.rate);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs queued main-looper work so the dismissal has taken effect before checking.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(monitor).getNextStartedActivity());

		shadowOf(monitor).clickMenuItem(R.id.rate);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent rate = shadowOf(monitor).getNextStartedActivity();
		assertEquals("market://details?id=com.dorvivan.osmonitor", rate.getDataString());
		// The flags must equal NEW_TASK exactly, not merely include it.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, rate.getFlags());
	}

	@Test
	public void exitClosesSessionStopsServiceAndFinishes() {
		OSMonitor monitor = Robolectric.setupActivity(OSMonitor.class);
		assertTrue(SessionManager.getInstance().isConnected());
		shadowOf(monitor).clickMenuItem(R.id.exit);
		// The exit broadcast is delivered through the main looper, so nothing changes until it is
		// idled.
		ShadowLooper.idleMainLooper();
		assertFalse(SessionManager.getInstance().isConnected());
		assertEquals(OSMonitorService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(monitor.isFinishing());
	}

	@Test
	public void serviceKeepsBatteryState() {
		OSMonitorService service = Robolectric.setupService(OSMonitorService.class);
		sendBattery(45, 50, 310);
		// Level 45 of a scale of 50 gives 90 percent.
		assertEquals(90, service.batteryPercent);
		// A zero scale must not change the percent, which stays 90, while the temperature still
		// updates to 300.
		sendBattery(45, 0, 300);
		assertEquals(90, service.batteryPercent);
		assertEquals(300, service.batteryTemperature);
	}

	@Test
	public void bootStartsService() throws InterruptedException {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		Intent started = null;
		// Polls up to 100 times at 10 ms, about one second, because the service is started from
		// another thread after the broadcast returns.
		for (int i = 0; started == null && i < 100; i++) {
			Thread.sleep(10);
			started = shadowOf(app).getNextStartedService();
		}
		assertEquals(OSMonitorService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void adRules() {
		ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// The active network is saved so it can be restored; with none, no ad is allowed at any
		// time.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(AdScheduler.shouldShowAd(app, DAY));
		assertFalse(AdScheduler.shouldShowAd(app, 2 * DAY));
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// These calls share state in order: after an ad is allowed at 2 * DAY, the call at 7 *
		// DAY, five days later, is refused and one millisecond more is allowed.
		assertTrue(AdScheduler.shouldShowAd(app, 2 * DAY));
		assertFalse(AdScheduler.shouldShowAd(app, 7 * DAY));
		assertTrue(AdScheduler.shouldShowAd(app, 7 * DAY + 1));

		long release = new GregorianCalendar(2016, 3, 9).getTimeInMillis();
		// The release instant itself does not count; only a time strictly after it does.
		assertFalse(AdScheduler.isAfterReleaseDate(release));
		assertTrue(AdScheduler.isAfterReleaseDate(release + 1));
	}

	/**
	 * Broadcasts a battery change with the given extras and runs the main looper, so the service's
	 * receiver has handled it on return.
	 */
	private void sendBattery(int level, int scale, int temperature) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		ShadowLooper.idleMainLooper();
	}
}
