/*
 * Decides whether an ad may be shown, storing the install time and the last ad time in one private
 * preferences file that its helpers share. shouldShowAd first records the install time once. It
 * then allows the first ad only after 23 hours have passed since install, and each later ad only 5
 * days after the previous one, always with a network available. A yes answer saves the current
 * time as the new ad time.
 */
package com.dorvivan.osmonitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.sql.Date;

public class AdScheduler {

	/**
	 * Both values are milliseconds, 82,800,000 and 432,000,000, and both still fit in an int.
	 */
	final static private int CONFIG_FEATURE_INSTALLTIME = 23 * 60 * 60 * 1000;
	final static private int CONFIG_FEATURE_FREQUENCYTIME = 5 * 24 * 60 * 60 * 1000;

	static private boolean enabled = false;

	static public void setEnabled(boolean enabled) {
		AdScheduler.enabled = enabled;
	}

	static public boolean isEnabled() {
		return enabled;
	}

	static public boolean isAfterReleaseDate(long now) {
		// This legacy constructor counts the year from 1900 and the month from zero, and gives
		// local midnight.
		Date releaseDate = new Date(116, 4 - 1, 9);

		// The check is strict, so a time exactly at the release instant returns false.
		if (now > releaseDate.getTime())
			return true;

		return false;
	}

	static public boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();

		// With no active network the result is false rather than an exception.
		return activeNetworkInfo != null ? activeNetworkInfo.isAvailable()
				: false;
	}

	static public boolean shouldShowAd(Context context, long now) {

		// On the very first call this stores now as the install time, so the difference is 0 and
		// no ad is shown.
		recordInstallTime(context, now);

		long adshowtime = getAdTime(context);

		// Zero is the default value, meaning no ad has been shown yet.
		if (adshowtime == 0) {
			long installTime = getInstallTime(context);

			// Example: a call 24h after install with a network saves the time and returns true. A
			// call 3 days later is only 2 days past that ad, so it returns false.
			if ((now - installTime > CONFIG_FEATURE_INSTALLTIME)
					&& isNetworkAvailable(context)) {
				saveAdTime(context, now);
				return true;
			}
		} else {

			if ((now - adshowtime > CONFIG_FEATURE_FREQUENCYTIME)
					&& isNetworkAvailable(context)) {
				saveAdTime(context, now);
				return true;
			}
		}

		return false;
	}

	static private long getAdTime(Context context) {

		SharedPreferences userPreferences = context.getSharedPreferences(
				"kk_pref2", Context.MODE_PRIVATE);
		return userPreferences.getLong("ad_time_key", 0);
	}

	static private void saveAdTime(Context context, long time) {

		SharedPreferences userPreferences = context.getSharedPreferences(
				"kk_pref2", Context.MODE_PRIVATE);

		SharedPreferences.Editor preferencesEditor = userPreferences.edit();
		preferencesEditor.putLong("ad_time_key", time);
		preferencesEditor.commit();
	}

	static private long getInstallTime(Context context) {

		SharedPreferences userPreferences = context.getSharedPreferences(
				"kk_pref2", Context.MODE_PRIVATE);

		return userPreferences.getLong("install_time_key", 0);
	}

	static private void recordInstallTime(Context context, long time) {

		SharedPreferences userPreferences = context.getSharedPreferences(
				"kk_pref2", Context.MODE_PRIVATE);

		// The install time is written only once, and later calls keep the first value.
		if (getInstallTime(context) != 0) {
			return;
		}

		SharedPreferences.Editor preferencesEditor = userPreferences.edit();
		preferencesEditor.putLong("install_time_key", time);
		preferencesEditor.commit();
	}

}
