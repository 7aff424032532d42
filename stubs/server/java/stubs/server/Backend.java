// Stand-in for the app's backend, which can't be had here: protocol core, accounts, codes, sessions.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Answers the POST api/alluser|apph5/v{1,2}/{type} requests from in-memory state. All state is
 * guarded by this object's monitor.
 */
final class Backend {
    static final String PID = "9601250";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // msgcode -> {en, cn}; served as the message dictionary (type 17)
    static final Map<String, String[]> MESSAGES = new LinkedHashMap<>();
    static final String OK = msg("10000", "Success", "操作成功");
    static final String LOGGED_IN = msg("10001", "Login successful", "登录成功");
    static final String REGISTERED = msg("10002", "Registration successful", "注册成功");
    static final String CODE_SENT = msg("10003", "Verification code sent", "验证码已发送");
    static final String MAIL_SENT = msg("10004", "An e-mail was sent, please confirm it", "邮件已发送，请确认");
    static final String ACCOUNT_DELETED = msg("10005", "Account deleted", "账号已注销");
    static final String DEVICE_BOUND = msg("10006", "Device bound", "设备绑定成功");
    static final String DEVICE_UNBOUND = msg("10007", "Device unbound", "设备解绑成功");
    static final String SAVED = msg("10008", "Settings saved", "设置成功");
    static final String AUTH_SAVED = msg("10009", "Authorization saved", "授权成功");
    static final String BAD_REQUEST = msg("20001", "Invalid request", "请求无效");
    static final String UNKNOWN_TYPE = msg("20002", "Unknown request type", "未知请求类型");
    static final String BAD_SIGN = msg("20003", "Signature check failed", "签名校验失败");
    static final String MISSING = msg("20004", "Missing parameter", "缺少参数");
    static final String NOT_REGISTERED = msg("21001", "Account not registered", "账号未注册");
    static final String ALREADY_REGISTERED = msg("21002", "Account already registered", "账号已注册");
    static final String WRONG_PASSWORD = msg("21003", "Wrong password", "密码错误");
    static final String WRONG_CODE = msg("21004", "Verification code wrong or expired", "验证码错误或已过期");
    static final String NOT_CONFIRMED = msg("21005", "E-mail address not confirmed yet", "邮箱尚未验证");
    static final String THIRD_PARTY_INVALID = msg("21006", "Third-party authorization invalid", "第三方授权无效");
    static final String USER_NOT_FOUND = msg("21007", "User not found", "用户不存在");
    static final String BAD_ACCOUNT = msg("21008", "Invalid phone number or e-mail", "手机号或邮箱格式错误");
    static final String DEVICE_NOT_FOUND = msg("22001", "Device not found", "设备不存在");
    static final String BOUND_BY_OTHER = msg("22002", "Device already bound by another user", "设备已被其他用户绑定");
    static final String NOT_BOUND = msg("22003", "Device not bound to this account", "设备未绑定到此账号");
    static final String NO_PERMISSION = msg("22004", "No permission for this device", "无权操作此设备");
    static final String BAD_TIME = msg("22005", "Invalid time range", "时间范围无效");
    static final String LOAN_NOT_FOUND = msg("22006", "No such authorization", "授权不存在");
    static final String LEND_SELF = msg("22007", "Cannot authorize yourself", "不能授权给自己");
    static final String LOGIN_INVALID = msg("90001", "Invalid login, please log in again", "登录无效，请重新登录");
    static final String LOGIN_EXPIRED = msg("90002", "Login expired, please log in again", "登录已过期，请重新登录");

    static final long CODE_LIFETIME = 5 * 60 * 1000L;
    static final SecureRandom RANDOM = new SecureRandom();

    static String msg(String code, String en, String cn) {
        MESSAGES.put(code, new String[]{en, cn});
        return code;
    }

    /** A refused request: becomes a status False answer. */
    static final class Fail extends RuntimeException {
        final String errcode;
        final String msgcode;
        /** The answer's "return" value, when the refusal names a next step (else the request's). */
        String ret;

        Fail(String msgcode) {
            this("1", msgcode);
        }

        Fail(String errcode, String msgcode) {
            super(msgcode);
            this.errcode = errcode;
            this.msgcode = msgcode;
        }
    }

    /** One decoded request. */
    static final class Req {
        String base, type, host;
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject word = new JsonObject();
        boolean quoteVariant;
        String msgcode = OK;

        /** Word field as the client meant it before doubling backslashes; %22 stays. */
        String raw(String name) {
            JsonElement e = word.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.getAsString().replace("\\\\", "\\");
        }

        /** Field as it entered the signature buffer; an absent field was the text "null". */
        String v(String name) {
            String value = raw(name);
            if (value == null) {
                return "null";
            }
            return quoteVariant ? value.replace("%22", "\"") : value;
        }

        String need(String name) {
            String value = raw(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(MISSING);
            }
            return value;
        }
    }

    final List<String> requestLog = new ArrayList<>();
    final Accounts users = new Accounts(this);
    final Devices devices = new Devices(this);
    String offeredVersion = "1.0";
    String upgradeType = "10";
    String updateNotes = "Bug fixes";

    // ------------------------------------------------------------------ protocol

    synchronized String handle(String base, String version, String type, String body, String host) {
        requestLog.add(base + "/v" + version + "/" + type);
        Req r = new Req();
        r.base = base;
        r.type = type;
        r.host = host;
        String key = "";
        String ret = "";
        try {
            for (String part : body.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    r.form.put(part.substring(0, eq), percentDecode(part.substring(eq + 1)));
                }
            }
            if (!PID.equals(r.form.get("pid")) || !type.equals(r.form.get("type"))) {
                throw new Fail(BAD_REQUEST);
            }
            String word = r.form.get("word");
            if (word != null && !word.isEmpty()) {
                r.word = decodeWord(word);
            }
            ret = r.raw("return") == null ? "" : r.raw("return");
            String checkKey = r.raw("CheckKey");
            boolean plain = type.equals("10") || type.equals("103");
            key = plain || checkKey == null || checkKey.length() < 16 ? "" : checkKey.substring(0, 16);
            JsonElement data = dispatch(r);
            return answer(type, "True", "0", ret, r.msgcode, encode(data, key));
        } catch (Fail f) {
            if (Boolean.getBoolean("stubs.server.trace")) {
                System.err.println("refused " + base + "/" + type + " " + f.msgcode + ": " + body + " " + r.word);
            }
            return answer(type, "False", f.errcode, f.ret != null ? f.ret : ret, f.msgcode, null);
        } catch (RuntimeException e) {
            if (Boolean.getBoolean("stubs.server.trace")) {
                e.printStackTrace();
            }
            return answer(type, "False", "1", ret, BAD_REQUEST, null);
        }
    }

    private JsonElement dispatch(Req r) {
        switch (r.base + "/" + r.type) {
            case "alluser/10":
                return new JsonPrimitive(String.valueOf(System.currentTimeMillis()));
            case "alluser/15":
                verify(r, false, x -> PID + x.v("Tp"));
                return appInfo(r);
            case "alluser/17":
            case "apph5/17":
                verify(r, false, x -> PID + x.v("Tp"));
                return dictionary();
            case "alluser/30":
                return users.login(r);
            case "alluser/35":
                return users.registerPhone(r);
            case "alluser/60":
                return users.sendSms(r);
            case "alluser/103":
                return users.requestMail(r);
            case "alluser/33":
                return users.deleteAccount(r);
            case "alluser/41":
                return users.findUser(r);
            case "apph5/29":
            case "apph5/55":
            case "apph5/57":
            case "apph5/60":
            case "apph5/61":
            case "apph5/62":
            case "apph5/101":
            case "apph5/102":
                return devices.handle(r);
            default:
                throw new Fail(UNKNOWN_TYPE);
        }
    }

    static JsonObject decodeWord(String word) {
        for (String key : Crypto.WORD_KEYS) {
            String text = Crypto.decrypt(word, key);
            if (text == null) {
                continue;
            }
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not this key
            }
        }
        throw new Fail(BAD_REQUEST);
    }

    /** The CheckKey must be doubleMd5 (shortHash) or tripleMd5 (longHash) of the buffer the client built. */
    static void verify(Req r, boolean longHash, Function<Req, String> buffer) {
        if (!signs(r, longHash, buffer)) {
            throw new Fail(BAD_SIGN);
        }
    }

    static boolean signs(Req r, boolean longHash, Function<Req, String> buffer) {
        String checkKey = r.raw("CheckKey");
        if (checkKey == null) {
            return false;
        }
        for (boolean variant : new boolean[]{false, true}) {
            r.quoteVariant = variant;
            String text = buffer.apply(r);
            String expected = longHash ? Crypto.longHash(text) : Crypto.shortHash(text);
            if (expected.equalsIgnoreCase(checkKey)) {
                r.quoteVariant = false;
                return true;
            }
        }
        r.quoteVariant = false;
        return false;
    }

    static String answer(String type, String status, String errcode, String ret, String msgcode, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("status", status);
        o.addProperty("errcode", errcode);
        o.addProperty("return", ret);
        o.addProperty("msgcode", msgcode);
        o.addProperty("msg", MESSAGES.get(msgcode)[0]);
        if (data != null) {
            o.add("data", data);
        }
        return GSON.toJson(o);
    }

    /** Quotes inside strings go as %22 (the client turns them back); encrypted with the key. */
    static JsonElement encode(JsonElement data, String key) {
        JsonElement clean = sanitize(data);
        if (key.isEmpty()) {
            return clean;
        }
        return new JsonPrimitive(Crypto.encrypt(GSON.toJson(clean), key));
    }

    static JsonElement sanitize(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("\"", "%22"));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(sanitize(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), sanitize(x.getValue()));
            }
            return o;
        }
        return e;
    }

    /** %XX only; '+' stays (the client does not form-encode its values). */
    static String percentDecode(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** A string result with the message code of the answer. */
    static JsonElement text(Req r, String value, String msgcode) {
        r.msgcode = msgcode;
        return new JsonPrimitive(value);
    }

    // ------------------------------------------------------------------ alluser types

    private JsonElement appInfo(Req r) {
        JsonObject v = new JsonObject();
        v.addProperty("app_version", offeredVersion);
        v.addProperty("app_url", "http://" + r.host + BackendServer.apkPath(offeredVersion));
        v.addProperty("app_md5", Crypto.md5Hex(new String(BackendServer.apk(offeredVersion), StandardCharsets.ISO_8859_1)));
        v.addProperty("app_update_notes", updateNotes);
        v.addProperty("app_upgrade_type", upgradeType);
        JsonObject o = new JsonObject();
        o.add("android_version", v);
        o.addProperty("api_ggmi_id", "1");
        o.addProperty("programCodeMD5", Crypto.md5Hex(GSON.toJson(dictionary())));
        return o;
    }

    static JsonObject dictionary() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> e : MESSAGES.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("code", e.getKey());
            m.addProperty("cn_msg", e.getValue()[1]);
            m.addProperty("en_msg", e.getValue()[0]);
            list.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("Program_Msg_Code", list);
        return o;
    }
}
