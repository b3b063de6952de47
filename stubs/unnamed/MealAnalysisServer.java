// Stand-in for the meal-analysis server (speech and photo recognition), on loopback.
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the meal-analysis server (speech and photo recognition, which no served package
 * does): a loopback HTTP server on a free port. POST /quick?mode=audio|shot with a capture is
 * answered with the meal JSON given at start; an empty capture with {"ok":false,"error":"nothing"}.
 * Point the app at url() through the "server" string of the "jalvino_quick" preferences. Run from
 * the command line with the meal JSON as argument, it prints its url and serves until killed.
 */
public final class MealAnalysisServer {
    public final HttpServer server;

    public MealAnalysisServer(final String meal) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/quick", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            byte[] answer = (body.size() == 0 ? "{\"ok\":false,\"error\":\"nothing\"}" : meal).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new MealAnalysisServer(args.length > 0 ? args[0]
            : "{\"ok\":true,\"title\":\"Lunch\",\"items\":[{\"name\":\"Rice\",\"amount\":\"150 g\",\"kcal\":195}],"
            + "\"kcal\":195,\"protein\":4,\"carbs\":42,\"fat\":0,\"synced\":true}").url());
    }
}
