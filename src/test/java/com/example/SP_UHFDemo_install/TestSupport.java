package com.example.SP_UHFDemo_install;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import orderserver.OrderServer;

import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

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
}
