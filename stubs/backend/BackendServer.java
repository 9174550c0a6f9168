// Stand-in for the app's REST backend (the server behind ProfileService, RoomService, ExploreService
// and NsfwService, at BASE_URL) and its push relay: an in-memory HTTP server (JDK httpserver + Gson)
// on 127.0.0.1. Profiles, rooms, members, rooms-by-user, follows, reports, connections, online state,
// uploads served back by URL, NSFW classification from the image's skin-tone share, migration
// endpoints, and relayed push messages kept per device token.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Runs one handler for every path behind start() and stop(), which normalizes repeated slashes and
 * serves stored uploads under images/ to GET without a token, picking the content type from the
 * first byte. Every other request resolves its "Bearer" token to an account email and dispatches
 * on the path alone, whatever the method, while holding the server's lock, so all the maps change
 * under that single monitor. A thrown Reply becomes its status code with a {"message"} body, and
 * any other runtime failure becomes 400. Tests read relayed pushes and migration image records
 * through copies taken under the same lock.
 */
public final class BackendServer {
    private final HttpServer http;
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> members = new HashMap<>();
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> imageRecords = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, List<JsonObject>> pushed = new HashMap<>();

    private static final class Account {
        final JsonObject profile = new JsonObject();
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> followers = new LinkedHashSet<>();
        final Set<String> reportedBy = new LinkedHashSet<>();
        final Map<String, JsonObject> created = new LinkedHashMap<>();   // roomId -> entry
        final Map<String, JsonObject> requested = new LinkedHashMap<>(); // roomId -> entry
        final Map<String, JsonObject> requests = new LinkedHashMap<>();  // "roomId sender" -> knock request
    }

    private static final class Connection {
        String id, from, to, status, createdAt;
    }

    private static final class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Push messages ({to, data}) relayed so far to the given device token, oldest first. */
    public synchronized List<JsonObject> relayedMessages(String token) {
        return new ArrayList<>(pushed.getOrDefault(token, new ArrayList<>()));
    }

    /** Image records posted by the migration ("users" or "rooms"), oldest first. */
    public synchronized List<JsonObject> migratedImages(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : imageRecords) {
            if (o.get("kind").getAsString().equals(kind)) list.add(o.deepCopy());
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json";
        byte[] out;
        try {
            // a path that starts with "//" would parse as an authority: merge leading slashes in the raw URI first
            String path = URI.create(ex.getRequestURI().toString().replaceFirst("^/+", "/")).getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("images/") && ex.getRequestMethod().equals("GET")) {
                synchronized (this) {
                    out = images.get(path.substring(7));
                }
                if (out == null) throw new Reply(404, "no such image");
                type = out.length > 3 && (out[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg";
            } else {
                Object result;
                synchronized (this) {
                    String viewer = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
                    result = route(ex.getRequestMethod(), path, query, body, contentType, viewer);
                }
                out = (result instanceof JsonElement ? result.toString() : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply r) {
            code = r.code;
            out = error(r.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = error(String.valueOf(e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** multipart/form-data: part name -> {filename or null, bytes}. */
    private static Map<String, Object[]> parseMultipart(byte[] body, String contentType) throws Reply {
        if (contentType == null || !contentType.contains("boundary=")) throw new Reply(400, "multipart body expected");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object[]> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            if (name != null) parts.put(name, new Object[]{headerValue(headers, "filename"), content});
            pos = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routes

    private Object route(String method, String path, Map<String, String> q, byte[] body, String contentType, String viewer) throws Reply {
        boolean multipart = contentType != null && contentType.startsWith("multipart/");
        JsonObject json = !multipart && body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        switch (path) {
            // ---- profiles
            case "api/profile/create": return createProfile(json);
            case "api/profile/update": return updateProfile(need(viewer), json);
            case "api/profile/uploadimage": {
                Account a = account(need(viewer));
                String url = storeImage(parseMultipart(body, contentType));
                a.profile.addProperty("profilePicture", url);
                a.profile.addProperty("pictureId", url.substring(url.lastIndexOf('/') + 1));
                return userJson(a, viewer, true);
            }
            case "api/profile/details": return userJson(account(q.get("userEmail")), viewer, true);
            case "api/profile/follow": {
                Account me = account(need(viewer)), other = account(q.get("userEmail"));
                if (me == other) throw new Reply(400, "cannot follow yourself");
                me.following.add(email(other));
                other.followers.add(viewer);
                return ok();
            }
            case "api/profile/unfollow": {
                Account me = account(need(viewer)), other = account(q.get("userEmail"));
                me.following.remove(email(other));
                other.followers.remove(viewer);
                return ok();
            }
            case "api/profile/report": {
                Account other = account(str(json, "userid"));
                String reason = required(json, "reportReason");
                other.reportedBy.add(need(viewer));
                reports.add(report("user", email(other), viewer, reason));
                return ok();
            }
            case "api/profile/addroomsbyuser":
            case "api/profile/migrateRoomsByUser": {
                boolean migrating = path.endsWith("migrateRoomsByUser");
                String roomId = required(json, "roomId");
                if (!rooms.containsKey(roomId)) throw new Reply(404, "no such room");
                Account a = migrating ? accountOrPlaceholder(required(json, "adminEmail")) : account(required(json, "adminEmail"));
                boolean created = bool(json, "isCreated") || bool(json, "created");
                JsonObject entry = entry(roomId, created, bool(json, "isJoined") || bool(json, "joined"), json.has("requestStatus") ? json.get("requestStatus").getAsInt() : 0);
                (created ? a.created : a.requested).put(roomId, entry);
                return entry;
            }
            case "api/profile/addroomrequested": {
                String roomId = required(json, "roomId");
                if (!rooms.containsKey(roomId)) throw new Reply(404, "no such room");
                if (json.has("senderEmail")) { // a knock request, kept for the room's admin
                    JsonObject request = json.deepCopy();
                    request.add("isRoomActive", json.get("roomActive"));
                    request.add("isRoomPublic", json.get("roomPublic"));
                    request.addProperty("dateOfCreation", isoNow());
                    account(required(json, "adminEmail")).requests.put(roomId + " " + required(json, "senderEmail"), request);
                    return request;
                }
                JsonObject entry = entry(roomId, false, false, 1);
                account(required(json, "adminEmail")).requested.put(roomId, entry);
                return entry;
            }
            case "api/profile/addjoinedroom": {
                Account a = account(required(json, "userEmail"));
                JsonObject room = room(required(json, "roomId"));
                addMember(room, email(a), false);
                a.requested.put(str(room, "roomId"), entry(str(room, "roomId"), false, true, 2));
                return ok();
            }
            case "api/profile/joinopenroom": {
                Account a = account(need(viewer));
                JsonObject room = room(required(json, "roomId"));
                if (!bool(room, "isPublic")) throw new Reply(403, "room is private: knock to join");
                addMember(room, viewer, false);
                a.requested.put(str(room, "roomId"), entry(str(room, "roomId"), false, true, 2));
                return ok();
            }
            case "api/profile/leaveroom":
            case "api/profile/deleterequestedroom": {
                String user = required(json, "userEmail");
                JsonObject room = room(required(json, "roomId"));
                String me = need(viewer);
                if (!me.equals(user) && !me.equals(str(room, "adminEmail"))) throw new Reply(403, "not allowed");
                account(user).requested.remove(str(room, "roomId"));
                if (path.endsWith("leaveroom")) members.get(str(room, "roomId")).remove(user);
                return ok();
            }
            case "api/profile/leaveopenroom": {
                JsonObject room = room(required(json, "roomId"));
                members.get(str(room, "roomId")).remove(need(viewer));
                account(viewer).requested.remove(str(room, "roomId"));
                return ok();
            }
            case "api/rooms/migrateuser": {
                Account a = accountOrPlaceholder(required(json, "userEmail"));
                copy(json, a.profile, "userName", "userToken", "profilePicture", "online", "male", "dateOfBirth", "countryRegion", "pictureId");
                return userJson(a, null, true);
            }
            case "api/profile/downloaduserimage": return recordImage("users", json);
            case "api/rooms/migrateRoomImage": return recordImage("rooms", json);
            case "api/profile/online": {
                account(need(viewer)).profile.addProperty("online", Boolean.parseBoolean(q.get("isOnline")));
                return ok();
            }
            case "api/profile/logout": {
                Account a = account(need(viewer));
                a.profile.addProperty("online", false);
                tokens.values().removeIf(viewer::equals);
                return userJson(a, viewer, false);
            }
            case "api/profile/deleteaccount": {
                Account a = account(need(viewer));
                if (!viewer.equals(str(json, "userEmail"))) throw new Reply(403, "can only delete your own account");
                deleteAccount(viewer);
                return userJson(a, null, false);
            }
            // ---- rooms
            case "api/rooms/create":
            case "api/rooms/createwithimage": {
                String me = need(viewer);
                Map<String, Object[]> parts = path.endsWith("image") ? parseMultipart(body, contentType) : null;
                JsonObject fields = parts != null ? roomFields(parts) : json;
                String roomId = fields.has("roomId") && !str(fields, "roomId").isEmpty() ? str(fields, "roomId") : UUID.randomUUID().toString();
                if (rooms.containsKey(roomId)) throw new Reply(409, "room exists");
                JsonObject room = new JsonObject();
                room.addProperty("roomId", roomId);
                room.addProperty("adminEmail", me);
                room.addProperty("dateOfCreation", isoNow());
                room.addProperty("pictureLink", "");
                room.addProperty("pictureId", "");
                applyRoomFields(room, fields, parts);
                rooms.put(roomId, room);
                members.put(roomId, new LinkedHashMap<>());
                return roomJson(room, me);
            }
            case "api/rooms/update":
            case "api/rooms/updatewithimage": {
                String me = need(viewer);
                Map<String, Object[]> parts = path.endsWith("image") ? parseMultipart(body, contentType) : null;
                JsonObject fields = parts != null ? roomFields(parts) : json;
                JsonObject room = room(required(fields, "roomId"));
                if (!me.equals(str(room, "adminEmail"))) throw new Reply(403, "only the admin may edit the room");
                applyRoomFields(room, fields, parts);
                return roomJson(room, me);
            }
            case "api/rooms/addroomuser": {
                JsonObject room = room(required(json, "roomId"));
                JsonObject m = addMember(room, required(json, "userEmail"), bool(json, "admin"));
                if (json.has("userName") && !json.get("userName").isJsonNull()) m.addProperty("userName", str(json, "userName"));
                if (json.has("profilePicLink") && !json.get("profilePicLink").isJsonNull()) m.addProperty("profilePicLink", str(json, "profilePicLink"));
                return memberJson(m);
            }
            case "api/rooms/migrateroom": {
                String roomId = required(json, "roomId");
                JsonObject room = rooms.computeIfAbsent(roomId, k -> new JsonObject());
                members.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
                room.addProperty("roomId", roomId);
                copy(json, room, "adminEmail", "dateOfCreation", "pictureLink", "pictureId");
                applyRoomFields(room, json, null);
                return roomJson(room, null);
            }
            case "api/rooms/migrateRoomUser": {
                JsonObject room = room(required(json, "roomId"));
                String user = required(json, "userEmail");
                accountOrPlaceholder(user);
                addMember(room, user, user.equals(str(room, "adminEmail")));
                return ok();
            }
            case "api/rooms/getrooms": {
                JsonArray list = new JsonArray();
                String category = q.getOrDefault("category", "");
                boolean activeOnly = Boolean.parseBoolean(q.get("active"));
                for (JsonObject room : rooms.values()) {
                    if (!category.isEmpty() && !category.equals(str(room, "category"))) continue;
                    if (activeOnly && !bool(room, "active")) continue;
                    list.add(roomJson(room, viewer));
                }
                return list;
            }
            case "api/rooms/openrooms": {
                JsonArray list = new JsonArray();
                for (JsonObject room : rooms.values()) {
                    if (isOpen(room)) list.add(roomJson(room, viewer));
                }
                return list;
            }
            case "api/rooms/room": return roomJson(room(q.get("roomId")), viewer);
            case "api/rooms/publicroom": {
                JsonObject room = room(q.get("roomId"));
                if (!bool(room, "isPublic")) throw new Reply(404, "not a public room");
                return roomJson(room, viewer);
            }
            case "api/rooms/openroom": {
                JsonObject room = room(q.get("roomId"));
                if (!isOpen(room)) throw new Reply(404, "not an open room");
                return roomJson(room, viewer);
            }
            case "api/rooms/delete": {
                String me = need(viewer);
                JsonObject room = room(required(json, "roomId"));
                if (!me.equals(str(room, "adminEmail"))) throw new Reply(403, "only the admin may delete the room");
                JsonObject out = roomJson(room, me);
                removeRoom(str(room, "roomId"));
                return out;
            }
            case "api/rooms/report": {
                JsonObject room = room(required(json, "roomId"));
                reports.add(report("room", str(room, "roomId"), viewer, required(json, "reportReason")));
                return ok();
            }
            // ---- connections
            case "api/rooms/connect": {
                String me = need(viewer);
                Account other = account(q.get("userEmail"));
                if (me.equals(email(other))) throw new Reply(400, "cannot connect to yourself");
                Connection c = null;
                for (Connection x : connections.values()) {
                    if (x.from.equals(me) && x.to.equals(email(other)) && x.status.equals("pending")) c = x;
                }
                if (c == null) {
                    c = new Connection();
                    c.id = UUID.randomUUID().toString();
                    c.from = me;
                    c.to = email(other);
                    c.status = "pending";
                    c.createdAt = String.valueOf(System.currentTimeMillis());
                    connections.put(c.id, c);
                }
                return notification(c, other);
            }
            case "api/rooms/notifications": {
                String me = need(viewer);
                JsonArray list = new JsonArray();
                for (Connection c : connections.values()) {
                    if (c.to.equals(me) && c.status.equals("pending") && users.containsKey(c.from)) list.add(notification(c, users.get(c.from)));
                }
                return list;
            }
            case "api/rooms/acceptconnection":
            case "api/rooms/rejectconnection": {
                String me = need(viewer);
                Connection c = connections.get(q.get("connectionId"));
                if (c == null) throw new Reply(404, "no such connection");
                if (!c.to.equals(me)) throw new Reply(403, "not your request");
                if (!c.status.equals("pending")) throw new Reply(409, "already " + c.status);
                c.status = path.endsWith("acceptconnection") ? "accepted" : "rejected";
                return ok();
            }
            // ---- explore: people (all, or of one country code) and the countries people are from
            case "api/explore/users": {
                String country = q.getOrDefault("country", "");
                JsonArray list = new JsonArray();
                for (Account a : users.values()) {
                    if (email(a).equals(viewer)) continue;
                    if (!country.isEmpty() && !country.equals(str(a.profile, "countryRegion"))) continue;
                    list.add(summary(a));
                }
                return list;
            }
            case "api/explore/countries": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Account a : users.values()) {
                    String c = str(a.profile, "countryRegion");
                    if (c != null && !c.isEmpty() && !email(a).equals(viewer)) counts.merge(c, 1, Integer::sum);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("countryName", e.getKey());
                    o.addProperty("size", e.getValue());
                    list.add(o);
                }
                return list;
            }
            // ---- NSFW and push relay
            case "api/profile/nsfw": return classify(parseMultipart(body, contentType));
            case "api/push/send": {
                String to = required(json, "to");
                pushed.computeIfAbsent(to, k -> new ArrayList<>()).add(json.deepCopy());
                JsonObject o = new JsonObject();
                o.addProperty("success", 1);
                o.addProperty("failure", 0);
                return o;
            }
            default:
                throw new Reply(404, "no route " + method + " " + path);
        }
    }

    // ---------------------------------------------------------------- profiles

    private Object createProfile(JsonObject json) throws Reply {
        String email = required(json, "userEmail");
        Account a = users.get(email);
        if (a == null) {
            a = new Account();
            a.profile.addProperty("userEmail", email);
            copy(json, a.profile, "userName", "profilePicture", "countryRegion", "dateOfBirth", "male");
            a.profile.addProperty("pictureId", "");
            users.put(email, a);
        }
        copy(json, a.profile, "userToken");
        a.profile.addProperty("online", true);
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        JsonObject out = userJson(a, email, true);
        out.addProperty("token", token);
        return out;
    }

    private Object updateProfile(String viewer, JsonObject json) throws Reply {
        Account a = account(viewer);
        copy(json, a.profile, "userName", "countryRegion", "dateOfBirth", "male");
        if (json.has("isOnline")) a.profile.add("online", json.get("isOnline"));
        return userJson(a, viewer, true);
    }

    private void deleteAccount(String email) {
        users.remove(email);
        tokens.values().removeIf(email::equals);
        for (Account other : users.values()) {
            other.followers.remove(email);
            other.following.remove(email);
        }
        connections.values().removeIf(c -> c.from.equals(email) || c.to.equals(email));
        List<String> own = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (email.equals(str(room, "adminEmail"))) own.add(str(room, "roomId"));
        }
        for (String id : own) removeRoom(id);
        for (Map<String, JsonObject> m : members.values()) m.remove(email);
    }

    private void removeRoom(String roomId) {
        rooms.remove(roomId);
        members.remove(roomId);
        for (Account a : users.values()) {
            a.created.remove(roomId);
            a.requested.remove(roomId);
        }
    }

    private JsonObject userJson(Account a, String viewer, boolean full) {
        JsonObject o = summary(a);
        o.addProperty("followingCount", a.following.size());
        o.addProperty("followersCount", a.followers.size());
        o.addProperty("isFollowed", viewer != null && a.followers.contains(viewer));
        o.addProperty("isReported", viewer != null && a.reportedBy.contains(viewer));
        if (!full) return o;
        o.add("followingList", summaries(a.following));
        o.add("followersList", summaries(a.followers));
        o.add("roomsByUser", entries(a.created, viewer));
        o.add("requested", entries(a.requested, viewer));
        JsonArray requests = new JsonArray();
        for (JsonObject r : a.requests.values()) {
            if (rooms.containsKey(str(r, "roomId"))) requests.add(r.deepCopy());
        }
        o.add("requests", requests);
        o.addProperty("roomsCount", o.getAsJsonArray("roomsByUser").size());
        return o;
    }

    private JsonObject summary(Account a) {
        JsonObject o = a.profile.deepCopy();
        o.addProperty("_id", email(a));
        boolean online = bool(a.profile, "online");
        o.addProperty("online", online);
        o.addProperty("isOnline", online);
        return o;
    }

    private JsonArray summaries(Set<String> emails) {
        JsonArray arr = new JsonArray();
        for (String e : emails) {
            if (users.containsKey(e)) arr.add(summary(users.get(e)));
        }
        return arr;
    }

    private JsonArray entries(Map<String, JsonObject> byRoom, String viewer) {
        JsonArray arr = new JsonArray();
        for (JsonObject e : byRoom.values()) {
            JsonObject room = rooms.get(str(e, "roomId"));
            if (room == null) continue;
            JsonObject o = new JsonObject();
            o.add("isCreated", e.get("isCreated"));
            o.add("isJoined", e.get("isJoined"));
            o.add("requestStatus", e.get("requestStatus"));
            o.add("room", roomJson(room, viewer));
            arr.add(o);
        }
        return arr;
    }

    private static JsonObject entry(String roomId, boolean created, boolean joined, int status) {
        JsonObject e = new JsonObject();
        e.addProperty("roomId", roomId);
        e.addProperty("isCreated", created);
        e.addProperty("isJoined", joined);
        e.addProperty("requestStatus", status);
        return e;
    }

    private JsonObject notification(Connection c, Account shown) {
        JsonObject n = new JsonObject();
        n.addProperty("_id", c.id);
        n.addProperty("created_at", c.createdAt);
        n.addProperty("userEmail", email(shown));
        n.addProperty("userName", str(shown.profile, "userName"));
        n.addProperty("userToken", str(shown.profile, "userToken"));
        n.addProperty("profilePicture", str(shown.profile, "profilePicture"));
        n.addProperty("isOnline", bool(shown.profile, "online"));
        n.addProperty("isConnected", c.status);
        return n;
    }

    // ---------------------------------------------------------------- rooms

    private static boolean isOpen(JsonObject room) {
        return bool(room, "isPublic") && bool(room, "active");
    }

    private static JsonObject roomFields(Map<String, Object[]> parts) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Object[]> p : parts.entrySet()) {
            if (p.getValue()[0] == null) o.addProperty(p.getKey(), new String((byte[]) p.getValue()[1], StandardCharsets.UTF_8));
        }
        return o;
    }

    private void applyRoomFields(JsonObject room, JsonObject f, Map<String, Object[]> parts) {
        copy(f, room, "roomName", "description", "category", "roomAdminToken");
        if (f.has("isPublic")) room.addProperty("isPublic", Boolean.parseBoolean(f.get("isPublic").getAsString()));
        if (f.has("active")) room.addProperty("active", Boolean.parseBoolean(f.get("active").getAsString()));
        if (parts != null) {
            String url = storeImage(parts);
            room.addProperty("pictureLink", url);
            room.addProperty("pictureId", url.substring(url.lastIndexOf('/') + 1));
        }
    }

    private JsonObject roomJson(JsonObject room, String viewer) {
        JsonObject o = room.deepCopy();
        o.addProperty("isPublic", bool(room, "isPublic"));
        o.addProperty("active", bool(room, "active"));
        o.addProperty("isOpen", isOpen(room));
        Map<String, JsonObject> m = members.getOrDefault(str(room, "roomId"), new LinkedHashMap<>());
        boolean insider = viewer != null && (viewer.equals(str(room, "adminEmail")) || m.containsKey(viewer));
        JsonArray list = new JsonArray();
        for (JsonObject member : m.values()) {
            // outsiders of a private room see only its admin
            if (insider || bool(room, "isPublic") || bool(member, "isAdmin")) list.add(memberJson(member));
        }
        o.add("roomUsers", list);
        return o;
    }

    private JsonObject addMember(JsonObject room, String email, boolean admin) {
        Map<String, JsonObject> m = members.computeIfAbsent(str(room, "roomId"), k -> new LinkedHashMap<>());
        JsonObject member = m.get(email);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("userEmail", email);
            m.put(email, member);
        }
        member.addProperty("isAdmin", admin || bool(member, "isAdmin"));
        return member;
    }

    // current name, token, picture and online state come from the member's profile
    private JsonObject memberJson(JsonObject member) {
        JsonObject o = member.deepCopy();
        Account a = users.get(str(member, "userEmail"));
        if (a != null) {
            if (!o.has("userName")) o.addProperty("userName", str(a.profile, "userName"));
            if (!o.has("profilePicLink")) o.addProperty("profilePicLink", str(a.profile, "profilePicture"));
            o.addProperty("userToken", str(a.profile, "userToken"));
            o.addProperty("isOnline", bool(a.profile, "online"));
            o.addProperty("male", bool(a.profile, "male"));
        }
        return o;
    }

    // ---------------------------------------------------------------- images

    private String storeImage(Map<String, Object[]> parts) {
        Object[] file = parts.get("file");
        if (file == null) throw new IllegalArgumentException("part \"file\" missing");
        byte[] bytes = (byte[]) file[1];
        String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 ? "png" : "jpg";
        String name = UUID.randomUUID() + "." + ext;
        images.put(name, bytes);
        return baseUrl() + "images/" + name;
    }

    private JsonObject recordImage(String kind, JsonObject json) throws Reply {
        JsonObject rec = new JsonObject();
        rec.addProperty("kind", kind);
        rec.addProperty("imageUrl", required(json, "imageUrl"));
        rec.addProperty("pictureId", required(json, "pictureId"));
        rec.addProperty("imageType", json.has("imageName") ? str(json, "imageName") : "");
        imageRecords.removeIf(r -> r.get("kind").getAsString().equals(kind) && r.get("pictureId").equals(rec.get("pictureId")));
        imageRecords.add(rec);
        return ok();
    }

    /** Share of skin-tone pixels is the "Porn" probability, the rest "Neutral". */
    private static JsonArray classify(Map<String, Object[]> parts) throws Reply {
        Object[] file = parts.get("file");
        if (file == null) throw new Reply(400, "part \"file\" missing");
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream((byte[]) file[1]));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) throw new Reply(400, "not an image");
        long skin = 0, total = 0;
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 200);
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                int rgb = img.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                if (r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b) skin++;
                total++;
            }
        }
        double porn = total == 0 ? 0 : (double) skin / total;
        JsonArray out = new JsonArray();
        out.add(nsfw("Porn", porn));
        out.add(nsfw("Neutral", 1 - porn));
        return out;
    }

    private static JsonObject nsfw(String className, double p) {
        JsonObject o = new JsonObject();
        o.addProperty("className", className);
        o.addProperty("probability", p);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static String need(String viewer) throws Reply {
        if (viewer == null) throw new Reply(401, "sign in first");
        return viewer;
    }

    private Account account(String email) throws Reply {
        Account a = email == null ? null : users.get(email);
        if (a == null) throw new Reply(404, "no such user");
        return a;
    }

    private Account accountOrPlaceholder(String email) {
        return users.computeIfAbsent(email, e -> {
            Account a = new Account();
            a.profile.addProperty("userEmail", e);
            return a;
        });
    }

    private JsonObject room(String roomId) throws Reply {
        JsonObject r = roomId == null ? null : rooms.get(roomId);
        if (r == null) throw new Reply(404, "no such room");
        return r;
    }

    private static String email(Account a) {
        return str(a.profile, "userEmail");
    }

    private static JsonObject report(String kind, String target, String by, String reason) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("target", target);
        r.addProperty("by", by);
        r.addProperty("reason", reason);
        return r;
    }

    private static String required(JsonObject o, String key) throws Reply {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw new Reply(400, key + " is required");
        return v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.parseBoolean(e.getAsString()));
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("message", "ok");
        return o;
    }

    private static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
