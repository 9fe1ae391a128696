// Stand-in for the Tencent statistics SDK: no registry serves it and its service can't be reached
// here. Writes each event to the log.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {

	public static void trackCustomEvent(Context context, String event, String... args) {
		Log.i("StatService", event);
	}
}
