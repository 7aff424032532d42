// Stand-in for the app's backend, which can't be had here: HTTP front, APK download, test handles.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Local replacement of the app's servers on 127.0.0.1: both API bases (POST
 * /api/alluser|apph5/v{1,2}/{type}), the APK of the offered update (GET /download/*.apk, with
 * Content-Length and Range), the link of the confirmation mail (GET /mail/confirm) and the WeChat
 * OAuth endpoints (GET /sns/oauth2/access_token, /sns/userinfo).
 * <pre>
 * BackendServer server = BackendServer.start();
 * System.setProperty("unitesafecar.server", server.origin());
 * System.setProperty("unitesafecar.wechat.api", server.origin());
 * </pre>
 */
public final class BackendServer {
    private static final Pattern API = Pattern.compile("/api/(alluser|apph5)/v([12])/([0-9A-Za-z_]+)/?");
    private static final Pattern APK = Pattern.compile("/download/unitesafecar-([0-9A-Za-z._-]+)\\.apk");
    private static final Map<String, byte[]> APKS = new HashMap<>();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend = new Backend();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for the client's unitesafecar.server property. */
    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code "sent" by SMS (phone number) or in the confirmation mail (e-mail address). */
    public String sentCode(String account) {
        return backend.users.sentCode(account);
    }

    /** The confirmation link of the last mail to the address, as the mail would carry it. */
    public String sentLink(String email) {
        String code = backend.users.sentCode(email);
        if (code == null) {
            return null;
        }
        try {
            return origin() + "/mail/confirm?email=" + URLEncoder.encode(email.trim().toLowerCase(), "UTF-8") + "&code=" + code;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What type 15 offers: version name and upgrade type ("99" forced, else optional). */
    public void offerUpdate(String version, String upgradeType) {
        offerUpdate(version, upgradeType, "Version " + version);
    }

    public void offerUpdate(String version, String upgradeType, String notes) {
        synchronized (backend) {
            backend.offeredVersion = version;
            backend.upgradeType = upgradeType;
            backend.updateNotes = notes;
        }
    }

    /** Lets every login of the account (phone, e-mail or login id) expire: errcode 9002 from now. */
    public void expireSessions(String account) {
        backend.users.expireSessions(account);
    }

    /** "base/vN/type" of every API request so far, in order. */
    public List<String> requests() {
        synchronized (backend) {
            return new ArrayList<>(backend.requestLog);
        }
    }

    static String apkPath(String version) {
        return "/download/unitesafecar-" + version + ".apk";
    }

    /** A small zip (an APK is one) of a few KB, the same bytes for the same version. */
    static synchronized byte[] apk(String version) {
        return APKS.computeIfAbsent(version, v -> {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(("<manifest package=\"com.minerix.unitesafecar\" android:versionName=\"" + v + "\"/>")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(new ZipEntry("classes.dex"));
                    byte[] filler = new byte[6000];
                    new Random(v.hashCode()).nextBytes(filler);
                    zip.write(filler);
                }
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Matcher api = API.matcher(path);
            Matcher apk = APK.matcher(path);
            if (api.matches()) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
                String host = ex.getRequestHeaders().getFirst("Host");
                String answer = backend.handle(api.group(1), api.group(2), api.group(3), body,
                        host == null ? origin().substring(7) : host);
                send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (apk.matches() && (method.equals("GET") || method.equals("HEAD"))) {
                download(ex, apk(apk.group(1)));
            } else if (path.equals("/sns/oauth2/access_token")) {
                send(ex, 200, "application/json; charset=utf-8", backend.users.wxAccessToken(query).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sns/userinfo")) {
                send(ex, 200, "application/json; charset=utf-8", backend.users.wxUserInfo(query).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/mail/confirm")) {
                boolean ok = backend.users.confirmMail(query.get("email"), query.get("code"));
                send(ex, ok ? 200 : 400, "text/html; charset=utf-8",
                        ("<html><body>" + (ok ? "E-mail address confirmed." : "This link is invalid or expired.")
                                + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** 200 with Content-Length, or 206 for "Range: bytes=a-b" (b past the end is clamped). */
    private static void download(HttpExchange ex, byte[] file) throws IOException {
        int from = 0;
        int to = file.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = Pattern.compile("\\s*bytes\\s*=\\s*([0-9]*)\\s*-\\s*([0-9]*)\\s*").matcher(range);
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {
                    from = Math.max(0, file.length - Integer.parseInt(m.group(2)));
                } else {
                    from = (int) Math.min(Long.parseLong(m.group(1)), Integer.MAX_VALUE);
                    if (!m.group(2).isEmpty()) {
                        to = (int) Math.min(Long.parseLong(m.group(2)), file.length - 1);
                    }
                }
                if (from >= file.length || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file, from, length);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // malformed pair
            }
        }
        return q;
    }

    /** Hand runs: java stubs.server.BackendServer [port] (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.origin());
        Thread.currentThread().join();
    }
}
