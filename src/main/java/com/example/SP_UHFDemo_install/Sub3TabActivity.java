/*
 * Shows the tab3_tablelayout layout and sets up no listeners.
 */
package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scanner's "读写锁" tab.
 */
public class Sub3TabActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab3_tablelayout);
	}
}
