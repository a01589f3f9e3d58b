// Stand-in for the app's backend server (the real one is not available here): serves the same endpoints on 127.0.0.1 and keeps everything in memory.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Employee-facing API plus one fleet-office endpoint ({@code POST /office/update_order}). */
public class BackendServer {
    private static final String[] ORDER_TEXT = {"trip", "tipe", "tanggal_perjalanan", "jam_perjalanan", "asal", "remark"};
    private static final String PW_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonArray groups = new JsonArray();
    private final JsonArray floors = new JsonArray();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // by uid
    private final List<JsonObject> orders = new ArrayList<>();            // id_booking = index + 1
    private final Map<String, List<String>> mailbox = new HashMap<>();    // by lower-case address
    private final List<String> tokens = new ArrayList<>();
    private HttpServer server;

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private record Reply(int code, JsonObject body) {}

    private record Part(String filename, String data) {}  // data: raw bytes as ISO-8859-1 chars

    public BackendServer(int port) { this.requestedPort = port; }

    public BackendServer start() {
        try {
            loadData();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() { if (server != null) server.stop(0); }

    public int getPort() { return server != null ? server.getAddress().getPort() : requestedPort; }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.getPort() + "/");
    }

    // ---- test helpers ----

    public synchronized List<String> mailsTo(String email) {
        return new ArrayList<>(mailbox.getOrDefault(email == null ? "" : email.toLowerCase(), List.of()));
    }

    public synchronized List<String> tokens() { return new ArrayList<>(tokens); }

    public synchronized JsonObject user(String username) {
        JsonObject u = findUser(username, null);
        return u == null ? null : u.deepCopy();
    }

    public synchronized JsonObject order(int idBooking) {
        return idBooking >= 1 && idBooking <= orders.size() ? orders.get(idBooking - 1).deepCopy() : null;
    }

    // ---- plumbing ----

    private synchronized void loadData() throws IOException {
        String path = System.getProperty("backend.data", "stubs/backend/data.json");
        JsonObject root = gson.fromJson(new String(Files.readAllBytes(Paths.get(path)), UTF_8), JsonObject.class);
        groups.addAll(root.getAsJsonArray("groups"));
        floors.addAll(root.getAsJsonArray("floors"));
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Reply r;
        synchronized (this) {
            try {
                r = route(ex, ex.getRequestMethod().toUpperCase(), path, body);
            } catch (Fail f) {
                r = new Reply(f.code, envelope("error", f.getMessage(), JsonNull.INSTANCE));
            } catch (RuntimeException e) {
                r = new Reply(500, envelope("error", "Internal error: " + e, JsonNull.INSTANCE));
            }
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code);
        byte[] out = gson.toJson(r.body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static JsonObject envelope(String status, String message, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("response", response);
        return o;
    }

    private static Reply ok(String message, JsonElement response) { return new Reply(200, envelope("success", message, response)); }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> m = new LinkedHashMap<>();
        String raw = new String(body, UTF_8);
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Malformed form data");
        }
        return m;
    }

    private JsonObject json(byte[] body) {
        try {
            JsonObject o = gson.fromJson(new String(body, UTF_8), JsonObject.class);
            if (o != null) return o;
        } catch (JsonParseException | IllegalStateException e) { /* fall through */ }
        throw new Fail(400, "Invalid JSON body");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.isBlank()) throw new Fail(400, key + " is required");
        return v.trim();
    }

    private JsonObject findUser(String username, String email) {
        for (JsonObject u : users.values()) {
            if ((username == null || username.equals(str(u, "username")))
                    && (email == null || email.equalsIgnoreCase(str(u, "email")))) return u;
        }
        return null;
    }

    private String newPassword() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) sb.append(PW_CHARS.charAt(random.nextInt(PW_CHARS.length())));
        return sb.toString();
    }

    private void mail(JsonObject user, String password, String why) {
        String email = str(user, "email");
        String name = str(user, "fullname") != null ? str(user, "fullname") : str(user, "username");
        String text = "Hello " + name + ",\n" + why + " Your password is " + password + ".\n"
                + "Please change it after signing in.\n";
        mailbox.computeIfAbsent(email.toLowerCase(), k -> new ArrayList<>()).add(text);
        System.out.println("[mail] to " + email + ":\n" + text);
    }

    /** Copy of o without one member: users are served without "password", orders without their owner "uid". */
    private static JsonObject without(JsonObject o, String key) {
        JsonObject c = o.deepCopy();
        c.remove(key);
        return c;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private JsonArray ordersOf(String uid) {
        JsonArray a = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (uid.equals(str(orders.get(i), "uid"))) a.add(without(orders.get(i), "uid"));
        }
        return a;
    }

    private JsonObject anyOrder(String idText) {
        if (idText == null || idText.isBlank()) throw new Fail(400, "id_booking is required");
        int id = idText.trim().matches("\\d{1,9}") ? Integer.parseInt(idText.trim()) : 0;
        if (id < 1 || id > orders.size()) throw new Fail(404, "Booking not found");
        return orders.get(id - 1);
    }

    private JsonObject ownOrder(String uid, String idText) {
        JsonObject o = anyOrder(idText);
        if (!uid.equals(str(o, "uid"))) throw new Fail(404, "Booking not found");
        return o;
    }

    // ---- routes ----

    private Reply route(HttpExchange ex, String method, String path, byte[] body) {
        switch (method + " " + path) {
            case "GET /group": return ok("Group list", groups.deepCopy());
            case "GET /lantai": return ok("Floor list", floors.deepCopy());
            case "POST /registrasi": return register(json(body));
            case "POST /emp_auth": {
                Map<String, String> f = form(body);
                JsonObject u = findUser(f.getOrDefault("username", ""), null);
                if (u == null || !str(u, "password").equals(f.get("password")))
                    throw new Fail(401, "Wrong username or password");
                return ok("Login succeeded", one(without(u, "password")));
            }
            case "POST /reset_password": {
                Map<String, String> f = form(body);
                JsonObject u = findUser(f.getOrDefault("username", ""), f.getOrDefault("email", ""));
                if (u == null) throw new Fail(400, "Username and email do not match");
                String pw = newPassword();
                u.addProperty("password", pw);
                mail(u, pw, "Your password has been reset.");
                return ok("A new password has been sent to " + str(u, "email"), JsonNull.INSTANCE);
            }
            case "POST /save_token": {
                tokens.add(need(form(body), "token"));
                return ok("Token saved", JsonNull.INSTANCE);
            }
            case "POST /office/update_order": {
                Map<String, String> f = form(body);
                JsonObject o = anyOrder(f.get("id_booking"));
                for (String k : new String[] {"status", "driver", "car"}) {
                    if (f.get(k) != null && !f.get(k).isBlank()) o.addProperty(k, f.get(k).trim());
                }
                return ok("Order updated", without(o, "uid"));
            }
            default:
                if (path.startsWith("/emp/")) return employee(ex, method, path, body);
                throw new Fail(404, "Not found");
        }
    }

    private Reply register(JsonObject in) {
        String username = str(in, "username"), email = str(in, "email");
        if (username == null || username.isBlank() || email == null || email.isBlank())
            throw new Fail(400, "Username and email are required");
        username = username.trim();
        email = email.trim();
        if (findUser(username, null) != null) throw new Fail(400, "Username is already taken");
        if (findUser(null, email) != null) throw new Fail(400, "Email is already registered");
        JsonObject u = new JsonObject();
        u.addProperty("uid", UUID.randomUUID().toString());
        u.addProperty("username", username);
        u.addProperty("email", email);
        for (String k : new String[] {"fullname", "lantai", "no_hp", "group"}) u.addProperty(k, str(in, k));
        String pw = newPassword();
        u.addProperty("password", pw);
        users.put(str(u, "uid"), u);
        mail(u, pw, "Your account has been registered.");
        return ok("Registration succeeded, your password has been sent to " + email, JsonNull.INSTANCE);
    }

    private Reply employee(HttpExchange ex, String method, String path, byte[] body) {
        JsonObject me = users.get(ex.getRequestHeaders().getFirst("uid"));
        if (me == null) throw new Fail(401, "Unknown user");
        String uid = str(me, "uid");
        switch (method + " " + path) {
            case "POST /emp/change_password": {
                Map<String, String> f = form(body);
                if (!str(me, "password").equals(f.get("oldpassword"))) throw new Fail(400, "Old password is wrong");
                me.addProperty("password", need(f, "newpassword"));
                return ok("Password changed", JsonNull.INSTANCE);
            }
            case "POST /emp/new_order": {
                JsonObject in = json(body), o = new JsonObject();
                int id = orders.size() + 1;
                o.addProperty("id_booking", id);
                o.addProperty("no_booking", String.format("TF-%04d", id));
                for (String k : ORDER_TEXT) o.addProperty(k, str(in, k) == null ? "" : str(in, k));
                for (String k : new String[] {"lat_asal", "lng_asal"}) if (in.has(k)) o.add(k, in.get(k));
                o.add("estimasi_jarak", in.has("estimasi_jarak") ? in.get("estimasi_jarak") : new JsonPrimitive(0));
                o.add("destinasi", in.get("destinasi") instanceof JsonArray ? in.get("destinasi").deepCopy() : new JsonArray());
                o.addProperty("status", "Waiting for approval");
                o.addProperty("karyawan", str(me, "fullname"));
                o.addProperty("no_hp", str(me, "no_hp"));
                o.addProperty("rating", 0);
                o.addProperty("uid", uid);
                orders.add(o);
                JsonObject r = new JsonObject();
                r.addProperty("status", "success");
                r.addProperty("message", "Order has been sent");
                r.addProperty("id_booking", id);
                return new Reply(200, r);
            }
            case "POST /emp/upload_attachment": {
                Map<String, Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                Part idPart = parts.get("id_booking"), file = parts.get("attachment");
                JsonObject o = ownOrder(uid, idPart == null ? null : new String(idPart.data.getBytes(ISO_8859_1), UTF_8));
                if (file == null || file.filename == null || file.filename.isBlank())
                    throw new Fail(400, "attachment file is required");
                o.addProperty("attachment", file.filename);
                o.addProperty("attachment_size", file.data.length());
                return ok("Attachment uploaded", JsonNull.INSTANCE);
            }
            case "GET /emp/order_list":
            case "GET /emp/current_transaction":
                return ok("Order list", ordersOf(uid));
            case "POST /emp/cancel_booking": {
                Map<String, String> f = form(body);
                JsonObject o = ownOrder(uid, f.get("id_booking"));
                String status = str(o, "status");
                if (!status.equalsIgnoreCase("Approved") && !status.equalsIgnoreCase("Waiting for approval"))
                    throw new Fail(400, "Order can no longer be cancelled");
                o.addProperty("status", "Cancelled");
                o.addProperty("remark_cancel", f.getOrDefault("remark", ""));
                return ok("Order has been cancelled", JsonNull.INSTANCE);
            }
            case "GET /emp/is_reviewed": {
                for (JsonObject o : orders) {
                    if (uid.equals(str(o, "uid")) && "Done".equalsIgnoreCase(str(o, "status"))
                            && o.get("rating").getAsDouble() == 0) {
                        JsonObject r = new JsonObject();
                        r.add("id_booking", o.get("id_booking"));
                        r.add("no_booking", o.get("no_booking"));
                        return ok("Order waiting for review", r);
                    }
                }
                return new Reply(200, envelope("error", "No order to review", JsonNull.INSTANCE));
            }
            case "POST /emp/submit_review": {
                Map<String, String> f = form(body);
                JsonObject o = ownOrder(uid, f.get("id_booking"));
                double rating;
                try {
                    rating = Double.parseDouble(need(f, "rating"));
                } catch (NumberFormatException e) {
                    throw new Fail(400, "rating must be a number");
                }
                if (!(rating > 0 && rating <= 5)) throw new Fail(400, "rating must be above 0 and at most 5");
                o.addProperty("rating", rating);
                o.addProperty("review", f.getOrDefault("review", ""));
                return ok("Thank you for your review", JsonNull.INSTANCE);
            }
            default:
                if (method.equals("GET") && path.startsWith("/emp/order_list/")) {
                    return ok("Order detail", one(without(ownOrder(uid, path.substring(16)), "uid")));
                }
                throw new Fail(404, "Not found");
        }
    }

    /** Splits a multipart/form-data body; works on ISO-8859-1 chars so binary content keeps its bytes. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        String ct = contentType == null ? "" : contentType;
        Matcher b = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(ct);
        if (!ct.toLowerCase().startsWith("multipart/form-data") || !b.find())
            throw new Fail(400, "Expected multipart/form-data");
        String delim = "--" + (b.group(1) != null ? b.group(1) : b.group(2));
        String s = new String(body, ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            pos += delim.length();
            if (s.startsWith("--", pos)) break;
            int headEnd = s.indexOf("\r\n\r\n", pos);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) throw new Fail(400, "Malformed multipart body");
            String headers = new String(s.substring(pos, headEnd).getBytes(ISO_8859_1), UTF_8);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, s.substring(headEnd + 4, next)));
            pos = next + 2;
        }
        return parts;
    }
}
