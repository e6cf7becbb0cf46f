/*
 * Fetches the orders from AllConfig.getorderUrl at creation and lists them. Tapping an order
 * copies its details into AllConfig statics before OMSBasketActivity opens. The answer arrives
 * through this screen's handler, so result() runs on that handler's thread.
 */
package com.example.SP_UHFDemo_install;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cn.jaldaren.Entity.HomeViewPageEntity;
import com.cn.talbevo.util.AllConfig;
import com.cn.talbevo.util.NetUtils;
import com.cn.talbevo.util.NetworkCheck;
import com.dorsalor.roadMag.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchase orders from getorder; picking one opens its basket types.
 */
public class OrderListActivity extends BaseActivity {
	private List<HomeViewPageEntity> orders = new ArrayList<HomeViewPageEntity>();
	private OrderListAdapter orderListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_main_list);
		ListView listView = (ListView) findViewById(R.id.subListView);
		orderListAdapter = new OrderListAdapter(this, orders);
		listView.setAdapter(orderListAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions match the orders list because the adapter was given this same list.
				HomeViewPageEntity order = orders.get(position);
				AllConfig.orderID = order.getID();
				AllConfig.cooperativeName = order.getNoTitle();
				AllConfig.hzs_addr = order.getHzs_addr();
				AllConfig.orderstyle = order.getOrderStyle();
				// Every field must be set before startActivity, because OMSBasketActivity reads
				// contListTypes in its onCreate.
				AllConfig.contListTypes = order.getTypes();
				startActivity(new Intent(OrderListActivity.this, OMSBasketActivity.class));
			}
		});
		getOrders();
	}

	private void getOrders() {
		showProgress(true);
		// When offline, no request is made; message 404 goes to the handler instead, and the
		// progress is not dismissed here.
		if (NetworkCheck.check(this) == null) {
			handler.sendEmptyMessage(404);
			return;
		}
		NetUtils.asyncPost(AllConfig.getorderUrl, new HashMap<String, Object>(),
				new NetUtils.ResultNotifier<Map>() {
					@Override
					public void result(String action, Map result) {
						// status is compared as text: NetUtils decodes whole numbers as Long, so
						// 200 gives "200".
						if ("200".equals(String.valueOf(result.get("status")))) {
							// The list given to the adapter is refilled in place, not replaced,
							// before notifyDataSetChanged.
							orders.clear();
							for (Object order : (List) result.get("data")) {
								orders.add(new HomeViewPageEntity((Map) order));
							}
							orderListAdapter.notifyDataSetChanged();
							dismissProgress();
						} else {
							// The server's msg is stored with setError before message 544 goes to
							// the handler.
							setError(String.valueOf(result.get("msg")));
							handler.sendEmptyMessage(544);
						}
					}

					@Override
					public Handler getHandler() {
						return handler;
					}
				});
	}
}
