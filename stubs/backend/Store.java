// Stand-in for the app's backend server: its in-memory data, seeded from stubs/backend/seed.json and the
// pictures in stubs/backend/img/, and the lookups, paging and JSON shaping that the request handlers in
// BackendServer share.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {

    static final Gson gson = new Gson();

    final JsonObject db;
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    long nextId = 100000;

    Store(String seedPath) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        // The pictures that the seed names, served as uploads are.
        try (DirectoryStream<Path> pictures = Files.newDirectoryStream(Paths.get(seedPath).resolveSibling("img"))) {
            for (Path p : pictures) files.put("img/" + p.getFileName(), Files.readAllBytes(p));
        }
    }

    /** An answer with result 0: the app toasts the message; code "1005" logs the user out. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its query and multipart fields, uploaded files, the logged-in doctor and a path id. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject me;
        long id;
        boolean hasNext;

        String s(String k) {
            return params.get(k);
        }

        String need(String k) {
            String v = params.get(k);
            if (v == null) throw new Fail("1004", "缺少参数" + k);
            return v;
        }

        long n(String k) {
            try {
                return Long.parseLong(need(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("1004", "参数错误" + k);
            }
        }

        long n(String k, long def) {
            return params.get(k) == null || params.get(k).isEmpty() ? def : n(k);
        }

        long me() {
            return l(me, "id");
        }
    }

    // ---------------------------------------------------------------- records

    List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) if (p.test(o)) list.add(o);
        return list;
    }

    JsonObject row(String table, String key, long id) {
        for (JsonObject o : rows(table)) if (l(o, key) == id) return o;
        throw new Fail("1003", "数据不存在");
    }

    JsonObject add(String table, JsonObject o) {
        db.getAsJsonArray(table).add(o);
        return o;
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o, Object... kv) {
        JsonObject c = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) list.add(s.trim());
        return list;
    }

    static boolean has(String text, String key) {
        return key == null || key.isEmpty() || (text != null && text.contains(key));
    }

    // ---------------------------------------------------------------- JSON the app reads

    /** The record as the app's bean sees it: only the bean's field names go out. */
    static JsonElement out(Class<?> bean, JsonElement rec) {
        return rec == null || rec.isJsonNull() ? null : gson.toJsonTree(gson.fromJson(rec, bean));
    }

    static JsonArray out(Class<?> bean, List<JsonObject> recs) {
        JsonArray a = new JsonArray();
        for (JsonObject o : recs) a.add(out(bean, o));
        return a;
    }

    /** A page of the list by pageNo (from 1) and pageSize; tells the app in hasNext whether more follow. */
    static JsonArray page(Req r, Class<?> bean, List<JsonObject> list, int size) {
        some(list);
        long no = Math.max(1, r.n("pageNo", 1)), n = Math.max(1, r.n("pageSize", size));
        int from = (int) Math.min(list.size(), (no - 1) * n), to = (int) Math.min(list.size(), from + n);
        r.hasNext = to < list.size();
        return out(bean, list.subList(from, to));
    }

    /** An empty list is answered with an error: the app's list screens show their empty view on it. */
    static List<JsonObject> some(List<JsonObject> list) {
        if (list.isEmpty()) throw new Fail("1003", "暂无数据");
        return list;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list, String key) {
        list.sort((a, b) -> String.valueOf(s(b, key)).compareTo(String.valueOf(s(a, key))));
        return list;
    }

    // ---------------------------------------------------------------- doctors, teams, residents

    JsonObject doctor(long id) {
        return row("doctors", "id", id);
    }

    JsonObject doctorBy(String key, String value) {
        for (JsonObject d : rows("doctors")) if (value != null && value.equals(s(d, key))) return d;
        return null;
    }

    /** The doctor whose phone, or else whose login name, is the number: a doctor's first phone is his login name. */
    JsonObject doctorByPhone(String phone) {
        return doctorBy("phoneNumber", phone) != null ? doctorBy("phoneNumber", phone) : doctorBy("loginName", phone);
    }

    static String hospitalProName(JsonObject d) {
        return (s(d, "hospitalName") == null ? "" : s(d, "hospitalName") + " ") + (s(d, "prof") == null ? "" : s(d, "prof"));
    }

    JsonObject team(long id) {
        return row("teams", "id", id);
    }

    JsonObject ledTeam(Req r, long teamId) {
        JsonObject t = team(teamId);
        if (l(t, "leaderId") != r.me()) throw new Fail("1004", "只有团队长可以操作");
        return t;
    }

    /** The latest membership entry of the doctor in the team (state 1 pending, 2 in, 3 cancelled, 4 rejected, 5 left). */
    static JsonObject member(JsonObject team, long doctorId) {
        JsonObject last = null;
        for (JsonElement e : team.getAsJsonArray("members")) if (l(e.getAsJsonObject(), "doctorId") == doctorId) last = e.getAsJsonObject();
        return last;
    }

    static List<JsonObject> members(JsonObject team, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : team.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (member(team, l(m, "doctorId")) == m && p.test(m)) list.add(m);
        }
        return list;
    }

    static boolean in(JsonObject team, long doctorId) {
        JsonObject m = member(team, doctorId);
        return m != null && l(m, "state") == 2;
    }

    List<Long> myTeamIds(long me) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject t : rows("teams")) if (in(t, me)) ids.add(l(t, "id"));
        return ids;
    }

    /** A membership as the new-member lists show it. */
    JsonObject memberView(JsonObject t, JsonObject m) {
        JsonObject d = doctor(l(m, "doctorId"));
        return obj("doctorId", l(d, "id"), "state", l(m, "state"), "proName", hospitalProName(d), "headImg", s(d, "headImg"),
                "name", s(d, "name"), "teamName", s(t, "name"), "teamId", l(t, "id"), "createTime", s(m, "time"));
    }

    /** A team as the new-team lists show it, with the state of my membership. */
    JsonObject teamRow(JsonObject t, long me) {
        JsonObject m = member(t, me);
        return obj("id", l(t, "id"), "name", s(t, "name"), "headImg", s(t, "headImg"), "domain", s(t, "domain"),
                "state", m == null ? 0 : l(m, "state"), "leaderName", s(doctor(l(t, "leaderId")), "name"), "createTime", m == null ? null : s(m, "time"));
    }

    JsonObject resident(long accountId) {
        return row("residents", "accountId", accountId);
    }

    List<JsonObject> signedResidents(long me) {
        List<Long> teams = myTeamIds(me);
        return rows("residents", p -> l(p, "teamId") != 0 && (teams.contains(l(p, "teamId")) || l(p, "doctorId") == me));
    }

    /** A resident with his age, team, hospital and doctor names added. */
    JsonObject residentView(JsonObject p) {
        String birthday = s(p, "birthday");
        JsonObject v = copy(p, "age", birthday == null ? 0 : Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4)));
        if (l(p, "teamId") != 0) {
            JsonObject t = team(l(p, "teamId"));
            v.addProperty("teamName", s(t, "name"));
        }
        if (l(p, "doctorId") != 0) {
            JsonObject d = doctor(l(p, "doctorId"));
            v.addProperty("doctorName", s(d, "name"));
            v.addProperty("hospitalName", s(d, "hospitalName"));
            v.addProperty("deptName", s(d, "dept"));
        }
        return v;
    }

    /** Satisfaction in percent and tag counts over the evaluations that match. */
    JsonObject eval(Predicate<JsonObject> p) {
        List<JsonObject> es = rows("evaluations", p);
        int good = 0;
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (JsonObject e : es) {
            if (b(e, "satisfied")) good++;
            for (JsonElement t : e.getAsJsonArray("tags")) tags.merge(t.getAsString(), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        List<String> names = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, Integer> t : tags.entrySet()) {
            list.add(obj("id", i++, "name", t.getKey(), "count", t.getValue()));
            names.add(t.getKey());
        }
        float sat = es.isEmpty() ? 0 : Math.round(1000f * good / es.size()) / 10f;
        return obj("satisfaction", sat, "unsatisfaction", es.isEmpty() ? 0 : 100 - sat, "tagList", list, "tag", list,
                "tags", names, "total", es.size());
    }

    // ---------------------------------------------------------------- codes, files, IM

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail("1002", "验证码错误");
    }

    String store(Req r, String part) {
        byte[] bytes = r.files.get(part);
        if (bytes == null) throw new Fail("1004", "请选择文件");
        String name = r.fileNames.get(part);
        String path = "upload/" + (nextId++) + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(path, bytes);
        return path;
    }

    /** Registers every doctor and resident with the IM server and sets the members of every group chat. */
    void syncIm() {
        for (JsonObject d : rows("doctors")) EMServer.register(s(d, "emUser"), s(d, "emPwd"));
        for (JsonObject p : rows("residents")) {
            EMServer.register(s(p, "emchatName"), s(p, "emPwd"));
            if (s(p, "groupId") != null) {
                List<String> users = new ArrayList<>();
                users.add(s(p, "emchatName"));
                if (l(p, "teamId") != 0)
                    for (JsonObject m : members(team(l(p, "teamId")), m -> l(m, "state") == 2)) users.add(s(doctor(l(m, "doctorId")), "emUser"));
                EMServer.setGroupMembers(s(p, "groupId"), users);
            }
        }
        for (JsonObject g : rows("groups")) {
            List<String> users = new ArrayList<>();
            users.add(s(doctor(l(g, "doctorId")), "emUser"));
            for (JsonElement m : g.getAsJsonArray("members")) users.add(s(resident(l(m.getAsJsonObject(), "accountId")), "emchatName"));
            EMServer.setGroupMembers(String.valueOf(l(g, "id")), users);
        }
    }
}
