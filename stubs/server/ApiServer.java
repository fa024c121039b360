/*
 * The local stand-in for the Lofriend app's backend at https://api.service.example/, which cannot be had.
 *
 * It serves only the calls the app makes, bound to 127.0.0.1, doing the real work on an in-memory store that is
 * filled at every start from the class path resource /server/seed.json and the images beside it
 * (/server/images/<name>). Nothing is written back, and the server makes no outgoing connection.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ApiServer {
    private static final int PAGE_SIZE = 10;
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final Pattern LINK = Pattern.compile("https?://[\\x00-\\x7F&&[^\\s]]+");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_PART =
            Pattern.compile("content-disposition:[^\\r\\n]*;\\s*name=\"file\"", Pattern.CASE_INSENSITIVE);

    /**
     * The built-in JDK server; handle is its only context, so every path and method reaches the
     * same dispatcher.
     */
    private final HttpServer http;
    private final ExecutorService executor;
    private final int port;
    /**
     * Shared source for the six-digit SMS codes and the 32-hex-digit tokens.
     */
    private final SecureRandom random = new SecureRandom();

    // The store; every access holds the lock of this server.
    private final Map<String, Image> images = new HashMap<>();
    /**
     * Keyed by the int id that newMedia hands out; several medias may point at the same image
     * name.
     */
    private final Map<Integer, Media> medias = new HashMap<>();
    /**
     * Insertion order (seed users first, then registrations) is the order userByMobile searches
     * and outfitJson counts collectors in.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * A TreeMap, so the style list comes out in ascending id order whatever order the seed lists
     * the styles in.
     */
    private final Map<Integer, Style> styles = new TreeMap<>();
    /**
     * Seed pieces are followed by submitted ones; lookups go by the string id.
     */
    private final Map<String, Piece> pieces = new LinkedHashMap<>();
    private final List<Outfit> outfits = new ArrayList<>(); // newest first
    /**
     * Token text mapped to its user; one user may hold many tokens, one for each login or
     * registration.
     */
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(); // "<mobile> <type>" -> code
    private final Map<String, String> lastSms = new HashMap<>(); // mobile -> last code of either type
    /**
     * Image name that every submitted piece gets as its single media.
     */
    private String pieceImage;
    /**
     * Each holds the highest id used so far; a new id is ++counter. Seeding starts them at the
     * seed's maximum, so seed user ids "3" and "7" make the next registration "8".
     */
    private long lastUserId, lastPieceId, lastOutfitId, lastCommentId;
    /**
     * lastMediaId counts from 0 at each start, seed medias included; lastUpload numbers uploaded
     * files up1, up2 and so on.
     */
    private int lastMediaId, lastUpload;

    // ---- entities ----

    private static final class Image {
        final String name, type;
        final byte[] bytes;

        Image(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
            this.type = sniff(bytes)[0];
        }
    }

    private static final class Media {
        int id;
        String image;
    }

    private static final class User {
        /**
         * Every string field defaults to "", so calls such as u.mobile.equals never meet null.
         * Seed users keep an empty mobile, and required rejects an empty mobile, so they can never
         * log in.
         */
        String id, nickname, avatar = "", signature = "", city = "", mobile = "", password = "";
        int sex;
        long birthday;
        final List<Outfit> outfitCollections = new ArrayList<>(); // latest collected first
        final List<Piece> pieceCollections = new ArrayList<>();
    }

    private static final class Style {
        int id;
        String title;
        Media media;
    }

    private static final class Brand {
        String title;
        Media media;
    }

    private static final class Piece {
        String id, title, price, link, intro = "";
        /**
         * Null when the seed piece names no brand; brandJson is then replaced by JSON null.
         */
        Brand brand;
        /**
         * Null for seeded pieces, the submitting user for others.
         */
        User owner;
        final List<Style> styles = new ArrayList<>();
        final List<Media> medias = new ArrayList<>();
    }

    private static final class Outfit {
        String id, title, intro;
        /**
         * Base score from the seed (0 for submitted outfits); outfitJson adds likes, collectors
         * and comments to it.
         */
        int hot;
        User owner;
        final List<Style> styles = new ArrayList<>();
        final List<Piece> pieces = new ArrayList<>();
        final List<Media> medias = new ArrayList<>();
        final List<User> likers = new ArrayList<>(); // newest first
        final List<Comment> comments = new ArrayList<>(); // newest first
    }

    private static final class Comment {
        String id, content;
        User user;
        /**
         * Floor number, 1 for the oldest comment of its outfit.
         */
        int order;
        /**
         * Milliseconds since the epoch.
         */
        long created;
        final List<User> likers = new ArrayList<>();
    }

    /** An answer with a non-"0" code. */
    private static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            // With suppression and a writable stack trace both off, no stack is captured, because
            // these errors only become reply envelopes.
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private static ApiError badParam(String msg) {
        // The code used for missing or malformed parameters.
        return new ApiError("000400", msg);
    }

    // ---- life cycle and test hooks ----

    private ApiServer(int port) throws IOException {
        // The seed is read before binding, so a broken seed fails start without taking the port.
        loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Four daemon threads, which never keep the JVM alive. All store work is still serialized
        // by the lock in respond, so only body reading and writing run in parallel.
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        // Read back from the socket because port 0 asks for any free port.
        this.port = http.getAddress().getPort();
    }

    /** Reads the seed, binds 127.0.0.1:port (0 = any free port) and serves on its own threads. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        // Every image and paging URL is built from this, so replies name the port this instance
        // actually bound.
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        // stop(0) does not wait for open exchanges; shutdownNow then interrupts the workers.
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made for that mobile (either type), or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Ends every token, so the next auth call gets 002401. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    // ---- seed ----

    private void loadSeed() throws IOException {
        // The order is fixed: images first because seedImage looks them up, then users, styles and
        // brands before the pieces and outfits that refer to them, and outfits before the comments
        // that name them. Any unknown reference ends the load with IllegalStateException.
        JSONObject seed = JSON.parseObject(new String(resource("/server/seed.json"), StandardCharsets.UTF_8));
        for (Object name : seed.getJSONArray("images")) {
            images.put((String) name, new Image((String) name, resource("/server/images/" + name)));
        }
        // piece_image must be one of the listed images.
        pieceImage = seedImage(seed.getString("piece_image"));
        for (JSONObject j : seedList(seed, "users")) {
            User u = new User();
            u.id = j.getString("id");
            u.nickname = j.getString("nickname");
            u.avatar = seedImage(j.getString("avatar"));
            // getIntValue gives 0 when sex is absent.
            u.sex = j.getIntValue("sex");
            u.city = text(j, "city");
            u.signature = text(j, "signature");
            users.put(u.id, u);
            // Ids must be numeric strings, or parseLong throws and the load fails.
            lastUserId = Math.max(lastUserId, Long.parseLong(u.id));
        }
        for (JSONObject j : seedList(seed, "styles")) {
            Style s = new Style();
            s.id = j.getIntValue("id");
            s.title = j.getString("title");
            s.media = j.containsKey("image") ? newMedia(seedImage(j.getString("image"))) : null;
            styles.put(s.id, s);
        }
        // Brands are reachable only through pieces, so the map is local to the load.
        Map<String, Brand> brands = new HashMap<>();
        for (JSONObject j : seedList(seed, "brands")) {
            Brand b = new Brand();
            b.title = j.getString("title");
            b.media = j.containsKey("image") ? newMedia(seedImage(j.getString("image"))) : null;
            brands.put(j.getString("id"), b);
        }
        for (JSONObject j : seedList(seed, "pieces")) {
            Piece p = new Piece();
            p.id = j.getString("id");
            p.title = j.getString("title");
            p.price = text(j, "price");
            p.link = text(j, "link");
            p.brand = j.containsKey("brand") ? seedRef(brands, j.getString("brand"), "brand") : null;
            p.styles.addAll(seedRefs(j, "styles", Integer.class, styles, "style"));
            p.medias.addAll(seedMedias(j));
            pieces.put(p.id, p);
            lastPieceId = Math.max(lastPieceId, Long.parseLong(p.id));
        }
        // One reference instant for all seed comment times, so their spacing is the same at every
        // start.
        long start = System.currentTimeMillis();
        Map<String, Outfit> byId = new HashMap<>();
        List<JSONObject> seedOutfits = seedList(seed, "outfits");
        for (JSONObject j : seedOutfits) {
            Outfit o = new Outfit();
            o.id = j.getString("id");
            o.title = j.getString("title");
            o.intro = text(j, "intro");
            o.hot = j.getIntValue("hot");
            o.styles.addAll(seedRefs(j, "styles", Integer.class, styles, "style"));
            o.pieces.addAll(seedRefs(j, "pieces", String.class, pieces, "piece"));
            o.medias.addAll(seedMedias(j));
            o.likers.addAll(seedRefs(j, "likes", String.class, users, "user"));
            outfits.add(o); // file order = newest first; outfit i was made at start - (i + 1) hours
            byId.put(o.id, o);
            lastOutfitId = Math.max(lastOutfitId, Long.parseLong(o.id));
        }
        // Oldest outfit first, each put in front, so every collector's list runs newest first.
        for (int i = outfits.size() - 1; i >= 0; i--) {
            // seedOutfits and outfits share the same index order, so seed entry i describes
            // outfits.get(i).
            for (User u : seedRefs(seedOutfits.get(i), "collections", String.class, users, "user")) {
                u.outfitCollections.add(0, outfits.get(i));
            }
        }
        for (JSONObject j : seedList(seed, "comments")) {
            Comment c = new Comment();
            c.id = j.getString("id");
            c.user = seedRef(users, j.getString("user"), "user");
            c.content = j.getString("content");
            // Fractional minutes are allowed: 1.5 minutes_ago gives start minus 90000 ms.
            c.created = start - Math.round(j.getDoubleValue("minutes_ago") * 60_000);
            c.likers.addAll(seedRefs(j, "likes", String.class, users, "user"));
            seedRef(byId, j.getString("outfit"), "outfit").comments.add(c);
            lastCommentId = Math.max(lastCommentId, Long.parseLong(c.id));
        }
        for (Outfit o : outfits) { // floors follow the times, oldest first; the list runs newest first
            // List.sort is stable, so comments with equal times keep their file order. After
            // sorting, oldest-first floors are assigned, and the list is then reversed.
            o.comments.sort(Comparator.comparingLong(c -> c.created));
            for (int i = 0; i < o.comments.size(); i++) {
                o.comments.get(i).order = i + 1;
            }
            Collections.reverse(o.comments);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            // getResourceAsStream gives null for a missing resource; it becomes an IOException,
            // which start wraps as UncheckedIOException.
            if (in == null) {
                throw new IOException("class path resource missing: " + name);
            }
            return readAll(in);
        }
    }

    private static List<JSONObject> seedList(JSONObject seed, String key) {
        // The key must be present in the seed.
        return seed.getJSONArray(key).toJavaList(JSONObject.class);
    }

    private static String text(JSONObject j, String key) {
        String value = j.getString(key);
        // An absent key gives "", keeping the entity fields non-null.
        return value == null ? "" : value;
    }

    private String seedImage(String name) {
        // Returns the name itself after checking that the image was loaded.
        return seedRef(images, name, "image").name;
    }

    private static <K, V> List<V> seedRefs(JSONObject j, String key, Class<K> type, Map<K, V> map, String kind) {
        // toJavaList converts the JSON ids to the map's key type, so numeric style ids match the
        // Integer keys of styles.
        return j.getJSONArray(key).toJavaList(type).stream().map(id -> seedRef(map, id, kind))
                .collect(Collectors.toList());
    }

    private List<Media> seedMedias(JSONObject j) {
        // A new Media for each name, so media ids follow the order in which the seed is processed.
        return j.getJSONArray("images").toJavaList(String.class).stream().map(name -> newMedia(seedImage(name)))
                .collect(Collectors.toList());
    }

    private static <K, V> V seedRef(Map<K, V> map, K key, String kind) {
        V value = map.get(key);
        if (value == null) {
            throw new IllegalStateException("seed.json: unknown " + kind + " " + key);
        }
        return value;
    }

    // ---- HTTP ----

    private static final class Request {
        final String method, path, query, contentType, authorization;
        final byte[] body;
        /**
         * Filled on the first param call and reused after that.
         */
        private Map<String, String> params;

        Request(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = ex.getRequestURI().getRawQuery();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            this.body = body;
        }

        /** The param from the query string or the form body, "" when absent. */
        String param(String name) {
            // The query is parsed first and the body second, so a name given in both takes the
            // body's value. Multipart bodies are skipped because they carry file bytes, not pairs.
            if (params == null) {
                params = new HashMap<>();
                pairs(query);
                if (body.length > 0 && (contentType == null || !contentType.toLowerCase().startsWith("multipart/"))) {
                    // ISO-8859-1 keeps each byte as one char; percent escapes are then decoded as
                    // UTF-8 by decode.
                    pairs(new String(body, StandardCharsets.ISO_8859_1));
                }
            }
            String value = params.get(name);
            return value == null ? "" : value;
        }

        private void pairs(String text) {
            if (text == null) {
                return;
            }
            // Empty pieces are skipped: "a=1&&b" gives a = "1" and b = "".
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                // A pair with no '=' maps its key to "". URLDecoder also turns '+' into a space.
                String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(key), decode(value));
            }
        }

        private static String decode(String text) {
            try {
                // A bad escape such as "%zz" throws IllegalArgumentException. Since param is only
                // called inside route, the resulting ApiError becomes an error envelope, not a
                // 500.
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw badParam("参数错误");
            }
        }
    }

    private void handle(HttpExchange ex) {
        // The inner catch turns any unexpected failure into HTTP 500 with code 000500. The outer
        // catch drops a failure while sending that reply, and finally always closes the exchange.
        try {
            try {
                respond(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, JSON_TYPE, envelope("000500", "服务器错误", new JSONObject()));
            }
        } catch (IOException | RuntimeException ignored) {
            // the reply was already under way, or the client has gone
        } finally {
            ex.close();
        }
    }

    private void respond(HttpExchange ex) throws IOException {
        // The body is read before the lock is taken, so a slow upload does not hold up other
        // requests.
        Request r = new Request(ex, readAll(ex.getRequestBody()));
        String type = JSON_TYPE;
        byte[] reply;
        // Routing and JSON building run under the server's lock, keeping the store consistent
        // across the four threads; the reply is sent after the lock is released.
        synchronized (this) {
            if (r.method.equals("GET") && r.path.startsWith("/files/")) { // the query string is ignored
                // Everything after /files/ is the image name; an unknown name leaves reply null
                // and gives 404.
                Image image = images.get(r.path.substring("/files/".length()));
                type = image == null ? null : image.type;
                reply = image == null ? null : image.bytes;
            } else {
                try {
                    Object data = route(r);
                    // Only a null from route, meaning an unknown method and path, becomes 404. An
                    // ApiError still goes out as HTTP 200 with its code in the envelope.
                    reply = data == null ? null : envelope("0", "成功", data);
                } catch (ApiError e) {
                    reply = envelope(e.code, e.getMessage(), new JSONObject());
                }
            }
        }
        if (reply == null) {
            send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
        } else {
            send(ex, 200, type, reply);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange that no body follows.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static byte[] envelope(String code, String msg, Object data) {
        // WriteMapNullValue keeps null fields such as refer and category in the output. With
        // circular reference detection off, an object met twice is written out in full each time
        // instead of as a $ref.
        return JSON.toJSONString(obj("code", code, "msg", msg, "data", data),
                SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- routes ----

    /** The reply's data, or null for a path or method the server does not know (HTTP 404). */
    private Object route(Request r) {
        // Method and path must match exactly, trailing slash included, so "GET /index" falls to
        // default and gets 404.
        switch (r.method + " " + r.path) {
            case "GET /index/":
                // Public call with viewer null, so every like and collection flag is false.
                return page(r, "index/", "", outfits, o -> outfitJson(o, null));
            case "GET /anway/detail/":
                return outfitJson(outfit(r.param("id")), null);
            case "GET /anway/comment/": {
                Outfit o = outfit(r.param("id"));
                // keep carries the outfit id, so the next and previous URLs stay on the same
                // outfit.
                return page(r, "anway/comment/", "id=" + o.id + "&", o.comments, this::commentJson);
            }
            case "GET /anway/hotcomment/":
                return hotComments(outfit(r.param("id")));
            case "POST /anway/comment/":
                return addComment(r);
            case "POST /anway/like/":
                // The outfit is looked up inside the action, after auth and the type check, so a
                // bad token or type is reported before a missing id.
                return toggled(r, (u, add) -> toggle(outfit(r.param("id")).likers, u, add));
            case "POST /anway/collection/":
                return toggled(r, (u, add) -> toggle(u.outfitCollections, outfit(r.param("id")), add));
            case "POST /piece/collection/":
                return toggled(r, (u, add) -> toggle(u.pieceCollections, piece(r.param("id")), add));
            case "POST /comment/like/":
                return toggled(r, (u, add) -> toggle(comment(r.param("id")).likers, u, add));
            case "POST /anway/collections/": // unknown ids are skipped
                return toggled(r, (u, add) -> {
                    for (String id : ids(r, "ids")) {
                        // findOutfit gives null for an unknown id, and toggle skips null.
                        toggle(u.outfitCollections, findOutfit(id), add);
                    }
                });
            case "POST /piece/collections/":
                return toggled(r, (u, add) -> {
                    for (String id : ids(r, "ids")) {
                        // pieces.get gives null for an unknown id, which toggle skips in the same
                        // way.
                        toggle(u.pieceCollections, pieces.get(id), add);
                    }
                });
            case "POST /mycenter/related/":
                return related(auth(r));
            case "POST /mycenter/anway/collection/": {
                User u = auth(r);
                return page(r, "mycenter/anway/collection/", "", u.outfitCollections, o -> outfitJson(o, u));
            }
            case "POST /mycenter/piece/collection/": {
                User u = auth(r);
                return page(r, "mycenter/piece/collection/", "", u.pieceCollections, p -> pieceJson(p, u));
            }
            case "POST /user/sendsms/":
                return sendSms(r);
            case "POST /user/register/":
                return register(r);
            case "POST /user/login/":
                return login(r);
            case "POST /user/resetpassword/":
                return resetPassword(r);
            case "POST /user/avatar/": {
                User u = auth(r);
                // substring(6) drops the "token " prefix; auth has already proved the header
                // starts with it.
                u.avatar = upload(r).name;
                return userJson(u, r.authorization.substring(6));
            }
            case "POST /user/info/":
                return userInfo(r);
            case "GET /style/list/":
                // A copy of the TreeMap's values, so the styles are paged in ascending id order.
                return page(r, "style/list/", "", new ArrayList<>(styles.values()), this::styleJson);
            case "POST /media/upload/": {
                auth(r);
                // The new media id is what a client later passes in media_ids; the order is always
                // 0 here.
                return mediaJson(newMedia(upload(r).name), 0);
            }
            case "POST /anway/submit/":
                return submitOutfit(r);
            case "POST /piece/submit/":
                return submitPiece(r);
            case "POST /mycenter/anway/": {
                User u = auth(r);
                // Kept in the order of outfits, so the caller's own outfits come newest first.
                List<Outfit> mine = outfits.stream().filter(o -> o.owner == u).collect(Collectors.toList());
                return page(r, "mycenter/anway/", "", mine, o -> outfitJson(o, u));
            }
            case "POST /anway/delete/":
                return deleteOutfits(r);
            default:
                return null;
        }
    }

    private JSONObject hotComments(Outfit o) {
        // The comments run newest first and the sort is stable, so ties stay newer first.
        List<Comment> hot = o.comments.stream().filter(c -> !c.likers.isEmpty())
                .sorted((a, b) -> b.likers.size() - a.likers.size()).limit(3).collect(Collectors.toList());
        // A single page, so count is the number returned (at most 3) and next and previous are
        // empty.
        return obj("count", hot.size(), "next", "", "previous", "", "results", map(hot, this::commentJson));
    }

    private JSONObject addComment(Request r) {
        // The token is checked before the content, so an expired session is reported first.
        User u = auth(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw badParam("评论内容不能为空");
        }
        Outfit o = outfit(r.param("id"));
        Comment c = new Comment();
        c.id = String.valueOf(++lastCommentId);
        c.user = u;
        c.content = content;
        c.created = System.currentTimeMillis();
        // The next floor after the highest: floors 1 to 4 give 5.
        c.order = o.comments.stream().mapToInt(other -> other.order).max().orElse(0) + 1;
        // Put in front to keep the list newest first.
        o.comments.add(0, c);
        return new JSONObject();
    }

    private JSONObject related(User u) {
        // Scans every outfit and every comment for the user's likes; the collection ids keep the
        // order of the user's own lists.
        JSONArray likedOutfits = new JSONArray(), likedComments = new JSONArray();
        for (Outfit o : outfits) {
            if (o.likers.contains(u)) {
                likedOutfits.add(o.id);
            }
            for (Comment c : o.comments) {
                if (c.likers.contains(u)) {
                    likedComments.add(c.id);
                }
            }
        }
        return obj("anway_like_ids", likedOutfits,
                "anway_collection_ids", map(u.outfitCollections, o -> o.id),
                "comment_like_ids", likedComments,
                "piece_collection_ids", map(u.pieceCollections, p -> p.id));
    }

    private JSONObject sendSms(Request r) {
        String mobile = r.param("mobile").trim(), type = r.param("type");
        // Eleven digits starting with 1, after trimming.
        if (!mobile.matches("1[0-9]{10}")) {
            throw new ApiError("001005", "手机号格式不正确");
        }
        if (!type.equals("register") && !type.equals("reset_password")) {
            throw badParam("参数错误");
        }
        User existing = userByMobile(mobile);
        if (type.equals("register") && existing != null) {
            throw new ApiError("001002", "该手机号已注册");
        }
        if (type.equals("reset_password") && existing == null) {
            throw new ApiError("001003", "该手机号未注册");
        }
        // Six digits with zero padding: 4217 becomes "004217". A new code replaces any earlier one
        // for the same mobile and type.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile + " " + type, code);
        lastSms.put(mobile, code);
        // No SMS is sent; the code is printed, and lastSmsCode exposes it.
        System.out.println("SMS " + mobile + " " + type + ": " + code);
        return new JSONObject();
    }

    private JSONObject register(Request r) {
        String mobile = required(r, "mobile", "请输入手机号"), code = required(r, "code", "请输入验证码");
        String nickname = required(r, "nickname", "请输入昵称"), password = required(r, "password", "请输入密码");
        // The taken-mobile check runs before useCode, so a refused registration does not spend the
        // code.
        if (userByMobile(mobile) != null) {
            throw new ApiError("001002", "该手机号已注册");
        }
        useCode(mobile, "register", code);
        User u = new User();
        u.id = String.valueOf(++lastUserId);
        u.nickname = nickname;
        u.mobile = mobile;
        u.password = password;
        users.put(u.id, u);
        // Registration hands back a fresh token, so the new user is logged in at once.
        return userJson(u, newToken(u));
    }

    private JSONObject login(Request r) {
        String mobile = required(r, "mobile", "请输入手机号"), password = required(r, "password", "请输入密码");
        User u = userByMobile(mobile);
        // The same error covers an unknown mobile and a wrong password. Each success adds a token,
        // and earlier tokens stay valid.
        if (u == null || !u.password.equals(password)) {
            throw new ApiError("001001", "手机号或密码错误");
        }
        return userJson(u, newToken(u));
    }

    private JSONObject resetPassword(Request r) {
        String mobile = required(r, "mobile", "请输入手机号"), code = required(r, "code", "请输入验证码");
        String password = required(r, "password", "请输入密码");
        User u = userByMobile(mobile);
        if (u == null) {
            throw new ApiError("001003", "该手机号未注册");
        }
        // The code is spent only after the mobile is known to be registered.
        useCode(mobile, "reset_password", code);
        u.password = password;
        // Every token of this user is dropped, so all of their sessions get 002401 next.
        tokens.values().removeIf(owner -> owner == u);
        return new JSONObject();
    }

    private JSONObject userInfo(Request r) {
        User u = auth(r);
        String type = r.param("type"), value = r.param("value");
        // One field per call; any other type or value gives 000400.
        if (type.equals("sex") && (value.equals("0") || value.equals("1"))) {
            u.sex = Integer.parseInt(value);
        } else if (type.equals("birthday") && value.matches("-?[0-9]{1,15}")) {
            u.birthday = Long.parseLong(value) * 1000; // sent in seconds, read in milliseconds
        } else {
            throw badParam("参数错误");
        }
        return userJson(u, r.authorization.substring(6));
    }

    private JSONObject submitOutfit(Request r) {
        User u = auth(r);
        String title = r.param("title").trim();
        if (title.isEmpty()) {
            throw badParam("请输入标题");
        }
        // Validation runs in order: title, media, styles, pieces, then cover. The first failure
        // ends the call before anything is stored.
        LinkedHashSet<Media> given = new LinkedHashSet<>(); // repeats dropped, here and below
        for (String id : idList(r.param("media_ids"))) {
            // An id that is not a 1 to 9 digit number, or that names no media, gives 000404.
            given.add(byIntId(medias, id, "图片不存在"));
        }
        if (given.isEmpty()) {
            throw badParam("请上传图片");
        }
        LinkedHashSet<Style> outfitStyles = new LinkedHashSet<>();
        for (String id : idList(r.param("style_ids"))) {
            outfitStyles.add(byIntId(styles, id, "风格不存在"));
        }
        if (outfitStyles.isEmpty()) {
            throw badParam("请选择风格");
        }
        LinkedHashSet<Piece> outfitPieces = new LinkedHashSet<>();
        for (String id : idList(r.param("piece_ids"))) {
            // Pieces are optional, but each one given must exist.
            outfitPieces.add(piece(id));
        }
        String coverId = r.param("cover_id").trim();
        // With no cover_id the first given media is the cover. Otherwise the id must equal a given
        // media id as text, so "07" does not match media 7 and ends in 000400.
        Media cover = coverId.isEmpty() ? given.iterator().next() : null;
        for (Media m : given) {
            if (String.valueOf(m.id).equals(coverId)) {
                cover = m;
            }
        }
        if (cover == null) {
            throw badParam("参数错误");
        }
        Outfit o = new Outfit();
        o.id = String.valueOf(++lastOutfitId);
        o.title = title;
        o.intro = "";
        o.owner = u;
        o.styles.addAll(outfitStyles);
        o.pieces.addAll(outfitPieces);
        // The cover goes first, followed by the other media in the order given.
        o.medias.add(cover);
        given.remove(cover);
        o.medias.addAll(given);
        // Put in front to keep outfits newest first.
        outfits.add(0, o);
        return outfitJson(o, u);
    }

    private JSONObject submitPiece(Request r) {
        User u = auth(r);
        // Not trimmed here, so link positions and bracket positions refer to the text as sent.
        String content = r.param("content");
        if (content.trim().isEmpty()) {
            throw badParam("请粘贴单品信息");
        }
        Matcher link = LINK.matcher(content);
        boolean found = link.find();
        String title, open = "【", close = "】";
        int from = content.indexOf(open), to = from < 0 ? -1 : content.lastIndexOf(close);
        // A title between the first 【 and the last 】 wins: "ab【Red coat】cd" gives "Red coat". With
        // no 【, from and to are both -1 and this branch is skipped.
        if (to > from) {
            title = content.substring(from + 1, to).trim();
        } else {
            // Otherwise the first link is cut out of the text, and the rest is trimmed and capped
            // at 30 code points, so surrogate pairs are never split.
            String rest = found ? content.substring(0, link.start()) + content.substring(link.end()) : content;
            title = rest.trim();
            if (title.codePointCount(0, title.length()) > 30) {
                title = title.substring(0, title.offsetByCodePoints(0, 30));
            }
        }
        Piece p = new Piece();
        p.id = String.valueOf(++lastPieceId);
        p.title = title.isEmpty() ? "未命名单品" : title;
        p.price = "";
        // The first link found in the content wins over the url param, which may be "".
        p.link = found ? link.group() : r.param("url").trim();
        p.owner = u;
        p.medias.add(newMedia(pieceImage));
        pieces.put(p.id, p);
        return obj("piece", pieceJson(p, u), "url", p.link, "retryWithUrl", false);
    }

    private JSONObject deleteOutfits(Request r) {
        User u = auth(r);
        List<Outfit> doomed = new ArrayList<>();
        // Every id is resolved first, so an unknown one gives 000404 before anything is removed.
        for (String id : ids(r, "ids")) {
            doomed.add(outfit(id));
        }
        for (Outfit o : doomed) {
            // Ownership is checked for the whole batch before any removal, so a batch is removed
            // entirely or not at all. Seeded outfits have no owner and can never be deleted.
            if (o.owner != u) {
                throw new ApiError("000403", "只能删除自己发布的搭配");
            }
        }
        // Likes live on the outfits and comments, so they go with them; collections are the users' own.
        outfits.removeAll(doomed);
        for (User user : users.values()) {
            user.outfitCollections.removeAll(doomed);
        }
        return new JSONObject();
    }

    // ---- helpers of the routes ----

    private User auth(Request r) {
        String header = r.authorization;
        // The header must start with "token " exactly, lower case and followed by one space;
        // "Token abc" gives 002401.
        User u = header != null && header.startsWith("token ") ? tokens.get(header.substring(6)) : null;
        if (u == null) {
            throw new ApiError("002401", "登录已失效，请重新登录");
        }
        return u;
    }

    private String newToken(User u) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            // 32 lowercase hex digits drawn from SecureRandom, 128 random bits.
            token.append(Character.forDigit(random.nextInt(16), 16));
        }
        tokens.put(token.toString(), u);
        return token.toString();
    }

    private User userByMobile(String mobile) {
        // A linear search that returns the first match in users order.
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private void useCode(String mobile, String type, String code) {
        // An absent code compares against null and fails. A wrong code leaves the stored code in
        // place, so the user can retry; a right one is removed and works only once.
        if (!code.equals(smsCodes.get(mobile + " " + type))) {
            throw new ApiError("001004", "验证码错误");
        }
        smsCodes.remove(mobile + " " + type);
    }

    /** A param that must not be empty; trimmed, except the password. */
    private static String required(Request r, String name, String msg) {
        // The password keeps its spaces, so " pw" and "pw" differ.
        String value = name.equals("password") ? r.param(name) : r.param(name).trim();
        if (value.isEmpty()) {
            throw badParam(msg);
        }
        return value;
    }

    /** The like and collection calls: after the token, type "0" adds and "1" removes. */
    private JSONObject toggled(Request r, BiConsumer<User, Boolean> action) {
        User u = auth(r);
        String type = r.param("type");
        // Any other type value gives 000400 before the action runs.
        if (!type.equals("0") && !type.equals("1")) {
            throw badParam("参数错误");
        }
        action.accept(u, type.equals("0"));
        return new JSONObject();
    }

    /** Idempotent: adding keeps one entry (new ones go first), removing an absent one does nothing; null is skipped. */
    private static <T> void toggle(List<T> list, T item, boolean add) {
        if (item != null && !add) {
            // remove and contains use object identity, since none of the entities override equals.
            list.remove(item);
        } else if (item != null && !list.contains(item)) {
            list.add(0, item);
        }
    }

    private static List<String> idList(String text) {
        // "3, ,5," gives ["3", "5"]; empty text gives an empty list.
        return Arrays.stream(text.split(",")).map(String::trim).filter(id -> !id.isEmpty())
                .collect(Collectors.toList());
    }

    private static List<String> ids(Request r, String name) {
        List<String> ids = idList(r.param(name));
        // Only the batch calls demand a non-empty list; submitOutfit uses idList directly and
        // makes its own checks.
        if (ids.isEmpty()) {
            throw badParam("参数错误");
        }
        return ids;
    }

    /** The object an id names: an empty id is a missing param, one that names nothing gives 000404. */
    private static <T> T found(String id, T value, String missing) {
        // An empty id is checked first, so a missing param gives 000400 even though nothing would
        // be found either.
        if (id.isEmpty()) {
            throw badParam("参数错误");
        }
        if (value == null) {
            throw new ApiError("000404", missing);
        }
        return value;
    }

    /** A media or style; text that is no int names nothing. */
    private static <T> T byIntId(Map<Integer, T> map, String id, String missing) {
        // At most 9 digits always fits an int, and leading zeros are allowed: "0012" names 12. Ten
        // digits or any other character names nothing and gives 000404.
        return found(id, id.matches("[0-9]{1,9}") ? map.get(Integer.valueOf(id)) : null, missing);
    }

    private Outfit findOutfit(String id) {
        // A linear scan, because outfits is a list and not a map.
        return outfits.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
    }

    private Outfit outfit(String id) {
        return found(id, findOutfit(id), "搭配不存在");
    }

    private Piece piece(String id) {
        return found(id, pieces.get(id), "单品不存在");
    }

    private Comment comment(String id) {
        // Searches the comments of every outfit, because comments have no index of their own.
        Comment comment = outfits.stream().flatMap(o -> o.comments.stream()).filter(c -> c.id.equals(id))
                .findFirst().orElse(null);
        return found(id, comment, "评论不存在");
    }

    private Media newMedia(String image) {
        Media m = new Media();
        m.id = ++lastMediaId;
        m.image = image;
        medias.put(m.id, m);
        return m;
    }

    /** Stores the multipart part "file" (api.md §2.2) as the image up<n>.<ext>. */
    private Image upload(Request r) {
        // Callers check the token before this runs, so an unauthorized upload stores nothing.
        byte[] bytes = filePart(r);
        if (bytes == null || bytes.length == 0) {
            throw badParam("请选择图片");
        }
        // The extension comes from the bytes: a first upload starting with the JPEG signature is
        // stored as up1.jpg, and an unknown format as .bin. Once stored it is served under
        // /files/.
        String name = "up" + (++lastUpload) + "." + sniff(bytes)[1];
        Image image = new Image(name, bytes);
        images.put(name, image);
        return image;
    }

    /**
     * Parses the client's body as multipart has it: the file's bytes end at the CRLF that opens the closing delimiter.
     * ISO-8859-1 maps each byte to one char, so string positions are byte positions.
     */
    private static byte[] filePart(Request r) {
        Matcher boundary = BOUNDARY.matcher(r.contentType == null ? "" : r.contentType);
        if (!boundary.find()) {
            return null;
        }
        String body = new String(r.body, StandardCharsets.ISO_8859_1), b = boundary.group(1);
        // Only the first part is read, and its headers must name the part "file".
        int open = body.indexOf("--" + b + "\r\n");
        int headersEnd = open < 0 ? -1 : body.indexOf("\r\n\r\n", open);
        if (headersEnd < 0 || !FILE_PART.matcher(body.substring(open, headersEnd)).find()) {
            return null;
        }
        // The data starts after the blank line and ends at the last closing delimiter; a missing
        // delimiter, or one before the data, gives null.
        int from = headersEnd + 4, to = body.lastIndexOf("\r\n--" + b + "--");
        if (to < from) {
            return null;
        }
        return Arrays.copyOfRange(r.body, from, to);
    }

    /** {content type, file extension} from the first bytes. */
    private static String[] sniff(byte[] b) {
        // JPEG is recognized by its first three bytes FF D8 FF.
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return new String[] {"image/jpeg", "jpg"};
        }
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) {
            return new String[] {"image/png", "png"};
        }
        if (head.startsWith("GIF8")) {
            return new String[] {"image/gif", "gif"};
        }
        // WebP needs the full 12 bytes: RIFF at the start and WEBP at bytes 8 to 11.
        if (head.length() == 12 && head.startsWith("RIFF") && head.endsWith("WEBP")) {
            return new String[] {"image/webp", "webp"};
        }
        return new String[] {"application/octet-stream", "bin"};
    }

    // ---- JSON ----

    private static JSONObject obj(Object... keysAndValues) {
        // An ordered JSONObject, so keys are written in the order given; the arguments must
        // alternate key and value.
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static <T> JSONArray map(List<T> list, Function<T, Object> toJson) {
        JSONArray array = new JSONArray();
        for (T item : list) {
            array.add(toJson.apply(item));
        }
        return array;
    }

    /** The paging object of api.md §2.5; keep holds the params the next and previous URLs carry besides page. */
    private <T> JSONObject page(Request r, String path, String keep, List<T> items, Function<T, Object> toJson) {
        String text = r.param("page").trim();
        // Empty means page 1. Leading zeros are allowed, and "0", negatives and numbers over nine
        // digits give 000400.
        if (!text.isEmpty() && !text.matches("0*[1-9][0-9]{0,8}")) {
            throw badParam("参数错误");
        }
        int page = text.isEmpty() ? 1 : Integer.parseInt(text);
        // Computed in long because page 999999999 would overflow an int offset. A page past the
        // end gives empty results while count still reports every item.
        long from = (long) (page - 1) * PAGE_SIZE;
        List<T> slice = from >= items.size() ? Collections.<T>emptyList()
                : items.subList((int) from, (int) Math.min(items.size(), from + PAGE_SIZE));
        String url = baseUrl() + path + "?" + keep + "page=";
        // With 25 items, page 3 has from = 20 and returns items 20 to 24; next is "" because 30 is
        // not below 25, and previous points to page 2.
        return obj("count", items.size(),
                "next", from + PAGE_SIZE < items.size() ? url + (page + 1) : "",
                "previous", page > 1 ? url + (page - 1) : "",
                "results", map(slice, toJson));
    }

    private String imageUrl(String name) {
        // An empty name, such as a user with no avatar, gives "" instead of a URL.
        return name.isEmpty() ? "" : baseUrl() + "files/" + name;
    }

    private JSONObject mediaJson(Media m, int order) {
        return obj("id", m.id, "cover", imageUrl(m.image), "title", "", "type", 0, "order", order);
    }

    private JSONArray mediasJson(List<Media> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            // Each media's order is its index in the list, so the cover of an outfit has order 0.
            array.add(mediaJson(list.get(i), i));
        }
        return array;
    }

    private JSONObject styleJson(Style s) {
        // A style without an image gets JSON null for media.
        return obj("id", s.id, "title", s.title, "media", s.media == null ? null : mediaJson(s.media, 0));
    }

    private JSONObject brandJson(Brand b) {
        return obj("title", b.title, "media", b.media == null ? null : mediaJson(b.media, 0));
    }

    /** A user as others see it (token null), or the caller's full user with its mobile and token. */
    private JSONObject userJson(User u, String token) {
        // Without a token, mobile and token are blanked, so other users' phone numbers are never
        // shown.
        return obj("id", u.id, "nickname", u.nickname, "sex", u.sex, "avatar", imageUrl(u.avatar),
                "signature", u.signature, "mobile", token == null ? "" : u.mobile, "birthday", u.birthday,
                "city", u.city, "token", token == null ? "" : token);
    }

    private JSONObject pieceJson(Piece p, User viewer) {
        return obj("id", p.id, "title", p.title, "price", p.price, "link", p.link, "intro", p.intro,
                "collection", viewer != null && viewer.pieceCollections.contains(p),
                "brand", p.brand == null ? null : brandJson(p.brand), "category", null,
                "styles", map(p.styles, this::styleJson), "medias", mediasJson(p.medias));
    }

    private JSONObject commentJson(Comment c) {
        // The commenter is shown without mobile or token; created_time is in milliseconds.
        return obj("id", c.id, "user", userJson(c.user, null), "content", c.content, "order", c.order,
                "like_count", c.likers.size(), "created_time", c.created, "refer", null);
    }

    /** viewer = the caller of an auth call, null on public calls. */
    private JSONObject outfitJson(Outfit o, User viewer) {
        // Each brand is listed once, in the order of the pieces that carry it; pieces without a
        // brand are skipped.
        List<Brand> brands = o.pieces.stream().map(p -> p.brand).filter(Objects::nonNull).distinct()
                .collect(Collectors.toList());
        // Counted over all users on each call, because collections live on the users, not on the
        // outfit.
        long collectors = users.values().stream().filter(u -> u.outfitCollections.contains(o)).count();
        // hot_count adds the seed score, likes, collectors and comments: 10 + 3 + 2 + 4 gives 19.
        return obj("id", o.id, "title", o.title, "intro", o.intro,
                "like", viewer != null && o.likers.contains(viewer),
                "collection", viewer != null && viewer.outfitCollections.contains(o),
                "styles", map(o.styles, this::styleJson), "categories", new JSONArray(),
                "brands", map(brands, this::brandJson), "medias", mediasJson(o.medias),
                "comments", map(o.comments, this::commentJson), "pieces", map(o.pieces, p -> pieceJson(p, viewer)),
                "like_users", map(o.likers, u -> userJson(u, null)),
                "hot_count", o.hot + o.likers.size() + collectors + o.comments.size());
    }
}
