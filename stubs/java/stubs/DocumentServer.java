// Stand-in, not part of Genie: the document server of the run log and the report (see README).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the Elasticsearch-style document server that the run log and the report fragments
 * are sent to. It keeps the documents it is sent in memory, by index, type and id, and answers from
 * that store: {@code GET /<index>/<type>/<id>/_source} (200 with the document, or 404),
 * {@code PUT} or {@code POST /<index>/<type>/<id>} (201 for a new id, 200 when it replaces one;
 * with {@code op_type=create} an existing id gets 409 and is kept) and {@code POST /<index>/<type>}
 * (201 with a generated id). Answers are one line of JSON carrying {@code "_id":"<id>"}; each
 * request is printed with its status, and a stored document with its id.
 * <p>
 * Start it on loopback with {@code java -cp target/test-classes stubs.DocumentServer [port]}
 * (port 9200 by default); tests call {@link #start(int)} with 0 for a free port.
 */
public class DocumentServer {

    private final HttpServer server;
    /** Documents by "index/type", then by id. */
    private final Map<String, Map<String, String>> store = new ConcurrentHashMap<>();

    private DocumentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        DocumentServer documentServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 9200);
        System.out.println("Document server stand-in listening on 127.0.0.1:" + documentServer.getPort());
    }

    public static DocumentServer start(int port) throws IOException {
        return new DocumentServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The documents stored under an index and type, by id. */
    public Map<String, String> documents(String index, String type) {
        return store.computeIfAbsent(index + "/" + type, key -> new ConcurrentHashMap<>());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String query = exchange.getRequestURI().getQuery();
        String method = exchange.getRequestMethod();
        String body = read(exchange.getRequestBody());
        int status = 400;
        String response = "{\"error\":\"unsupported request " + method + " " + exchange.getRequestURI() + "\",\"status\":400}";
        String stored = "";

        if (path.length >= 2 && path.length <= 4) {
            Map<String, String> documents = documents(path[0], path[1]);
            String id = path.length > 2 ? path[2] : UUID.randomUUID().toString().replace("-", "");
            String found = documents.get(id);
            if ("GET".equals(method) && path.length == 4 && "_source".equals(path[3])) {
                status = found == null ? 404 : 200;
                response = found == null ? answer(path, id, "not_found") : found;
            } else if (("PUT".equals(method) && path.length == 3) || ("POST".equals(method) && path.length < 4)) {
                if (found != null && query != null && query.contains("op_type=create")) {
                    status = 409;
                    response = answer(path, id, "version_conflict");
                } else {
                    documents.put(id, body);
                    stored = " id " + id;
                    status = found == null ? 201 : 200;
                    response = answer(path, id, found == null ? "created" : "updated");
                }
            }
        }

        System.out.println(method + " " + exchange.getRequestURI() + " " + status + stored);
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream outputStream = exchange.getResponseBody()) {
            outputStream.write(bytes);
        }
    }

    private static String answer(String[] path, String id, String result) {
        return "{\"_index\":\"" + path[0] + "\",\"_type\":\"" + path[1] + "\",\"_id\":\"" + id + "\",\"result\":\"" + result + "\"}";
    }

    private static String read(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = inputStream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
