// Stand-in for the app's backend, which can't be had here: devices, bindings, loans, settings.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Accounts.Account;
import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;

/**
 * The apph5 device types (29, 55, 57, 60, 61, 62, 101, 102). Called with the Backend's monitor
 * held.
 */
final class Devices {
    static final String PERMANENT = "2099-01-01 00:00:00";
    static final String APP_ID = Backend.PID;

    static final class Device {
        String sn, pdid, catalogId, addTime;
        String ownerId, bindId, name, otherData, controlKey, controlKeyNum, boundAt, lastTime;
        boolean isDefault;
        final Map<String, String[]> settings = new LinkedHashMap<>(); // item -> {id, content, time}
    }

    static final class Loan {
        String sn, lenderId, borrowerId, start, end;
    }

    final Backend backend;
    final Map<String, Device> devices = new LinkedHashMap<>();
    final List<Loan> loans = new ArrayList<>();
    int nextCatalogId = 5001;
    int nextBindId = 70001;
    int nextSettingId = 1;

    Devices(Backend backend) {
        this.backend = backend;
    }

    JsonElement handle(Req r) {
        switch (r.type) {
            case "29":
                Backend.verify(r, true, x -> x.v("userid") + x.v("powerkey") + "Android" + x.v("IMEI") + x.v("Tp"));
                backend.users.session(r);
                return information(r);
            case "55":
                Backend.verify(r, false, x -> x.v("opt_type") + x.v("devsn") + x.v("powerkey") + x.v("userid") + x.v("Tp"));
                return authorize(r, backend.users.session(r));
            case "57":
                Backend.verify(r, false, x -> x.v("userid") + x.v("powerkey") + "Android" + x.v("IMEI") + x.v("pdid") + x.v("devsn") + x.v("Tp"));
                return keyCount(r, backend.users.session(r));
            case "60":
                Backend.verify(r, true, x -> x.v("bindtype") + x.v("userid") + x.v("powerkey") + x.v("IMEI") + "Android" + x.v("Tp"));
                return "30".equals(r.raw("bindtype")) ? unbind(r, backend.users.session(r)) : bind(r, backend.users.session(r));
            case "61":
                Backend.verify(r, true, x -> x.v("identity_type") + x.v("userid") + x.v("powerkey") + x.v("IMEI") + "Android" + x.v("Tp"));
                return list(r, backend.users.session(r));
            case "62":
                Backend.verify(r, true, x -> x.v("devsn") + x.v("set_type") + x.v("userid") + x.v("powerkey") + x.v("IMEI") + "Android" + x.v("Tp"));
                return update(r, backend.users.session(r));
            case "101":
                Backend.verify(r, true, x -> x.v("userid") + x.v("powerkey") + x.v("pdid") + "Android" + x.v("IMEI") + x.v("Tp"));
                return readSettings(r, backend.users.session(r));
            case "102":
                Backend.verify(r, true, x -> x.v("userid") + x.v("powerkey") + x.v("pdid") + "Android" + x.v("IMEI") + x.v("Tp"));
                return writeSetting(r, backend.users.session(r));
            default:
                throw new Fail(Backend.UNKNOWN_TYPE);
        }
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(time));
    }

    static long parse(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text.trim()).getTime();
            } catch (ParseException | RuntimeException ignored) {
                // next pattern
            }
        }
        throw new Fail(Backend.BAD_TIME);
    }

    /** Product id from the serial's prefix; null for serials no factory made. */
    static String pdidOf(String sn) {
        if (sn == null || !sn.matches("[0-9]{8,20}")) {
            return null;
        }
        if (sn.startsWith("162")) {
            return "162";
        }
        if (sn.matches("161(01|03|04|05).*")) {
            return sn.substring(0, 5);
        }
        if (sn.startsWith("124") || sn.startsWith("125")) {
            return sn.substring(0, 3);
        }
        return null;
    }

    /** The factory record of a serial, made when the server first hears of it. */
    Device catalog(String sn) {
        Device d = devices.get(sn);
        String pdid = pdidOf(sn);
        if (d == null && pdid != null) {
            d = new Device();
            d.sn = sn;
            d.pdid = pdid;
            d.catalogId = String.valueOf(nextCatalogId++);
            d.addTime = now();
            devices.put(sn, d);
        }
        return d;
    }

    static String productName(String pdid) {
        switch (pdid.substring(0, 3)) {
            case "124":
                return "Key fob";
            case "125":
                return "Controller";
            case "161":
                return "916 Plus";
            default:
                return "BLE TPMS";
        }
    }

    Device owned(Req r, Account a) {
        Device d = devices.get(r.need("devsn"));
        if (d == null || d.ownerId == null) {
            throw new Fail(Backend.NOT_BOUND);
        }
        if (!a.id.equals(d.ownerId)) {
            throw new Fail(Backend.NO_PERMISSION);
        }
        return d;
    }

    /** Owned, or lent to the account right now. */
    Device usable(Req r, Account a) {
        Device d = devices.get(r.need("devsn"));
        if (d == null || d.ownerId == null) {
            throw new Fail(Backend.NOT_BOUND);
        }
        if (!a.id.equals(d.ownerId) && activeLoan(d.sn, a.id) == null) {
            throw new Fail(Backend.NO_PERMISSION);
        }
        return d;
    }

    Loan activeLoan(String sn, String borrowerId) {
        long now = System.currentTimeMillis();
        for (Loan l : loans) {
            if (l.sn.equals(sn) && l.borrowerId.equals(borrowerId) && parse(l.start) <= now && now < parse(l.end)) {
                return l;
            }
        }
        return null;
    }

    private JsonElement information(Req r) {
        String qtype = r.need("qtype");
        String content = r.need("content").trim();
        String sn;
        if (qtype.equals("10")) {
            sn = content;
        } else if (qtype.equals("20")) {
            Matcher m = Pattern.compile("(?i)(?:sn|devsn)=([0-9]+)").matcher(content);
            Matcher digits = Pattern.compile("[0-9]{8,20}").matcher(content);
            sn = m.find() ? m.group(1) : digits.find() ? digits.group() : content;
        } else {
            throw new Fail(Backend.BAD_REQUEST);
        }
        Device d = catalog(sn);
        JsonObject info = new JsonObject();
        if (d != null) {
            boolean tpms = d.pdid.startsWith("162");
            info.addProperty("ihdb_pdid", d.pdid);
            info.addProperty("ihdb_sn", d.sn);
            info.addProperty("ihdb_sim_effective_date", "");
            info.addProperty("ihdb_add_time", d.addTime);
            info.addProperty("ihdb_software_version", tpms ? "V2.1.0" : "V1.3.2");
            info.addProperty("ihdb_existing_software_version", tpms ? "V2.1.0" : "V1.3.2");
            info.addProperty("ihdb_hardware_version", "H1.0");
        }
        JsonObject vehicle = new JsonObject();
        for (String f : new String[]{"gvi_car_gcti_id", "gvi_car_frame", "gvi_car_type_name", "gvi_car_production_time", "gvi_car_engine_id"}) {
            vehicle.addProperty(f, "");
        }
        JsonObject o = new JsonObject();
        o.add("device_info", info);
        o.add("vehicle_info", vehicle);
        return o;
    }

    private JsonElement bind(Req r, Account a) {
        String bindtype = r.need("bindtype");
        if (!bindtype.equals("10") && !bindtype.equals("15")) {
            throw new Fail(Backend.BAD_REQUEST);
        }
        Device d = catalog(r.need("content").trim());
        if (d == null) {
            throw new Fail(Backend.DEVICE_NOT_FOUND);
        }
        if (d.ownerId != null && !d.ownerId.equals(a.id)) {
            if (!"99".equals(r.raw("ihdb_control_mandatory"))) {
                throw new Fail(Backend.BOUND_BY_OTHER);
            }
            release(d);
        }
        if (d.ownerId == null) {
            d.ownerId = a.id;
            d.bindId = String.valueOf(nextBindId++);
            d.boundAt = now();
        }
        if (r.raw("ibdr_name") != null) {
            d.name = r.raw("ibdr_name");
        }
        if (r.raw("ibdr_other_data") != null) {
            d.otherData = r.raw("ibdr_other_data");
        }
        if (r.raw("ihdb_control_key") != null) {
            d.controlKey = r.raw("ihdb_control_key");
        }
        if (r.raw("ihdb_control_key_num") != null) {
            d.controlKeyNum = r.raw("ihdb_control_key_num");
        }
        boolean hasDefault = false;
        for (Device x : devices.values()) {
            hasDefault |= a.id.equals(x.ownerId) && x.isDefault;
        }
        if ("10".equals(r.raw("is_set_default_device")) || !hasDefault) {
            makeDefault(d, a);
        }
        d.lastTime = now();
        return Backend.text(r, d.bindId, Backend.DEVICE_BOUND);
    }

    private void makeDefault(Device d, Account a) {
        for (Device x : devices.values()) {
            if (a.id.equals(x.ownerId)) {
                x.isDefault = x == d;
            }
        }
    }

    /** Back to the factory state: no owner, no loans, no settings. */
    private void release(Device d) {
        d.ownerId = d.bindId = d.name = d.otherData = d.controlKey = d.controlKeyNum = d.boundAt = d.lastTime = null;
        d.isDefault = false;
        d.settings.clear();
        loans.removeIf(l -> l.sn.equals(d.sn));
    }

    private JsonElement unbind(Req r, Account a) {
        String sn = r.need("devsn");
        Device d = devices.get(sn);
        if (d != null && a.id.equals(d.ownerId)) {
            release(d);
        } else if (!loans.removeIf(l -> l.sn.equals(sn) && l.borrowerId.equals(a.id))) {
            throw new Fail(Backend.NOT_BOUND);
        }
        return Backend.text(r, sn, Backend.DEVICE_UNBOUND);
    }

    private JsonElement list(Req r, Account a) {
        String identity = r.need("identity_type");
        if (!identity.equals("0") && !identity.equals("10") && !identity.equals("20")) {
            throw new Fail(Backend.BAD_REQUEST);
        }
        List<String> pdids = Arrays.asList(r.need("pdid").split(","));
        String only = r.raw("devsn");
        JsonArray out = new JsonArray();
        for (Device d : devices.values()) {
            if (d.ownerId == null || !pdids.contains(d.pdid) || (only != null && !only.isEmpty() && !only.equals(d.sn))) {
                continue;
            }
            Account owner = backend.users.accounts.get(d.ownerId);
            if (identity.equals("0") && a.id.equals(d.ownerId)) {
                out.add(record(d, owner, null, "10", d.boundAt, PERMANENT));
            }
            for (Loan l : loans) {
                if (!l.sn.equals(d.sn)) {
                    continue;
                }
                Account borrower = backend.users.accounts.get(l.borrowerId);
                boolean mine = l.borrowerId.equals(a.id);
                if ((identity.equals("10") && l.lenderId.equals(a.id)) || (identity.equals("20") && mine)
                        || (identity.equals("0") && mine && activeLoan(d.sn, a.id) == l)) {
                    out.add(record(d, owner, borrower, "20", l.start, l.end));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("control_devname", out);
        return o;
    }

    private JsonObject record(Device d, Account owner, Account borrower, String auth, String start, String end) {
        JsonObject o = new JsonObject();
        o.addProperty("ibdr_id", d.bindId);
        o.addProperty("ibdr_ibcr_id", owner.id);
        o.addProperty("ibdr_pid", APP_ID);
        o.addProperty("ibdr_ihdcid", d.catalogId);
        o.addProperty("ibdr_pdid", d.pdid);
        o.addProperty("ibdr_default_device", d.isDefault && borrower == null ? "10" : "20");
        o.addProperty("ibdr_devsn", d.sn);
        o.addProperty("ibdr_name", orEmpty(d.name));
        o.addProperty("devname", productName(d.pdid));
        o.addProperty("devnameV2", productName(d.pdid));
        o.addProperty("ibdr_other_data", orEmpty(d.otherData));
        o.addProperty("ibdr_last_time", orEmpty(d.lastTime));
        o.addProperty("ibdr_authorization_type", auth);
        o.addProperty("ibdr_authorization_start_time", start);
        o.addProperty("ibdr_authorization_end_time", end);
        o.addProperty("ihdb_control_key", orEmpty(d.controlKey));
        o.addProperty("ihdb_control_key_num", d.controlKeyNum == null ? "0" : d.controlKeyNum);
        JsonObject identity = new JsonObject();
        identity.addProperty("login_id", owner.loginId);
        identity.addProperty("aui_email", orEmpty(owner.email));
        identity.addProperty("lend_aui_id", borrower == null ? "" : borrower.id);
        identity.addProperty("lend_login_id", borrower == null ? "" : borrower.loginId);
        identity.addProperty("lend_aui_email", borrower == null ? "" : orEmpty(borrower.email));
        o.add("identity_data", identity);
        return o;
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private JsonElement update(Req r, Account a) {
        Device d = owned(r, a);
        String setType = r.need("set_type");
        if (setType.equals("20")) {
            if (r.raw("ibdr_name") != null) {
                d.name = r.raw("ibdr_name");
            }
            if (r.raw("ibdr_other_data") != null) {
                d.otherData = r.raw("ibdr_other_data");
            }
        } else if (setType.equals("10")) {
            makeDefault(d, a);
        } else {
            throw new Fail(Backend.BAD_REQUEST);
        }
        d.lastTime = now();
        return Backend.text(r, d.sn, Backend.SAVED);
    }

    private JsonElement authorize(Req r, Account a) {
        Device d = owned(r, a);
        if (!r.need("ibdr_id").equals(d.bindId)) {
            throw new Fail(Backend.NO_PERMISSION);
        }
        Account borrower = backend.users.accounts.get(r.need("aui_id"));
        if (borrower == null) {
            throw new Fail(Backend.USER_NOT_FOUND);
        }
        if (borrower == a) {
            throw new Fail(Backend.LEND_SELF);
        }
        String opt = r.need("opt_type");
        long start = parse(r.need("start_time"));
        long end = parse(r.need("end_time"));
        Loan loan = null;
        for (Loan l : loans) {
            if (l.sn.equals(d.sn) && l.borrowerId.equals(borrower.id)) {
                loan = l;
            }
        }
        if (opt.equals("10")) {
            if (start >= end) {
                throw new Fail(Backend.BAD_TIME);
            }
            if (loan == null) {
                loan = new Loan();
                loan.sn = d.sn;
                loan.lenderId = a.id;
                loan.borrowerId = borrower.id;
                loans.add(loan);
            }
            loan.start = format(start);
        } else if (opt.equals("20")) {
            if (loan == null) {
                throw new Fail(Backend.LOAN_NOT_FOUND);
            }
            if (end <= parse(loan.start)) {
                throw new Fail(Backend.BAD_TIME);
            }
        } else {
            throw new Fail(Backend.BAD_REQUEST);
        }
        loan.end = format(end);
        return Backend.text(r, loan.end, Backend.AUTH_SAVED);
    }

    private JsonElement keyCount(Req r, Account a) {
        Device d = usable(r, a);
        if (!"20".equals(r.raw("update_type"))) {
            throw new Fail(Backend.BAD_REQUEST);
        }
        String num = r.raw("ihdb_control_key_num");
        if (num != null && !num.matches("[0-9]{1,10}")) {
            throw new Fail(Backend.BAD_REQUEST);
        }
        if (num != null) {
            d.controlKeyNum = num;
        }
        if (r.raw("ihdb_control_key") != null) {
            d.controlKey = r.raw("ihdb_control_key");
        }
        d.lastTime = now();
        return Backend.text(r, orEmpty(d.controlKeyNum), Backend.SAVED);
    }

    private JsonElement readSettings(Req r, Account a) {
        Device d = usable(r, a);
        JsonArray out = new JsonArray();
        for (String item : r.need("parameter_item").split(",")) {
            String[] s = d.settings.get(item.trim());
            if (s == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("iusp_id", s[0]);
            o.addProperty("iusp_sn", d.sn);
            o.addProperty("iusp_appid", APP_ID);
            o.addProperty("iusp_pdid", d.pdid);
            o.addProperty("iusp_parameter_item", item.trim());
            o.addProperty("iusp_parameter_content", s[1]);
            o.addProperty("iusp_parameter_send_status", "10");
            o.addProperty("iusp_parameter_time", s[2]);
            out.add(o);
        }
        return out;
    }

    private JsonElement writeSetting(Req r, Account a) {
        Device d = usable(r, a);
        String item = r.need("parameter_item");
        String content = r.raw("parameter_content") == null ? "" : r.raw("parameter_content");
        if ((item.equals("212500001") && !content.matches("[01]"))
                || (item.equals("212500002") && !content.matches("-?[0-9]{1,3}"))) {
            throw new Fail(Backend.BAD_REQUEST);
        }
        String[] old = d.settings.get(item);
        d.settings.put(item, new String[]{old != null ? old[0] : String.valueOf(nextSettingId++), content, now()});
        return Backend.text(r, content, Backend.SAVED);
    }

    /** A deleted account's devices go back to the factory state; its loans end. */
    void dropAccount(String accountId) {
        for (Device d : devices.values()) {
            if (accountId.equals(d.ownerId)) {
                release(d);
            }
        }
        loans.removeIf(l -> l.borrowerId.equals(accountId) || l.lenderId.equals(accountId));
    }
}
