/*
 * Reads string settings from the private "config" preferences file; a key never written reads as
 * the empty string.
 */
package com.cn.talbevo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	private final SharedPreferences preferences;

	public SharedPreferencesUtil(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		return preferences.getString(key, "");
	}
}
