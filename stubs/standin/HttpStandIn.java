/*
 * Stand-in for the outside HTTP servers the app calls (not to be had here): the company's site
 * (MTCA/version.php, MTCA/maps_3.xml, mdns.php, the map cache files) and the route service
 * (api/routes). It binds to 127.0.0.1 only. Files are served from a folder (stubs/standin/http by
 * default; "${base}" in served .xml files becomes this stand-in's own address); mdns.php answers
 * the addresses that mdns.json in the folder lists for the company id asked, one "ip:port" a line
 * ("${dispatchPort}" becomes the dispatch stand-in's port), and nothing for an unknown id;
 * api/routes computes a route through the points it is given
 * (straight legs, subdivided, with great-circle lengths); place/autocomplete/json and
 * place/details/json (the places service) search the place list of places.json in the folder by
 * the query text and answer the found place's name and position.
 *
 * Run: java -cp <classes> standin.HttpStandIn [port] [folder] [dispatchPort]   (see README)
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpStandIn {

    private final HttpServer server;
    private final Path folder;
    private final int dispatchPort;

    public HttpStandIn(int port, String folder, int dispatchPort) throws IOException {
        this.folder = Paths.get(folder).toAbsolutePath().normalize();
        this.dispatchPort = dispatchPort;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public HttpStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        int status = 200;
        if (path.endsWith("/mdns.php")) {
            body = mdns(params(query).getOrDefault("id", "")).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/api/routes")) {
            body = new Gson().toJson(route(points(query))).getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/place/autocomplete/json") || path.endsWith("/place/details/json")) {
            body = new Gson().toJson(places(path.endsWith("/autocomplete/json"), query)).getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = folder.resolve(path.substring(1)).normalize();
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (path.endsWith(".xml")) {
                    // links in served lists point at this stand-in
                    body = new String(body, StandardCharsets.UTF_8).replace("${base}", "http://127.0.0.1:" + getPort())
                            .getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = new byte[0];
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The "lat,lng" values of the Point query parameters. */
    static List<double[]> points(String query) {
        List<double[]> points = new ArrayList<>();
        if (query == null) {
            return points;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("Point")) {
                String[] ll = URLDecoder.decode(kv[1], StandardCharsets.UTF_8).split(",");
                points.add(new double[] {Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
            }
        }
        return points;
    }

    /** The addresses mdns.json lists for the company id, one a line; empty for an unknown id. */
    private String mdns(String id) throws IOException {
        Map<?, ?> companies = new Gson().fromJson(Files.readString(folder.resolve("mdns.json")), Map.class);
        StringBuilder answer = new StringBuilder();
        for (Object address : companies.containsKey(id) ? (List<?>) companies.get(id) : List.of()) {
            answer.append(address).append('\n');
        }
        return answer.toString().replace("${dispatchPort}", String.valueOf(dispatchPort));
    }

    /** The decoded query parameters. */
    private static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    /**
     * Autocomplete: the places whose name or address holds the input, each with its index as
     * reference. Details: the place of the given reference.
     */
    private Map<String, Object> places(boolean autocomplete, String query) throws IOException {
        Map<String, String> params = params(query);
        Map<?, ?>[] places = new Gson().fromJson(Files.readString(folder.resolve("places.json")), Map[].class);
        Map<String, Object> response = new LinkedHashMap<>();
        if (autocomplete) {
            String input = params.getOrDefault("input", "").toLowerCase();
            List<Map<String, Object>> predictions = new ArrayList<>();
            for (int i = 0; i < places.length; i++) {
                String name = (String) places[i].get("name");
                String address = (String) places[i].get("address");
                if (!input.isEmpty() && (name + " " + address).toLowerCase().contains(input)) {
                    Map<String, Object> prediction = new LinkedHashMap<>();
                    prediction.put("description", name + ", " + address);
                    prediction.put("reference", String.valueOf(i));
                    predictions.add(prediction);
                }
            }
            response.put("predictions", predictions);
            response.put("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
            return response;
        }
        int index;
        try {
            index = Integer.parseInt(params.getOrDefault("reference", ""));
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= places.length) {
            response.put("status", "NOT_FOUND");
            return response;
        }
        Map<?, ?> place = places[index];
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("location", point((Double) place.get("lat"), (Double) place.get("lng")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("name", place.get("name"));
        result.put("adr_address", place.get("address"));
        result.put("geometry", geometry);
        response.put("result", result);
        response.put("status", "OK");
        return response;
    }

    static Map<String, Object> route(List<double[]> stops) {
        List<Map<String, Double>> path = new ArrayList<>();
        List<Map<String, Object>> waypoints = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < stops.size(); i++) {
            double[] a = stops.get(i);
            Map<String, Object> waypoint = new LinkedHashMap<>();
            waypoint.put("lat", a[0]);
            waypoint.put("lng", a[1]);
            waypoint.put("name", "Point " + (i + 1));
            waypoints.add(waypoint);
            if (i + 1 < stops.size()) {
                double[] b = stops.get(i + 1);
                total += distance(a, b);
                for (int step = 0; step < 10; step++) {
                    path.add(point(a[0] + (b[0] - a[0]) * step / 10, a[1] + (b[1] - a[1]) * step / 10));
                }
            } else {
                path.add(point(a[0], a[1]));
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("points", path);
        response.put("waypoints", waypoints);
        // lengths in km, as the map screen shows them
        response.put("totalLength", total / 1000);
        response.put("insideLength", total / 1000);
        response.put("outsideLength", 0.0);
        response.put("service", "stand-in");
        return response;
    }

    private static Map<String, Double> point(double lat, double lng) {
        Map<String, Double> p = new LinkedHashMap<>();
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String folder = args.length > 1 ? args[1] : "stubs/standin/http";
        int dispatchPort = args.length > 2 ? Integer.parseInt(args[2]) : 7000;
        HttpStandIn server = new HttpStandIn(port, folder, dispatchPort).start();
        System.out.println("HTTP stand-in on 127.0.0.1:" + server.getPort() + " serving " + folder);
    }
}
