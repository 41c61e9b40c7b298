// Stand-in for the app's backend server: answers the paths of utils/HttpService that the app calls, on 127.0.0.1
// (API under /apis/shenyang/doctor/, the seeded pictures and stored files under /fileserver/) in the envelope
// listener/HTCallback reads, from the in-memory data of Store.
// Start: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=compile -Dexec.arguments=8080
// (the port may be left out: a free one is chosen; the address is printed, and so is each code sendmsg makes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMServer;
import com.misarix.healthdoctor_sy.bean.*;
import com.misarix.healthdoctor_sy.utils.AESUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer extends Store {

    static final String API = "/apis/shenyang/doctor/", FILES = "/fileserver/";
    static final List<String> OPEN = Arrays.asList("sendmsg", "doctor/app/reg", "doctor/app/login", "doctor/app/rstpwd",
            "index/getList", "hospital/depts", "hospital/prof", "hospital/search");

    interface Handler {
        Object run(Req r);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    BackendServer(String seedPath) throws IOException {
        super(seedPath);
        routes();
        syncIm();
    }

    public static BackendServer start(int port) {
        return start(port, "stubs/backend/seed.json");
    }

    public static BackendServer start(int port, String seedPath) {
        try {
            BackendServer b = new BackendServer(seedPath);
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::handle);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + b.host());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] body = readAll(x.getRequestBody()), out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith(API)) {
            out = api(x.getRequestMethod(), path.substring(API.length()), x.getRequestURI().getRawQuery(), body,
                    x.getRequestHeaders().getFirst("Content-Type")).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(FILES) && file(path.substring(FILES.length())) != null) {
            out = file(path.substring(FILES.length()));
            type = URLConnection.guessContentTypeFromName(path);
        } else {
            status = 404;
            type = "text/html; charset=utf-8";
            out = ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized byte[] file(String path) {
        return files.get(path);
    }

    private synchronized String api(String verb, String path, String query, byte[] body, String contentType) {
        JsonObject env = new JsonObject();
        Req r = new Req();
        try {
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
                query = (query == null ? "" : query + "&") + new String(body, StandardCharsets.UTF_8);
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.params.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            if (contentType != null && contentType.startsWith("multipart/"))
                multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), r);
            Handler h = routes.get(verb + " " + path);
            int slash = path.lastIndexOf('/');
            if (h == null && slash > 0 && path.substring(slash + 1).matches("\\d+")) {
                h = routes.get(verb + " " + path.substring(0, slash) + "/{id}");
                r.id = Long.parseLong(path.substring(slash + 1));
            }
            if (h == null) throw new Fail("1004", "接口不存在");
            Long id = tokens.get(r.s("token"));
            r.me = id == null ? null : doctor(id);
            if (r.me == null && !OPEN.contains(path) && !path.matches("(article|res)/.*")) {
                // An unknown token has expired (1005: the app logs out); a call without one is only refused.
                if (r.s("token") == null || r.s("token").isEmpty()) throw new Fail("1007", "请先登录");
                throw new Fail("1005", "登录已失效，请重新登录");
            }
            Object data = h.run(r);
            syncIm();
            env.addProperty("result", 1);
            env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            env.addProperty("hasNext", r.hasNext);
        } catch (Fail f) {
            env.addProperty("result", 0);
            env.add("error", obj("code", f.code, "message", f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("result", 0);
            env.add("error", obj("code", "1000", "message", "服务异常:" + e));
        }
        return gson.toJson(env);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            throw new Fail("1004", "参数错误");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into fields (r.params) and files (r.files). */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void on(String route, Handler h) {
        routes.put(route, h);
    }

    // ---------------------------------------------------------------- the API, one handler per path

    private void routes() {
        // account
        on("POST sendmsg", r -> {
            String phone = r.need("phone"), type = r.s("type");
            boolean known = doctorByPhone(phone) != null;
            if ("2".equals(type) && known) throw new Fail("1006", "该手机号已注册");
            if ("3".equals(type) && !known) throw new Fail("1006", "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("sendmsg phone " + phone + " type " + type + " code " + code);
            return "发送成功";
        });
        on("POST doctor/app/reg", r -> {
            String name = r.need("loginName"), pwd = r.need("loginPwd");
            checkCode(name, r.s("mcode"));
            if (doctorBy("loginName", name) != null || doctorBy("phoneNumber", name) != null) throw new Fail("1006", "该手机号已注册");
            long id = nextId++;
            add("doctors", obj("id", id, "loginName", name, "password", pwd, "phoneNumber", name, "phoneOpen", "1", "atte", 0,
                    "emUser", "doc" + id, "emPwd", "em" + id, "sernum", 0, "wallet", obj("totals", 0, "uses", 0, "freezed", 0)));
            return true;
        });
        on("POST doctor/app/login", r -> {
            String name = r.need("loginName");
            JsonObject d = doctorBy("loginName", name) != null ? doctorBy("loginName", name) : doctorBy("phoneNumber", name);
            if (d == null || !s(d, "password").equals(r.s("loginPwd"))) throw new Fail("1001", "用户名或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, l(d, "id"));
            return out(LoginInfo.class, obj("token", token, "doctor", d, "setatte", l(d, "atte") != 0,
                    "setcapital", !rows("cards", c -> l(c, "doctorId") == l(d, "id")).isEmpty()));
        });
        on("POST doctor/app/loginout", r -> tokens.remove(r.s("token")) != null);
        on("POST doctor/app/rstpwd", r -> {
            JsonObject d = doctorByPhone(r.need("phone"));
            if (d == null) throw new Fail("1006", "该手机号未注册");
            checkCode(r.s("phone"), r.s("mcode"));
            String pwd = AESUtil.decrypt(r.need("newpwd"));
            if (pwd.isEmpty()) throw new Fail("1004", "密码格式不对");
            d.addProperty("password", pwd);
            return true;
        });
        on("POST doctor/bind/phone", r -> {
            checkCode(r.need("phone"), r.s("mcode"));
            JsonObject other = doctorBy("phoneNumber", r.s("phone"));
            if (other != null && other != r.me) throw new Fail("1006", "该手机号已被绑定");
            r.me.addProperty("phoneNumber", r.s("phone"));
            return true;
        });
        on("POST doctor/change/phone", r -> {
            if (!r.need("ophone").equals(s(r.me, "phoneNumber"))) throw new Fail("1004", "原手机号不正确");
            checkCode(r.s("ophone"), r.s("ocode"));
            checkCode(r.need("nphone"), r.s("ncode"));
            if (doctorBy("phoneNumber", r.s("nphone")) != null) throw new Fail("1006", "该手机号已被绑定");
            r.me.addProperty("phoneNumber", r.s("nphone"));
            return true;
        });
        on("GET doctor/app/info", r -> out(Account.class, r.me));
        on("POST doctor/updatedetail", r -> {
            for (String k : Arrays.asList("sex", "birthday", "regionName", "domain", "descontent"))
                if (r.s(k) != null) r.me.addProperty(k, r.s(k));
            return "修改成功";
        });
        on("POST doctor/headImg", r -> {
            String path = store(r, "headFile");
            r.me.addProperty("newHeadImg", path);
            return path;
        });
        on("POST doupload/upload", r -> {
            JsonArray a = new JsonArray();
            a.add(out(IconRep.class, obj("basePath", store(r, "file"))));
            return a;
        });
        on("GET emchart/get", r -> out(EmInfo.class, obj("username", s(r.me, "emUser"), "password", s(r.me, "emPwd"))));
        on("POST feedback/save", r -> {
            add("feedback", obj("id", nextId++, "doctorId", r.me(), "origen", r.s("origen"), "title", r.s("title"), "content", r.need("content"),
                    "createTime", now()));
            return true;
        });

        // certification
        on("POST doctor/sign/join", r -> {
            certify(r);
            r.me.addProperty("headImg", r.s("headImg"));
            String cards = r.s("cardjson");
            if (cards != null && !cards.isEmpty()) for (JsonElement e : gson.fromJson(AESUtil.decrypt(cards), JsonArray.class)) {
                JsonObject c = e.getAsJsonObject();
                if (s(c, "bankCardNumber") == null || s(c, "bankCardNumber").isEmpty()) continue;
                String bank = l(c, "bankId") == 0 ? "支付宝" : s(row("banks", "id", l(c, "bankId")), "name");
                add("cards", obj("id", nextId++, "doctorId", r.me(), "cardType", l(c, "cardType"), "bankName", bank, "deout", 0,
                        "bankCardNumber", s(c, "bankCardNumber"), "cardUserName", s(c, "cardUserName")));
            }
            return "申请已提交";
        });
        on("POST doctor/sign/change", r -> {
            certify(r);
            return true;
        });
        on("GET doctor/sign/state", r -> {
            if (l(r.me, "atte") == 0) throw new Fail("1006", "该医生暂未签约");
            return out(DoctorSignState.class, copy(r.me, "img", s(r.me, "profImg"), "hospital", s(r.me, "hospitalName")));
        });

        // dictionaries and public pages
        on("GET hospital/prof", r -> out(DoctorTitle.class, rows("titles")));
        on("GET res/banks", r -> out(BankInfo.class, rows("banks")));
        on("GET hospital/depts", r -> out(DepartmentRep.class, found(r.s("name"), rows("depts", d -> has(s(d, "name"), r.s("name"))
                && (!"1".equals(r.s("isHot")) || b(d, "isHot"))))));
        on("GET res/citys", r -> {
            Map<String, JsonArray> byLetter = new LinkedHashMap<>();
            for (JsonObject c : found(r.s("name"), rows("cities", c -> has(s(c, "name"), r.s("name")))))
                byLetter.computeIfAbsent(s(c, "code"), k -> new JsonArray()).add(c);
            List<JsonObject> list = new ArrayList<>();
            for (JsonArray a : byLetter.values()) list.add(obj("areaCities", a));
            return out(CitiesRep.class, list);
        });
        on("GET hospital/search", r -> page(r, HospitalRep.class, found(r.s("queryParam"), rows("hospitals", h -> has(s(h, "name"), r.s("queryParam"))
                && (r.n("cid", 0) == 0 || l(h, "cityId") == r.n("cid", 0)) && (r.n("pid", 0) == 0 || l(h, "provinceId") == r.n("pid", 0)))), 10));
        on("GET index/getList", r -> out(BannerRep.class, rows("banners", b -> l(b, "type") == r.n("type"))));
        on("GET article/classifys", r -> out(HealthIndex.class, rows("classifys")));
        on("GET article/getArticles", r -> page(r, HealthInfo.class,
                newestFirst(rows("articles", a -> (r.n("classify", 0) == 0 || l(a, "classify") == r.n("classify", 0))
                && (r.n("type", 0) == 0 || l(a, "type") == r.n("type", 0))), "modifyTime"), 10));
        on("GET article/app/index", r -> out(HealthInfo.class, newestFirst(rows("articles", a -> l(a, "type") == r.n("type")), "modifyTime")));
        on("GET hospital/article/list", r -> page(r, ChatNotify.class, newestFirst(rows("notices"), "publishTime"), 10));
        on("GET hospital/article/info", r -> out(ChatNotify.class, row("notices", "id", r.n("id"))));

        // residents, signing, health data
        on("GET account/sign/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : signedResidents(r.me())) list.add(copy(p, "myuser", l(p, "doctorId") == r.me() ? 1 : 0));
            return out(ContactUser.class, list);
        });
        on("GET account/detail", r -> {
            JsonObject v = residentView(resident(r.n("accountId")));
            JsonObject a = out(UserBaseDetail.class, v).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : out(UserInfo.class, v).getAsJsonObject().entrySet()) a.add(e.getKey(), e.getValue());
            return a;
        });
        on("GET sign/apply/detail", r -> {
            JsonObject sign = row("signs", "applyId", r.n("applyId"));
            JsonObject v = residentView(resident(l(sign, "accountId")));
            JsonObject t = team(l(sign, "teamId"));
            return out(UserInfo.class, copy(v, "applyId", l(sign, "applyId"), "state", l(sign, "state"), "teamId", l(t, "id"),
                    "teamName", s(t, "name"), "hospitalName", s(row("hospitals", "id", l(t, "hospitalId")), "name")));
        });
        on("GET census/sign_total", r -> out(SignTotal.class, obj("usernum", signedResidents(r.me()).size() + "", "sernum", l(r.me, "sernum") + "")));
        on("GET sign/state/list", r -> {
            List<Long> teams = myTeamIds(r.me());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : newestFirst(rows("signs", g -> teams.contains(l(g, "teamId"))), "createTime")) {
                JsonObject p = resident(l(g, "accountId"));
                list.add(obj("accoutId", l(p, "accountId"), "applyId", l(g, "applyId"), "headImg", s(p, "headImg"), "name", s(p, "userName"),
                        "state", l(g, "state")));
            }
            return out(ApplyItem.class, list);
        });
        on("POST sign/answer", r -> {
            long state = r.n("state"), accountId = r.n("accountId"), teamId = r.n("teamId");
            if (!in(team(teamId), r.me())) throw new Fail("1004", "您不是该团队成员");
            JsonObject g = rows("signs", x -> l(x, "accountId") == accountId && l(x, "teamId") == teamId && l(x, "state") == 1).stream().findFirst()
                    .orElseThrow(() -> new Fail("1006", "该申请已处理"));
            g.addProperty("state", state);
            if (state == 2) {
                JsonObject p = resident(accountId);
                p.addProperty("teamId", teamId);
                p.addProperty("doctorId", r.me());
                if (s(p, "groupId") == null) p.addProperty("groupId", "rg" + accountId);
            }
            return true;
        });
        on("POST account/tag", r -> {
            resident(r.n("accountId")).add("tags", gson.toJsonTree(split(r.s("tags"))));
            return true;
        });
        on("POST account/remark", r -> {
            resident(r.n("accountId")).addProperty("remark", r.need("remark"));
            return true;
        });
        on("GET suifang/list", r -> page(r, SuifangRecord.class, newestFirst(rows("suifang", x -> l(x, "accountId") == r.n("accountId")),
                "createTime"), 20));
        on("GET health/report/group", r -> page(r, ProgrammeListRep.class, newestFirst(rows("reports", x -> l(x, "doctorId") == r.me()),
                "createTime"), 10));
        on("GET health/report/nosend", r -> rows("reports", x -> l(x, "doctorId") == r.me() && l(x, "state") != 2).size() + "");
        on("POST health/report/see", r -> {
            JsonObject x = row("reports", "id", r.n("reportId"));
            if (l(x, "state") == 0) x.addProperty("state", 1);
            return true;
        });
        on("POST health/report/back", r -> {
            JsonObject x = row("reports", "id", r.n("reportId"));
            x.addProperty("back", r.need("content"));
            x.addProperty("state", 2);
            return "提交成功";
        });
        on("GET record/data", r -> {
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonObject x : newestFirst(rows("records", x -> l(x, "accountId") == r.n("accountId")
                    && (r.n("type", 0) == 0 || l(x, "type") == r.n("type", 0))
                    && (r.s("recordDate") == null || s(x, "createDate").startsWith(r.s("recordDate")))), "createDate"))
                months.computeIfAbsent(s(x, "createDate").substring(0, 7), k -> new JsonArray()).add(copy(x, "userId", l(x, "accountId")));
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonArray> m : months.entrySet()) list.add(obj("month", m.getKey(), "list", m.getValue()));
            return out(RecordItem.class, some(list));
        });
        on("GET record/evaluate", r -> out(HealthAssess.class, copy(record(r).getAsJsonObject("assess"), "recordId", r.n("recordId"))));
        on("GET record/evaluate/child", r -> {
            JsonElement child = record(r).getAsJsonObject("children").get(r.need("type"));
            if (child == null) throw new Fail("1003", "还没有数据哦");
            return out(r.n("type") == 3 ? BodyComposition.class : CommonHealthData.class, child);
        });
        on("GET record/self", r -> history(r, "self"));
        on("GET record/evaluate/history", r -> history(r, "evaluate"));

        // prescriptions
        on("GET prescription/apply", r -> page(r, PrescriptionApplyInfo.class,
                newestFirst(rows("prescriptionApplies", a -> (r.n("teamId", 0) == 0 || l(a, "teamId") == r.n("teamId", 0))
                && (r.n("accountId", 0) == 0 || l(a, "accountId") == r.n("accountId", 0))), "createTime"), 10));
        on("GET prescription/apply/{id}", r -> out(PrescriptionApplyDetail.class, row("prescriptionApplies", "id", r.id)));
        on("GET prescription/doctor/list", r -> page(r, PrescriptionDetailList.class,
                newestFirst(rows("prescriptions", x -> l(x, "doctorId") == r.me()), "createTime"), 10));
        on("GET prescription/account/list", r -> page(r, PrescriptionDetailList.class,
                newestFirst(rows("prescriptions", x -> l(x, "accountId") == r.n("accountId")), "createTime"), 10));
        on("GET prescription/{id}", r -> out(PrescriptionDetail.class, row("prescriptions", "id", r.id)));
        on("POST prescription/init", r -> {
            JsonObject apply = row("prescriptionApplies", "id", r.n("applyId"));
            JsonArray meds = gson.fromJson(decode(r.need("medicines")), JsonArray.class);
            JsonObject x = r.n("id", 0) != 0 ? row("prescriptions", "id", r.n("id"))
                    : add("prescriptions", obj("id", nextId++, "applyId", l(apply, "id"), "accountId", l(apply, "accountId"),
                    "teamId", l(apply, "teamId"), "doctorId", r.me(), "doctorName", s(r.me, "name"), "name", s(apply, "name"),
                    "age", l(apply, "age"), "gender", s(apply, "gender"), "status", 0, "createTime", now()));
            JsonArray list = new JsonArray();
            StringBuilder med = new StringBuilder();
            for (JsonElement e : meds) {
                JsonObject m = out(MedBean.class, e).getAsJsonObject();
                list.add(copy(m, "id", nextId++, "prescriptionId", l(x, "id")));
                med.append(med.length() > 0 ? "," : "").append(s(m, "medicineName"));
            }
            x.add("medicineList", list);
            x.addProperty("disease", r.s("diagnosisResult"));
            apply.addProperty("status", 1);
            apply.addProperty("prescriptionId", l(x, "id"));
            return status(x, med.toString());
        });
        on("POST prescription/examine", r -> {
            JsonObject x = row("prescriptions", "id", r.n("prescriptionId"));
            if (!in(team(l(x, "teamId")), r.me())) throw new Fail("1004", "您不是该团队成员");
            x.addProperty("status", 1);
            return status(x, null);
        });

        // teams
        on("GET team/list", r -> {
            List<JsonObject> normal = new ArrayList<>(), abnormal = new ArrayList<>(), join = new ArrayList<>();
            for (JsonObject t : rows("teams", t -> in(t, r.me()))) {
                if (l(t, "leaderId") == r.me()) (l(t, "status") == 2 ? normal : abnormal).add(t);
                else if (l(t, "status") == 2) join.add(t);
            }
            return out(TeamListBean.class, obj("createNormal", normal, "createAbnormal", abnormal, "join", join));
        });
        on("GET team/teamlist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : rows("teams", t -> l(t, "status") == 2)) {
                JsonObject e = eval(x -> l(x, "teamId") == l(t, "id"));
                list.add(copy(t, "total", members(t, m -> l(m, "state") == 2).size(), "tags", e.get("tags"),
                        "score", l(e, "total") == 0 ? null : e.get("satisfaction").getAsFloat() / 10));
            }
            return page(r, TeamListInfo.class, list, 20);
        });
        on("GET team/detail", r -> {
            JsonObject t = team(r.n("teamId")), m = member(t, r.me());
            JsonArray doctors = new JsonArray();
            for (JsonObject x : members(t, x -> l(x, "state") == 2)) {
                JsonObject d = doctor(l(x, "doctorId"));
                doctors.add(obj("id", l(d, "id"), "name", s(d, "name"), "headImg", s(d, "headImg"), "hospitalProName", hospitalProName(d),
                        "isLeader", l(d, "id") == l(t, "leaderId") ? 1 : 0));
            }
            boolean invited = m != null && b(m, "invite") && l(m, "state") == 1;
            JsonObject v = copy(t, "doctorList", doctors, "state", m == null || invited || l(m, "state") > 2 ? 0 : l(m, "state"),
                    "inviteStatus", invited ? 1 : 0);
            for (Map.Entry<String, JsonElement> e : eval(x -> l(x, "teamId") == l(t, "id")).entrySet()) v.add(e.getKey(), e.getValue());
            return out(TeamDetail.class, v);
        });
        on("POST teamApply", r -> {
            if (l(r.me, "hospitalId") == 0) throw new Fail("1006", "请先完成医生认证");
            long id = nextId++;
            JsonObject t = add("teams", obj("id", id, "name", r.need("name"), "desc", r.s("desc"), "domain", r.s("domain"), "headImg", null,
                    "hospitalId", l(r.me, "hospitalId"), "leaderId", r.me(), "status", 1, "members", new JsonArray()));
            t.getAsJsonArray("members").add(obj("doctorId", r.me(), "state", 2, "invite", false, "time", now()));
            invite(t, r.s("member"));
            return true;
        });
        on("GET teamApply/{id}", r -> {
            JsonObject t = team(r.id);
            List<JsonObject> doctors = new ArrayList<>();
            for (JsonObject m : members(t, m -> l(m, "state") <= 2)) {
                JsonObject d = doctor(l(m, "doctorId"));
                doctors.add(obj("doctorId", l(d, "id"), "doctorImg", s(d, "headImg"), "hospitalProName", hospitalProName(d),
                        "doctorName", s(d, "name")));
            }
            return out(ApplyTeamDetail.class, copy(t, "doctorList", doctors));
        });
        on("PUT teamApply/{id}", r -> {
            JsonObject t = ledTeam(r, r.id);
            edit(t, r);
            if (r.s("member") != null) {
                for (JsonObject m : members(t, m -> l(m, "doctorId") != r.me() && l(m, "state") == 1)) m.addProperty("state", 3);
                invite(t, r.s("member"));
            }
            if (l(t, "status") == 3) t.addProperty("status", 1);
            return true;
        });
        on("POST team/{id}", r -> {
            edit(ledTeam(r, r.id), r);
            return true;
        });
        on("POST team/invite", r -> {
            invite(ledTeam(r, r.n("teamId")), r.need("doctorId"));
            return true;
        });
        on("POST teamMember/invite/answer", r -> {
            JsonObject m = member(team(r.n("teamId")), r.me());
            if (m == null || !b(m, "invite") || l(m, "state") != 1) throw new Fail("1006", "邀请不存在或已处理");
            m.addProperty("state", r.n("state"));
            return true;
        });
        on("POST team/sign/join", r -> {
            JsonObject t = team(r.n("teamId")), m = member(t, r.me());
            if (l(t, "status") != 2) throw new Fail("1006", "该团队还在审核中");
            if (m != null && l(m, "state") <= 2) throw new Fail("1006", l(m, "state") == 2 ? "您已在该团队中" : "您已申请或已被邀请加入该团队");
            t.getAsJsonArray("members").add(obj("doctorId", r.me(), "state", 1, "invite", false, "time", now()));
            return true;
        });
        on("POST team/sign/cannel", r -> {
            JsonObject m = member(team(r.n("teamId")), r.me());
            if (m == null || b(m, "invite") || l(m, "state") != 1) throw new Fail("1006", "没有待处理的申请");
            m.addProperty("state", 3);
            return true;
        });
        on("POST team/leader/answer", r -> {
            JsonObject m = member(ledTeam(r, r.n("teamId")), r.n("joinDoctorId"));
            if (m == null || b(m, "invite") || l(m, "state") != 1) throw new Fail("1006", "该申请已处理");
            m.addProperty("state", r.n("state"));
            return true;
        });
        on("POST team/kick", r -> {
            JsonObject t = ledTeam(r, r.n("teamId")), m = member(t, r.n("doctorId"));
            if (r.n("doctorId") == r.me() || m == null || l(m, "state") != 2) throw new Fail("1006", "该医生不在团队中");
            m.addProperty("state", 5);
            return true;
        });
        on("POST teamMember/sign/out", r -> {
            JsonObject t = team(r.n("teamId"));
            if (l(t, "leaderId") == r.me()) throw new Fail("1006", "团队长不能退出团队，请先转让团队长");
            if (!in(t, r.me())) throw new Fail("1006", "您不在该团队中");
            member(t, r.me()).addProperty("state", 5);
            return true;
        });
        on("POST teamMember/transfer", r -> {
            JsonObject t = ledTeam(r, r.n("teamId"));
            if (!in(t, r.n("joinId"))) throw new Fail("1006", "该医生不在团队中");
            t.addProperty("leaderId", r.n("joinId"));
            return true;
        });
        on("GET teamMember/apply/list", r -> newMembers(r, m -> !b(m, "invite")));
        on("GET teamMember/invite/list", r -> newMembers(r, m -> b(m, "invite")));
        on("GET teamMember/invite/teamList", r -> newTeams(r, m -> b(m, "invite")));
        on("GET teamMember/apply/teamList", r -> newTeams(r, m -> !b(m, "invite")));
        on("GET doctor/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : rows("doctors", d -> l(d, "atte") == 2 && (has(s(d, "name"), r.s("keyword"))
                    || has(hospitalProName(d), r.s("keyword")))))
                list.add(obj("doctorId", l(d, "id"), "doctorName", s(d, "name"), "doctorImg", s(d, "headImg"),
                        "hospitalProName", hospitalProName(d), "username", s(d, "emUser")));
            return out(TeamDoctorIcon.class, list);
        });
        on("GET doctor/{id}", r -> {
            JsonObject d = doctor(r.id), t = r.n("teamId", 0) == 0 ? null : team(r.n("teamId"));
            JsonObject v = copy(d, "hasPermission", t != null && l(t, "leaderId") == r.me() && r.id != r.me() ? 1 : 0);
            for (Map.Entry<String, JsonElement> e : eval(x -> l(x, "doctorId") == r.id).entrySet()) v.add(e.getKey(), e.getValue());
            return out(DoctorInfo.class, v);
        });

        // patient groups
        on("GET group/grouplist", r -> out(GroupData.class, rows("groups", g -> l(g, "doctorId") == r.me())));
        on("GET group/groupdetail", r -> out(GroupDetail.class, group(r)));
        on("GET group/gmlist", r -> out(GroupMemberResponse.class, rows(group(r), "members")));
        on("GET group/groupmsgdetail", r -> page(r, GroupMessage.class, newestFirst(rows(group(r), "messages"), "createTime"), 20));
        on("POST group/updateImg", r -> {
            group(r).addProperty("headImg", store(r, "file"));
            return true;
        });
        on("POST group/update", r -> {
            JsonObject g = group(r);
            for (String k : Arrays.asList("name", "remark")) if (r.s(k) != null) g.addProperty(k, r.s(k));
            return true;
        });
        on("POST group/addgroupmenber", r -> {
            JsonObject g = group(r);
            for (String id : split(r.need("accountIds"))) {
                resident(Long.parseLong(id));
                if (rows(g, "members").stream().noneMatch(m -> l(m, "accountId") == Long.parseLong(id)))
                    g.getAsJsonArray("members").add(obj("menberId", nextId++, "accountId", Long.parseLong(id)));
            }
            return true;
        });
        on("GET group/deletegroupmenber", r -> {
            JsonObject g = group(r);
            List<String> ids = split(r.need("menberIds"));
            JsonArray kept = new JsonArray();
            for (JsonObject m : rows(g, "members")) if (!ids.contains(l(m, "menberId") + "")) kept.add(m);
            g.add("members", kept);
            return true;
        });
        on("GET group/delete", r -> {
            JsonObject g = group(r);
            EMServer.setGroupMembers(r.need("groupId"), new ArrayList<String>());
            return db.getAsJsonArray("groups").remove(g);
        });

        // messages, evaluations
        on("GET doctor/inmess", r -> page(r, SystemMessageItem.class,
                newestFirst(rows("inmess", x -> l(x, "doctorId") == r.me() && l(x, "classify") == r.n("classify")), "createTime"), 10));
        on("GET doctor/judge/info", r -> out(DoctorEvaluation.class, eval(x -> l(x, "doctorId") == r.me())));
        on("GET doctor/jugge/list", r -> page(r, DoctorEvaluate.class, newestFirst(rows("evaluations", x -> l(x, "doctorId") == r.me()),
                "times"), 10));

        // wallet
        on("GET doctor/capital/info", r -> out(Wallet.class, r.me.get("wallet")));
        on("GET doctor/capital/cards", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : rows("cards", c -> l(c, "doctorId") == r.me()))
                list.add(copy(c, "bankCardNumber", AESUtil.encrypt(s(c, "bankCardNumber"))));
            return out(AccountItem.class, list);
        });
        on("GET doctor/capital/outcard", r -> rows("cards", c -> l(c, "doctorId") == r.me() && l(c, "deout") == 1).stream().findFirst()
                .map(c -> out(AccountItem.class, copy(c, "bankCardNumber", AESUtil.encrypt(s(c, "bankCardNumber"))))).orElse(null));
        on("POST doctor/capital/deout", r -> {
            JsonObject card = row("cards", "id", r.n("cardId"));
            if (l(card, "doctorId") != r.me()) throw new Fail("1004", "账户不存在");
            if (r.n("type") == 1) for (JsonObject c : rows("cards", c -> l(c, "doctorId") == r.me())) c.addProperty("deout", 0);
            card.addProperty("deout", r.n("type") == 1 ? 1 : 0);
            return true;
        });
        on("POST doctor/capital/withdraw.sg", r -> {
            String card = r.need("cardId");
            if (rows("cards", c -> l(c, "doctorId") == r.me() && card.equals(s(c, "bankCardNumber"))).isEmpty())
                throw new Fail("1004", "提现账户不存在");
            if (!AESUtil.decrypt(r.need("pwd")).equals(s(r.me, "password"))) throw new Fail("1006", "密码错误");
            JsonObject w = r.me.getAsJsonObject("wallet");
            long total = r.n("total");
            if (total <= 0 || total > l(w, "uses")) throw new Fail("1006", "提现金额不能大于账户金额");
            w.addProperty("uses", l(w, "uses") - total);
            w.addProperty("freezed", l(w, "freezed") + total);
            add("flows", obj("id", nextId++, "doctorId", r.me(), "captType", 2, "captTotal", total + "", "captTitle", "提现", "useTime", now()));
            return true;
        });
        on("GET doctor/capital/detail", r -> page(r, BalanceDetail.class, newestFirst(rows("flows", f -> l(f, "doctorId") == r.me()),
                "useTime"), 20));
    }

    // ---------------------------------------------------------------- helpers of several handlers

    /** A search by keyword that finds nothing is answered with an error, as the pickers expect. */
    private static List<JsonObject> found(String keyword, List<JsonObject> list) {
        return keyword == null ? list : some(list);
    }

    private void certify(Req r) {
        for (String k : Arrays.asList("name", "profImg", "profId", "hospitalId", "deptId", "workyear"))
            if (r.s(k) != null) r.me.addProperty(k, r.s(k));
        if (r.s("hospitalId") != null) r.me.addProperty("hospitalName", s(row("hospitals", "id", r.n("hospitalId")), "name"));
        if (r.s("deptId") != null) r.me.addProperty("dept", s(row("depts", "id", r.n("deptId")), "name"));
        if (r.s("profId") != null) r.me.addProperty("prof", s(row("titles", "id", r.n("profId")), "name"));
        r.me.addProperty("atte", 1);
    }

    private void edit(JsonObject team, Req r) {
        for (String k : Arrays.asList("name", "desc", "domain")) if (r.s(k) != null) team.addProperty(k, r.s(k));
    }

    private void invite(JsonObject team, String doctorIds) {
        for (String id : split(doctorIds)) {
            JsonObject d = doctor(Long.parseLong(id)), m = member(team, l(d, "id"));
            if (m == null || l(m, "state") > 2)
                team.getAsJsonArray("members").add(obj("doctorId", l(d, "id"), "state", 1, "invite", true, "time", now()));
        }
    }

    private JsonArray newMembers(Req r, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows("teams", t -> l(t, "leaderId") == r.me()))
            for (JsonObject m : members(t, m -> l(m, "doctorId") != r.me() && p.test(m))) list.add(memberView(t, m));
        return page(r, NewMember.class, newestFirst(list, "createTime"), 20);
    }

    private JsonArray newTeams(Req r, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows("teams", t -> l(t, "leaderId") != r.me() && member(t, r.me()) != null && p.test(member(t, r.me()))))
            list.add(teamRow(t, r.me()));
        return page(r, NewTeam.class, newestFirst(list, "createTime"), 20);
    }

    private JsonObject group(Req r) {
        JsonObject g = row("groups", "id", r.n("groupId"));
        if (l(g, "doctorId") != r.me()) throw new Fail("1004", "您不是该群的群主");
        return g;
    }

    private static List<JsonObject> rows(JsonObject owner, String array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : owner.getAsJsonArray(array)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject record(Req r) {
        JsonObject x = row("records", "id", r.n("recordId"));
        if (l(x, "accountId") != r.n("accountId")) throw new Fail("1003", "数据不存在");
        return x;
    }

    private JsonArray history(Req r, String kind) {
        return page(r, CommonHistroyReponse.class, newestFirst(rows("histories", x -> kind.equals(s(x, "kind"))
                && l(x, "accountId") == r.n("accountId")
                && l(x, "type") == r.n("type")), "createTime"), 10);
    }

    private JsonElement status(JsonObject prescription, String med) {
        return out(PrescriptionStatus.class, obj("applyId", l(prescription, "applyId"), "prescriptionId", l(prescription, "id") + "",
                "status", l(prescription, "status"), "disease", s(prescription, "disease"), "med", med));
    }
}
