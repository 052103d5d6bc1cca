package settingsserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads settings server, on this machine's loopback address. It answers the form
 * post of ServiceInterface.getAdsSettingsNew with the settings stored for the posted deviceType in
 * ads-settings.json beside this file, and with 404 for an unknown device type or a post without
 * appName. The app reaches it through the system property ads.settings.url.
 */
public class AdsSettingsServer {

    public static final String DATA_FILE = "stubs/settingsserver/ads-settings.json";
    private final HttpServer server;
    private final JsonObject settingsByDeviceType;

    public AdsSettingsServer(int port, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            settingsByDeviceType = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getAdsSettings", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String deviceType = form.get("deviceType");
                byte[] body = new byte[0];
                int status = 404;
                if ("POST".equals(exchange.getRequestMethod()) && form.get("appName") != null && !form.get("appName").isEmpty()
                        && deviceType != null && settingsByDeviceType.has(deviceType)) {
                    status = 200;
                    body = settingsByDeviceType.get(deviceType).toString().getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The base URL to give the app as ads.settings.url.
     */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: the port (default 8080) and the data file (default DATA_FILE).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : DATA_FILE);
        AdsSettingsServer server = new AdsSettingsServer(port, data);
        System.out.println("Ads settings stand-in at " + server.getBaseUrl());
    }
}
