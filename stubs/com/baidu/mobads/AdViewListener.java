// Stand-in for the Baidu ad SDK, which no registry serves: the callbacks that the app overrides.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {

	void onAdClick(JSONObject info);

	void onAdFailed(String reason);

	void onAdReady(AdView view);

	void onAdShow(JSONObject info);

	void onAdSwitch();
}
