package com.example.SP_UHFDemo_install;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import orderserver.OrderServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class TestSupport {
	private static String url;

	/**
	 * Starts the stand-in order server once, on a free port, and points AllConfig at it through the
	 * severUrl setting; call it before anything loads AllConfig.
	 */
	public static synchronized String start() throws IOException {
		if (url == null) {
			try (FileReader data = new FileReader("stubs/orders.json", StandardCharsets.UTF_8)) {
				url = "http://127.0.0.1:" + new OrderServer(data).start(0) + "/admin/Apitest/";
			}
			System.setProperty("severUrl", url);
		}
		return url;
	}

	/** The texts of the shown TextViews under the view, in screen order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Runs the main looper, 50 ms of its clock at a time, until the condition holds (5 s at most). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** Sets up the activity that the last one started, after checking its class. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The list's row at the position, after laying the list out. */
	public static View row(android.widget.ListView list, int position) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 1600);
		return list.getChildAt(position);
	}

	/** Turns Bluetooth on with one paired scale. */
	public static BluetoothDevice pairScale() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(adapter).setBondedDevices(Collections.singleton(scale));
		return scale;
	}

	/** Once the scale screen has connected to the scale, the stream that feeds its frames. */
	public static OutputStream scaleFrames(BluetoothDevice scale) throws IOException, InterruptedException {
		BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
		await(socket::isConnected);
		return shadowOf(socket).getInputStreamFeeder();
	}

	/** Sends one frame from the scale and waits until the view shows the weight. */
	public static void feed(OutputStream frames, String frame, TextView view, String shown) throws Exception {
		frames.write((frame + "\r\n").getBytes(StandardCharsets.US_ASCII));
		frames.flush();
		await(() -> shown.equals(view.getText().toString()));
	}

	/**
	 * Starts a read on the set-up reading screen, then pauses, stops and destroys it: its wake lock
	 * must be released and its clock must stand still.
	 */
	public static void closeWhileReading(ActivityController<? extends Activity> controller) throws InterruptedException {
		TextView time = (TextView) controller.get().findViewById(R.id.textView_time);
		controller.get().findViewById(R.id.button_start).performClick();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		await(() -> !"00:00:00".equals(time.getText().toString()));

		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		String stopped = time.getText().toString();
		SystemClock.sleep(100);
		await(() -> true);
		assertEquals(stopped, time.getText().toString());
	}
}
