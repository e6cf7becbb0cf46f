/*
 * Stand-in for the order server that AllConfig.SeverUrl names (it can't be had here). It keeps the
 * orders of a data file in memory and answers the app's two calls, getorder and sendvessel, from
 * them; the README gives the request and answer format.
 */
package orderserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderServer {
	private static final Gson GSON = new GsonBuilder()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	private final List<Map<String, Object>> orders;
	private HttpServer server;

	public OrderServer(Reader data) {
		orders = GSON.fromJson(data, List.class);
	}

	/** Listens on 127.0.0.1 at the port (0 for a free one) and gives the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, Object> req;
		try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
			req = GSON.fromJson(in, Map.class);
		}
		String path = exchange.getRequestURI().getPath();
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		if (path.endsWith("/getorder")) {
			answer.put("status", 200);
			answer.put("msg", "ok");
			answer.put("data", orders);
		} else if (path.endsWith("/sendvessel")) {
			sendVessel(req, answer);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Records the baskets and their total weight on the order's type. */
	private void sendVessel(Map<String, Object> req, Map<String, Object> answer) {
		Map<String, Object> order = find(orders, req == null ? null : req.get("OrderID"));
		Map<String, Object> type = order == null ? null : find((List) order.get("types"), req.get("typeID"));
		if (order == null) {
			answer.put("code", 40001);
			answer.put("msg", "no such order");
			return;
		}
		if (type == null) {
			answer.put("code", 40002);
			answer.put("msg", "no such basket type in order " + order.get("ID"));
			return;
		}
		type.put("baskets", req.get("types"));
		type.put("sendweight", String.valueOf(req.get("allWeight")));
		type.put("orderstatus", "0");
		boolean allLoaded = true;
		for (Object t : (List) order.get("types")) {
			allLoaded &= !"0".equals(((Map) t).get("sendweight"));
		}
		if (allLoaded) {
			order.put("orderStyle", "1");
		}
		answer.put("code", 40000);
		answer.put("msg", ((List) req.get("types")).size() + " baskets loaded");
	}

	private static Map<String, Object> find(List<Map<String, Object>> list, Object id) {
		for (Map<String, Object> item : list) {
			if (String.valueOf(item.get("ID")).equals(String.valueOf(id))) {
				return item;
			}
		}
		return null;
	}

	/** Arguments: the port (8080 if none) and the data file (stubs/orders.json if none). */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String file = args.length > 1 ? args[1] : "stubs/orders.json";
		try (Reader data = new FileReader(file, StandardCharsets.UTF_8)) {
			port = new OrderServer(data).start(port);
		}
		System.out.println("order server at http://127.0.0.1:" + port + "/");
	}
}
