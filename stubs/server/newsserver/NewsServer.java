/*
 * A stand-in for the news portal's server, for the tests and for the start of the project. It
 * answers GET /api/app/index.php as the app's URLs (model/URL.java) and screens ask, computing
 * each answer from the request and from the data file stubs/server/news-data.json (relative to
 * the working directory, or the path in system property newsserver.data). Comments and
 * favourites added while it runs are kept in memory only. Port 80 (system property
 * newsserver.port overrides).
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * All state is static. start loads the data file into lists once, and then each request runs
 * handle on a pool thread, which parses the query, dispatches on m and a in answer, and wraps the
 * result with done, refuse or paged. The loaded lists are only read after load, while comments,
 * favourites and the comment id counter change per request and are touched only under LOCK.
 */
public final class NewsServer {

    private static final String PATH = "/api/app/index.php";
    /**
     * disableHtmlEscaping keeps characters such as < and & literal in the JSON instead of Gson's
     * default unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Non-null once the server listens; start uses it to run only once.
     */
    private static HttpServer server;
    /**
     * news and specials are sorted newest first at load, so every list answer built from them is
     * newest first too.
     */
    private static List<JsonObject> categories, specialCategories, areas, news, specials, users;

    // Guarded by LOCK: comments newest first; favourites by username, newest first.
    private static final Object LOCK = new Object();
    private static final List<JsonObject> comments = new ArrayList<>();
    private static final Map<String, List<JsonObject>> favorites = new HashMap<>();
    /**
     * Ends up one above the largest seeded comment itemid; for example, seeded ids up to 12 make
     * the first saved comment 13.
     */
    private static int nextCommentId = 1;

    private NewsServer() {
    }

    /** Starts the server once; later calls do nothing. Its threads are daemons. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        // The data is loaded before the port is bound, so a missing or bad file throws before any
        // socket opens, and server stays null.
        load(System.getProperty("newsserver.data", "stubs/server/news-data.json"));
        try {
            // Integer.getInteger falls back to 80 when the property is absent or not a number; a
            // backlog of 0 takes the system default.
            HttpServer s = HttpServer.create(new InetSocketAddress(Integer.getInteger("newsserver.port", 80)), 0);
            s.createContext("/", NewsServer::handle);
            // Requests run in parallel on cached daemon threads, which is why shared state needs
            // LOCK; these threads don't keep the JVM alive.
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "newsserver");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start, "newsserver-start");
            starter.setDaemon(true);
            starter.start();
            // join waits until HttpServer.start has returned, so server is set only after the
            // dispatcher runs.
            starter.join();
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] a) throws InterruptedException {
        start();
        System.out.println("news server on port " + server.getAddress().getPort());
        // The server threads are daemons, so main joins itself forever to keep the process alive.
        Thread.currentThread().join();
    }

    // ---- data ----

    private static void load(String file) {
        JsonObject d;
        try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            d = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException("news data " + file, e);
        }
        // A key missing from the file gives an empty list, not an error.
        categories = list(d, "categories");
        specialCategories = list(d, "special_categories");
        areas = list(d, "areas");
        news = newestFirst(list(d, "news"));
        specials = newestFirst(list(d, "specials"));
        users = list(d, "users");
        synchronized (LOCK) {
            comments.addAll(newestFirst(list(d, "comments")));
            for (JsonObject c : comments) {
                // Comment itemids must be integers: one that is missing or not numeric makes load
                // fail with NumberFormatException.
                nextCommentId = Math.max(nextCommentId, Integer.parseInt(str(c, "itemid")) + 1);
            }
        }
    }

    private static List<JsonObject> list(JsonObject d, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (d.has(key)) {
            for (JsonElement e : d.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        // Sorts in place by addtime, larger first, compared as longs. List.sort is stable, so
        // equal times keep file order, and a missing addtime throws NumberFormatException.
        items.sort((x, y) -> Long.compare(Long.parseLong(str(y, "addtime")), Long.parseLong(str(x, "addtime"))));
        return items;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or a JSON null reads as "" rather than null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Linear search returning the first item whose key reads equal to value, or null.
     */
    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** A copy of o without the given keys. */
    private static JsonObject without(JsonObject o, String... keys) {
        // Only the top level is new: kept values are the same JsonElements, so adding or removing
        // keys here leaves o unchanged.
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!List.of(keys).contains(e.getKey())) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> summaries(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            // List answers drop the article body; news/show is the answer that returns content.
            out.add(without(o, "content"));
        }
        return out;
    }

    private static JsonObject userByAuth(String auth) {
        // An empty auth matches no user, without searching.
        return auth.isEmpty() ? null : find(users, "auth", auth);
    }

    private static String now() {
        // Unix time in whole seconds, as a string.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject answer;
        // Checks run path first, then method, so a POST to another path gets 404, not 405.
        if (!PATH.equals(ex.getRequestURI().getPath())) {
            code = 404;
            answer = refuse("not found");
        } else if (!"GET".equals(ex.getRequestMethod())) {
            code = 405;
            answer = refuse("GET only");
        } else {
            try {
                answer = answer(query(ex.getRequestURI().getRawQuery()));
            } catch (RuntimeException e) {
                code = 500;
                answer = refuse("server error: " + e);
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The body is serialized JSON and never empty, so a fixed-length response is sent; a
        // length of 0 would mean chunked.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                // A pair with no = maps to "", empty pairs from && are skipped, and putIfAbsent
                // keeps the first value of a repeated key; for example, m=news&a=list&m=x gives
                // m=news.
                q.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return q;
    }

    /** URL-decodes as UTF-8 ('+' is a space); a malformed escape is left as it came. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static int number(Map<String, String> q, String key, int otherwise) {
        try {
            // Missing, non-numeric and non-positive values all give the default: in paged, page=0
            // reads as 1 and pagesize=-5 reads as 10.
            int n = Integer.parseInt(q.getOrDefault(key, "").trim());
            return n > 0 ? n : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject done(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("info", "ok");
        // data is left out for actions that return nothing, such as deletes.
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject refuse(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("info", info);
        return o;
    }

    /** One page of items (page and pagesize from the request), as a done answer. */
    private static JsonObject paged(List<JsonObject> all, Map<String, String> q) {
        int page = number(q, "page", 1);
        int size = number(q, "pagesize", 10);
        // The long product avoids int overflow for a huge page, and clamping to the size makes a
        // page past the end an empty items array. For example, with 23 items, pagesize 20 and page
        // 2: from is 20, items are 20 to 22, and total_page is (23+19)/20 = 2.
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        List<JsonObject> items = all.subList(from, Math.min(from + size, all.size()));
        JsonObject pages = new JsonObject();
        // total is sent as a string while the other page fields are numbers; info holds this
        // page's item count.
        pages.addProperty("total", String.valueOf(all.size()));
        pages.addProperty("curr_page", page);
        pages.addProperty("pagesize", size);
        pages.addProperty("total_page", (all.size() + size - 1) / size);
        JsonObject data = new JsonObject();
        data.add("pages", pages);
        data.addProperty("info", items.size());
        data.add("items", array(items));
        return done(data);
    }

    // ---- the API ----

    private static JsonObject answer(Map<String, String> q) {
        String m = q.getOrDefault("m", "");
        String a = q.getOrDefault("a", "");
        // Keys join as m/a, so a missing a gives forms like comment/ and favorite/, which are
        // actions of their own.
        switch (m + "/" + a) {
            case "news/index":
                return done(array(categories));
            case "news/list": {
                String catid = q.getOrDefault("catid", "");
                return catid.isEmpty() ? refuse("缺少分类")
                        : paged(summaries(filter(news, n -> str(n, "catid").equals(catid))), q);
            }
            case "news/today":
                // Today's news is every news item regardless of category, paged newest first.
                return paged(summaries(news), q);
            case "news/show": {
                JsonObject n = find(news, "itemid", q.getOrDefault("itemid", ""));
                if (n == null) {
                    return refuse("新闻不存在");
                }
                // without with no keys copies the item, so adding areaname leaves the loaded news
                // unchanged; the body is kept here.
                JsonObject item = without(n);
                JsonObject area = find(areas, "areaid", str(n, "areaid"));
                item.addProperty("areaname", area == null ? "" : str(area, "areaname"));
                return done(item);
            }
            case "news/showtag": {
                JsonObject n = find(news, "itemid", q.getOrDefault("itemid", ""));
                // Gives the other items with the same tag, with the requested one excluded by
                // identity; this answer is not paged.
                return n == null ? refuse("新闻不存在") : done(array(summaries(filter(news,
                        o -> o != n && str(o, "tag").equals(str(n, "tag"))))));
            }
            case "news/putnews": {
                long since;
                try {
                    String t = q.getOrDefault("datatime", "").trim();
                    // A missing datatime counts as 0 and returns every level 1 item. addtime must
                    // be strictly later, so an item at exactly datatime is left out.
                    since = t.isEmpty() ? 0 : Long.parseLong(t);
                } catch (NumberFormatException e) {
                    return refuse("时间无效");
                }
                return done(array(summaries(filter(news,
                        n -> str(n, "level").equals("1") && Long.parseLong(str(n, "addtime")) > since))));
            }
            case "news/search": {
                String kw = q.getOrDefault("kw", "").trim();
                // The trimmed keyword must be a plain, case-sensitive substring of title or
                // introduce.
                return kw.isEmpty() ? refuse("请输入关键词") : paged(summaries(filter(news,
                        n -> str(n, "title").contains(kw) || str(n, "introduce").contains(kw))), q);
            }
            case "news/tag": {
                String tag = q.getOrDefault("id", "");
                return tag.isEmpty() ? refuse("缺少标签")
                        : paged(summaries(filter(news, n -> str(n, "tag").equals(tag))), q);
            }
            case "news/area": {
                String areaid = q.getOrDefault("areaid", "");
                return areaid.isEmpty() ? refuse("缺少地区")
                        : paged(summaries(filter(news, n -> str(n, "areaid").equals(areaid))), q);
            }
            case "special/index": {
                String catid = q.getOrDefault("catid", "");
                // Without catid, the special categories are returned; with one, that category's
                // specials are paged with their content kept, since they skip summaries.
                return catid.isEmpty() ? done(array(specialCategories))
                        : paged(filter(specials, s -> str(s, "catid").equals(catid)), q);
            }
            case "member/login": {
                JsonObject u = find(users, "username", q.getOrDefault("username", ""));
                // On success the user object goes back minus password and payword, with any other
                // fields such as auth included.
                return u == null || !str(u, "password").equals(q.getOrDefault("password", ""))
                        ? refuse("用户名或密码错误") : done(without(u, "password", "payword"));
            }
            case "comment/":
                return commentsOfNews(q);
            case "comment/save":
                return saveComment(q);
            case "comment_list/list":
            case "comment_list/delete":
            case "favorite/":
            case "favorite/add":
            case "favorite/delete": {
                // These five actions need a known userauth, and they act on the name of the
                // matching user.
                JsonObject u = userByAuth(q.getOrDefault("userauth", ""));
                return u == null ? refuse("请先登录") : userAction(m + "/" + a, str(u, "username"), q);
            }
            default:
                return refuse("未知操作");
        }
    }

    private static JsonObject commentsOfNews(Map<String, String> q) {
        String itemid = q.getOrDefault("itemid", "");
        // A comment's itemid is its own id; item_id names the news it belongs to, and the filter
        // matches on item_id.
        if (find(news, "itemid", itemid) == null) {
            return refuse("新闻不存在");
        }
        synchronized (LOCK) {
            // Filtering under LOCK keeps a save on another thread from changing the list mid-scan.
            return paged(filter(comments, c -> str(c, "item_id").equals(itemid)), q);
        }
    }

    private static JsonObject saveComment(Map<String, String> q) {
        JsonObject u = userByAuth(q.getOrDefault("userauth", ""));
        JsonObject n = find(news, "itemid", q.getOrDefault("itemid", ""));
        String content = q.getOrDefault("content", "").trim();
        // Checks run in the order login, article, content, so a request failing several of them
        // gets the first message.
        if (u == null) {
            return refuse("请先登录");
        } else if (n == null) {
            return refuse("新闻不存在");
        } else if (content.isEmpty()) {
            return refuse("评论内容不能为空");
        }
        String star = q.getOrDefault("star", "").trim();
        JsonObject c = new JsonObject();
        synchronized (LOCK) {
            c.addProperty("itemid", String.valueOf(nextCommentId++));
            c.addProperty("item_id", str(n, "itemid"));
            c.addProperty("item_title", str(n, "title"));
            c.addProperty("username", str(u, "username"));
            c.addProperty("content", content);
            // An empty star becomes "3"; any other value is stored as sent.
            c.addProperty("star", star.isEmpty() ? "3" : star);
            c.addProperty("ip", q.getOrDefault("ip", ""));
            c.addProperty("addtime", now());
            // New comments go to the front, which keeps the list newest first without sorting.
            comments.add(0, c);
        }
        return done(c);
    }

    /** The actions of a known user (whose auth was checked). */
    private static JsonObject userAction(String action, String username, Map<String, String> q) {
        String itemid = q.getOrDefault("itemid", "");
        synchronized (LOCK) {
            // The favourites list is created on first use for this user, even when the action only
            // deals with comments.
            List<JsonObject> favs = favorites.computeIfAbsent(username, k -> new ArrayList<>());
            JsonObject fav = find(favs, "itemid", itemid);
            switch (action) {
                case "comment_list/list":
                    return paged(filter(comments, c -> str(c, "username").equals(username)), q);
                case "comment_list/delete": {
                    JsonObject c = find(comments, "itemid", itemid);
                    // Here itemid is the comment's own id; a comment of another user gets the same
                    // refusal as one that doesn't exist.
                    if (c == null || !str(c, "username").equals(username)) {
                        return refuse("评论不存在");
                    }
                    comments.remove(c);
                    return done(null);
                }
                case "favorite/":
                    // A copy is paged, so the answer holds no view of the live list.
                    return paged(new ArrayList<>(favs), q);
                case "favorite/add": {
                    JsonObject n = find(news, "itemid", itemid);
                    if (n == null) {
                        return refuse("新闻不存在");
                    } else if (fav != null) {
                        return refuse("已经收藏过了");
                    }
                    JsonObject f = new JsonObject();
                    // The favourite keeps the requested itemid, the article's title, and its
                    // linkurl under the key url.
                    f.addProperty("itemid", itemid);
                    f.addProperty("title", str(n, "title"));
                    f.addProperty("url", str(n, "linkurl"));
                    f.addProperty("addtime", now());
                    favs.add(0, f);
                    return done(null);
                }
                // answer sends only five actions here, so the default is favorite/delete.
                default: // favorite/delete
                    if (fav == null) {
                        return refuse("没有收藏这条新闻");
                    }
                    favs.remove(fav);
                    return done(null);
            }
        }
    }
}
