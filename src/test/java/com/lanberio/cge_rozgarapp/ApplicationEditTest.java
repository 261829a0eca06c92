/*
 * Drives the application_edit activity under Robolectric against the stub ApiServer held in the
 * base class's server field. Each test stores a candidate with server.addCandidate and opens the
 * screen. Because the stored mobile number decides which record is edited, other numbers reach the
 * no-record and refused paths. The screen fills its spinners from chained asynchronous replies, so
 * tests wait on the shown labels and on the progress dialog closing before they click. Saved
 * results are read back with server.candidate. The record builders are layered: urban and
 * tenthPass start from rural and override fields, so a change to rural reaches all three.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.employment.ApplicationEditResponseHandler;
import app.employment.GramPanchayatResponseHandler;
import app.employment.VillageResponseListener;

import server.ApiServer;

/** The edit screen against the in-process stub server: one test per job, then its error paths. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationEditTest extends ScreenTestBase {
    /**
     * The number every record builder stores and every test opens with. 9999999999 and 9222222222
     * are used only where no record should match.
     */
    private static final String MOBILE = "9111111111";

    /** A rural ST candidate with a disability, a minority and two qualification rows. */
    private static JSONObject rural() throws JSONException {
        // Location codes nest by prefix: state 22, district 2201, block 220101, panchayat
        // 22010101, village 2201010102. The reload tests depend on this prefix rule.
        // overseaseInterested "S,O" is what ticks IN_STATE and OTHER_C. The key subjcectCode must
        // keep this spelling because the save tests read it back by that name.
        return new JSONObject().put("name", "सीमा साहू").put("mobNo", MOBILE).put("dob", "23/04/1995")
                .put("gender", "F").put("maritalStatus", "M").put("fathername", "रामलाल साहू").put("motherName", "गीता साहू")
                .put("category", "ST").put("specialCategory", "Y").put("specialCategoryType", "2")
                .put("overseaseInterested", "S,O").put("disability", "Y").put("disabilityType", "2")
                .put("disabilityPercentage", "40").put("highestQual", "3").put("subject", "302")
                .put("employementStatus", "3").put("monthlyIncome", "12000").put("state", "22").put("dist", "2201")
                .put("residence", "R").put("block", "220101").put("panchayat", "22010101").put("village", "2201010102")
                .put("nagarNigam", "").put("ward", "").put("address", "वार्ड 4, अभनपुर").put("pincode", "493661")
                .put("email", "seema@example.org").put("minorityCode", "2")
                .put("highestQualificationList", new JSONArray()
                        .put(new JSONObject().put("qualificationCode", "2").put("subjcectCode", "").put("isMain", "N"))
                        .put(new JSONObject().put("qualificationCode", "3").put("subjcectCode", "302").put("isMain", "Y")));
    }

    /** The same candidate living in a town (ward of an urban body), no disability, no minority. */
    private static JSONObject urban() throws JSONException {
        // rural() returns a new object each call, so these puts change only this copy. The rural
        // location codes are blanked, and urban body 801 gets ward 80102, whose code starts with
        // the body's.
        return rural().put("residence", "U").put("block", "").put("panchayat", "").put("village", "")
                .put("nagarNigam", "801").put("ward", "80102").put("category", "OBC").put("specialCategory", "")
                .put("disability", "N").put("disabilityType", "").put("minorityCode", "");
    }

    /** The rural candidate with one qualification, "दसवीं", and no stored subject. */
    private static JSONObject tenthPass() throws JSONException {
        // The empty subject is what openFilled checks to expect "दसवीं" and to skip waiting on the
        // subject spinner.
        return rural().put("highestQual", "2").put("subject", "").put("highestQualificationList", new JSONArray()
                .put(new JSONObject().put("qualificationCode", "2").put("subjcectCode", "").put("isMain", "Y")));
    }

    private static application_edit open(String mobile) {
        // commit() writes synchronously, so the user name and mobile are in the preferences before
        // setup() runs onCreate and the first request goes out.
        RuntimeEnvironment.getApplication().getSharedPreferences("credentialsuser", Context.MODE_PRIVATE).edit()
                .putString("userName", "सीमा").putString("mobile", mobile).commit();
        return Robolectric.buildActivity(application_edit.class).setup().get();
    }

    private static String shown(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        // No selection, or a spinner not yet filled, reads as "". This keeps the waitFor
        // conditions free of null checks, and surrounding whitespace on labels is ignored.
        return item == null ? "" : item.toString().trim();
    }

    /** Opens the stored record and waits until every list shows its stored value. */
    private application_edit openFilled(JSONObject record) {
        server.addCandidate(record);
        application_edit form = open(MOBILE);
        // Residence decides which chain to wait for. For urban() ("U", subject "302") the wait
        // expects बारहवीं and जीवविज्ञान plus नगर पालिक निगम रायपुर and नेहरू नगर वार्ड; block,
        // panchayat and village are not checked.
        boolean rural = record.optString("residence").equals("R");
        boolean tenth = record.optString("subject").isEmpty();
        // Requiring the progress dialog to be closed as well means the last reply of the chain has
        // arrived, not just the labels.
        waitFor(() -> shown(form.state_sp).equals("छत्तीसगढ़") && shown(form.district_sp).equals("रायपुर")
                && shown(form.higest_qualification_sp).equals(tenth ? "दसवीं" : "बारहवीं")
                && (tenth || shown(form.subject_sp).equals("जीवविज्ञान"))
                && shown(form.status_of_job_sp).equals("निजी क्षेत्र में कार्यरत")
                && (rural ? shown(form.block_sp).equals("अभनपुर") && shown(form.panchayat_sp).equals("केंद्री")
                        && shown(form.gram_sp).equals("खोला")
                        : shown(form.nagrinikay_sp).equals("नगर पालिक निगम रायपुर") && shown(form.wardll_sp).equals("नेहरू नगर वार्ड"))
                && !form.progressDialog.isShowing());
        settle();
        return form;
    }
    private static int count(Spinner spinner) {
        // A spinner with no adapter yet counts as 0, so waits can poll a list before its reply
        // arrives.
        return spinner.getAdapter() == null ? 0 : spinner.getCount();
    }

    private static void save(application_edit form) {
        // performClick toggles the declaration box, so save expects an unticked box; calling it
        // twice on one form would untick it and submit without the declaration.
        form.declaration_checkbox.performClick();
        form.submitbtn.performClick();
        // Returns on either outcome: the "सफल" title on success, or any message text on a refusal
        // or a failed check.
        waitFor(() -> dialogText(R.id.textTitle).equals("सफल") || !dialogText(R.id.textMessage).isEmpty());
    }

    @Test
    public void openFillsEveryFieldFromTheStoredRecord() throws JSONException {
        application_edit form = openFilled(rural());
        // The disability, minority and PVTG spinners are not part of openFilled's wait, so they
        // get their own wait here.
        waitFor(() -> shown(form.disability_sp).equals("श्रवणबाधित") && shown(form.minority_sp).equals("ईसाई")
                && shown(form.pvtg_sp).equals("पहाड़ी कोरवा"));

        assertEquals("सीमा साहू", form.username_tv.getText().toString());
        assertEquals(MOBILE, form.mobile_no_tv.getText().toString());
        assertEquals("23/04/1995", form.Date_of_Birth.getText().toString());
        assertEquals("रामलाल साहू", form.fathersname.getText().toString());
        assertEquals("गीता साहू", form.mothersname.getText().toString());
        assertTrue(form.gender_F.isChecked() && form.married.isChecked() && form.caste_ST.isChecked());
        assertTrue(form.pvtg_yes.isChecked() && form.disability_yes.isChecked() && form.minority_yes.isChecked());
        // The stored "S,O" gives in-state and other ticked and out-of-state unticked.
        assertTrue(form.IN_STATE.isChecked() && !form.OUT_OF_STATE.isChecked() && form.OTHER_C.isChecked());
        assertEquals("40", form.disabilityper_tv.getText().toString());
        assertEquals("12000", form.income_tv.getText().toString());
        assertEquals(View.VISIBLE, form.ruralnll.getVisibility());
        assertEquals(View.VISIBLE, form.pvtg_cat_ll.getVisibility());
        assertEquals("वार्ड 4, अभनपुर", form.address_tv.getText().toString());
        assertEquals("493661", form.pincode_tv.getText().toString());
        assertEquals("seema@example.org", form.email_tv.getText().toString());
        // Two rows, one for each highestQualificationList entry. Row 1 (code 3, subject 302) is
        // given the subject name जीवविज्ञान, the same label openFilled waited for.
        assertEquals(2, form.rvContactList.getAdapter().getItemCount());
        assertEquals("जीवविज्ञान", form.listdata.get(1).subjectName);
    }

    @Test
    public void anUrbanRecordSelectsItsUrbanBodyAndWard() throws JSONException {
        application_edit form = openFilled(urban());

        // Each radio follows a field urban() overrode: category OBC, disability N and an empty
        // minorityCode.
        assertTrue(form.urban.isChecked() && form.caste_OBC.isChecked() && form.disability_NO.isChecked());
        assertTrue(form.minority_no.isChecked());
        assertEquals(View.VISIBLE, form.urbanll.getVisibility());
        assertEquals(View.GONE, form.ruralnll.getVisibility());
    }

    @Test
    public void withoutAStoredRecordTheErrorLeadsToTheDashboard() {
        application_edit form = open("9999999999");
        // The server finds no candidate for this number, so an error message dialog appears.
        // Tapping its button starts the dashboard and finishes the screen.
        waitFor(() -> !dialogText(R.id.textMessage).isEmpty());

        assertEquals("इस मोबाइल नंबर से कोई पंजीयन नहीं मिला", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aRecordWithoutABirthDateSaysWhyTheFormStopsFilling() throws JSONException {
        // With an empty birth date the screen shows an alert whose text contains the date-parse
        // failure ("Unparseable date"), and the test waits only for that text.
        server.addCandidate(rural().put("dob", ""));
        open(MOBILE);
        waitFor(() -> alertMessage().contains("Unparseable date"));
    }

    @Test
    public void whenTheServerCannotBeReachedTheMessageSays() {
        // Stopping the shared server makes the first request fail. The field is given a new server
        // at the end because the later code uses server and this test stopped the old one.
        server.stop();
        application_edit form = open(MOBILE);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("सन्देश !", shadowOf(dialog).getTitle().toString());
        // The connection error must also close the progress dialog, not only show the "सन्देश !"
        // alert.
        assertTrue(!form.progressDialog.isShowing());
        server = ApiServer.start(0);
    }

    @Test
    public void changingAParentReloadsTheListsBelow() throws JSONException {
        application_edit form = openFilled(rural());

        select(form.district_sp, "बिलासपुर");
        // District बिलासपुर has two blocks plus the "चयन करें" prompt. The selection falls back to
        // the prompt instead of keeping अभनपुर from the stored record.
        waitFor(() -> count(form.block_sp) == 3 && shown(form.block_sp).equals("चयन करें"));
        select(form.block_sp, "कोटा");
        waitFor(() -> count(form.panchayat_sp) == 2);
        select(form.panchayat_sp, "करगीकला");
        // Villages loaded for करगीकला carry codes starting with its panchayat code 22020101.
        waitFor(() -> count(form.gram_sp) > 1 && form.Village_list.get(1).code.startsWith("22020101"));
        select(form.higest_qualification_sp, "स्नातक");
        // Subject keys for स्नातक start with "4"; for example बी.कॉम. is 403 in the later tests.
        waitFor(() -> form.subjectlist.size() > 1 && form.subjectlist.get(1).key.startsWith("4"));
        // The picked items' codes land in the form's fields and keep the prefix chain 2202 →
        // 220201 → 22020101.
        assertEquals("220201", form.block);
        assertEquals("22020101", form.panchayat);
    }

    @Test
    public void changingTheUrbanBodyReloadsItsWards() throws JSONException {
        application_edit form = openFilled(urban());

        // Picking this body sets nagarNigam to 802 and reloads its wards: the prompt plus बाजार
        // वार्ड, whose code is 80201 in the save test below.
        select(form.nagrinikay_sp, "नगर पंचायत अभनपुर");
        waitFor(() -> count(form.wardll_sp) == 2);
        assertEquals("802", form.nagarNigam);
        assertEquals("बाजार वार्ड", form.wardll_sp.getItemAtPosition(1).toString().trim());
    }

    @Test
    public void radiosAndRowsChangeTheCodesAndSections() throws JSONException {
        application_edit form = openFilled(rural());

        // Leaving ST hides the PVTG section, and choosing no disability clears disabilityType as
        // well as hiding its section.
        form.caste_OBC.performClick();
        assertEquals("OBC", form.category);
        assertEquals(View.GONE, form.pvtg_ll.getVisibility());
        form.disability_NO.performClick();
        assertEquals("N", form.disability);
        assertEquals("", form.disabilityType);
        assertEquals(View.GONE, form.disability_ll.getVisibility());
        form.disability_yes.performClick(); // the types are in already: the reply only closes the progress dialog
        settle();
        assertFalse(form.progressDialog.isShowing());
        form.minority_no.performClick();
        assertEquals(View.GONE, form.minoritycode_ll.getVisibility());
        form.gender_M.performClick();
        form.unmarried.performClick();
        assertEquals("M", form.gender);
        assertEquals("U", form.maritalStatus);

        RecyclerView rows = form.rvContactList;
        idle();
        // idle() lets the RecyclerView lay out first; before that,
        // findViewHolderForAdapterPosition would return null. Ticking row 0 moves isMain to it and
        // resets row 1 to "N", so only one row is main.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Qpriority_checkBox).performClick();
        idle();
        assertEquals("Y", form.listdata.get(0).isMain);
        assertEquals("N", form.listdata.get(1).isMain);
        // Deleting removes the row from both listdata and the adapter: 2 rows become 1.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        idle();
        assertEquals(1, form.listdata.size());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void anStCandidateSavedAsObcKeepsNoPvtgAnswer() throws JSONException {
        application_edit form = openFilled(rural());
        // rural() stored specialCategory Y and type 2. After the switch to OBC both are saved
        // empty.
        form.caste_OBC.performClick();
        save(form);
        JSONObject stored = server.candidate(MOBILE);
        assertEquals("OBC", stored.getString("category"));
        assertEquals("", stored.getString("specialCategory"));
        assertEquals("", stored.getString("specialCategoryType"));
    }

    @Test
    public void saveStoresTheChangesAndReopenShowsThem() throws JSONException {
        application_edit form = openFilled(rural());
        form.address_tv.setText("मकान 12, अभनपुर");
        form.gender_M.performClick();
        // Adding out-of-state to the stored "S,O" is saved as "S,C,O".
        form.OUT_OF_STATE.performClick();
        idle();
        // Making row 0 (code 2) the main row is saved as isMain Y on entry 0, while highestQual
        // stays "3".
        form.rvContactList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Qpriority_checkBox).performClick();
        idle();
        save(form);

        // The success message quotes the regNo the server holds for this mobile.
        assertTrue(dialogText(R.id.textMessage).contains(server.candidate(MOBILE).getString("regNo")));
        JSONObject stored = server.candidate(MOBILE);
        assertEquals("मकान 12, अभनपुर", stored.getString("address"));
        assertEquals("M", stored.getString("gender"));
        assertEquals("2201010102", stored.getString("village"));
        assertEquals("3", stored.getString("highestQual"));
        assertEquals("2", stored.getString("specialCategoryType"));
        assertEquals("S,C,O", stored.getString("overseaseInterested"));
        assertEquals("Y", stored.getJSONArray("highestQualificationList").getJSONObject(0).getString("isMain"));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), started(form));

        // A second screen opened on the same mobile reads the saved record back. The wait covers
        // the village and the qualification before the fields are checked.
        application_edit again = open(MOBILE);
        waitFor(() -> shown(again.gram_sp).equals("खोला") && shown(again.higest_qualification_sp).equals("बारहवीं"));
        assertEquals("मकान 12, अभनपुर", again.address_tv.getText().toString());
        assertTrue(again.gender_M.isChecked() && again.OUT_OF_STATE.isChecked());
    }

    @Test
    public void oneTapOnTheOtherResidenceLoadsItsLists() throws JSONException {
        application_edit form = openFilled(rural());
        form.urban.performClick();
        // One tap on the urban radio is enough to load the urban bodies: the prompt plus two
        // bodies.
        waitFor(() -> count(form.nagrinikay_sp) == 3);
        settle();
        select(form.nagrinikay_sp, "नगर पंचायत अभनपुर");
        waitFor(() -> count(form.wardll_sp) == 2);
        select(form.wardll_sp, "बाजार वार्ड");
        save(form);

        // Saving stores the town choice: residence U, body 802 and ward 80201.
        JSONObject stored = server.candidate(MOBILE);
        assertEquals("U", stored.getString("residence"));
        assertEquals("802", stored.getString("nagarNigam"));
        assertEquals("80201", stored.getString("ward"));

        application_edit town = openFilled(urban());
        town.rural.performClick();
        // In the other direction, the rural radio loads three block entries, with अभनपुर at
        // position 1 after the prompt.
        waitFor(() -> count(town.block_sp) == 3);
        assertEquals("अभनपुर", town.block_sp.getItemAtPosition(1).toString().trim());
    }

    @Test
    public void minorityYesOnANoRecordLoadsTheMinorityList() throws JSONException {
        application_edit form = openFilled(urban());
        form.minority_yes.performClick();
        // The minority list holds seven entries, and सिख is saved as code 3.
        waitFor(() -> count(form.minority_sp) == 7);
        settle();
        select(form.minority_sp, "सिख");
        save(form);

        assertEquals("3", server.candidate(MOBILE).getString("minorityCode"));
    }

    @Test
    public void theFirstSubjectPickedAddsItsRow() throws JSONException {
        application_edit form = openFilled(rural());
        select(form.higest_qualification_sp, "स्नातक");
        waitFor(() -> form.subjectlist.size() > 1 && form.subjectlist.get(1).key.startsWith("4"));
        settle();
        select(form.subject_sp, "बी.कॉम.");

        // Picking a subject appends a third row after the two stored ones, carrying subject code
        // 403, and the same row is sent on save.
        assertEquals(3, form.listdata.size());
        assertEquals("403", form.listdata.get(2).subjectCode);
        save(form);
        JSONArray sent = server.candidate(MOBILE).getJSONArray("highestQualificationList");
        assertEquals(3, sent.length());
        assertEquals("403", sent.getJSONObject(2).getString("subjcectCode"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough to lay out every row
    public void aSixthQualificationIsDroppedAndTheFiveBeforeItStay() throws JSONException {
        application_edit form = openFilled(rural());
        // Two stored rows plus आठवीं, स्नातक and स्नातकोत्तर make five. The fourth pick, दसवीं,
        // would be a sixth row and is dropped, so row 0 is still the stored दसवीं row and row 4 is
        // स्नातकोत्तर.
        pickQualifications(form.higest_qualification_sp, form.subject_sp, "आठवीं", "स्नातक", "स्नातकोत्तर", "दसवीं");
        assertEquals(5, form.rvContactList.getChildCount());
        assertEquals("दसवीं", form.listdata.get(0).qualificationName);
        assertEquals("स्नातकोत्तर", form.listdata.get(4).qualificationName);
        assertEquals(5, form.qualificationAdapter.selectedPositions.size());
    }

    @Test
    public void unreadableRepliesCloseTheProgressDialog() throws JSONException {
        application_edit form = openFilled(rural());
        // Each listener, given an empty reply, must close the progress dialog. The ones built with
        // form.new are inner classes, so they need the form as their outer instance.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject(), new StateResponseListener(form, ""),
                form.new DistrictResponseListener(form, ""), new BlockResponseListener(form, ""), form.new DistrictBlockListener(form),
                form.new GramPanchayatResponseListener(form, ""), new GramPanchayatResponseHandler(form),
                new VillageResponseListener(form), new NagarPanchayatResponseListener(form),
                new NagarPanchayatSelectResponseListener(form, ""), new WardResponseListener(form),
                new WardSelectResponseListener(form, ""), new QualificationResponseListener(form, ""),
                new SubjectResponseListener(form, ""), new StatusResponseListener(form, ""), new CategoryResponseListener(form),
                new MinorityResponseListener(form, ""), new ApplicationEditResponseHandler(form));
        // A reply that is readable but carries statusCode 500 must also close the dialog for the
        // subject listener.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject().put("statusCode", "500"), new SubjectResponseListener(form, ""));
    }

    @Test
    public void deletingTheFirstRowKeepsTheStoredMainRowTicked() throws JSONException {
        application_edit form = openFilled(rural());
        idle();
        // Row 0 is the stored code-2 row with isMain N. After it is deleted, the stored main row
        // (code 3) moves to position 0 with its box still ticked.
        form.rvContactList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        idle();
        View kept = form.rvContactList.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((CheckBox) kept.findViewById(R.id.Qpriority_checkBox)).isChecked());
        assertEquals("Y", form.listdata.get(0).isMain);
    }

    @Test
    public void theFirstPickWithoutSubjectsAddsItsRow() throws JSONException {
        application_edit form = openFilled(rural());
        // आठवीं (code 1) has no subjects, so its row is added on the qualification pick alone, as
        // the third row.
        select(form.higest_qualification_sp, "आठवीं");
        waitFor(() -> !form.progressDialog.isShowing());

        assertEquals(3, form.listdata.size());
        assertEquals("1", form.listdata.get(2).qualificationCode);
    }

    @Test
    public void aTenthPassRecordCanAddAQualificationWithSubjects() throws JSONException {
        application_edit form = openFilled(tenthPass());
        select(form.higest_qualification_sp, "स्नातक");
        // The स्नातक subject list holds four entries. With one stored row, picking बी.कॉम. makes a
        // second row with code 403.
        waitFor(() -> count(form.subject_sp) == 4 && !form.progressDialog.isShowing());
        settle();
        select(form.subject_sp, "बी.कॉम.");

        assertEquals(2, form.listdata.size());
        assertEquals("403", form.listdata.get(1).subjectCode);
    }

    @Test
    public void aFailingCheckShowsItsMessageAndSendsNothing() throws JSONException {
        application_edit form = openFilled(rural());
        // A four-digit pincode fails the six-digit check. The message appears and the server keeps
        // 493661, so nothing was sent.
        form.pincode_tv.setText("4936");
        form.declaration_checkbox.performClick();
        form.submitbtn.performClick();
        idle();

        assertEquals("6 अंको का पिन कोड दर्ज करें..!", dialogText(R.id.textMessage));
        assertEquals("493661", server.candidate(MOBILE).getString("pincode"));
    }

    @Test
    public void aRefusedSaveShowsTheServersMessage() throws JSONException {
        application_edit form = openFilled(rural());
        // The server finds no candidate for the edited number and refuses the save. Unlike a
        // success, dismissing the message starts no activity.
        form.mobile_no_tv.setText("9222222222");
        save(form);

        assertEquals("इस मोबाइल नंबर से कोई पंजीयन नहीं मिला", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void backOpensTheDashboard() throws JSONException {
        application_edit form = openFilled(rural());
        // The back control starts the dashboard and finishes this screen without saving.
        form.back_Reg.performClick();

        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }
}
