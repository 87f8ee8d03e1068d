/*
 * Serves the app's HTTP endpoints on the loopback interface from JSON lists loaded out of the seed
 * file, which requests change in place. handle strips leading slashes from the path, parses the
 * body (an empty body becomes an empty object) and the query, then calls route under the instance
 * lock with the key "METHOD path". route first answers login, the SMS code and the password reset
 * without a session. Every other key needs a token found in sessions, or it gets 403. It then
 * tries the fixed paths, then the regex paths with ids, and finally answers 404. An ApiError keeps
 * its own code and message; any other RuntimeException becomes 400 "请求参数错误". Every answer is sent
 * with HTTP 200, so the outcome is read from the code inside the envelope.
 */
package com.telmeria.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loopback stand-in for the app's REST API (JrApi): every endpoint with the method, path, query
 * and body that HttpHelper sends, answering the envelope {code, message, entity} with HTTP 200
 * (code 200 on success, a non-2xx code and a message otherwise). State lives in this instance,
 * loaded fresh from the seed file (system property "backend.seed") on each start.
 */
public class Backend {

    /** FindPasswdActivity signs the SMS request with MD5(phone + this salt). */
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final int WAIT_TIME = 60;
    private static final Pattern DATE = Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final List<JsonObject> accounts, menus, industries, categories, projects, prices, suborgs,
            templates, students, cards, batches, users;
    /** token -> user code of the live sessions */
    private final Map<String, String> sessions = new HashMap<>();
    /** phone -> last SMS code sent and not used yet */
    private final Map<String, String> smsCodes = new HashMap<>();

    /** Recorded for tests: each accepted SMS send (tmpl_id, sms_content, telephones list, apids, has_modify, user). */
    public final List<Map<String, Object>> sentSms = new CopyOnWriteArrayList<>();
    /** Recorded for tests: teacher chat messages (clsId, msg, user). */
    public final List<Map<String, Object>> chatLog = new CopyOnWriteArrayList<>();
    /** Recorded for tests: live course calls (event beginLiving/endLiving/livingHeat, courseId, state, teacherId, user). */
    public final List<Map<String, Object>> liveEvents = new CopyOnWriteArrayList<>();

    /** A non-2xx answer with a message the app shows. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Backend(JsonObject seed, int port) throws IOException {
        accounts = list(seed, "accounts");
        menus = list(seed, "menus");
        industries = list(seed, "industries");
        categories = list(seed, "categories");
        projects = list(seed, "projects");
        prices = list(seed, "prices");
        suborgs = list(seed, "suborgs");
        templates = list(seed, "smsTemplates");
        students = list(seed, "students");
        cards = list(seed, "cards");
        batches = list(seed, "batches");
        users = list(seed, "users");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server seeded from the seed file on the given port (0 = any free port). */
    public static Backend start(int port) {
        try {
            String file = System.getProperty("backend.seed", "stubs/host/seed.json");
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return new Backend(new Gson().fromJson(text, JsonObject.class), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code printed for this phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        JsonObject demo = backend.accounts.get(0);
        System.out.println("Backend listening on " + backend.baseUrl());
        System.out.println("Demo account: " + str(demo, "usercode") + " / " + str(demo, "password"));
    }

    //=============================================================================================
    // HTTP
    //=============================================================================================

    private void handle(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = read(ex.getRequestBody()).trim();
            JsonObject b = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            JsonElement entity;
            synchronized (this) {
                entity = route(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()),
                        b, ex.getRequestHeaders().getFirst("token"));
            }
            env.addProperty("code", 200);
            env.addProperty("message", "success");
            env.add("entity", entity);
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("code", 400);
            env.addProperty("message", "请求参数错误");
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(String key, Map<String, String> q, JsonObject b, String token) {
        switch (key) {
            case "POST api/trainmanager/session/login":
                return login(b);
            case "GET api/sms/v-code":
                return sendVCode(q.get("telephone"), q.get("token"));
            case "POST api/trainmanager/session/forgetpwd":
                return forgetPwd(b);
        }
        String user = token == null ? null : sessions.get(token);
        if (user == null) throw new ApiError(403, "登录已失效，请重新登录");
        JsonObject account = find(accounts, "usercode", user);
        switch (key) {
            case "DELETE api/trainmanager/session":
                sessions.remove(token);
                return new JsonObject();
            case "PUT api/trainmanager/organization/password":
                return modifyPwd(account, b);
            case "GET api/trainmanager/organization":
                return userInfo(account);
            case "PUT api/trainmanager/organization":
                return modifyUserInfo(account, b);
            case "GET api/trainmanager/menus": {
                int type = Integer.parseInt(need(q.get("type"), "缺少菜单类型"));
                return toArray(menus, m -> m.get("type").getAsInt() == type, m -> item(m, "code", "name"));
            }
            case "GET api/trainmanager/common/industries":
                return toArray(industries, i -> eq(str(i, "value"), q.get("defaultValue"))
                        && like(str(i, "text"), q.get("text")), Backend::selectItem);
            case "GET api/trainmanager/common/categories":
                return categories(q);
            case "GET api/trainmanager/common/projects":
                return projects(q);
            case "GET api/trainmanager/common/prices": {
                String project = need(q.get("project"), "缺少作业项目");
                return toArray(prices, p -> str(p, "project").equals(project)
                        && eq(str(p, "projectType"), q.get("projectType")), Backend::selectItem);
            }
            case "GET api/trainmanager/common/suborgs":
                return toArray(suborgs, s -> true, Backend::selectItem);
            case "GET api/trainmanager/common/smstmpls":
                return toArray(templates, t -> true, t -> t.deepCopy());
            case "POST api/trainmanager/students/grid":
                return studentGrid(b);
            case "POST api/trainmanager/register/projects":
                return register(b);
            case "POST api/trainmanager/batches/grid":
                return batchGrid(b);
            case "POST api/trainmanager/batches":
                return addBatch(b, user);
            case "POST api/trainmanager/batch/students/grid":
                return batchStudents(b);
            case "POST api/trainmanager/sms/msgs":
                return sendSms(b, user);
            case "POST api/trainmanager/paycards/report":
                return cardReport();
            case "GET liveapi/trainmanager/live/getUserSig": {
                JsonObject sig = new JsonObject();
                sig.addProperty("userId", user);
                sig.addProperty("sig", md5(user + ":" + token));
                return sig;
            }
            case "PUT liveapi/trainmanager/live/course/beginLiving":
                return live("beginLiving", b, user);
            case "PUT liveapi/trainmanager/live/course/endLiving":
                return live("endLiving", b, user);
            case "POST liveapi/trainmanager/live/course/livingHeat":
                return live("livingHeat", b, user);
            case "POST liveapi/trainmanager/live/course/dynamic/addChatLog": {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("clsId", intOf(b, "clsId", "缺少直播间编号"));
                row.put("msg", need(str(b, "msg"), "消息内容不能为空"));
                row.put("user", user);
                chatLog.add(row);
                return new JsonObject();
            }
        }
        Matcher m;
        if ((m = match("GET api/trainmanager/students/(\\d+)", key)) != null)
            return studentDetail(student(Integer.parseInt(m.group(1))));
        if ((m = match("PUT api/trainmanager/batches/(\\d+)", key)) != null)
            return modifyBatch(batch(Integer.parseInt(m.group(1))), b);
        if ((m = match("PUT api/trainmanager/batches/(\\d+)/state", key)) != null) {
            batch(Integer.parseInt(m.group(1))).addProperty("state", state(b));
            return new JsonObject();
        }
        if ((m = match("POST api/trainmanager/batch/(\\d+)/students", key)) != null)
            return addToBatch(batch(Integer.parseInt(m.group(1))), b);
        if ((m = match("DELETE api/trainmanager/batch/(\\d+)/students/([^/]*)", key)) != null)
            return removeFromBatch(batch(Integer.parseInt(m.group(1))), m.group(2));
        if ((m = match("GET liveapi/trainmanager/live/course/dynamic/userInfo/(.+)", key)) != null) {
            JsonObject u = find(users, "id", m.group(1));
            if (u == null) throw new ApiError(404, "用户不存在");
            return item(u, "name", "phone");
        }
        throw new ApiError(404, "接口不存在: " + key);
    }

    //=============================================================================================
    // 登录、个人中心
    //=============================================================================================

    private JsonElement login(JsonObject b) {
        String code = need(str(b, "userCode"), "请填写账号");
        String password = need(str(b, "password"), "请填写密码");
        JsonObject account = find(accounts, "usercode", code);
        if (account == null || !password.equals(str(account, "password")))
            throw new ApiError(401, "账号或密码错误");
        String token = UUID.randomUUID().toString();
        sessions.put(token, code);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.addProperty("usercode", code);
        r.addProperty("username", str(account, "username"));
        return r;
    }

    private JsonElement sendVCode(String phone, String sign) {
        need(phone, "请填写手机号");
        if (sign == null || !sign.equalsIgnoreCase(md5(phone + SIGN_SALT)))
            throw new ApiError(400, "签名校验失败");
        if (find(accounts, "telephone", phone) == null) throw new ApiError(404, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        JsonObject r = new JsonObject();
        r.addProperty("waitTime", WAIT_TIME);
        return r;
    }

    private JsonElement forgetPwd(JsonObject b) {
        String phone = need(str(b, "telephone"), "请填写手机号");
        String code = need(str(b, "verifycodesms"), "请填写验证码");
        String password = need(str(b, "password"), "请填写新密码");
        JsonObject account = find(accounts, "telephone", phone);
        if (account == null) throw new ApiError(404, "该手机号未注册");
        if (!code.equals(smsCodes.get(phone))) throw new ApiError(400, "验证码错误");
        smsCodes.remove(phone);
        account.addProperty("password", password);
        return new JsonObject();
    }

    private JsonElement modifyPwd(JsonObject account, JsonObject b) {
        if (!str(account, "password").equals(str(b, "passwordold"))) throw new ApiError(400, "原密码错误");
        account.addProperty("password", need(str(b, "passwordnew"), "请填写新密码"));
        return new JsonObject();
    }

    private JsonElement userInfo(JsonObject account) {
        return item(account, "username", "jgmc", "telephone", "address", "email", "qq", "usercode", "sex");
    }

    private JsonElement modifyUserInfo(JsonObject account, JsonObject b) {
        need(str(b, "username"), "姓名不能为空");
        String sex = str(b, "sex");
        if (sex != null && !sex.equals("0") && !sex.equals("1")) throw new ApiError(400, "性别参数错误");
        for (String k : new String[]{"username", "email", "sex", "qq", "address"})
            if (str(b, k) != null) account.addProperty(k, str(b, k));
        return new JsonObject();
    }

    //=============================================================================================
    // 行业 > 作业种类 > 作业项目 > 卡类型
    //=============================================================================================

    /** Whether the project has a price (of the type, when given). */
    private boolean hasPrice(String project, String type) {
        return prices.stream().anyMatch(p -> str(p, "project").equals(project) && eq(str(p, "projectType"), type));
    }

    /** projectType keeps items with a price of that type; planType 1 keeps items with any price. */
    private boolean priced(String project, Map<String, String> q) {
        return hasPrice(project, q.get("projectType")) && (!"1".equals(q.get("planType")) || hasPrice(project, null));
    }

    private JsonElement categories(Map<String, String> q) {
        return toArray(categories, c -> eq(str(c, "industry"), q.get("industry"))
                && projects.stream().anyMatch(p -> str(p, "category").equals(str(c, "value"))
                && priced(str(p, "value"), q)), Backend::selectItem);
    }

    private JsonElement projects(Map<String, String> q) {
        String category = need(q.get("category"), "缺少作业种类");
        return toArray(projects, p -> str(p, "category").equals(category) && priced(str(p, "value"), q),
                Backend::selectItem);
    }

    //=============================================================================================
    // 学员
    //=============================================================================================

    private JsonObject student(int apid) {
        JsonObject s = find(students, "apid", String.valueOf(apid));
        if (s == null) throw new ApiError(404, "学员不存在");
        return s;
    }

    /** {price, project, category} of a plan (price) value. */
    private JsonObject[] chain(String plan) {
        JsonObject price = find(prices, "value", plan);
        JsonObject project = find(projects, "value", str(price, "project"));
        return new JsonObject[]{price, project, find(categories, "value", str(project, "category"))};
    }

    private int totalHours(JsonObject project) {
        int total = 0;
        for (JsonElement c : project.getAsJsonArray("contents")) total += c.getAsJsonObject().get("hours").getAsInt();
        return total;
    }

    /** The StudentBean of a stored student (seed keys are short; bean keys are the app's). */
    private JsonObject studentBean(JsonObject s) {
        JsonObject[] c = chain(str(s, "plan"));
        int apid = s.get("apid").getAsInt();
        JsonObject batch = find(batches, "batch_id", str(s, "batch"));
        JsonObject suborg = find(suborgs, "value", str(s, "suborg"));
        JsonObject o = new JsonObject();
        o.addProperty("apid", apid);
        o.addProperty("account_id", 10000 + apid);
        o.addProperty("summary_id", apid);
        o.addProperty("org_id", s.has("org") ? s.get("org").getAsInt() : 1);
        o.addProperty("account_name", str(s, "name"));
        o.addProperty("account_telephone", str(s, "tel"));
        o.addProperty("account_idcard", str(s, "idcard"));
        o.addProperty("account_job", or(str(s, "job")));
        o.addProperty("project_id", str(c[1], "value"));
        o.addProperty("project_name", str(c[1], "text"));
        o.addProperty("category_name", str(c[2], "text"));
        o.addProperty("train_type", "1".equals(str(c[0], "projectType")) ? "复审" : "新证");
        o.addProperty("batch_name", batch == null ? "" : str(batch, "batch_name"));
        o.addProperty("suborg_id", suborg == null ? 0 : Integer.parseInt(str(suborg, "value")));
        o.addProperty("suborg_name", suborg == null ? "" : str(suborg, "text"));
        o.addProperty("create_time", str(s, "created"));
        o.addProperty("end_time", or(str(s, "end")));
        o.addProperty("expire_date", or(str(s, "expire")));
        o.addProperty("train_result", or(str(s, "result")));
        o.addProperty("has_traincertify", "是".equals(str(s, "cert")) ? "是" : "否");
        o.addProperty("deliver_flag", s.has("sms") ? "是" : "否");
        o.addProperty("pay_card_id", or(str(s, "card")));
        o.addProperty("acquire_class_hour", s.get("hours").getAsInt());
        o.addProperty("total_class_hour", totalHours(c[1]));
        return o;
    }

    private JsonElement studentGrid(JsonObject b) {
        int batchId = b.has("batch_id") && !b.get("batch_id").isJsonNull() ? b.get("batch_id").getAsInt() : 0;
        int orgId = b.has("org_id") && !b.get("org_id").isJsonNull() ? b.get("org_id").getAsInt() : 0;
        String result = str(b, "train_result");
        String resultText = "0".equals(result) ? "合格" : "1".equals(result) ? "不合格" : result;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = students.size() - 1; i >= 0; i--) {
            JsonObject s = students.get(i);
            JsonObject o = studentBean(s);
            JsonObject[] c = chain(str(s, "plan"));
            if ((batchId == 0 || String.valueOf(batchId).equals(str(s, "batch")))
                    && (orgId == 0 || orgId == o.get("org_id").getAsInt())
                    && like(str(o, "account_name"), str(b, "account_name"))
                    && like(str(o, "account_idcard"), str(b, "account_idcard"))
                    && like(str(o, "account_telephone"), str(b, "account_telephone"))
                    && like(str(o, "account_job"), str(b, "account_job"))
                    && like(str(o, "suborg_name"), str(b, "suborg_name"))
                    && eq(str(o, "has_traincertify"), str(b, "has_traincertify"))
                    && eq(str(o, "train_result"), resultText)
                    && eq(str(c[2], "industry"), str(b, "industry_id"))
                    && eq(str(c[2], "value"), str(b, "category_id"))
                    && eq(str(c[1], "value"), str(b, "project_id"))
                    && eq(or(str(s, "type"), "1"), str(b, "type"))
                    && eq(or(str(s, "state"), "1"), str(b, "project_state"))
                    && inRange(str(o, "create_time"), str(b, "create_date_start"), str(b, "create_date_end"))
                    && inRange(str(o, "expire_date"), str(b, "expire_date_start"), str(b, "expire_date_end")))
                rows.add(o);
        }
        return page(rows, b);
    }

    /** StudentDetailBean: the acquired hours fill the project's training contents in order. */
    private JsonElement studentDetail(JsonObject s) {
        JsonObject bean = studentBean(s);
        JsonObject o = item(bean, "account_name", "account_idcard", "account_telephone", "project_name",
                "create_time", "end_time", "has_traincertify");
        int left = s.get("hours").getAsInt();
        o.addProperty("total_acquire_class_hour", String.valueOf(left));
        JsonArray entries = new JsonArray();
        for (JsonElement e : chain(str(s, "plan"))[1].getAsJsonArray("contents")) {
            int hours = e.getAsJsonObject().get("hours").getAsInt();
            int got = Math.min(left, hours);
            left -= got;
            JsonObject row = new JsonObject();
            row.addProperty("target_name", "学时");
            row.addProperty("completion", got + "/" + hours);
            row.addProperty("target", String.valueOf(hours));
            row.addProperty("reslut", got >= hours ? "达标" : "未达标");
            JsonArray details = new JsonArray();
            details.add(row);
            JsonObject entry = new JsonObject();
            entry.addProperty("train_content_name", str(e.getAsJsonObject(), "name"));
            entry.addProperty("class_hour", String.valueOf(got));
            entry.add("details", details);
            entries.add(entry);
        }
        o.add("studentTrainDetail", entries);
        return o;
    }

    /** RegProjectRequest: one student per userList entry on the plan, bound to a free card of that plan. */
    private JsonElement register(JsonObject b) {
        JsonArray list = b.has("userList") && b.get("userList").isJsonArray() ? b.getAsJsonArray("userList") : null;
        if (list == null || list.size() == 0) throw new ApiError(400, "缺少学员信息");
        String plan = need(str(b, "planId"), "请选择卡类型代码");
        JsonObject price = find(prices, "value", plan);
        if (price == null) throw new ApiError(400, "卡类型代码不存在");
        if (!eq(str(price, "projectType"), str(b, "projectType"))) throw new ApiError(400, "新证/复审与卡类型不符");
        String suborg = str(b, "suborgId");
        if (suborg != null && find(suborgs, "value", suborg) == null) throw new ApiError(400, "下属机构不存在");
        List<String> tels = new ArrayList<>(), idcards = new ArrayList<>();
        for (JsonObject s : students) {
            tels.add(str(s, "tel"));
            idcards.add(str(s, "idcard"));
        }
        for (JsonElement e : list) {
            JsonObject u = e.getAsJsonObject();
            need(str(u, "name"), "请输入学员姓名");
            String tel = or(str(u, "telephone")), idcard = or(str(u, "idCard"));
            if (!tel.matches("\\d{11}")) throw new ApiError(400, "请输入11位手机号");
            if (idcard.length() != 18) throw new ApiError(400, "请输入18位身份证号码");
            if (tels.contains(tel)) throw new ApiError(40201, "手机号已存在：" + tel);
            if (idcards.contains(idcard)) throw new ApiError(40202, "身份证号已存在：" + idcard);
            tels.add(tel);
            idcards.add(idcard);
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonElement e : list) {
            JsonObject u = e.getAsJsonObject(), s = new JsonObject();
            s.addProperty("apid", students.stream().mapToInt(x -> x.get("apid").getAsInt()).max().orElse(0) + 1);
            s.addProperty("name", str(u, "name"));
            s.addProperty("tel", str(u, "telephone"));
            s.addProperty("idcard", str(u, "idCard"));
            s.addProperty("plan", plan);
            s.addProperty("batch", 0);
            if (suborg != null) s.addProperty("suborg", suborg);
            s.addProperty("created", now);
            if (str(b, "expireDate") != null) s.addProperty("expire", str(b, "expireDate").replaceAll("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3"));
            if (str(b, "payState") != null) s.addProperty("payState", str(b, "payState"));
            s.addProperty("hours", 0);
            for (JsonObject card : cards)
                if (plan.equals(str(card, "plan")) && find(students, "card", str(card, "id")) == null) {
                    s.addProperty("card", str(card, "id"));
                    break;
                }
            students.add(s);
        }
        return new JsonObject();
    }

    //=============================================================================================
    // 班次
    //=============================================================================================

    private JsonObject batch(int id) {
        JsonObject batch = find(batches, "batch_id", String.valueOf(id));
        if (batch == null) throw new ApiError(404, "班次不存在");
        return batch;
    }

    private JsonObject batchBean(JsonObject batch) {
        JsonObject o = item(batch, "batch_id", "batch_name", "batch_desc", "create_date", "end_date",
                "batch_type", "batch_creator");
        int state = batch.get("state").getAsInt();
        o.addProperty("batch_state_code", state);
        o.addProperty("batch_state", state == 1 ? "启用" : "结束");
        o.addProperty("batch_num", students.stream().filter(s -> str(batch, "batch_id").equals(str(s, "batch"))).count());
        return o;
    }

    private JsonElement batchGrid(JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = batches.size() - 1; i >= 0; i--) {
            JsonObject batch = batches.get(i);
            if (like(str(batch, "batch_name"), str(b, "batch_name"))
                    && eq(str(batch, "state"), str(b, "batch_state"))
                    && eq(str(batch, "train_type"), str(b, "train_type"))
                    && eq(str(batch, "batch_type"), str(b, "batch_type")))
                rows.add(batchBean(batch));
        }
        return page(rows, b);
    }

    private JsonElement addBatch(JsonObject b, String user) {
        JsonObject batch = new JsonObject();
        batch.addProperty("batch_id", batches.stream().mapToInt(x -> x.get("batch_id").getAsInt()).max().orElse(0) + 1);
        batch.addProperty("create_date", LocalDate.now().toString());
        batch.addProperty("batch_type", b.has("batch_type") ? b.get("batch_type").getAsInt() : 0);
        int trainType = b.has("train_type") ? b.get("train_type").getAsInt() : 0;
        if (trainType != 0 && trainType != 1) throw new ApiError(400, "培训类型错误");
        batch.addProperty("train_type", trainType);
        batch.addProperty("state", 1);
        batch.addProperty("batch_creator", user);
        editBatch(batch, b);
        batches.add(batch);
        return new JsonObject();
    }

    private JsonElement modifyBatch(JsonObject batch, JsonObject b) {
        int state = state(b);
        editBatch(batch, b);
        batch.addProperty("state", state);
        if (b.has("batch_type")) batch.addProperty("batch_type", b.get("batch_type").getAsInt());
        return new JsonObject();
    }

    /** Name, end date (y-M-d) and description of AddBatchRequest / ModifyBatchRequest. */
    private void editBatch(JsonObject batch, JsonObject b) {
        String name = need(str(b, "batch_name"), "班次名称不能为空");
        String end = need(str(b, "end_date"), "请选择班次结束时间");
        if (date(end) == null) throw new ApiError(400, "结束时间格式错误");
        batch.addProperty("batch_name", name);
        batch.addProperty("end_date", end);
        batch.addProperty("batch_desc", or(str(b, "batch_desc")));
    }

    private int state(JsonObject b) {
        int state = intOf(b, "batch_state", "缺少班次状态");
        if (state != 0 && state != 1) throw new ApiError(400, "班次状态错误");
        return state;
    }

    /** With batchId: the batch's students; without: the students in no batch. */
    private JsonElement batchStudents(JsonObject b) {
        String batchId = b.has("batchId") ? str(batch(b.get("batchId").getAsInt()), "batch_id") : "0";
        List<JsonObject> rows = new ArrayList<>();
        for (int i = students.size() - 1; i >= 0; i--) {
            JsonObject s = students.get(i);
            if (!batchId.equals(or(str(s, "batch"), "0"))) continue;
            JsonObject o = studentBean(s), row = new JsonObject();
            row.addProperty("apid", s.get("apid").getAsInt());
            row.addProperty("student_name", str(o, "account_name"));
            row.addProperty("telephone", str(o, "account_telephone"));
            row.addProperty("id_card", str(o, "account_idcard"));
            row.addProperty("project_name", str(o, "project_name"));
            row.addProperty("state", o.get("acquire_class_hour").getAsInt() >= o.get("total_class_hour").getAsInt() ? "已完成" : "学习中");
            row.addProperty("create_time", str(o, "create_time"));
            row.addProperty("has_traincertify", str(o, "has_traincertify"));
            rows.add(row);
        }
        return page(rows, b);
    }

    private JsonElement addToBatch(JsonObject batch, JsonObject b) {
        JsonArray ids = b.has("apIds") && b.get("apIds").isJsonArray() ? b.getAsJsonArray("apIds") : null;
        if (ids == null || ids.size() == 0) throw new ApiError(400, "未选中任何学员");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : ids) chosen.add(student(id.getAsInt()));
        for (JsonObject s : chosen) s.addProperty("batch", batch.get("batch_id").getAsInt());
        return new JsonObject();
    }

    /** apIds is the comma-joined segment, e.g. "3,7,9"; each must be in the batch. */
    private JsonElement removeFromBatch(JsonObject batch, String apIds) {
        if (apIds.isEmpty()) throw new ApiError(400, "未选中任何学员");
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : apIds.split(",")) {
            JsonObject s = student(Integer.parseInt(id.trim()));
            if (!str(batch, "batch_id").equals(str(s, "batch"))) throw new ApiError(400, "学员不在该班次中：" + id);
            chosen.add(s);
        }
        for (JsonObject s : chosen) s.addProperty("batch", 0);
        return new JsonObject();
    }

    //=============================================================================================
    // 短信、学习卡、直播
    //=============================================================================================

    private JsonElement sendSms(JsonObject b, String user) {
        String tmpl = need(str(b, "tmpl_id"), "请选择短信模板");
        if (!tmpl.equals("99") && find(templates, "value", tmpl) == null) throw new ApiError(400, "短信模板不存在");
        String content = need(str(b, "sms_content"), "请填写短信内容");
        List<String> tels = new ArrayList<>();
        for (String t : or(str(b, "telephones")).split(",")) if (!t.trim().isEmpty()) tels.add(t.trim());
        if (tels.isEmpty()) throw new ApiError(400, "缺少接收的手机号");
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : or(str(b, "apids")).split(",")) if (!id.trim().isEmpty()) chosen.add(student(Integer.parseInt(id.trim())));
        for (JsonObject s : chosen) s.addProperty("sms", true);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tmpl_id", tmpl);
        row.put("sms_content", content);
        row.put("telephones", tels);
        row.put("apids", str(b, "apids"));
        row.put("has_modify", str(b, "has_modify"));
        row.put("user", user);
        sentSms.add(row);
        return new JsonObject();
    }

    /**
     * CardReportBean list: card kind > category > 新证/复审 with total cards and those bound to a
     * student (used).
     */
    private JsonElement cardReport() {
        Map<String, Map<String, int[]>> kinds = new LinkedHashMap<>();
        for (JsonObject card : cards) {
            JsonObject[] c = chain(str(card, "plan"));
            int[] n = kinds.computeIfAbsent(str(card, "kind"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(c[2], "text"), k -> new int[4]);
            int t = "1".equals(str(c[0], "projectType")) ? 2 : 0;
            n[t]++;
            if (find(students, "card", str(card, "id")) != null) n[t + 1]++;
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, int[]>> kind : kinds.entrySet()) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, int[]> g : kind.getValue().entrySet()) {
                JsonArray leaves = new JsonArray();
                for (int t = 0; t < 4; t += 2) {
                    if (g.getValue()[t] == 0) continue;
                    JsonObject leaf = new JsonObject();
                    leaf.addProperty("categoryName", t == 0 ? "新证" : "复审");
                    leaf.addProperty("total", g.getValue()[t]);
                    leaf.addProperty("used", g.getValue()[t + 1]);
                    leaves.add(leaf);
                }
                groups.add(group(g.getKey(), leaves));
            }
            out.add(group(kind.getKey(), groups));
        }
        return out;
    }

    private static JsonObject group(String name, JsonArray subs) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryName", name);
        o.add("subs", subs);
        return o;
    }

    private JsonElement live(String event, JsonObject b, String user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("event", event);
        row.put("courseId", intOf(b, "courseId", "缺少课程编号"));
        row.put("state", str(b, "state"));
        row.put("teacherId", b.has("teacherId") && !b.get("teacherId").isJsonNull() ? b.get("teacherId").getAsInt() : null);
        row.put("user", user);
        liveEvents.add(row);
        return new JsonObject();
    }

    //=============================================================================================
    // helpers
    //=============================================================================================

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first object whose key reads as the value, or null. */
    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.equals(str(o, key))) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        return o.get(key).getAsString();
    }

    private static String or(String s) {
        return or(s, "");
    }

    private static String or(String s, String fallback) {
        return s == null ? fallback : s;
    }

    /** The value, or a 400 with the message when it is missing or empty. */
    private static String need(String s, String message) {
        if (s == null || s.isEmpty()) throw new ApiError(400, message);
        return s;
    }

    private static int intOf(JsonObject b, String key, String message) {
        return Integer.parseInt(need(str(b, key), message).replaceFirst("\\.0+$", ""));
    }

    /** An empty or missing filter matches everything; else equality (numbers compared as numbers). */
    private static boolean eq(String have, String want) {
        if (want == null || want.isEmpty()) return true;
        if (have == null) return false;
        return have.equals(want) || have.replaceFirst("\\.0+$", "").equals(want.replaceFirst("\\.0+$", ""));
    }

    private static boolean like(String have, String want) {
        return want == null || want.isEmpty() || (have != null && have.contains(want));
    }

    /** Parses the leading y-M-d (also yyyy-MM-dd HH:mm:ss), or null. */
    private static LocalDate date(String s) {
        Matcher m = s == null ? null : DATE.matcher(s.trim());
        if (m == null || !m.find()) return null;
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean inRange(String have, String from, String to) {
        LocalDate d = date(have), f = date(from), t = date(to);
        if (from != null && !from.isEmpty() && f == null || to != null && !to.isEmpty() && t == null)
            throw new ApiError(400, "日期格式错误");
        if (f == null && t == null) return true;
        return d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    /** offset/limit of the body; a missing or non-positive limit gives the rest. */
    private static JsonArray page(List<JsonObject> rows, JsonObject b) {
        int offset = b.has("offset") && !b.get("offset").isJsonNull() ? b.get("offset").getAsInt() : 0;
        int limit = b.has("limit") && !b.get("limit").isJsonNull() ? b.get("limit").getAsInt() : 0;
        if (offset < 0) throw new ApiError(400, "分页参数错误");
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && (limit <= 0 || i < offset + limit); i++) out.add(rows.get(i));
        return out;
    }

    private static JsonArray toArray(List<JsonObject> list, Predicate<JsonObject> keep,
                                     Function<JsonObject, JsonObject> map) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) if (keep.test(o)) out.add(map.apply(o));
        return out;
    }

    /** A copy holding only the given keys. */
    private static JsonObject item(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static JsonObject selectItem(JsonObject from) {
        return item(from, "value", "text");
    }

    private static Matcher match(String regex, String key) {
        Matcher m = Pattern.compile(regex).matcher(key);
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
