// Stand-in, not part of Genie: the driver repository, a static file server (see README).
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A stand-in for the driver repository that ManagedDriverRepository downloads from
 * (selenium.download.repository.url): a plain static file server on 127.0.0.1 over a folder laid
 * out as {@code <browser>/<version>/<os>/<name>} with {@code <name>.md5sum} beside each driver. The
 * query ({@code ?raw}) is ignored; a missing file answers 404.
 * <p>
 * Start: {@code java stubs/java/stubs/DriverRepositoryServer.java <folder> <port>}
 */
public class DriverRepositoryServer implements Closeable {

    private final HttpServer server;

    public DriverRepositoryServer(Path folder, int port) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new DriverRepositoryServer(Paths.get(args[0]), Integer.parseInt(args[1]));
    }
}
