/*
 * Follows an order from the scale screen through the order list and its basket types to the
 * scanner, against the server that TestSupport.start runs. It also checks how network failures are
 * reported. Answers come from asyncPost on another thread, so each step waits with await.
 */
package com.example.SP_UHFDemo_install;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.talbevo.util.AllConfig;
import com.example.android.bluetoothchat.MainBluetoothActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.SP_UHFDemo_install.TestSupport.await;
import static com.example.SP_UHFDemo_install.TestSupport.next;
import static com.example.SP_UHFDemo_install.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
	@Before
	public void startServer() throws Exception {
		TestSupport.start();
		// AllConfig.isRun is static and shared by all tests, so it is set to 0 before each one.
		AllConfig.isRun = 0;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private OrderListActivity openOrderList() throws InterruptedException {
		MainBluetoothActivity scale = Robolectric.setupActivity(MainBluetoothActivity.class);
		// button1 on the scale screen is expected to start OrderListActivity.
		scale.findViewById(R.id.button1).performClick();
		OrderListActivity orders = next(scale, OrderListActivity.class);
		ListView list = (ListView) orders.findViewById(R.id.subListView);
		// The server answers with two orders, and the list stays empty until they arrive.
		await(() -> list.getAdapter().getCount() == 2);
		return orders;
	}

	@Test
	public void orderListShowsOrdersWithStatusAndOpensTheScannerForAnUnloadedType() throws Exception {
		OrderListActivity orders = openOrderList();
		ListView list = (ListView) orders.findViewById(R.id.subListView);
		View first = row(list, 0);
		assertEquals("2026-12-16对东郊蔬菜合作社采购单", text(first, R.id.textview1));
		assertEquals("未装筐", text(first, R.id.buttonStyle));
		// An unloaded order's status button is expected to be red.
		assertEquals(orders.getResources().getColor(R.color.red),
				((ColorDrawable) first.findViewById(R.id.buttonStyle).getBackground()).getColor());
		assertEquals("交付完成", text(row(list, 1), R.id.buttonStyle));

		// Tapping fills AllConfig from the first order before the types screen opens.
		list.performItemClick(row(list, 0), 0, 0);
		assertEquals("1001", AllConfig.orderID);
		assertEquals("东郊码头3号", AllConfig.hzs_addr);
		OMSBasketActivity types = next(orders, OMSBasketActivity.class);
		ListView typeList = (ListView) types.findViewById(R.id.subListView);
		assertEquals(2, typeList.getAdapter().getCount());
		View radish = row(typeList, 1);
		assertEquals("萝卜", text(radish, R.id.textview1));
		// The second type, not yet loaded, offers the load button.
		assertEquals("装筐", text(radish, R.id.button11));

		radish.findViewById(R.id.button11).performClick();
		// The type's ID is stored before the scanner opens.
		assertEquals("12", AllConfig.typesID);
		MainActivity scanner = next(types, MainActivity.class);
		// The scanner shows the type's weight and the order's cooperative name.
		assertEquals("30.00", ((EditText) scanner.findViewById(R.id.weightTotal)).getText().toString());
		assertEquals("东郊蔬菜合作社", ((TextView) scanner.findViewById(R.id.userName)).getText().toString());
	}

	@Test
	public void loadedTypeButtonIsDisabledAndShowsItsStatus() throws Exception {
		OrderListActivity orders = openOrderList();
		ListView list = (ListView) orders.findViewById(R.id.subListView);
		// The second order's types are already delivered.
		list.performItemClick(row(list, 1), 1, 1);
		OMSBasketActivity types = next(orders, OMSBasketActivity.class);
		Button apples = (Button) row((ListView) types.findViewById(R.id.subListView), 0).findViewById(R.id.button11);
		assertEquals("已交付", apples.getText().toString());
		// A delivered type's button shows its status and cannot be clicked.
		assertFalse(apples.isEnabled());
	}

	@Test
	public void networkFailuresAreTold() throws Exception {
		String url = AllConfig.getorderUrl;
		// Nothing listens on this local port, so the request fails and the network toast appears.
		AllConfig.getorderUrl = "http://127.0.0.1:1/getorder";
		try {
			Robolectric.setupActivity(OrderListActivity.class);
			await(() -> "亲，网络不给力啊,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Restored in finally, because getorderUrl is static and the other tests read it.
			AllConfig.getorderUrl = url;
		}

		ConnectivityManager cm = (ConnectivityManager) Robolectric.setupActivity(LoginActivity.class)
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetworkCheck.check returns null and getOrders sends 404 without
		// making a request. The test then expects a disconnection toast and an alert dialog that
		// is showing.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.setupActivity(OrderListActivity.class);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("对不起，网络断开连接请重新连接", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
