// Stand-in for the Baidu ad SDK's banner: no registry serves it and its ad network can't be
// reached here. A plain view with a word; once on screen it is ready and shown, tapped it clicks.
package com.baidu.mobads;

import android.content.Context;
import android.widget.TextView;

import org.json.JSONObject;

public class AdView extends TextView {

	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setClickable(true);
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		listener.onAdReady(this);
		listener.onAdShow(new JSONObject());
	}

	@Override
	public boolean performClick() {
		listener.onAdClick(new JSONObject());
		return super.performClick();
	}
}
