/*
 * Drives the RFID basket-loading screen (MainActivity) the way a user reaches it: scale screen,
 * order list, first order, its first basket type. The tests check tag reads, basket confirmation
 * against the type's weight, submission to the local OrderServer and the reader controls. Static
 * state in Comm, AllConfig and MainActivity carries values between the app and the tests, so tests
 * read it directly and restore anything they change.
 */
package com.example.SP_UHFDemo_install;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cn.talbevo.util.AllConfig;
import com.cn.talbevo.util.NetUtils;
import com.example.android.bluetoothchat.BluetoothChatService;
import com.example.android.bluetoothchat.MainBluetoothActivity;
import com.uhf.uhf.Common.Comm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.example.SP_UHFDemo_install.TestSupport.await;
import static com.example.SP_UHFDemo_install.TestSupport.next;
import static com.example.SP_UHFDemo_install.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
	private MainActivity scanner;
	private OutputStream frames;

	/** Scale screen, order list, first order, its first type (白菜, 50.00 Kg), and its scanner. */
	@Before
	public void openScanner() throws Exception {
		// Must run before the next line loads AllConfig, since the server URL is taken from the
		// severUrl property that start() sets.
		TestSupport.start();
		AllConfig.isRun = 0;
		MainBluetoothActivity.f_AutoSpeak = true;
		BluetoothChatService.hxhqDisCode = 1;
		BluetoothDevice scale = TestSupport.pairScale();
		MainBluetoothActivity scaleScreen = Robolectric.setupActivity(MainBluetoothActivity.class);
		// Waits until the scale screen has connected its socket, so this can only come after the
		// screen is set up.
		frames = TestSupport.scaleFrames(scale);
		scaleScreen.findViewById(R.id.button1).performClick();
		OrderListActivity orders = next(scaleScreen, OrderListActivity.class);
		ListView orderList = (ListView) orders.findViewById(R.id.subListView);
		// The order list loads from the server off the main thread, so the test waits until both
		// orders in the data file are listed.
		await(() -> orderList.getAdapter().getCount() == 2);
		// row() lays the list out first; without layout getChildAt(0) would be null.
		orderList.performItemClick(row(orderList, 0), 0, 0);
		OMSBasketActivity types = next(orders, OMSBasketActivity.class);
		row((ListView) types.findViewById(R.id.subListView), 0).findViewById(R.id.button11).performClick();
		scanner = next(types, MainActivity.class);
		// Comm.Connect() sends this text only after powerUp(); an empty message would mean reading
		// can't start.
		await(() -> "UHF module connected".equals(text(R.id.textView_invstate)));
	}

	private String text(int id) {
		return ((TextView) scanner.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		scanner.findViewById(id).performClick();
	}

	/**
	 * Comm.presentTag ignores tags unless a scan is running. The screen drops the space, so "E200
	 * 0001" shows as "E2000001".
	 */
	private void present(String epc, String latest) throws InterruptedException {
		Comm.presentTag(epc);
		await(() -> latest.equals(text(R.id.textView_RIFD)));
	}

	private void weigh(String frame, String shown) throws Exception {
		TestSupport.feed(frames, frame, MainActivity.textView_weight_ok, shown);
	}

	@Test
	public void readsConfirmsAndSubmitsTwoBaskets() throws Exception {
		// The first type's target weight from the data file.
		assertEquals("50.00", text(R.id.weightTotal));
		click(R.id.button_start);
		present("E200 0001", "E2000001");
		assertEquals("1", text(R.id.textView_readallcnt));
		weigh("ST,GS,+0020.00kg", "20.00");
		click(R.id.button_ok);
		// A second OK for the same tag and weight must not add a second basket; the list stays at
		// one row.
		click(R.id.button_ok);
		assertEquals(1, ((ListView) scanner.findViewById(R.id.listView_epclist)).getAdapter().getCount());
		assertEquals("20.0", text(R.id.textViewOkWeight));
		// Remaining weight is the target minus confirmed: 50.00 - 20.00 = 30.0.
		assertEquals("30.0", text(R.id.textViewNoWeight));

		// Reading the confirmed tag again is not awaited; the next read makes E200 0002 the latest
		// tag, which is the one confirmed.
		Comm.presentTag("E200 0001");
		present("E200 0002", "E2000002");
		weigh("ST,GS,+0030.00kg", "30.00");
		click(R.id.button_ok);
		assertEquals(2, ((ListView) scanner.findViewById(R.id.listView_epclist)).getAdapter().getCount());
		assertEquals("50.0", text(R.id.textViewOkWeight));
		assertEquals("0.0", text(R.id.textViewNoWeight));
		// With 0.0 left, a third basket is refused with the loading-complete toast and the list
		// stays at two.
		present("E200 0003", "E2000003");
		click(R.id.button_ok);
		assertEquals("装筐已完成！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ((ListView) scanner.findViewById(R.id.listView_epclist)).getAdapter().getCount());

		click(R.id.loginBtn);
		await(() -> "装筐单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Reads back what sendVessel stored; it keeps String.valueOf(allWeight), so the total
		// appears as "50.0".
		Map order = (Map) ((List) NetUtils.post(new HashMap(), AllConfig.getorderUrl).get("data")).get(0);
		Map cabbage = (Map) ((List) order.get("types")).get(0);
		assertEquals("50.0", cabbage.get("sendweight"));
		List baskets = (List) cabbage.get("baskets");
		assertEquals(2, baskets.size());
		assertEquals("E2000002", ((Map) baskets.get(1)).get("basketID"));
		assertEquals("30.00", ((Map) baskets.get(1)).get("weight"));
	}

	@Test
	public void unreachableServerGivesTheFailureTip() throws Exception {
		String url = AllConfig.sendvesselUrl;
		// Nothing listens on port 1 of the loopback address, so the submit fails; the finally
		// block restores the static URL for later tests.
		AllConfig.sendvesselUrl = "http://127.0.0.1:1/sendvessel";
		try {
			click(R.id.loginBtn);
			await(() -> "装筐单提交失败，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			AllConfig.sendvesselUrl = url;
		}
	}

	@Test
	public void readerControlsTimerTriggerKeyModeAndClear() throws Exception {
		// A key-up with code 261 toggles reading: the first starts it, the second stops it.
		scanner.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, 0, 0, 0, 0, 261));
		assertTrue(Comm.isrun);
		assertFalse(scanner.findViewById(R.id.button_start).isEnabled());
		await(() -> !"00:00:00".equals(text(R.id.textView_time)));
		present("E200 0009", "E2000009");

		scanner.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, 0, 0, 0, 0, 261));
		assertFalse(Comm.isrun);
		assertEquals("等待操作...", text(R.id.textView_invstate));
		String stopped = text(R.id.textView_time);
		// Real time passes, then one looper idle; the clock text must not move once reading has
		// stopped.
		SystemClock.sleep(100);
		await(() -> true);
		assertEquals(stopped, text(R.id.textView_time));

		click(R.id.button_set);
		assertEquals("快速", text(R.id.button_set));
		click(R.id.button_set);
		assertEquals("实时", text(R.id.button_set));

		click(R.id.button_readclear);
		assertEquals("0", text(R.id.textView_readallcnt));
		assertTrue(Comm.lsTagList.isEmpty());
	}

	@Test
	public void closingWhileReadingReleasesTheWakeLockAndStopsTheClock() throws Exception {
		// A fresh MainActivity built without the order flow is enough for closeWhileReading.
		TestSupport.closeWhileReading(Robolectric.buildActivity(MainActivity.class).setup());
	}

	@Test
	public void settingsTabRereadsAntennaPowerOnItsFirstPage() throws Exception {
		TabHost tabs = (TabHost) scanner.findViewById(android.R.id.tabhost);
		tabs.setCurrentTab(1);
		// The tab's activity is started through RealTabHost's LocalActivityManager shadow, which
		// records the current activity.
		assertEquals(Sub3TabActivity.class, scanner.getLocalActivityManager().getCurrentActivity().getClass());
		tabs.setCurrentTab(2);
		assertEquals(0, Sub4TabActivity.tabHost_set.getCurrentTab());
		tabs.setCurrentTab(0);
		// Only returning to the settings tab starts an antenna power read; the test then waits for
		// opeT to drop back to nullOperate.
		tabs.setCurrentTab(2);
		assertEquals(Comm.operateType.getPower, Comm.opeT);
		await(() -> Comm.opeT == Comm.operateType.nullOperate);
	}
}
