// Stand-in for the app's backend, which can't be had here: accounts, SMS/mail codes, sessions, WeChat.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;

import static stubs.server.Backend.*;

/**
 * The alluser account types (30, 33, 35, 41, 60, 103), sessions (powerKey), the codes "sent" by
 * SMS and mail, and the WeChat OAuth stand-in. Runs under the Backend's monitor.
 */
final class Accounts {
    static final class Account {
        String id, loginId, email, phone, pwdHash, name, provider;
    }

    static final class Session {
        String accountId;
        long expiresAt;
    }

    static final class Pending {
        String code, pwdHash;
        long expiresAt;
    }

    static final class WxGrant {
        String openid, unionid, nickname;
        long expiresAt;
    }

    final Backend backend;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Pending> smsCodes = new HashMap<>();
    final Map<String, Pending> mailPending = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    final Map<String, WxGrant> wxTokens = new HashMap<>();
    final Map<String, Boolean> wxCodesUsed = new HashMap<>();
    long sessionLifetime = 30L * 24 * 3600 * 1000;
    int nextAccountId = 100001;

    Accounts(Backend backend) {
        this.backend = backend;
    }

    // ------------------------------------------------------------------ sessions

    /** The account of the request's userid/powerkey; errcode 9001 bad, 9002 expired. */
    Account session(Req r) {
        Session s = r.raw("powerkey") == null ? null : sessions.get(r.raw("powerkey"));
        if (s == null || !accounts.containsKey(s.accountId)) {
            throw new Fail("9001", LOGIN_INVALID);
        }
        if (System.currentTimeMillis() > s.expiresAt) {
            throw new Fail("9002", LOGIN_EXPIRED);
        }
        if (!s.accountId.equals(r.raw("userid"))) {
            throw new Fail("9001", LOGIN_INVALID);
        }
        return accounts.get(s.accountId);
    }

    JsonObject issue(Account a, String powerKey) {
        if (powerKey == null) {
            byte[] b = new byte[16];
            RANDOM.nextBytes(b);
            powerKey = Crypto.md5Hex(new String(b, StandardCharsets.ISO_8859_1) + a.id);
        }
        Session s = new Session();
        s.accountId = a.id;
        s.expiresAt = System.currentTimeMillis() + sessionLifetime;
        sessions.put(powerKey, s);
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", a.id);
        bean.addProperty("loginId", a.loginId);
        bean.addProperty("powerKey", powerKey);
        bean.addProperty("aui_email", a.email == null ? "" : a.email);
        return bean;
    }

    Account find(String loginId) {
        for (Account a : accounts.values()) {
            if (loginId != null && (loginId.equals(a.loginId) || loginId.equalsIgnoreCase(a.email == null ? "" : a.email))) {
                return a;
            }
        }
        return null;
    }

    Account create(String loginId) {
        Account a = new Account();
        a.id = String.valueOf(nextAccountId++);
        a.loginId = loginId;
        accounts.put(a.id, a);
        return a;
    }

    static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    JsonElement login(Req r) {
        String type = r.need("Logintype");
        String loginId = r.need("Login_id");
        Account a;
        String keep = null;
        switch (type) {
            case "15": {
                a = find(loginId);
                if (a == null || a.phone == null) {
                    // an unknown number: the app goes on to register it (type 35 with this value)
                    Fail f = new Fail(NOT_REGISTERED);
                    f.ret = "register";
                    throw f;
                }
                useSmsCode(r, loginId);
                break;
            }
            case "66": {
                a = find(loginId);
                if (a == null && mailPending.containsKey(loginId.trim().toLowerCase())) {
                    throw new Fail(NOT_CONFIRMED);
                }
                if (a == null || a.email == null) {
                    throw new Fail(NOT_REGISTERED);
                }
                String secret = Crypto.md5Hex(a.pwdHash.toUpperCase().substring(0, 15));
                if (!signs(r, false, x -> x.v("Login_id") + x.v("Tp") + secret)) {
                    throw new Fail(WRONG_PASSWORD);
                }
                break;
            }
            case "50": {
                verify(r, false, x -> x.v("Login_id") + x.v("Tp") + Crypto.shortHash(x.v("powerkey")));
                Session s = sessions.get(r.raw("powerkey"));
                a = s == null ? null : accounts.get(s.accountId);
                if (a == null || !loginId.equals(a.loginId)) {
                    throw new Fail("9001", LOGIN_INVALID);
                }
                if (System.currentTimeMillis() > s.expiresAt) {
                    throw new Fail("9002", LOGIN_EXPIRED);
                }
                keep = r.raw("powerkey");
                break;
            }
            case "20":
            case "70":
            case "80":
                verify(r, false, x -> x.v("Login_id") + x.v("Tp") + Crypto.shortHash(""));
                a = thirdParty(type, loginId);
                break;
            default:
                throw new Fail(BAD_REQUEST);
        }
        r.msgcode = LOGGED_IN;
        return issue(a, keep);
    }

    private void useSmsCode(Req r, String phone) {
        Pending p = smsCodes.get(phone);
        if (p == null || System.currentTimeMillis() > p.expiresAt
                || !signs(r, false, x -> x.v("Login_id") + x.v("Tp") + Crypto.shortHash(p.code))) {
            throw new Fail(WRONG_CODE);
        }
        smsCodes.remove(phone);
    }

    private Account thirdParty(String type, String loginId) {
        JsonObject j;
        try {
            j = JsonParser.parseString(URLDecoder.decode(loginId, "UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(THIRD_PARTY_INVALID);
        }
        String provider, email = null, name;
        if (type.equals("20")) {
            WxGrant g = wxTokens.get(str(j, "access_token"));
            if (g == null || System.currentTimeMillis() > g.expiresAt
                    || !g.openid.equals(str(j, "openid")) || !g.unionid.equals(str(j, "unionid"))) {
                throw new Fail(THIRD_PARTY_INVALID);
            }
            provider = "wx_" + g.unionid;
            name = g.nickname;
        } else if (type.equals("70")) {
            provider = "google_" + str(j, "google_id");
            email = str(j, "google_email");
            name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        } else {
            provider = "facebook_" + str(j, "facebook_id");
            email = str(j, "facebook_email");
            name = str(j, "facebook_username");
        }
        if (provider.endsWith("_")) {
            throw new Fail(THIRD_PARTY_INVALID);
        }
        for (Account a : accounts.values()) {
            if (provider.equals(a.provider)) {
                return a;
            }
        }
        Account a = create(provider);
        a.provider = provider;
        a.email = email == null || email.isEmpty() ? null : email;
        a.name = name;
        return a;
    }

    static String str(JsonObject j, String name) {
        JsonElement e = j.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonElement registerPhone(Req r) {
        if (!"15".equals(r.need("Type"))) {
            throw new Fail(BAD_REQUEST);
        }
        String phone = r.need("Login_id");
        String pwd = r.need("Password");
        if (find(phone) != null) {
            throw new Fail(ALREADY_REGISTERED);
        }
        useSmsCode(r, phone);
        Account a = create(phone);
        a.phone = phone;
        a.pwdHash = pwd.toUpperCase();
        r.msgcode = REGISTERED;
        return issue(a, null);
    }

    JsonElement sendSms(Req r) {
        verify(r, true, x -> x.v("Mobile") + x.v("TemplateCode") + x.v("Tp"));
        String phone = r.need("Mobile");
        if (!phone.matches("\\+?[0-9]{5,20}") || !"10".equals(r.raw("TemplateCode"))) {
            throw new Fail(BAD_ACCOUNT);
        }
        Pending p = new Pending();
        p.code = newCode();
        p.expiresAt = System.currentTimeMillis() + CODE_LIFETIME;
        smsCodes.put(phone, p);
        outbox.put(phone, p.code);
        return text(r, "sent", CODE_SENT);
    }

    JsonElement requestMail(Req r) {
        verify(r, true, x -> x.v("EmailType") + x.v("IMEI") + x.v("Tp"));
        String email = r.need("Email").trim();
        String pwd = r.need("pwd");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(BAD_ACCOUNT);
        }
        if (!pwd.matches("[0-9A-Fa-f]{32}")) {
            throw new Fail(BAD_REQUEST);
        }
        Pending p = new Pending();
        p.code = newCode();
        p.pwdHash = pwd.toUpperCase();
        p.expiresAt = System.currentTimeMillis() + 24 * 3600 * 1000L;
        mailPending.put(email.toLowerCase(), p);
        outbox.put(email.toLowerCase(), p.code);
        return text(r, "sent", MAIL_SENT);
    }

    /** The link in the mail: creates the account or sets its new password. */
    boolean confirmMail(String email, String code) {
        synchronized (backend) {
            String key = email == null ? "" : email.trim().toLowerCase();
            Pending p = mailPending.get(key);
            if (p == null || !p.code.equals(code) || System.currentTimeMillis() > p.expiresAt) {
                return false;
            }
            mailPending.remove(key);
            Account a = find(key);
            if (a == null) {
                a = create(key);
                a.email = key;
                a.name = key.substring(0, key.indexOf('@'));
            }
            a.pwdHash = p.pwdHash;
                return true;
        }
    }

    JsonElement deleteAccount(Req r) {
        verify(r, true, x -> x.v("userid") + x.v("powerkey") + x.v("IMEI") + x.v("Tp"));
        Account a = session(r);
        accounts.remove(a.id);
        sessions.values().removeIf(s -> s.accountId.equals(a.id));
        backend.devices.dropAccount(a.id);
        return text(r, "deleted", ACCOUNT_DELETED);
    }

    JsonElement findUser(Req r) {
        verify(r, true, x -> x.v("inquire_type") + x.v("Tp"));
        String by = r.need("inquire_type");
        Account a;
        if (by.equals("20")) {
            String email = r.need("aui_email");
            a = null;
            for (Account x : accounts.values()) {
                if (email.equalsIgnoreCase(x.email)) {
                    a = x;
                }
            }
        } else if (by.equals("30")) {
            a = find(r.need("aui_login_id"));
        } else {
            throw new Fail(BAD_REQUEST);
        }
        if (a == null) {
            throw new Fail(USER_NOT_FOUND);
        }
        return userInfo(a);
    }

    static JsonObject userInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("aui_id", a.id);
        o.addProperty("aui_name", a.name == null ? "" : a.name);
        o.addProperty("aui_login_id", a.loginId);
        o.addProperty("aui_email", a.email == null ? "" : a.email);
        return o;
    }

    // ------------------------------------------------------------------ WeChat OAuth stand-in

    /** GET sns/oauth2/access_token: the WeChat user is the code's text before its first '.'. */
    String wxAccessToken(Map<String, String> q) {
        synchronized (backend) {
            // A wrong secret also gives 40013 here, while WeChat answers a bad secret with 40125.
            if (!"WX_APP_ID_PLACEHOLDER".equals(q.get("appid")) || !"WX_APP_SECRET_PLACEHOLDER".equals(q.get("secret"))) {
                return wxError(40013, "invalid appid");
            }
            String code = q.get("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(q.get("grant_type"))) {
                return wxError(40029, "invalid code");
            }
            // A code is refused here only when it is reused and never expires, while WeChat codes
            // also lapse after five minutes.
            if (wxCodesUsed.put(code, Boolean.TRUE) != null) {
                return wxError(40163, "code been used");
            }
            String user = code.contains(".") ? code.substring(0, code.indexOf('.')) : code;
            WxGrant g = new WxGrant();
            g.openid = "o" + Crypto.md5Hex("openid:" + q.get("appid") + ":" + user).substring(0, 27).toLowerCase();
            g.unionid = "u" + Crypto.md5Hex("unionid:" + user).substring(0, 27).toLowerCase();
            g.nickname = user;
            g.expiresAt = System.currentTimeMillis() + 7200 * 1000L;
            String token = Crypto.md5Hex("token:" + code + ":" + RANDOM.nextLong()).toLowerCase();
            wxTokens.put(token, g);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", Crypto.md5Hex("refresh:" + token).toLowerCase());
            o.addProperty("openid", g.openid);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", g.unionid);
            return GSON.toJson(o);
        }
    }

    /** GET sns/userinfo. */
    String wxUserInfo(Map<String, String> q) {
        synchronized (backend) {
            WxGrant g = wxTokens.get(q.get("access_token"));
            if (g == null || System.currentTimeMillis() > g.expiresAt) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            if (!g.openid.equals(q.get("openid"))) {
                return wxError(40003, "invalid openid");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", g.openid);
            o.addProperty("nickname", g.nickname);
            o.addProperty("sex", 0);
            o.addProperty("province", "");
            o.addProperty("city", "");
            o.addProperty("country", "");
            o.addProperty("headimgurl", "");
            o.add("privilege", new JsonArray());
            o.addProperty("unionid", g.unionid);
            return GSON.toJson(o);
        }
    }

    static String wxError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return GSON.toJson(o);
    }

    // ------------------------------------------------------------------ for tests

    String sentCode(String account) {
        synchronized (backend) {
            return outbox.get(account.contains("@") ? account.trim().toLowerCase() : account);
        }
    }

    void expireSessions(String account) {
        synchronized (backend) {
            Account a = find(account);
            for (Session s : sessions.values()) {
                if (a != null && s.accountId.equals(a.id)) {
                    s.expiresAt = System.currentTimeMillis() - 1;
                }
            }
        }
    }
}
