/*
 * Stand-in for the app's backend (the real servers can't be had): one HTTP server on the JDK's
 * com.sun.net.httpserver for every host the app names. The app reaches it through the JVM's proxy
 * setting, so the code's host names stay as written. It answers the paths the app calls, in the
 * envelope the app parses ({code, msg, data}, code 1 = success), from in-memory state seeded from
 * seed.json: what one call writes, a later call reads. Payments answer unpaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {
    /** Answers one call; returns the envelope (or a Call.Raw for files and pages). */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a route to answer with a failure envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final JsonObject seed;
    public final Users users;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<Class<?>, Object> modules = new LinkedHashMap<>();
    /** Each path's last call: true where it came over HTTPS. */
    public final Map<String, Boolean> secure = new ConcurrentHashMap<>();
    private HttpServer server;
    private HttpsServer httpsServer;
    private Proxy proxy;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = new Users(this);
        for (Module module : new Module[]{new CoreApi(), new LoginApi(), new HomeApi(), new CheckApi(),
                new CourseApi(), new ShopApi(), new AddressApi(), new OrderApi(), new MyApi(), new RecordApi(),
                new ProxyApi(), new PostApi(), new GameApi(), new SettingApi()}) {
            modules.put(module.getClass(), module);
            module.register(this);
        }
    }

    /** Each area of the app's API. */
    public interface Module {
        void register(Backend backend);
    }

    @SuppressWarnings("unchecked")
    public <T> T module(Class<T> type) {
        return (T) modules.get(type);
    }

    /** Registers a path (any case; GET and POST alike). */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    public JsonObject seed(String section) {
        return seed.getAsJsonObject(section);
    }

    /** Starts on port (0: a free one) as the app's HTTP and HTTPS proxy; see Proxy. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        httpsServer.createContext("/", this::serve);
        httpsServer.setExecutor(Executors.newFixedThreadPool(2));
        httpsServer.start();
        proxy = new Proxy(port, server.getAddress().getPort(), httpsServer.getAddress().getPort());
        return this;
    }

    public int port() {
        return proxy.port();
    }

    public void stop() {
        proxy.close();
        server.stop(0);
        httpsServer.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Call call = new Call(this, exchange);
            String path = call.path.toLowerCase(Locale.ROOT);
            secure.put(path, exchange instanceof HttpsExchange);
            Route route = routes.get(path);
            if (route == null) {
                route = routes.get(path.replaceAll("/[^/]*$", "/*"));
            }
            if (route == null) {
                status = 404;
                answer = envelope(0, "not found: " + call.path, null);
            } else {
                answer = route.handle(call);
            }
        } catch (Fail fail) {
            answer = envelope(fail.code, fail.getMessage(), "");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = envelope(0, String.valueOf(e), null);
        }
        byte[] body;
        String type;
        if (answer instanceof Call.Raw) {
            body = ((Call.Raw) answer).bytes;
            type = ((Call.Raw) answer).type;
        } else {
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(1, "操作成功", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return envelope(1, msg, data);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope(0, msg, "");
    }

    /** A JSON object from key/value pairs. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
