package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The scanner's "设置" tab; its pages sit in tabHost_set, the antenna power page first.
 */
public class Sub4TabActivity extends Activity {
	public static TabHost tabHost_set;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab4_tablelayout);
		tabHost_set = (TabHost) findViewById(R.id.tabhost4);
		tabHost_set.setup();
		tabHost_set.addTab(tabHost_set.newTabSpec("antpow").setIndicator(getText(R.string.antenna_power))
				.setContent(R.id.tab4_sub2_antpow));
	}
}
