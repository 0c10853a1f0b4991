// A small working replacement for the bike service at http://bike-service.example/bike/, which
// cannot be reached from here. It serves the station list and each station's counts from
// stubs/stations.csv on 127.0.0.1:80; stubs/hosts points the service's host name there.
// By hand: java -cp target/test-classes bikeservice.BikeService (from the project's root).
package bikeservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BikeService {
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
	}

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/bike/ksbikeController.php", BikeService::getList);
		server.createContext("/bike/bikeImg.php", BikeService::bikeImg);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	/** Each station: stcd, name, address, jd, wd, bikes, docks. */
	private static List<String[]> stations() throws IOException {
		List<String[]> stations = new ArrayList<String[]>();
		List<String> lines = Files.readAllLines(Paths.get("stubs/stations.csv"), UTF_8);
		for (String line : lines.subList(1, lines.size()))
			stations.add(line.split(","));
		return stations;
	}

	private static Map<String, String> params(String encoded) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
		}
		return params;
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** ?action=getList, POST name: the stations whose name holds it, all when it is empty. */
	private static void getList(HttpExchange exchange) throws IOException {
		if (!"getList".equals(params(exchange.getRequestURI().getRawQuery()).get("action"))) {
			send(exchange, 404, "no such action");
			return;
		}
		String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
		String name = params(form).getOrDefault("name", "");
		StringBuilder json = new StringBuilder("[");
		for (String[] s : stations()) {
			if (!s[1].contains(name))
				continue;
			if (json.length() > 1)
				json.append(',');
			json.append("{\"stcd\":").append(quote(s[0])).append(",\"name\":").append(quote(s[1]))
					.append(",\"address\":").append(quote(s[2])).append(",\"jd\":").append(quote(s[3]))
					.append(",\"wd\":").append(quote(s[4])).append('}');
		}
		send(exchange, 200, json.append(']').toString());
	}

	/** ?type=ks&id=stcd&flag=1 gives the bikes to borrow, flag=2 the free docks. */
	private static void bikeImg(HttpExchange exchange) throws IOException {
		Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
		int column = "1".equals(query.get("flag")) ? 5 : "2".equals(query.get("flag")) ? 6 : -1;
		for (String[] s : stations()) {
			if (column > 0 && s[0].equals(query.get("id"))) {
				send(exchange, 200, s[column]);
				return;
			}
		}
		send(exchange, 404, "no such station");
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
