/*
 * Checks asyncPost end to end against real local HTTP servers: the decoded answer, the failure map
 * for a host that cannot be reached, and a frozen-account status. Each test waits by polling,
 * because the answer arrives from another thread through the main-looper handler.
 */
package com.cn.talbevo.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.SP_UHFDemo_install.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.example.SP_UHFDemo_install.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
	/**
	 * Collects the what of every message the handler gets, for the frozen-account check.
	 */
	private final List<Integer> handled = new ArrayList<Integer>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handled.add(msg.what);
		}
	};
	private Map answer;

	@Before
	public void startServer() throws Exception {
		TestSupport.start();
	}

	private Map post(String url) throws InterruptedException {
		// Cleared first so that await only ends on this call's answer.
		answer = null;
		NetUtils.asyncPost(url, new HashMap<String, Object>(), new NetUtils.ResultNotifier<Map>() {
			@Override
			public void result(String action, Map result) {
				// Fails unless result() runs on the main looper, which is the thread of the
				// handler returned below.
				assertEquals(Looper.getMainLooper(), Looper.myLooper());
				answer = result;
			}

			@Override
			public Handler getHandler() {
				return handler;
			}
		});
		await(() -> answer != null);
		return answer;
	}

	@Test
	public void serverAnswerArrivesAsMapOnTheHandlersThread() throws Exception {
		Map result = post(AllConfig.getorderUrl);
		assertEquals("200", String.valueOf(result.get("status")));
		Map order = (Map) ((List) result.get("data")).get(0);
		assertEquals("1001", order.get("ID"));
		// The weight stays the string "50.00" rather than a number.
		assertEquals("50.00", ((Map) ((List) order.get("types")).get(0)).get("weight"));
	}

	@Test
	public void unreachableServerGivesStatusMinusOneAndTheNetworkMessage() throws Exception {
		// Nothing listens on this local port, so the test expects status -1 and the app's network
		// message instead of an exception.
		Map result = post("http://127.0.0.1:1/getorder");
		assertEquals("-1", String.valueOf(result.get("status")));
		assertEquals("亲，网络不给力啊,请检查网络", result.get("msg"));
	}

	@Test
	public void frozenAccountAnswerTellsTheHandler() throws Exception {
		// Port 0 lets the system pick a free port, which is read back with getAddress.
		HttpServer frozen = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		frozen.createContext("/", exchange -> {
			byte[] body = "{\"status\":40004,\"msg\":\"frozen\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		frozen.start();
		try {
			Map result = post("http://127.0.0.1:" + frozen.getAddress().getPort() + "/login");
			assertEquals("40004", String.valueOf(result.get("status")));
			// The server's own msg "frozen" is expected to be replaced by the app's frozen-account
			// text.
			assertEquals("亲，账号已经被冻结！", result.get("msg"));
			// The code is compared with the hex literal 0x40004 (262148), not decimal 40004.
			assertTrue(handled.contains(0x40004));
		} finally {
			// Stopped in finally so that a failed assertion does not leave the port bound.
			frozen.stop(0);
		}
	}
}
