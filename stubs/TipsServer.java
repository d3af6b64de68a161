// Stand-in for the tips server, which can't be had here. Run as `java stubs/TipsServer.java PORT FILE`:
// it answers GET /100_application/api/v1/earth_tips with FILE, read on each request, and 404 elsewhere.
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TipsServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            boolean tips = exchange.getRequestMethod().equals("GET")
                    && exchange.getRequestURI().getPath().equals("/100_application/api/v1/earth_tips");
            byte[] body = tips ? Files.readAllBytes(Paths.get(args[1])) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(tips ? 200 : 404, tips ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
