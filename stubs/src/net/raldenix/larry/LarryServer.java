// Stand-in for the Larry leaderboard web service: a small HTTPS server on 127.0.0.1 that ranks the entries it was given.
package net.raldenix.larry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LarryServer {

    private final Map<String, Map<String, Integer>> boards = new ConcurrentHashMap<>();
    private final HttpsServer server;

    public LarryServer(Path keyStore, String password) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/leaderboards/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void setValue(String type, String stat, String interval, String id, int value) {
        boards.computeIfAbsent(type + "&" + stat + "&" + interval, key -> new ConcurrentHashMap<>()).put(id, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        List<Map.Entry<String, Integer>> ranked = boards
                .getOrDefault(query.get("type") + "&" + query.get("stat") + "&" + query.get("interval"), Collections.emptyMap())
                .entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .collect(Collectors.toList());

        int from = 0;
        int to = Math.min(ranked.size(), Integer.parseInt(query.getOrDefault("limit", "0")));
        if (exchange.getRequestURI().getPath().endsWith("/place")) {
            int index = ranked.stream().map(Map.Entry::getKey).collect(Collectors.toList()).indexOf(query.get("id"));
            from = index < 0 ? 0 : Math.max(0, index - Integer.parseInt(query.get("top")));
            to = index < 0 ? 0 : Math.min(ranked.size(), index + Integer.parseInt(query.get("bottom")) + 1);
        }

        JsonArray entries = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", ranked.get(i).getKey());
            entry.addProperty("value", ranked.get(i).getValue());
            entry.addProperty("place", i + 1);
            entries.add(entry);
        }
        JsonObject response = new JsonObject();
        response.add("entries", entries);

        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
