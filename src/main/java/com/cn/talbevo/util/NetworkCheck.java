/*
 * Reports a connected active network as its NetworkInfo and anything else as null; a missing
 * ConnectivityManager also gives null.
 */
package com.cn.talbevo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {
	/**
	 * The active network when it is connected, otherwise null.
	 */
	public static NetworkInfo check(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info : null;
	}
}
