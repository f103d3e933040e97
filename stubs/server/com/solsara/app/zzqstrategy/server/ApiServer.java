// Stand-in for the app's API server (tests and the start example only): JDK HttpServer on 127.0.0.1:8866.
package com.solsara.app.zzqstrategy.server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;

public class ApiServer {
    public static final String BASE = "http://127.0.0.1:8866/";
    private static final Gson GSON = new Gson();
    public volatile int versionCode = 1;
    public volatile String versionName = "1.0.0";
    public volatile String versionIntro = "1. 新增阵容模拟\n2. 修复已知问题";
    public volatile int forceUpdate = 0;
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** nids of articles served with an empty image list. */
    public final Set<String> imageless = ConcurrentHashMap.newKeySet();

    private final List<String[]> cats = new ArrayList<>();
    private final List<String[]> news = new ArrayList<>();
    private final Map<String, String> devices = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final long startSec = System.currentTimeMillis() / 1000;
    private HttpServer server;
    private ExecutorService executor;

    public static ApiServer start() {
        System.setProperty("java.awt.headless", "true");
        ApiServer s = new ApiServer();
        try {
            for (String line : Files.readAllLines(new File("stubs/server/api-data.txt").toPath())) {
                String[] f = line.split("\\|", -1);
                (f[0].equals("c") ? s.cats : s.news).add(f);
            }
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 8866), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Set<String> likedNids(String uid) {
        synchronized (likes) {
            return new LinkedHashSet<>(likes.getOrDefault(uid, Set.of()));
        }
    }

    public String uidOfToken(String token) {
        return tokens.get(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> p = new TreeMap<>();
            Map<String, String> files = new TreeMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                multipart(new String(body, ISO_8859_1), boundary, p, files);
            } else {
                form(new String(body, UTF_8), p);
            }
            StringJoiner q = new StringJoiner("&");
            p.forEach((k, v) -> q.add(k + "=" + v));
            requests.add(path + "?" + q);
            String uid = tokens.get(p.get("uToken"));
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            Object d;
            switch (path) {
                case "user/login" -> {
                    String id = devices.computeIfAbsent(p.get("device_id"), k -> "u" + (devices.size() + 1));
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, id);
                    d = obj("uToken", token, "user", obj("uid", id, "nickname", "玩家" + id, "avatar", ""));
                }
                case "app/launch" -> d = obj("img", BASE + "img/splash.png", "url", BASE + "article/ad",
                        "version", obj("code", versionCode, "name", versionName, "intro", versionIntro,
                                "down_url", BASE + "apk/strategy-" + versionName + ".apk",
                                "force_update", forceUpdate));
                case "news/category" -> d = cats.stream().map(c -> obj("id", c[1].substring(1), "cid", c[1],
                        "name", c[2], "status", "1", "appid", "YOUR_APP_ID")).toList();
                case "news/list" -> {
                    String cid = p.get("cid");
                    boolean all = "chosen".equals(cid);
                    List<String[]> items = news.stream().filter(n -> all || n[2].equals(cid)).toList();
                    Map<String, Object> m = page(items, page, 10, uid);
                    if (all && page == 1) {
                        m.put("slider", items.subList(0, 3).stream().map(n -> item(n, uid)).toList());
                    }
                    d = m;
                }
                case "news/like", "news/collect" -> {
                    if (uid == null) {
                        api(ex, obj("code", 401, "message", "token invalid", "data", null));
                        return;
                    }
                    String nid = p.get("nid");
                    synchronized (likes) {
                        Set<String> set = likes.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                        if (path.equals("news/collect")) {
                            List<String[]> items = new ArrayList<>();
                            set.forEach(n -> items.add(0, find(n)));
                            items.removeIf(Objects::isNull);
                            d = page(items, 1, items.size(), uid);
                            break;
                        }
                        set.remove(nid);
                        if ("1".equals(p.get("type"))) set.add(nid);
                        d = obj("nid", nid, "has_liked", set.contains(nid) ? 1 : 0);
                    }
                }
                case "feedback" -> {
                    files.putAll(p);
                    feedbacks.add(files);
                    d = obj("count", feedbacks.size());
                }
                default -> {
                    file(ex, path);
                    return;
                }
            }
            api(ex, obj("code", 200, "message", "ok", "data", d));
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        String[] n = find(name);
        String title = path.equals("article/ad") ? "广告" : path.equals("page/help") ? "帮助中心"
                : path.equals("page/agreement") ? "用户协议" : path.startsWith("article/") && n != null ? n[3] : null;
        if (path.startsWith("img/") && !name.isEmpty()) {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[320 * 180];
            Arrays.fill(px, Color.HSBtoRGB(name.hashCode() % 360 / 360f, 0.6f, 0.8f));
            img.setRGB(0, 0, 320, 180, px, 0, 320);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("apk/") && name.endsWith(".apk")) {
            byte[] b = new byte[256 * 1024];
            for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31);
            send(ex, 200, "application/vnd.android.package-archive", b);
        } else if (title != null) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + title + "</p></body></html>").getBytes(UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    private Map<String, Object> page(List<String[]> items, int page, int size, String uid) {
        int from = Math.min((page - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        return obj("news", items.subList(from, to).stream().map(n -> item(n, uid)).toList(),
                "iUrl", BASE + "img/", "nUrl", BASE + "article/", "imgStyle", obj("o", "", "s", "?s=s", "t", "?s=t"),
                "lastNid", to > from ? items.get(to - 1)[1] : "", "newsC", items.size());
    }

    private Map<String, Object> item(String[] n, String uid) {
        Map<String, Object> m = obj("nid", n[1], "title", n[3], "pt", startSec - Long.parseLong(n[6]) * 60);
        for (String[] c : cats) {
            if (c[1].equals(n[2])) m.put("category", obj("cid", c[1], "name", c[2]));
        }
        long count;
        synchronized (likes) {
            count = likes.values().stream().filter(s -> s.contains(n[1])).count();
        }
        m.putAll(obj("source", obj("name", n[4], "url", ""), "author_name", n[5], "imgs", imageless.contains(n[1]) ? List.of() : List.of(n[1] + ".png"),
                "image", obj("pid", n[1], "width", 320, "height", 180),
                "has_liked", likedNids(uid).contains(n[1]) ? 1 : 0, "like", count,
                "view", 100 + news.indexOf(n) * 37, "type", 1, "download", 0));
        return m;
    }

    private String[] find(String nid) {
        return news.stream().filter(n -> n[1].equals(nid)).findFirst().orElse(null);
    }

    private static void multipart(String body, String boundary, Map<String, String> p, Map<String, String> files) {
        String delim = "\r\n--" + boundary;
        int pos = body.indexOf(delim.substring(2)) - 2;
        while (pos >= -2) {
            int start = pos + delim.length() + 2;
            int next = body.indexOf(delim, start);
            int headEnd = body.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0) break;
            String head = new String(body.substring(start, headEnd).getBytes(ISO_8859_1), UTF_8);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            String value = body.substring(headEnd + 4, next);
            if (fileName == null) p.put(name, new String(value.getBytes(ISO_8859_1), UTF_8));
            else files.put("file:" + name, fileName + ":" + value.length());
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
    }

    private static void api(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        for (int i = 0; i < bytes.length; i += 8192) {
            ex.getResponseBody().write(bytes, i, Math.min(8192, bytes.length - i));
            ex.getResponseBody().flush();
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
