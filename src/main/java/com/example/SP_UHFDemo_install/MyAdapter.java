package com.example.SP_UHFDemo_install;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Binds the tag maps of LoginOldActivity's table to the row layout's views.
 */
public class MyAdapter extends SimpleAdapter {
	public MyAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
