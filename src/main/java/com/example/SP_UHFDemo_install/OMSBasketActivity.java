/*
 * Shows the basket types in AllConfig.contListTypes through OMSBasketAdapter.
 */
package com.example.SP_UHFDemo_install;

import android.os.Bundle;
import android.widget.ListView;

import com.cn.talbevo.util.AllConfig;
import com.dorsalor.roadMag.adapter.OMSBasketAdapter;

/**
 * The basket types of the order picked in OrderListActivity.
 */
public class OMSBasketActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oms_basket_list);
		ListView listView = (ListView) findViewById(R.id.subListView);
		// OrderListActivity's click fills this static list just before starting this screen, so
		// the screen shows the types of the last order picked.
		listView.setAdapter(new OMSBasketAdapter(this, AllConfig.contListTypes));
	}
}
