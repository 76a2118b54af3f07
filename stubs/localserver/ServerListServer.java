// Stand-in for the server-list host and for the servers' status pages: a small HTTP server on this
// machine's loopback address. It answers /status with the current content of the status file and
// every other request with the current content of the list file, in which each "{address}" is
// replaced by its own address and port, so that a list's ServerIP can point at it. The start and the
// tests point the server_list_url setting at it.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ServerListServer implements AutoCloseable {
    private final HttpServer server;

    public ServerListServer(Path list, Path status) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> send(exchange, "application/json",
                Files.readString(list).replace("{address}", address()).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/status", exchange -> send(exchange, "text/plain", Files.readAllBytes(status)));
        server.start();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** host:port, as a list's ServerIP names this server. */
    public String address() {
        InetSocketAddress address = server.getAddress();
        return address.getHostString() + ":" + address.getPort();
    }

    public String url() {
        return "http://" + address() + "/servers.json";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
