/*
 * The stub server's in-memory candidates: registration, renewal, profile edit and the two look-ups,
 * each answered with the keys the app's listeners read. Called only under ApiServer's lock.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CandidateStore {
    /** Keys of data in a GetCandidateDetails reply (all strings), besides highestQualificationList. */
    private static final String[] DETAIL_KEYS = {"name", "mobNo", "state", "dob", "gender", "maritalStatus",
        "fathername", "motherName", "category", "specialCategory", "specialCategoryType", "overseaseInterested",
        "disability", "disabilityPercentage", "disabilityType", "highestQual", "subject", "employementStatus",
        "monthlyIncome", "residence", "dist", "block", "panchayat", "village", "nagarNigam", "ward", "address",
        "pincode", "email", "minorityCode", "regNo", "regdate", "adharRefNo"};
    /** Keys of data in a GetCandidateDetailsForRenewal reply. */
    private static final String[] RENEWAL_KEYS = {"name", "mobNo", "gender", "maritalStatus", "fathername", "dob",
        "category", "disability", "oldRegno", "exchangeId", "address", "adharRefNo", "oldName", "regdate"};
    /** Kept by the server: a request body never overwrites them. */
    private static final List<String> SERVER_KEYS = Arrays.asList("key", "regNo", "regdate", "oldRegno", "oldName", "exchangeId");

    private final JSONObject masters;
    private final List<JSONObject> records = new ArrayList<>();
    private int lastSerial;

    CandidateStore(JSONObject masters) {
        this.masters = masters;
    }

    // ---- endpoints ----

    JSONObject register(JSONObject body) throws JSONException {
        String mobile = body.optString("mobNo", "").trim();
        String aadhaar = body.optString("adharRefNo", "").trim();
        if (body.optString("name", "").trim().isEmpty() || !mobile.matches("\\d{10}") || !isAadhaar(aadhaar)) {
            return ApiServer.fail("400", "नाम, 10 अंकों का मोबाइल नंबर और 12 अंकों का आधार नंबर आवश्यक है");
        }
        JSONObject byMobile = byMobile(mobile);
        JSONObject byAadhaar = byAadhaar(aadhaar);
        if (byMobile != null && byMobile == byAadhaar) { // the same registration sent again (a retry)
            return created(byMobile.optString("regNo"), "यह पंजीयन पहले से दर्ज है");
        }
        if (byMobile != null || byAadhaar != null) {
            return ApiServer.fail("409", "इस मोबाइल नंबर या आधार नंबर से पंजीयन पहले से है");
        }
        JSONObject rec = new JSONObject();
        apply(rec, body, false);
        rec.put("regNo", newRegNo());
        rec.put("regdate", now());
        records.add(rec);
        return created(rec.getString("regNo"), "पंजीकरण सफल");
    }

    JSONObject renew(JSONObject body) throws JSONException {
        String oldRegno = body.optString("oldRegno", "").trim();
        JSONObject rec = oldRegno.isEmpty() ? byMobile(body.optString("mobNo", "").trim()) : byRegNo(oldRegno);
        if (rec == null) {
            return ApiServer.fail("404", "नवीनीकरण के लिए पंजीयन नहीं मिला");
        }
        JSONObject conflict = otherHolder(rec, body);
        if (conflict != null) {
            return conflict;
        }
        apply(rec, body, false);
        if (rec.optString("regNo").isEmpty()) { // a legacy record gets a new-style number on renewal
            rec.put("regNo", newRegNo());
        }
        rec.put("renewedOn", now());
        return created(rec.getString("regNo"), "नवीनीकरण सफल");
    }

    JSONObject update(JSONObject body) throws JSONException {
        JSONObject rec = byMobile(body.optString("mobNo", "").trim());
        if (rec == null) {
            return ApiServer.fail("404", "इस मोबाइल नंबर से कोई पंजीयन नहीं मिला");
        }
        JSONObject conflict = otherHolder(rec, body);
        if (conflict != null) {
            return conflict;
        }
        apply(rec, body, false);
        rec.put("updatedOn", now());
        String regNo = rec.getString("regNo");
        // The edit screen shows "पंजीयन क्रमांक " + msg, so msg starts with the number.
        return created(regNo, regNo + " - आवेदन अद्यतन सफल");
    }

    JSONObject details(JSONObject body) throws JSONException {
        JSONObject rec = byMobile(body.optString("mobileNo", ""));
        if (rec == null) {
            return ApiServer.fail("404", "इस मोबाइल नंबर से कोई पंजीयन नहीं मिला");
        }
        JSONObject data = pick(rec, DETAIL_KEYS);
        JSONArray list = new JSONArray();
        JSONArray stored = rec.optJSONArray("highestQualificationList");
        for (int i = 0; stored != null && i < stored.length(); i++) {
            list.put(stored.getJSONObject(i));
        }
        data.put("highestQualificationList", list);
        return ApiServer.ok("सफल").put("data", data);
    }

    /** Renewal search: searchType A (Aadhaar), R (registration number) or M (mobile), the value in searchValue. */
    JSONObject forRenewal(JSONObject body) throws JSONException {
        String type = body.optString("searchType", "");
        String value = body.optString("searchValue", "");
        JSONObject rec = type.equals("A") ? byAadhaar(value.trim()) : type.equals("R") ? byRegNo(value)
                : type.equals("M") ? byMobile(value) : null;
        if (rec == null) {
            return ApiServer.fail("404", "पंजीयन नहीं मिला");
        }
        JSONObject data = pick(rec, RENEWAL_KEYS);
        if (data.getString("oldRegno").isEmpty()) {
            data.put("oldRegno", rec.optString("regNo"));
        }
        if (data.getString("oldName").isEmpty()) {
            data.put("oldName", rec.optString("name"));
        }
        return ApiServer.ok("सफल").put("isAdhar", isAadhaar(rec.optString("adharRefNo")) ? "Y" : "N").put("data", data);
    }

    // ---- store ----

    /** Stores a record as given (a seed or a test's candidate), filled in like a registration. */
    void add(JSONObject record) throws JSONException {
        JSONObject rec = new JSONObject();
        apply(rec, record, true);
        if (rec.optString("regNo").isEmpty() && rec.optString("oldRegno").isEmpty()) {
            rec.put("regNo", newRegNo());
        }
        if (rec.optString("regdate").isEmpty()) {
            rec.put("regdate", now());
        }
        JSONObject old = byMobile(rec.optString("mobNo"));
        if (old != null) {
            records.remove(old);
        }
        records.add(rec);
    }

    JSONObject byMobile(String mobile) {
        return find("mobNo", mobile);
    }

    JSONObject byAadhaar(String aadhaar) {
        return isAadhaar(aadhaar) ? find("adharRefNo", aadhaar) : null;
    }

    private JSONObject byRegNo(String regNo) {
        JSONObject rec = find("regNo", regNo);
        return rec != null ? rec : find("oldRegno", regNo);
    }

    private JSONObject find(String key, String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        for (JSONObject rec : records) {
            if (rec.optString(key).equalsIgnoreCase(value.trim())) {
                return rec;
            }
        }
        return null;
    }

    /** A 409 reply when the body gives this record a mobile or Aadhaar that another record holds. */
    private JSONObject otherHolder(JSONObject rec, JSONObject body) throws JSONException {
        JSONObject m = byMobile(body.optString("mobNo", ""));
        JSONObject a = byAadhaar(body.optString("adharRefNo", "").trim());
        if ((m != null && m != rec) || (a != null && a != rec)) {
            return ApiServer.fail("409", "यह मोबाइल नंबर या आधार नंबर किसी अन्य पंजीयन में दर्ज है");
        }
        return null;
    }

    /**
     * Copies the body's fields into the record as strings. Outside seeding, server-kept keys are
     * skipped, and so are a placeholder Aadhaar ("" or "000000000000") and an empty photo, so the
     * stored ones stay. dob becomes yyyy-MM-dd; qualification items get their names from the masters.
     */
    private void apply(JSONObject rec, JSONObject body, boolean seed) throws JSONException {
        for (Iterator<String> it = body.keys(); it.hasNext(); ) {
            String k = it.next();
            if (k.equals("key") || (!seed && SERVER_KEYS.contains(k))) {
                continue;
            }
            if (k.equals("highestQualificationList")) {
                rec.put(k, qualifications(body.optJSONArray(k)));
                continue;
            }
            Object v = body.get(k);
            String s = v == JSONObject.NULL ? "" : String.valueOf(v).trim();
            if (!seed && ((k.equals("adharRefNo") && !isAadhaar(s)) || (k.startsWith("profileImage") && s.isEmpty()))) {
                continue;
            }
            rec.put(k, k.equals("dob") ? isoDate(s) : s);
        }
        JSONArray list = rec.optJSONArray("highestQualificationList");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (item.optString("isMain").equals("Y") && rec.optString("highestQual").isEmpty()) {
                rec.put("highestQual", item.optString("qualificationCode"));
                rec.put("subject", item.optString("subjcectCode"));
            }
        }
    }

    private JSONArray qualifications(JSONArray items) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String q = item.optString("qualificationCode", "").trim();
            String s = item.optString("subjcectCode", "").trim();
            out.put(new JSONObject()
                    .put("qualificatonName", masterName("qualifications", null, q, "qualification"))
                    .put("qualificationCode", q)
                    .put("subjectName", s.isEmpty() ? "" : masterName("subjects", q, s, "subject"))
                    .put("subjcectCode", s)
                    .put("isMain", item.optString("isMain", "").trim()));
        }
        return out;
    }

    private String masterName(String list, String parent, String code, String nameKey) throws JSONException {
        JSONArray rows = masters.getJSONArray(list);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.optString("code").equals(code) && (parent == null || row.optString("parent").equals(parent))) {
                return row.optString(nameKey);
            }
        }
        return "";
    }

    private static JSONObject pick(JSONObject rec, String[] keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String k : keys) {
            out.put(k, rec.optString(k, ""));
        }
        return out;
    }

    private JSONObject created(String regNo, String msg) throws JSONException {
        return new JSONObject().put("statusCode", "201").put("msg", msg).put("data", regNo);
    }

    private String newRegNo() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String regNo;
        do {
            regNo = String.format(Locale.ROOT, "CG%d%06d", year, ++lastSerial);
        } while (byRegNo(regNo) != null);
        return regNo;
    }

    static boolean isAadhaar(String s) {
        return s != null && s.matches("\\d{12}") && !s.equals("000000000000");
    }

    /** dd/MM/yyyy (what the forms send) to yyyy-MM-dd (what the listeners parse); others unchanged. */
    private static String isoDate(String s) {
        return s.matches("\\d{2}/\\d{2}/\\d{4}") ? s.substring(6) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2) : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
