// Stand-in for the product's server, which can't be had here: one process on 127.0.0.1 that speaks the app's protocol
// ({code, msg, data} envelope; AES-coded bodies for the encrypted services; RSA {data, sign} for the login service;
// Authorization tokens) and answers from in-memory state seeded from stand-in-data.json.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    /** How a route's bodies are coded: plain JSON, the login service's RSA wrapper, or the session-keyed AES body. */
    enum Coding { PLAIN, RSA, AES }

    /** A failed call: its code, message and (optional) data, sent in the envelope. */
    public static class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Fail(String code, String msg) {
            this(code, msg, null);
        }
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final String path;
        public final JSONObject body;
        public final JSONObject user;

        Call(String path, JSONObject body, JSONObject user) {
            this.path = path;
            this.body = body;
            this.user = user;
        }

        JSONObject requireUser() {
            if (user == null) throw new Fail("401", "请先登录");
            return user;
        }
    }

    private static class Route {
        final Coding coding;
        final Function<Call, Object> handler;

        Route(Coding coding, Function<Call, Object> handler) {
            this.coding = coding;
            this.handler = handler;
        }
    }

    private static StandInServer shared;

    final KeyPair keys;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();   // token -> userId
    final Map<String, String> sessionKeys = new ConcurrentHashMap<>(); // token -> aes key
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();   // phone -> last code sent
    final SecureRandom random = new SecureRandom();
    public JSONObject state;
    private HttpServer http;

    public StandInServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        reset();
        Routes.install(this);
        HomeRoutes.install(this);
        GoodsRoutes.install(this);
        CollectRoutes.install(this);
        AccountRoutes.install(this);
        MoneyRoutes.install(this);
        WebRoutes.install(this);
    }

    /** The one server of this JVM, started on first use; the app's settings are pointed at it. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = new StandInServer();
            shared.start(0);
            System.setProperty("jus.server.url", shared.url());
            System.setProperty("jus.rsa.publicKey", shared.publicKey());
            System.setProperty("jus.rsa.privateKey", shared.privateKey());
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("jus.server.url=" + server.url());
    }

    /** Back to the seed data: users, goods, messages and settings as the data file gives them. */
    public synchronized void reset() {
        state = new JSONObject(true);
        for (String name : new String[]{"data", "home", "goods", "account", "collect", "money", "web"}) {
            try (InputStream in = StandInServer.class.getResourceAsStream("/stand-in-" + name + ".json")) {
                if (in != null) state.putAll(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        sessions.clear();
        sessionKeys.clear();
        smsCodes.clear();
    }

    public void start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public String privateKey() {
        return Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
    }

    /** Signs a user in as the login service would, for tests whose job starts behind the login. */
    public synchronized JSONObject signIn(String phone) {
        return openSession(Routes.userByPhone(this, phone));
    }

    /** The last SMS code sent to a phone (what the user would read on it). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    void route(String path, Coding coding, Function<Call, Object> handler) {
        routes.put(path, new Route(coding, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pages/")) {
            // the H5 pages the server's settings name: a plain page each; a page the user finishes (an authorisation, a
            // signing) carries a confirm link to "<page>/confirm", whose route records it for the user the query names
            page(exchange, path.substring("/pages/".length()));
            return;
        }
        if (path.startsWith("/files/")) {
            // pictures the server's data names: a plain solid placeholder each, its colour from its name
            picture(exchange, path.substring("/files/".length()));
            return;
        }
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String raw = new String(bytes, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        JSONObject envelope = new JSONObject(true);
        Route route = routes.get(path);
        if (route == null) route = routes.get(path.substring(0, path.lastIndexOf('/') + 1)); // a path parameter: "/a/b/" + value
        Coding coding = route == null ? Coding.PLAIN : route.coding;
        String userId = token == null ? null : sessions.get(token);
        // without a token there is no session key: the encrypted services go plain (config, forgot password)
        if (coding == Coding.AES && (token == null || token.isEmpty())) coding = Coding.PLAIN;
        try {
            if (route == null) throw new Fail("404", "no such service: " + path);
            JSONObject body = type != null && type.startsWith("multipart/") ? AccountRoutes.multipart(bytes, type) : decode(coding, raw, token);
            JSONObject user;
            synchronized (this) {
                user = userId == null ? null : Routes.userById(this, userId);
            }
            Object data;
            synchronized (this) {
                data = route.handler.apply(new Call(path, body, user));
            }
            envelope.put("code", "0");
            envelope.put("msg", "操作成功");
            if (data != null) envelope.put("data", encode(coding, data, token));
        } catch (Fail fail) {
            envelope.put("code", fail.code);
            envelope.put("msg", fail.getMessage());
            if (fail.data != null) envelope.put("data", encode(coding, fail.data, token));
        } catch (RuntimeException e) {
            envelope.put("code", "500");
            envelope.put("msg", String.valueOf(e.getMessage()));
        }
        byte[] out = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void page(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = "<h1>" + name + "</h1>";
        Route confirm = routes.get("/pages/" + name);
        if (confirm != null) {
            JSONObject params = new JSONObject();
            for (String pair : String.valueOf(query).split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String userId = params.getString("token") == null ? null : sessions.get(params.getString("token"));
            try {
                synchronized (this) {
                    confirm.handler.apply(new Call(name, params, userId == null ? null : Routes.userById(this, userId)));
                }
                body += "<p>已完成</p>";
            } catch (RuntimeException e) {
                body += "<p>" + e.getMessage() + "</p>";
            }
        } else if (routes.containsKey("/pages/" + name + "/confirm")) {
            body += "<p><a id=\"confirm\" href=\"/pages/" + name + "/confirm?" + (query == null ? "" : query) + "\">确认</a></p>";
        }
        byte[] out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void picture(HttpExchange exchange, String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        JSONObject uploads = state.getJSONObject("uploads");
        if (uploads != null && uploads.containsKey(name)) {
            out.reset();
            out.write(Base64.getDecoder().decode(uploads.getString(name)));
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream os = exchange.getResponseBody()) {
            out.writeTo(os);
        }
    }

    private JSONObject decode(Coding coding, String raw, String token) {
        if (raw.isEmpty()) return new JSONObject();
        switch (coding) {
            case RSA: {
                JSONObject wrapper = JSON.parseObject(raw);
                if (!wrapper.containsKey("data")) return wrapper;
                String plain = new String(rsa(Cipher.DECRYPT_MODE, keys.getPrivate(),
                        Base64.getDecoder().decode(wrapper.getString("data"))), StandardCharsets.UTF_8);
                if (!verify(plain, wrapper.getString("sign"))) throw new Fail("10001", "签名校验失败");
                return JSON.parseObject(plain);
            }
            case AES: {
                String key = token == null ? null : sessionKeys.get(token);
                if (key == null) throw new Fail("401", "请先登录");
                return JSON.parseObject(new String(aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(raw.trim())),
                        StandardCharsets.UTF_8));
            }
            default:
                Object parsed = JSON.parse(raw);
                return parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
        }
    }

    private Object encode(Coding coding, Object data, String token) {
        switch (coding) {
            case RSA: {
                String plain = data instanceof Routes.WrappedValue ? ((Routes.WrappedValue) data).value : JSON.toJSONString(data);
                JSONObject wrapper = new JSONObject(true);
                wrapper.put("data", Base64.getEncoder().encodeToString(
                        rsa(Cipher.ENCRYPT_MODE, keys.getPublic(), plain.getBytes(StandardCharsets.UTF_8))));
                wrapper.put("sign", sign(plain));
                return wrapper;
            }
            case AES: {
                String key = token == null ? null : sessionKeys.get(token);
                String plain = data instanceof String ? (String) data : JSON.toJSONString(data);
                if (key == null) return plain;
                return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)));
            }
            default:
                return data;
        }
    }

    /** Signs in a user: a new token and session key, the login payload the app stores. */
    JSONObject openSession(JSONObject user) {
        String token = newId(32);
        String key = newId(16);
        sessions.put(token, user.getString("userId"));
        sessionKeys.put(token, key);
        JSONObject payload = new JSONObject(true);
        payload.put("access_token", token);
        payload.put("encryptKey", key);
        payload.put("userId", user.getString("userId"));
        payload.put("phone", user.getString("phone"));
        return payload;
    }

    void closeSessions(String userId) {
        sessions.entrySet().removeIf(e -> {
            boolean match = e.getValue().equals(userId);
            if (match) sessionKeys.remove(e.getKey());
            return match;
        });
    }

    String newId(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    JSONArray array(String name) {
        return state.getJSONArray(name);
    }

    private byte[] rsa(int mode, Key key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            int size = ((RSAKey) key).getModulus().bitLength() / 8;
            int block = mode == Cipher.ENCRYPT_MODE ? size - 11 : size;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < input.length; i += block) {
                out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new Fail("10001", "报文解析失败");
        }
    }

    private String sign(String plain) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean verify(String plain, String sign) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(keys.getPublic());
            signature.update(plain.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] aes(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new Fail("10002", "报文解析失败");
        }
    }
}
