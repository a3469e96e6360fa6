package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the server that MoreApps asks for the other-apps list, on 127.0.0.1. Point the app at
 * it as an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=getPort()). It serves, from a data
 * file with one app a line, "name TAB package TAB icon file", the list under /api/ and the icon files,
 * found beside the data file, under /icons/.
 */
public class AppListServer {
    private final HttpServer server;
    private final File dataFile;

    public AppListServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body;
                try {
                    body = path.startsWith("/icons/")
                            ? Files.readAllBytes(new File(dataFile.getParentFile(),
                                    path.substring("/icons/".length())).toPath())
                            : appList().getBytes(StandardCharsets.UTF_8);
                } catch (IOException | JSONException e) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    private String appList() throws IOException, JSONException {
        JSONArray result = new JSONArray();
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 3) {
                result.put(new JSONObject().put("App_Name", fields[0]).put("Link", fields[1])
                        .put("Icon", "http://apps.example/icons/" + fields[2]));
            }
        }
        JSONObject d = new JSONObject().put("User", result.length() > 0 ? "found" : "not found")
                .put("result", result);
        return new JSONObject().put("d", d).toString();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
