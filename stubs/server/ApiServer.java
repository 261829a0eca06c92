/*
 * Stand-in for the app's JSON API (every host name, paths under /APP-API/api/...). The real server
 * cannot be had, so this small replacement does its work on 127.0.0.1: master lists from
 * stubs/server/masters.json filtered by the parent code in the body, OTPs made at random (the
 * SMS/UIDAI side is a stand-in: each OTP is printed on this console and kept), and candidates kept
 * in memory (CandidateStore). It routes on the path only (Host and headers are ignored) and answers
 * every request with HTTP 200 and a JSON object; outcomes are told by "statusCode" and "msg".
 *
 * Run from the project root: java -cp <org.json on the class path>:<classes> server.ApiServer [port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    static final String DATA_FILE = "stubs/server/masters.json";
    static final String PREFIX = "/APP-API/api/";
    static final String PLACEHOLDER = "चयन करें";

    /** path, list in the data file, body key holding the parent code (or null), row keys (code first, then name). */
    private static final String[][] MASTERS = {
        {"Master/StateMaster", "states", null, "stateCode", "stateName"},
        {"Master/DistrictMaster", "districts", "stateCode", "districtCode", "districtName"},
        {"Master/BlockMaster", "blocks", "districtId", "blockCode", "blockName"},
        {"Master/GramPanchayatMaster", "gramPanchayats", "blockId", "gramPanchayatLocalCode", "gramPanchayatName"},
        {"Master/VillageMaster", "villages", "gramPanchayatCode", "villageLocalBodyCode", "villageName"},
        {"Master/NagarPanchayat", "nagarPanchayats", "districtCode", "nagarPanchayatCode", "nagarPanchayatName"},
        {"Master/WardMaster", "wards", "nagarPanchayatCode", "wardCode", "wardName", "wardNumber"},
        {"Master/HighQualificationMaster", "qualifications", null, "code", "qualification"},
        {"Master/SelectSubject", "subjects", "qualificationCode", "code", "subject"},
        {"Master/EmployeementStatus", "employmentStatuses", null, "id", "status"},
        {"Master/HandicapType", "handicapTypes", null, "code", "handicapType"},
        {"Master/MinorityMaster", "minorities", null, "code", "name"},
        {"Master/SubCategoryMaster", "subCategories", "categoryCode", "categoryCode", "categoryName"},
    };

    /** One pending OTP: kind "M" (sign-in mobile, 4 digits) or "A" (Aadhaar, 6 digits). */
    private static final class Otp {
        final String kind, number, otp, token;
        Otp(String kind, String number, String otp, String token) {
            this.kind = kind; this.number = number; this.otp = otp; this.token = token;
        }
    }

    private final JSONObject data;
    private final CandidateStore candidates;
    private final Map<String, Otp> pending = new HashMap<>();      // kind + number -> pending OTP
    private final Map<String, String> lastOtps = new HashMap<>();  // number -> OTP last made
    private final List<String> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService threads;

    private ApiServer(int port) throws IOException, JSONException {
        data = new JSONObject(Files.readString(Path.of(DATA_FILE), StandardCharsets.UTF_8));
        candidates = new CandidateStore(data);
        JSONArray legacy = data.optJSONArray("legacyCandidates");
        for (int i = 0; legacy != null && i < legacy.length(); i++) {
            candidates.add(legacy.getJSONObject(i));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(DATA_FILE + ": " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** The OTP last made for this mobile or Aadhaar number (null if none). */
    public synchronized String lastOtp(String mobileOrAadhaar) {
        return lastOtps.get(mobileOrAadhaar);
    }

    /** A copy of the stored candidate with this mobile, or null. */
    public synchronized JSONObject candidate(String mobile) {
        JSONObject rec = candidates.byMobile(mobile);
        try {
            return rec == null ? null : new JSONObject(rec.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a candidate as a registration would (dob, names and regNo filled in). */
    public synchronized void addCandidate(JSONObject record) {
        try {
            candidates.add(record);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server listening on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String reply;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject out = route(path, text.isBlank() ? new JSONObject() : new JSONObject(text));
            System.out.println("[stub-api] " + path + " -> " + out.optString("statusCode"));
            reply = out.toString();
        } catch (Exception e) { // bad JSON body, or a bug: still a JSON answer
            System.out.println("[stub-api] " + path + " -> 400 " + e.getMessage());
            reply = "{\"statusCode\":\"400\",\"msg\":" + JSONObject.quote("अमान्य अनुरोध: " + e.getMessage()) + "}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized JSONObject route(String path, JSONObject body) throws JSONException {
        String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        for (String[] m : MASTERS) {
            if (m[0].equalsIgnoreCase(route)) {
                return master(m, body);
            }
        }
        switch (route.toLowerCase(Locale.ROOT)) {
            case "otp/generateotp": return generateOtp(body);
            case "otp/validateotp": return validateOtp(body);
            case "otp/sendadharotp": return sendAadhaarOtp(body);
            case "otp/validateadharotp": return validateAadhaarOtp(body);
            case "v2candidateregistration/newcandidateregistration": return candidates.register(body);
            case "v2candidateregistration/renewalcandidates": return candidates.renew(body);
            case "v2candidateregistration/updatecandidate": return candidates.update(body);
            case "candidateregistration/getcandidatedetails": return candidates.details(body);
            case "candidateregistration/getcandidatedetailsforrenewal": return candidates.forRenewal(body);
            case "feedback/savefeedback": return saveFeedback(body);
            case "jobalert/jobalertlist": return jobAlerts();
            default: return fail("404", "अज्ञात पथ: " + path);
        }
    }

    // ---- masters ----

    private JSONObject master(String[] m, JSONObject body) throws JSONException {
        String parent = m[2] == null ? null : body.optString(m[2], "").trim();
        JSONArray list = new JSONArray();
        JSONObject placeholder = new JSONObject();
        for (int k = 3; k < m.length; k++) {
            placeholder.put(m[k], k == 4 ? PLACEHOLDER : "");
        }
        list.put(placeholder);
        JSONArray rows = data.getJSONArray(m[1]);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (parent != null && !parent.equals(row.optString("parent"))) {
                continue;
            }
            JSONObject out = new JSONObject();
            for (int k = 3; k < m.length; k++) {
                out.put(m[k], row.optString(m[k]));
            }
            list.put(out);
        }
        if (m[0].equals("Master/SelectSubject") && list.length() == 1) {
            return fail("404", "इस योग्यता के लिए कोई विषय नहीं है").put("listData", new JSONArray());
        }
        return ok("सफल").put("listData", list);
    }

    private JSONObject jobAlerts() throws JSONException {
        JSONArray rows = data.optJSONArray("jobAlerts");
        return ok("सफल").put("listData", rows == null ? new JSONArray() : rows);
    }

    // ---- OTPs ----

    private JSONObject generateOtp(JSONObject body) throws JSONException {
        String mobile = body.optString("mobileNo", "").trim();
        if (!mobile.matches("\\d{10}")) {
            return fail("400", "कृपया 10 अंकों का मोबाइल नंबर दर्ज करें");
        }
        Otp otp = newOtp("M", mobile, 4);
        return ok("ओटीपी मोबाइल नंबर " + mobile + " पर भेजा गया").put("data", new JSONObject().put("token", otp.token));
    }

    private JSONObject validateOtp(JSONObject body) throws JSONException {
        Otp otp = findOtp("M", body.optString("token", "").trim(), body.optString("mobileNo", "").trim());
        if (otp == null) {
            return fail("400", "इस मोबाइल नंबर के लिए कोई ओटीपी नहीं भेजा गया, पुनः ओटीपी भेजें");
        }
        if (!otp.otp.equals(body.optString("otp", "").trim())) {
            return fail("400", "गलत ओटीपी");
        }
        pending.remove("M" + otp.number);
        JSONObject rec = candidates.byMobile(otp.number);
        String name = rec == null ? "" : rec.optString("name");
        return ok("ओटीपी सत्यापित").put("data", new JSONObject().put("token", otp.token)
                .put("mobile", otp.number).put("userName", name));
    }

    private JSONObject sendAadhaarOtp(JSONObject body) throws JSONException {
        String aadhaar = body.optString("adharNo", "").trim();
        if (!aadhaar.matches("\\d{12}")) {
            return fail("400", "कृपया 12 अंकों का आधार नंबर दर्ज करें");
        }
        if (candidates.byAadhaar(aadhaar) != null) {
            return fail("204", "इस आधार नंबर से पंजीयन पहले से है");
        }
        Otp otp = newOtp("A", aadhaar, 6);
        return ok("आधार से जुड़े मोबाइल नंबर पर ओटीपी भेजा गया").put("data", new JSONObject().put("token", otp.token));
    }

    private JSONObject validateAadhaarOtp(JSONObject body) throws JSONException {
        String aadhaar = body.optString("adharNo", "").trim();
        Otp otp = findOtp("A", body.optString("token", "").trim(), aadhaar);
        if (otp == null || (!aadhaar.isEmpty() && !aadhaar.equals(otp.number))) {
            return fail("400", "इस आधार नंबर के लिए कोई ओटीपी नहीं भेजा गया, पुनः ओटीपी भेजें");
        }
        if (!otp.otp.equals(body.optString("otp", "").trim())) {
            return fail("400", "गलत ओटीपी");
        }
        pending.remove("A" + otp.number);
        return ok("आधार सत्यापित").put("data", new JSONObject().put("token", otp.token).put("adharNo", otp.number));
    }

    private Otp newOtp(String kind, String number, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        Otp otp = new Otp(kind, number, code, UUID.randomUUID().toString());
        pending.put(kind + number, otp);
        lastOtps.put(number, code);
        System.out.println("[stub-api] OTP for " + (kind.equals("M") ? "mobile " : "Aadhaar ") + number + ": " + code);
        return otp;
    }

    /** The pending OTP with this token, else the one for this number. */
    private Otp findOtp(String kind, String token, String number) {
        if (!token.isEmpty()) {
            for (Otp otp : pending.values()) {
                if (otp.kind.equals(kind) && otp.token.equals(token)) {
                    return otp;
                }
            }
            return null;
        }
        return pending.get(kind + number);
    }

    // ---- feedback ----

    private JSONObject saveFeedback(JSONObject body) throws JSONException {
        String text = body.optString("feedback", "").trim();
        if (text.isEmpty()) {
            return fail("400", "कृपया अपना सुझाव लिखें");
        }
        feedback.add(text);
        return ok("आपका सुझाव सहेज लिया गया है, धन्यवाद");
    }

    // ---- helpers ----

    static JSONObject ok(String msg) throws JSONException {
        return new JSONObject().put("statusCode", "200").put("msg", msg);
    }

    static JSONObject fail(String statusCode, String msg) throws JSONException {
        return new JSONObject().put("statusCode", statusCode).put("msg", msg);
    }
}
