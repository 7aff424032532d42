// Stand-in for the Facebook app (com.facebook.katana) and the Graph API host (graph.facebook.com), which
// can't be had here: it answers FacebookActivity's login request with an access token it issued, and
// answers the Graph API's "me" request for that token from its own list of users.
package stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <pre>
 * FacebookApp fb = FacebookApp.start();              // Graph host up, graph.facebook.com routed to it
 * fb.install(context);                               // the Facebook app is on the phone
 * Intent answer = fb.confirmLogin(requestIntent, "Alice Doe", "alice@example.com");
 * shadowOf(activity).receiveResult(requestIntent, Activity.RESULT_OK, answer);
 * fb.stop();
 * </pre>
 * graph.facebook.com is routed here through a URL handler for https (set once per JVM); other https
 * hosts keep the JDK's own handler.
 */
public final class FacebookApp {
    public static final String PACKAGE = "com.facebook.katana";
    private static final String GRAPH_PORT = "stubs.facebook.graph.port";
    private static final AtomicLong NEXT_ID = new AtomicLong(100089000000000L);

    private final HttpServer http;
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();

    private static final class User {
        final String id, name, email;

        User(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }

    private FacebookApp() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static FacebookApp start() {
        try {
            FacebookApp app = new FacebookApp();
            routeGraphHost();
            System.setProperty(GRAPH_PORT, String.valueOf(app.http.getAddress().getPort()));
            return app;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        System.clearProperty(GRAPH_PORT);
        http.stop(0);
    }

    /** Registers the Facebook app's package with the package manager. */
    public void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = "400.0.0";
        // The package is registered with only a name and a version and no signing certificate,
        // unlike the real Facebook app's package, which carries Facebook's signature.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** True when the intent is the SDK's login request to FacebookActivity. */
    public static boolean isRequest(Intent intent) {
        return intent != null && intent.getComponent() != null
                && "com.facebook.FacebookActivity".equals(intent.getComponent().getClassName())
                && request(intent) != null;
    }

    /** The user logs in and grants the read permissions asked for: FacebookActivity's result data. */
    public Intent confirmLogin(Intent request, String name, String email) {
        LoginClient.Request r = check(request);
        User u = users.computeIfAbsent(email.toLowerCase(),
                e -> new User(String.valueOf(NEXT_ID.incrementAndGet()), name, email));
        String token = "EAAB" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        long now = System.currentTimeMillis();
        // Every permission the request asks for is granted and none is declined, with no dialog
        // shown, while the real app lets the user decline some of them.
        AccessToken accessToken = new AccessToken(token, r.getApplicationId(), u.id, r.getPermissions(), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(now + 60L * 24 * 3600 * 1000), new Date(now),
                new Date(now + 90L * 24 * 3600 * 1000));
        return result(LoginClient.Result.createTokenResult(r, accessToken));
    }

    /** The user backs out of the login dialog (result code RESULT_CANCELED). */
    public Intent cancelLogin(Intent request) {
        return result(LoginClient.Result.createCancelResult(check(request), "User canceled log in."));
    }

    /** Graph API paths asked for so far, e.g. "/v16.0/me fields=id,name,email,picture". */
    public List<String> graphRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static int resultCode(Intent answer) {
        LoginClient.Result r = answer.getParcelableExtra(LoginFragment.RESULT_KEY);
        return r != null && r.code == LoginClient.Result.Code.SUCCESS ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    private static LoginClient.Request request(Intent intent) {
        Bundle b = intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        return b == null ? null : b.getParcelable(LoginFragment.EXTRA_REQUEST);
    }

    private static LoginClient.Request check(Intent request) {
        if (!isRequest(request)) {
            throw new IllegalArgumentException("not a Facebook login request: " + request);
        }
        return request(request);
    }

    private static Intent result(LoginClient.Result result) {
        Bundle b = new Bundle();
        b.putParcelable(LoginFragment.RESULT_KEY, result);
        return new Intent().putExtras(b);
    }

    // ------------------------------------------------------------------ Graph API host

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(path + (q.containsKey("fields") ? " fields=" + q.get("fields") : ""));
        }
        JsonObject body = new JsonObject();
        int status = 200;
        // The token is read only from the access_token query parameter, while Graph also accepts
        // it in an Authorization header, so a request that sends it only as a header gets the
        // invalid-token error here.
        User u = q.get("access_token") == null ? null : tokens.get(q.get("access_token"));
        if (path.matches("/(v[0-9.]+/)?me")) {
            if (u == null) {
                status = 400;
                body.add("error", error("Invalid OAuth access token.", 190));
            } else {
                String fields = q.containsKey("fields") ? q.get("fields") : "id,name";
                for (String f : fields.split(",")) {
                    switch (f.trim()) {
                        case "id": body.addProperty("id", u.id); break;
                        case "name": body.addProperty("name", u.name); break;
                        // First and last name are cut from the one stored name at its first space,
                        // so "Alice Doe" gives "Alice" and "Doe" and a name without a space gives
                        // an empty last_name; Graph keeps them as separate profile fields.
                        case "first_name": body.addProperty("first_name", u.name.split(" ")[0]); break;
                        case "last_name": body.addProperty("last_name", u.name.contains(" ") ? u.name.substring(u.name.indexOf(' ') + 1) : ""); break;
                        case "email": body.addProperty("email", u.email); break;
                        case "picture": {
                            JsonObject data = new JsonObject();
                            // The url points back at this host, which answers that path with the
                            // 400 error below rather than an image, and is_silhouette is always
                            // true whatever the user.
                            data.addProperty("url", "http://127.0.0.1:" + http.getAddress().getPort() + "/" + u.id + "/picture");
                            data.addProperty("is_silhouette", true);
                            JsonObject pic = new JsonObject();
                            pic.add("data", data);
                            body.add("picture", pic);
                            break;
                        }
                        // Fields this host does not know are skipped silently, where Graph answers
                        // a request for a nonexisting field with error code 100.
                        default: break;
                    }
                }
            }
        } else {
            // app settings, app events and the like: nothing here serves them
            status = 400;
            body.add("error", error("Unsupported get request.", 100));
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(String message, int code) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("type", "OAuthException");
        e.addProperty("code", code);
        return e;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** Once per JVM: https URLs of graph.facebook.com go to the running stand-in's port. */
    private static void routeGraphHost() throws IOException {
        synchronized (System.class) {
            if (System.getProperty(GRAPH_PORT + ".routed") != null) {
                return;
            }
            final URL jdkHttps = new URL("https://graph.facebook.com/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    String port = System.getProperty(GRAPH_PORT);
                    if (port != null && u.getHost().matches("graph(-video)?\\.facebook\\.com")) {
                        return new GraphConnection(u, (HttpURLConnection)
                                new URL("http", "127.0.0.1", Integer.parseInt(port), u.getFile()).openConnection());
                    }
                    return new URL(jdkHttps, u.toString()).openConnection();
                }

                @Override
                protected int getDefaultPort() {
                    return 443;
                }
            });
            System.setProperty(GRAPH_PORT + ".routed", "true");
        }
    }

    /**
     * The connection to the stand-in, as Android's HTTP stack behaves: chunked streaming mode is only a
     * hint there (a GET sends no body), while the JDK's connection would then demand an output stream.
     */
    private static final class GraphConnection extends HttpURLConnection {
        private final HttpURLConnection d;

        GraphConnection(URL url, HttpURLConnection d) {
            super(url);
            this.d = d;
        }

        @Override public void setChunkedStreamingMode(int chunkLen) { }
        @Override public void setFixedLengthStreamingMode(int n) { d.setFixedLengthStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { d.setFixedLengthStreamingMode(n); }
        @Override public void setRequestMethod(String m) throws java.net.ProtocolException { d.setRequestMethod(m); }
        @Override public String getRequestMethod() { return d.getRequestMethod(); }
        @Override public void setRequestProperty(String k, String v) { d.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { d.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return d.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return d.getRequestProperties(); }
        @Override public void setDoOutput(boolean b) { d.setDoOutput(b); }
        @Override public boolean getDoOutput() { return d.getDoOutput(); }
        @Override public void setDoInput(boolean b) { d.setDoInput(b); }
        @Override public boolean getDoInput() { return d.getDoInput(); }
        @Override public void setUseCaches(boolean b) { d.setUseCaches(b); }
        @Override public boolean getUseCaches() { return d.getUseCaches(); }
        @Override public void setConnectTimeout(int t) { d.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return d.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { d.setReadTimeout(t); }
        @Override public int getReadTimeout() { return d.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean b) { d.setInstanceFollowRedirects(b); }
        @Override public boolean getInstanceFollowRedirects() { return d.getInstanceFollowRedirects(); }
        @Override public void connect() throws IOException { d.connect(); }
        @Override public void disconnect() { d.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public OutputStream getOutputStream() throws IOException { return d.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return d.getInputStream(); }
        @Override public InputStream getErrorStream() { return d.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return d.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return d.getResponseMessage(); }
        @Override public String getHeaderField(String k) { return d.getHeaderField(k); }
        @Override public String getHeaderField(int n) { return d.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return d.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return d.getHeaderFields(); }
        @Override public String getContentType() { return d.getContentType(); }
        @Override public String getContentEncoding() { return d.getContentEncoding(); }
        @Override public int getContentLength() { return d.getContentLength(); }
        @Override public long getContentLengthLong() { return d.getContentLengthLong(); }
    }
}
