/*
 * Stand-in for the app's server: it answers every phone_* path that APPRestClient posts to (form fields
 * as the app sends them) with the reply envelope the beans read. Its data comes from
 * stubs/server/seed.json (or the file the system property stub.seed names), read at each start; saves and
 * replies stay in memory until it stops. The account that logged in last decides what is scoped to it.
 * It also serves the placeholder cover images (/img/<name>.png, a solid colour made here) and the small
 * pages the web screens load (/app/...).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

	/** Role of a park administrator; any other role is a bureau user. */
	static final String ADMIN = "园区管理员";
	/** Status words of the health projects, by project_type; 0 is all of them. */
	static final String[] STATES = {"全部", "审核中", "开发中", "已完成"};
	static final String[] HOLS = {"phone", "year", "hols_type", "tourist_sum", "add_rate1", "tourist_income",
			"add_rate2", "ticket_income", "add_rate3", "desc", "remark"};
	static final String[] YQ = {"year", "quarter", "type", "build_ecology", "build_tree", "build_forest",
			"build_car", "build_road", "build_room", "build_food", "manage_income_total", "manage_ticket",
			"manage_room", "manage_play", "manage_other", "manage_country", "manage_self", "manage_invest",
			"person_workers", "person_guide", "person_tourist_total", "person_tourist_overseas",
			"person_tourist_workers"};

	private static final Object LOCK = new Object();
	private static HttpServer server;
	private static JsonObject db;
	/** The account that logged in last, null before any login. */
	private static JsonObject user;
	private static int seq;

	public static void main(String[] args) throws IOException {
		// args[0] is the port; 8080 when it is missing or not a number
		int port = start(args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : 8080);
		System.out.println("StubServer listening on port " + port);
	}

	/** Starts on port (0 picks a free one) with fresh seed data and returns the bound port. */
	public static synchronized int start(int port) throws IOException {
		stop();
		String seed = System.getProperty("stub.seed", "stubs/server/seed.json");
		synchronized (LOCK) {
			db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), UTF_8)).getAsJsonObject();
			user = null;
			seq = 1000;
			for (JsonObject r : rows("holiReports")) r.addProperty("id", String.valueOf(++seq));
			for (JsonObject r : rows("yqReports")) fillYQ(r);
		}
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
		String host = ex.getRequestHeaders().getFirst("Host");
		host = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
		int status = 200;
		byte[] body;
		try {
			Map<String, String> p = form(ex);
			synchronized (LOCK) {
				if (path.startsWith("/img/")) {
					body = png(path.substring(5));
					type = "image/png";
				} else if (path.startsWith("/app/")) {
					body = page(path.substring(5), p, host).getBytes(UTF_8);
					type = "text/html; charset=utf-8";
				} else {
					String[] seg = path.split("/");
					String call = seg.length > 1 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
					body = answer(call, p, host).toString().getBytes(UTF_8);
				}
			}
		} catch (Fail f) {
			status = f.status;
			body = envelope("0", f.getMessage(), null).toString().getBytes(UTF_8);
		} catch (RuntimeException e) {
			status = 500;
			body = envelope("-1", String.valueOf(e), null).toString().getBytes(UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	/** The reply of one app path, computed from the data. */
	private static JsonObject answer(String call, Map<String, String> p, String host) {
		switch (call) {
		case "phone_login4Mg/doLogin.do": {
			JsonObject a = find("accounts", "acc", arg(p, "acc"));
			if (a == null) throw new Fail("账号不存在");
			if (!s(a, "pwd").equalsIgnoreCase(arg(p, "pwd"))) throw new Fail("密码错误");
			user = a;
			return ok(pick(a, "person_name", "org_name", "role_name"), "登录成功");
		}
		case "phone_index4Mg/index.do": {
			List<JsonObject> ps = parks();
			return ok(obj("park_cnt", String.valueOf(ps.size()), "today_person", num(sum(ps, "today")),
					"sum_person", num(sum(ps, "total"))));
		}
		case "phone_index4Mg/queryPark.do": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject k : parks()) {
				JsonObject o = pick(k, "park_name", "lng", "lat", "intro", "time1", "time2");
				o.addProperty("park_id", s(k, "id"));
				o.addProperty("cover", img(host, s(k, "cover")));
				rows.add(o);
			}
			return ok(arr(rows));
		}
		case "phone_index4Mg/queryArea.do":
			return ok(db.get("areas"));
		case "phone_index4Mg/queryNews.do": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject n : rows("news")) {
				JsonObject o = pick(n, "id", "title", "type", "content", "time", "view_cnt");
				o.addProperty("cover", img(host, s(n, "cover")));
				o.addProperty("comment_cnt", String.valueOf(n.getAsJsonArray("comments").size()));
				o.addProperty("url", host + "/app/news/" + s(n, "id") + ".html");
				rows.add(o);
			}
			return ok(page(rows, p));
		}
		case "phone_index4Mg/newsInfo.do": {
			JsonObject n = must(find("news", "id", arg(p, "id")), "新闻不存在");
			if (num(p, "page", 1) == 1) n.addProperty("view_cnt", n.get("view_cnt").getAsInt() + 1);
			JsonObject info = pick(n, "title", "view_cnt", "time", "content");
			info.addProperty("cover", img(host, s(n, "cover")));
			info.addProperty("comment_cnt", String.valueOf(n.getAsJsonArray("comments").size()));
			JsonObject o = page(list(n.getAsJsonArray("comments")), p);
			o.add("comment_list", o.remove("list"));
			o.add("info", info);
			return ok(o);
		}
		case "phone_evn/selSyncEnvList":
			// an administrator gets its park's id (and readings), a bureau user the page of all parks
			if (admin()) return ok(env(park(s(user, "park"))));
			return ok(obj("url", host + "/app/env.html", "title", "环境指数"));
		case "phone_evn/selSyncEnvId2":
			return ok(env(must(park(arg(p, "id")), "没有该园区的监测数据")));
		case "phone_health4MG/getNextUrl.do":
			return ok(obj("url", admin() ? s(user, "park") : host + "/app/health.html"));
		case "phone_health4MG/queryhead.do": {
			List<JsonObject> ps = parks();
			// visitors, parks and devices, as InfoFragment reads them (人流量/园区个数/设备个数)
			return ok(obj("revCnt", num(sum(ps, "today")), "devCnt", String.valueOf(ps.size()),
					"comCnt", num(sum(ps, "devices"))));
		}
		case "phone_health4MG/queryHealthList.do": {
			JsonObject k = must(park(arg(p, "park_code")), "园区不存在");
			String t = arg(p, "project_type");
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject h : rows("health")) {
				if (!s(h, "park").equals(s(k, "id")) || !(t.isEmpty() || t.equals(s(h, "state")))) continue;
				JsonObject o = pick(h, "health_id", "title", "content", "create_time");
				o.addProperty("progress_state", s(h, "state"));
				o.addProperty("cover", img(host, s(h, "cover")));
				rows.add(o);
			}
			// time=1 puts the newest projects first
			if ("1".equals(arg(p, "time"))) rows.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
			JsonObject o = obj("title", s(k, "park_name"), "url", host + "/app/health/");
			o.add("healthList", arr(rows));
			return ok(o);
		}
		case "phone_xjys4Mg/getXjysUrl.do":
			// the administrator's address goes behind the app's stats prefix, the bureau's is whole
			return ok(obj("flowHistogramUrl", admin() ? "flow.html?park=" + s(user, "park") : host + "/app/flow.html"));
		case "phone_ec4Mg/queryHead.do": {
			List<JsonObject> ms = new ArrayList<>();
			for (JsonObject m : rows("merchants")) if (mine(m)) ms.add(m);
			return ok(obj("store_cnt", String.valueOf(ms.size()), "today_money", num(sum(ms, "today_money")),
					"sum_money", num(sum(ms, "sum_money"))));
		}
		case "phone_dataRport/queryReportHolsType.do":
			return ok(db.get("holiTypes"));
		case "phone_dataRport/getInstruction.do": {
			JsonElement t = db.getAsJsonObject("instructions").get(arg(p, "type"));
			if (t == null) throw new Fail("没有该类型的填表说明");
			return ok(obj("instruction", t.getAsString()));
		}
		case "phone_dataRport/saveReportHols.do": {
			JsonObject a = reporter();
			must(find("holiTypes", "type_code", arg(p, "hols_type")), "请选择假日类型");
			JsonObject r = fields(p, HOLS);
			r.addProperty("id", String.valueOf(++seq));
			r.addProperty("park", s(a, "park"));
			r.addProperty("acc", s(a, "acc"));
			r.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			db.getAsJsonArray("holiReports").add(r);
			return ok(null, "上报成功");
		}
		case "phone_dataRport/queryReportHols.do": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject r : reports("holiReports")) {
				JsonObject o = pick(r, "id", "tourist_sum", "tourist_income", "ticket_income", "create_time");
				o.addProperty("park_name", s(park(s(r, "park")), "park_name"));
				o.addProperty("hols_name", holsName(r));
				rows.add(o);
			}
			return ok(page(rows, p));
		}
		case "phone_dataRport/getReportHols.do": {
			JsonObject o = must(find("holiReports", "id", arg(p, "id")), "没有该上报记录").deepCopy();
			o.addProperty("hols_name", holsName(o));
			o.addProperty("park_name", s(park(s(o, "park")), "park_name"));
			return ok(o);
		}
		case "phone_dataRport/getSeason.do": {
			JsonObject o = new JsonObject();
			o.add("list", db.get("seasons"));
			return ok(o);
		}
		case "phone_dataRport/saveReprotYQ.do": {
			JsonObject a = reporter();
			if (arg(p, "year").isEmpty() || arg(p, "quarter").isEmpty()) throw new Fail("请选择上报周期");
			JsonObject r = fields(p, YQ);
			r.addProperty("park", s(a, "park"));
			r.addProperty("acc", s(a, "acc"));
			r.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			db.getAsJsonArray("yqReports").add(fillYQ(r));
			return ok(null, "上传成功");
		}
		case "phone_dataRport/queryReprotYQ.do": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject r : reports("yqReports")) rows.add(pick(r, "build_id", "build_create_time", "cycle",
					"manage_income_total", "manage_total_investment", "person_tourist_total", "park_name"));
			return ok(page(rows, p));
		}
		case "phone_dataRport/getReprotYQ.do":
			return ok(must(find("yqReports", "build_id", arg(p, "build_id")), "没有该上报记录"));
		case "phone_complaint4Mg/queryComplaint.do":
			return ok(page(rows("complaints"), p));
		case "phone_complaint4Mg/saveReplay.do": {
			JsonObject c = must(find("complaints", "id", arg(p, "id")), "投诉不存在");
			if (arg(p, "content").trim().isEmpty()) throw new Fail("请填写回复内容");
			c.addProperty("replay", arg(p, "content"));
			return ok(null, "回复成功");
		}
		case "phone_question4Mg/queryQuestion.do": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject q : rows("questions")) {
				JsonObject o = pick(q, "qn_id", "title", "time");
				o.addProperty("partin_cnt", String.valueOf(partin(q)));
				rows.add(o);
			}
			return ok(page(rows, p));
		}
		case "phone_question4Mg/questionInfo.do": {
			JsonObject q = must(find("questions", "qn_id", arg(p, "qn_id")), "问卷不存在");
			JsonObject o = pick(q, "title", "time");
			o.addProperty("partin_cnt", String.valueOf(partin(q)));
			JsonArray list = new JsonArray();
			for (JsonObject t : list(q.getAsJsonArray("list"))) {
				JsonArray opts = new JsonArray();
				for (JsonElement e : t.getAsJsonArray("options")) {
					JsonArray v = e.getAsJsonArray();
					opts.add(obj("key", String.valueOf((char) ('A' + opts.size())), "value", v.get(0).getAsString(),
							"partin_cnt", v.get(1).getAsString()));
				}
				JsonObject qo = obj("title", s(t, "title"));
				qo.add("options", opts);
				list.add(qo);
			}
			o.add("list", list);
			return ok(o);
		}
		default:
			throw new Fail(404, "接口不存在：" + call);
		}
	}

	/** The pages the web screens load; their links call the app's share(data) bridge. */
	private static String page(String name, Map<String, String> p, String host) {
		StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
		if (name.equals("env.html")) {
			b.append("<h3>环境指数</h3>");
			for (JsonObject k : rows("parks")) {
				JsonObject e = k.getAsJsonObject("env");
				link(b, s(k, "id"), s(k, "park_name") + " 空气质量" + s(e, "KQZL") + " PM2.5 " + s(e, "PM25"));
			}
		} else if (name.equals("health.html")) {
			b.append("<h3>森林康养</h3>");
			for (JsonObject k : rows("parks")) {
				b.append("<h4>").append(esc(s(k, "park_name"))).append("</h4>");
				for (int i = 0; i < STATES.length; i++) {
					int n = 0;
					for (JsonObject h : rows("health"))
						if (s(h, "park").equals(s(k, "id")) && (i == 0 || s(h, "state").equals("" + i))) n++;
					link(b, s(k, "id") + "," + i, STATES[i] + " " + n);
				}
			}
		} else if (name.equals("flow.html")) {
			b.append("<h3>客流统计</h3>");
			for (JsonObject k : rows("parks")) {
				if (!arg(p, "park").isEmpty() && !arg(p, "park").equals(s(k, "id"))) continue;
				link(b, "flow.html?park=" + s(k, "id"), s(k, "park_name") + " 今日" + s(k, "today") + "人 累计" + s(k, "total") + "人");
			}
		} else if (name.matches("(health|news)/\\w+\\.html")) {
			String id = name.substring(name.indexOf('/') + 1, name.length() - 5);
			JsonObject r = must(name.startsWith("news") ? find("news", "id", id) : find("health", "health_id", id), "页面不存在");
			b.append("<h3>").append(esc(s(r, "title"))).append("</h3><img src=\"").append(img(host, s(r, "cover")))
					.append("\"/><p>").append(esc(s(r, "content"))).append("</p>");
		} else {
			throw new Fail(404, "页面不存在");
		}
		return b.append("</body></html>").toString();
	}

	private static void link(StringBuilder b, String data, String text) {
		b.append("<p><a href=\"javascript:zssl.share('").append(data).append("')\">").append(esc(text)).append("</a></p>");
	}

	private static String esc(String t) {
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A 16 x 16 PNG of one colour, taken from the image's name. */
	private static byte[] png(String name) throws IOException {
		int c = name.replace(".png", "").hashCode(), w = 16;
		byte[] raw = new byte[w * (w * 3 + 1)];
		for (int i = 0; i < raw.length; i++) {
			int x = i % (w * 3 + 1);
			raw[i] = x == 0 ? 0 : (byte) (64 + (c >>> (8 * ((x - 1) % 3)) & 127));
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(raw);
		}
		out.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(UTF_8));
		crc.update(data);
		d.writeInt(data.length);
		d.write(type.getBytes(UTF_8));
		d.write(data);
		d.writeInt((int) crc.getValue());
	}

	// ---- data helpers ----

	private static boolean admin() {
		return user != null && ADMIN.equals(s(user, "role_name"));
	}

	/** Whether a row with a park belongs to what the current account may see. */
	private static boolean mine(JsonObject row) {
		return !admin() || s(row, "park").equals(s(user, "park"));
	}

	private static List<JsonObject> parks() {
		List<JsonObject> ps = new ArrayList<>();
		for (JsonObject k : rows("parks")) if (!admin() || s(k, "id").equals(s(user, "park"))) ps.add(k);
		return ps;
	}

	private static JsonObject park(String id) {
		return find("parks", "id", id);
	}

	/** The reports the current account may see, newest first. */
	private static List<JsonObject> reports(String key) {
		List<JsonObject> rs = new ArrayList<>();
		for (JsonObject r : rows(key)) if (mine(r)) rs.add(r);
		Collections.reverse(rs);
		return rs;
	}

	private static JsonObject reporter() {
		if (user == null) throw new Fail("请先登录");
		if (!admin()) throw new Fail("只有园区管理员可以上报数据");
		return user;
	}

	/** The absolute address of a cover image this server makes. */
	private static String img(String host, String name) {
		return host + "/img/" + name + ".png";
	}

	private static JsonObject env(JsonObject k) {
		JsonObject o = k.getAsJsonObject("env").deepCopy();
		o.addProperty("title", s(k, "park_name"));
		o.addProperty("url", s(k, "id"));
		return o;
	}

	private static String holsName(JsonObject r) {
		return s(r, "year") + "年" + s(find("holiTypes", "type_code", s(r, "hols_type")), "type_name");
	}

	/** Adds what a stored year/quarter report derives: ids, cycle, park, user and the two totals. */
	private static JsonObject fillYQ(JsonObject r) {
		String id = String.valueOf(++seq);
		for (String g : new String[] {"build", "manage", "person"}) {
			r.addProperty(g + "_id", id);
			r.addProperty(g + "_create_time", s(r, "create_time"));
			r.addProperty(g + "_isdel", "0");
			r.addProperty(g + "_state", "1");
		}
		r.addProperty("manage_total_income", num(sum(r, "manage_ticket", "manage_room", "manage_play", "manage_other")));
		r.addProperty("manage_total_investment", num(sum(r, "manage_country", "manage_self", "manage_invest")));
		String cycle = s(r, "year") + " " + s(r, "quarter");
		for (JsonObject t : rows("seasons"))
			if (s(t, "year").equals(s(r, "year")) && s(t, "quater").equals(s(r, "quarter"))) cycle = s(t, "text");
		r.addProperty("cycle", cycle);
		r.addProperty("park_id", s(r, "park"));
		r.addProperty("park_name", s(park(s(r, "park")), "park_name"));
		r.addProperty("user_code", s(r, "acc"));
		r.addProperty("user_name", s(find("accounts", "acc", s(r, "acc")), "person_name"));
		return r;
	}

	/** Participants of a questionnaire: the most votes any one of its questions got. */
	private static int partin(JsonObject q) {
		int most = 0;
		for (JsonObject t : list(q.getAsJsonArray("list"))) {
			int n = 0;
			for (JsonElement e : t.getAsJsonArray("options")) n += e.getAsJsonArray().get(1).getAsInt();
			most = Math.max(most, n);
		}
		return most;
	}

	/** One page of rows by the page and limit fields, with page_cnt from the row count. */
	private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
		int limit = Math.max(1, num(p, "limit", 10)), pg = Math.max(1, num(p, "page", 1)), n = rows.size();
		JsonObject o = new JsonObject();
		JsonObject info = new JsonObject();
		info.addProperty("page_cnt", (n + limit - 1) / limit);
		info.addProperty("row_cnt", n);
		o.add("page", info);
		o.add("list", arr(rows.subList(Math.min(n, (pg - 1) * limit), Math.min(n, pg * limit))));
		return o;
	}

	private static JsonObject ok(JsonElement data) {
		return ok(data, "成功");
	}

	private static JsonObject ok(JsonElement data, String info) {
		return envelope("1", info, data);
	}

	private static JsonObject envelope(String code, String info, JsonElement data) {
		JsonObject o = obj("return_code", code, "return_info", info);
		if (data != null) o.add("return_data", data);
		return o;
	}

	private static JsonObject find(String key, String field, String value) {
		for (JsonObject o : rows(key)) if (!value.isEmpty() && value.equals(s(o, field))) return o;
		return null;
	}

	private static <T> T must(T t, String msg) {
		if (t == null) throw new Fail(msg);
		return t;
	}

	private static List<JsonObject> rows(String key) {
		return list(db.getAsJsonArray(key));
	}

	private static List<JsonObject> list(JsonArray a) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : a) l.add(e.getAsJsonObject());
		return l;
	}

	private static JsonArray arr(List<JsonObject> l) {
		JsonArray a = new JsonArray();
		for (JsonObject o : l) a.add(o);
		return a;
	}

	private static JsonObject obj(String... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
		return o;
	}

	/** The named fields of a row, as strings. */
	private static JsonObject pick(JsonObject from, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) o.addProperty(k, s(from, k));
		return o;
	}

	private static JsonObject fields(Map<String, String> p, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) o.addProperty(k, arg(p, k));
		return o;
	}

	private static String s(JsonObject o, String k) {
		return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
	}

	private static BigDecimal sum(List<JsonObject> rows, String k) {
		BigDecimal t = BigDecimal.ZERO;
		for (JsonObject r : rows) t = t.add(sum(r, k));
		return t;
	}

	private static BigDecimal sum(JsonObject r, String... keys) {
		BigDecimal t = BigDecimal.ZERO;
		for (String k : keys) {
			try {
				t = t.add(new BigDecimal(s(r, k).trim()));
			} catch (NumberFormatException e) {
				// an empty or unreadable figure counts as 0
			}
		}
		return t;
	}

	private static String num(BigDecimal d) {
		return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
	}

	/** A form field; a missing one, or the text "null", is "". */
	private static String arg(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null || v.equals("null") ? "" : v;
	}

	private static int num(Map<String, String> p, String k, int dflt) {
		try {
			return Integer.parseInt(arg(p, k).trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	/** The fields of the query and of an url-encoded form body. */
	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String q = ex.getRequestURI().getRawQuery();
		String all = (q == null ? "" : q) + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8);
		for (String f : all.split("&")) {
			int i = f.indexOf('=');
			if (i > 0) p.put(URLDecoder.decode(f.substring(0, i), UTF_8), URLDecoder.decode(f.substring(i + 1), UTF_8));
		}
		return p;
	}

	/** A refused request: return_code "0" with the reason in return_info. */
	static class Fail extends RuntimeException {
		final int status;

		Fail(String msg) {
			this(200, msg);
		}

		Fail(int status, String msg) {
			super(msg);
			this.status = status;
		}
	}
}
