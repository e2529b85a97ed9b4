// Stand-in, not part of Genie: an Appium server, relaying to chromedriver (see README).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A stand-in for an Appium server at {@code http://127.0.0.1:<port>/wd/hub}: it starts Debian's
 * chromedriver ({@code --url-base=/wd/hub}) on a free port and relays every request to it. To each
 * new session it adds the chromium flags this machine needs (headless, no sandbox as root, no
 * network), as Appium gives chromedriver its options for a browser on a device; the Android and
 * iOS factories send only string capabilities, which cannot carry them.
 * <p>
 * Start: {@code java stubs/java/stubs/AppiumStandIn.java --port 4723}. For the iOS factory set
 * NODE_BINARY_PATH to that {@code java} and APPIUM_BINARY_PATH to this file: java-client then runs
 * it with {@code --port 4723 --address 0.0.0.0} (the address is not used; it listens on loopback).
 */
public class AppiumStandIn implements Closeable {

    static final String CHROMIUM_OPTIONS = "\"chromeOptions\":{\"args\":[\"--headless\",\"--no-sandbox\",\"--disable-gpu\","
            + "\"--disable-background-networking\",\"--disable-component-update\",\"--disable-sync\",\"--no-first-run\"]},";

    private final Process chromedriver;
    private final String driverUrl;
    private final HttpServer server;

    public AppiumStandIn(int port) throws IOException, InterruptedException {
        int driverPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            driverPort = socket.getLocalPort();
        }
        driverUrl = "http://127.0.0.1:" + driverPort;
        chromedriver = new ProcessBuilder("chromedriver", "--port=" + driverPort, "--url-base=/wd/hub").inheritIO().start();
        awaitDriver();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wd/hub", this::relay);
        server.start();
    }

    private void awaitDriver() throws IOException, InterruptedException {
        for (int i = 0; i < 100; i++) {
            try {
                if (((HttpURLConnection) new URL(driverUrl + "/wd/hub/status").openConnection()).getResponseCode() == 200) {
                    return;
                }
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        close();
        throw new IOException("chromedriver did not start");
    }

    private void relay(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if ("POST".equals(method) && exchange.getRequestURI().getPath().equals("/wd/hub/session")) {
            body = body.replaceFirst("\"desiredCapabilities\"\\s*:\\s*\\{", "$0" + Matcher.quoteReplacement(CHROMIUM_OPTIONS));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(driverUrl + exchange.getRequestURI()).openConnection();
        connection.setRequestMethod(method);
        if (!body.isEmpty()) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream answerStream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        byte[] answer = answerStream == null ? new byte[0] : readAll(answerStream);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try (InputStream stream = in) {
            while ((read = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        }
        return bytes.toByteArray();
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
        chromedriver.destroy();
    }

    public static void main(String[] args) throws Exception {
        List<String> arguments = Arrays.asList(args);
        AppiumStandIn standIn = new AppiumStandIn(Integer.parseInt(arguments.get(arguments.indexOf("--port") + 1)));
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::close));
    }
}
