/*
 * Stand-in for the weather service: answers GET /weather?lat=..&lon=.. with the nearest city of a
 * CSV file (name,latitude,longitude,temperature,text) as JSON, 400 when lat or lon is not a number.
 * Run: java stubs/WeatherServer.java 8765 stubs/weather.csv
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {

	public static void main(String[] args) throws IOException {
		List<String> cities = Files.readAllLines(Paths.get(args[1]));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/weather", exchange -> {
			Map<String, String> params = new HashMap<>();
			String query = exchange.getRequestURI().getQuery();
			for (String pair : (query == null ? "" : query).split("&")) {
				params.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
			}
			int status = 200;
			String body;
			try {
				double lat = Double.parseDouble(params.get("lat")), lon = Double.parseDouble(params.get("lon"));
				String[] nearest = null;
				double best = Double.MAX_VALUE;
				for (String line : cities) {
					String[] city = line.split(",", 5);
					double dLat = Double.parseDouble(city[1]) - lat, dLon = Double.parseDouble(city[2]) - lon;
					double distance = dLat * dLat + dLon * dLon;
					if (distance < best) {
						best = distance;
						nearest = city;
					}
				}
				body = "{\"city\": \"" + nearest[0] + "\", \"temperature\": " + nearest[3]
						+ ", \"text\": \"" + nearest[4] + "\"}";
			} catch (NullPointerException | NumberFormatException e) {
				status = 400;
				body = "lat and lon must be numbers";
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}
}
