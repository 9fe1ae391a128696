/*
 * Handles the lifecycle callbacks of a banner ad shown in the monitor activity. Clicks and shows
 * are reported as custom statistics events, with the activity as context. A shown ad also makes
 * the activity's ad container visible, while failure, ready and switch events are only logged.
 */
package com.dorvivan.osmonitor;

import android.util.Log;
import android.view.View;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.tencent.stat.StatService;

import org.json.JSONObject;

class AdEventListener implements AdViewListener {

	final OSMonitor monitor;

	AdEventListener(OSMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onAdClick(JSONObject info) {
		StatService.trackCustomEvent(monitor, "show_ad_bd_click1", "bd1");
	}

	@Override
	public void onAdFailed(String reason) {
		Log.w("", "onAdFailed " + reason);
	}

	@Override
	public void onAdReady(AdView view) {
		Log.w("", "onAdReady " + view);
	}

	@Override
	public void onAdShow(JSONObject info) {
		Log.w("", "onAdShow " + info.toString());
		StatService.trackCustomEvent(monitor, "show_ad_bd1", "bd1");
		// The container is revealed only after an ad has been shown, so a failed load never makes
		// it visible.
		monitor.adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdSwitch() {
		Log.w("", "onAdSwitch");
	}

}
