/*
 * Tests NewCandidateRenewalForm, which fetches the signed-in mobile's stored record from the local
 * server and fills every field and chained list from it. open seeds a full record, signs in and
 * waits until the last list of each chain holds its stored choice, so tests begin from a settled
 * form. submit ticks the declaration, sends, and returns the server's stored copy, so assertions
 * check what actually reached the server. Further tests cover changed choices, check order, a
 * missing record, an unreachable server, the five-row cap and listeners fed unreadable replies.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.Context;
import android.view.View;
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

import app.employment.RenewalSubmitHandler;

/** The renewal form against the in-process stub server: one test per job, then its error paths. */
@RunWith(RobolectricTestRunner.class)
public class NewCandidateRenewalFormTest extends ScreenTestBase {
    /**
     * The mobile of the record open seeds. signIn writes it, so the form fetches exactly that
     * record.
     */
    private static final String MOBILE = "9111111111";

    @Test
    public void openFillsTheFormFromTheStoredRecord() throws JSONException {
        NewCandidateRenewalForm form = open();

        assertEquals("अनीता वर्मा", form.usernameInput.getText().toString());
        assertEquals(MOBILE, form.mobileInput.getText().toString());
        assertEquals("01/01/1995", form.dobInput.getText().toString());
        // The stored codes F, U and GN select the female, unmarried and general radios.
        assertTrue(form.genderFemaleRadio.isChecked());
        assertTrue(form.unmarriedRadio.isChecked());
        assertTrue(form.casteGeneralRadio.isChecked());
        assertTrue(form.inState.isChecked());
        assertTrue(form.minorityNoRadio.isChecked());
        // The stored codes for state 22, district 2201 and the rest resolve to these names once
        // each chained list has loaded.
        assertEquals("छत्तीसगढ़", selected(form.stateSpinner));
        assertEquals("रायपुर", selected(form.districtSpinner));
        assertEquals("अभनपुर", selected(form.blockSpinner));
        assertEquals("केंद्री", selected(form.panchayatSpinner));
        assertEquals("खोला", selected(form.gramSpinner));
        assertEquals("बारहवीं", selected(form.qualificationSpinner));
        assertEquals("गणित", selected(form.subjectSpinner));
        assertEquals("निजी क्षेत्र में कार्यरत", selected(form.jobStatusSpinner));
        assertEquals("12000", form.incomeInput.getText().toString());
        // With the stored job status the income field shows, filled from monthlyIncome.
        assertEquals(View.VISIBLE, form.incomeLayout.getVisibility());
        assertEquals(1, rows(form).getChildCount());
        assertFalse(form.progressDialog.isShowing());
    }

    @Test
    public void changingTheLocationAndQualificationReloadsTheListsBelow() throws JSONException {
        NewCandidateRenewalForm form = open();

        select(form.districtSpinner, "बिलासपुर");
        // The new blocks come with nothing chosen, which empties the panchayats and villages.
        waitFor(() -> "कोटा".equals(item(form.blockSpinner, 1)) && form.blockSpinner.getCount() == 3
                && form.panchayatSpinner.getCount() == 1 && form.gramSpinner.getCount() == 1);
        // Each pick waits for its dependent list, because a pick made before that list arrives
        // would find no item to select.
        select(form.blockSpinner, "कोटा");
        waitFor(() -> form.panchayatSpinner.getCount() == 2 && "करगीकला".equals(item(form.panchayatSpinner, 1)));
        select(form.panchayatSpinner, "करगीकला");
        waitFor(() -> form.gramSpinner.getCount() == 2 && "करगीकला".equals(item(form.gramSpinner, 1)));
        select(form.gramSpinner, "करगीकला");
        select(form.qualificationSpinner, "स्नातक");
        waitFor(() -> form.subjectSpinner.getCount() == 4 && "बी.ए.".equals(item(form.subjectSpinner, 1)));
        select(form.subjectSpinner, "बी.कॉम.");

        JSONObject rec = submit(form);
        // Each submitted code extends its parent's: district 2202, block 220201, panchayat
        // 22020101, village 2202010101.
        assertEquals("2202", rec.getString("dist"));
        assertEquals("220201", rec.getString("block"));
        assertEquals("22020101", rec.getString("panchayat"));
        assertEquals("2202010101", rec.getString("village"));
        // 4 and 403 are the codes of the qualification and subject picked above, read back from
        // the stored record.
        assertEquals("4", rec.getString("highestQual"));
        assertEquals("403", rec.getString("subject"));
    }

    @Test
    public void aRecordWithoutABirthDateSaysWhyTheFormStopsFilling() throws JSONException {
        // A record without dob stops the form while it fills, and the alert carries the
        // ParseException text.
        server.addCandidate(new JSONObject().put("name", "अनीता वर्मा").put("mobNo", MOBILE));
        signIn(MOBILE);
        Robolectric.buildActivity(NewCandidateRenewalForm.class).setup();
        waitFor(() -> alertMessage().contains("Unparseable date"));
    }

    @Test
    public void aDistrictPickedBeforeRuralOrUrbanIsTheOneRuralLoads() throws JSONException {
        // An empty residence means neither rural nor urban is set when the stored district loads.
        server.addCandidate(new JSONObject().put("name", "अनीता वर्मा").put("mobNo", MOBILE).put("dob", "01/01/1995")
                .put("state", "22").put("dist", "2201").put("residence", ""));
        signIn(MOBILE);
        NewCandidateRenewalForm form = Robolectric.buildActivity(NewCandidateRenewalForm.class).setup().get();
        waitFor(() -> "रायपुर".equals(selected(form.districtSpinner)) && !form.progressDialog.isShowing());
        settle();
        // The district is changed before rural is picked. Rural must then load blocks for the
        // district just picked, not the stored one.
        select(form.districtSpinner, "बिलासपुर");
        click(form, R.id.rural);
        waitFor(() -> "कोटा".equals(item(form.blockSpinner, 1)));
    }

    @Test
    public void onATenthPassRecordTheFirstSubjectPickAddsItsRow() throws JSONException {
        // Qualification 2 with an empty subject, for which open's wait skips its subject check.
        NewCandidateRenewalForm form = open("2", "");
        select(form.qualificationSpinner, "स्नातक");
        waitFor(() -> form.subjectSpinner.getCount() == 4 && !form.progressDialog.isShowing());
        // On this record the first subject pick adds a second row, and that row carries code 403.
        select(form.subjectSpinner, "बी.कॉम.");

        assertEquals(2, form.selectedQualifications.size());
        assertEquals("403", form.selectedQualifications.get(1).subjectCode);
    }

    @Test
    public void choicesOnTheFormReachTheRenewal() throws JSONException {
        NewCandidateRenewalForm form = open();

        click(form, R.id.gender_M);
        click(form, R.id.Widow);
        click(form, R.id.caste_ST);
        // Picking ST reveals the PVTG layout.
        assertEquals(View.VISIBLE, form.pvtgLayout.getVisibility());
        click(form, R.id.pvtg_yes);
        waitFor(() -> form.pvtgSpinner.getCount() > 2 && !form.progressDialog.isShowing());
        // Picked by index and compared with categoryItems.get(2).key, so the test does not depend
        // on the label at that position.
        form.pvtgSpinner.setSelection(2);
        click(form, R.id.disability_Yes);
        waitFor(() -> form.disabilitySpinner.getCount() == 5 && !form.progressDialog.isShowing());
        select(form.disabilitySpinner, "श्रवणबाधित");
        form.disabilityPercentInput.setText("45");
        click(form, R.id.minority_yes);
        waitFor(() -> form.minoritySpinner.getCount() == 7 && !form.progressDialog.isShowing());
        select(form.minoritySpinner, "सिख");
        // Together with the stored S this yields "S,O", so the checked overseas choices are sent
        // joined by a comma.
        click(form, R.id.Other_C);
        // Switching to urban loads the urban bodies and then their wards; the submitted block
        // comes back empty.
        click(form, R.id.urban);
        waitFor(() -> form.nagarNigamSpinner.getCount() == 3 && !form.progressDialog.isShowing());
        select(form.nagarNigamSpinner, "नगर पंचायत अभनपुर");
        waitFor(() -> form.wardSpinner.getCount() == 2 && "बाजार वार्ड".equals(item(form.wardSpinner, 1)));
        select(form.wardSpinner, "बाजार वार्ड");
        // Picking a subject adds a second row. That row is made main and the first is deleted, so
        // a single row is sent.
        select(form.subjectSpinner, "कला");
        waitFor(() -> rows(form).getChildCount() == 2);
        rows(form).getChildAt(1).findViewById(R.id.Qpriority_checkBox).performClick();
        rows(form).getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor(() -> rows(form).getChildCount() == 1);

        JSONObject rec = submit(form);
        assertEquals("M", rec.getString("gender"));
        assertEquals("W", rec.getString("maritalStatus"));
        assertEquals("ST", rec.getString("category"));
        assertEquals("Y", rec.getString("specialCategory"));
        assertEquals(form.categoryItems.get(2).key, rec.getString("specialCategoryType"));
        assertEquals("Y", rec.getString("disability"));
        assertEquals("2", rec.getString("disabilityType"));
        assertEquals("45", rec.getString("disabilityPercentage"));
        assertEquals("3", rec.getString("minorityCode"));
        assertEquals("S,O", rec.getString("overseaseInterested"));
        assertEquals("U", rec.getString("residence"));
        assertEquals("802", rec.getString("nagarNigam"));
        assertEquals("80201", rec.getString("ward"));
        assertEquals("", rec.getString("block"));
        JSONArray list = rec.getJSONArray("highestQualificationList");
        assertEquals(1, list.length());
        assertEquals("303", list.getJSONObject(0).getString("subjcectCode"));
        assertEquals("Y", list.getJSONObject(0).getString("isMain"));
    }

    @Test
    public void submitRenewsTheRecordAndOkLeadsToTheDashboard() throws JSONException {
        NewCandidateRenewalForm form = open();
        form.addressInput.setText("नया पता, रायपुर");
        // A PVTG type picked under ST, then General again: none of it is sent.
        click(form, R.id.caste_ST);
        click(form, R.id.pvtg_yes);
        waitFor(() -> form.pvtgSpinner.getCount() > 2 && !form.progressDialog.isShowing());
        form.pvtgSpinner.setSelection(2);
        click(form, R.id.caste_Gen);

        JSONObject rec = submit(form);
        assertEquals("नया पता, रायपुर", rec.getString("address"));
        // Going back to general clears both special category fields, even though the stored record
        // had "N" for the first.
        assertEquals("", rec.getString("specialCategory"));
        assertEquals("", rec.getString("specialCategoryType"));
        assertEquals("सफल", dialogText(R.id.textTitle));
        // The success message embeds the regNo the server stored for the record.
        assertEquals("पंजीयन क्रमांक :- " + rec.getString("regNo") + " सन्देश :- नवीनीकरण सफल",
                dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void failingChecksShowTheirMessageInOrderAndSendNothing() {
        NewCandidateRenewalForm form = open();
        // Two faults at once. The checks report one at a time: mother's name, then pincode, then
        // the declaration, each of them blocking the send.
        form.mothersNameInput.setText("");
        form.pincodeInput.setText("4920");

        form.submitButton.performClick();
        assertEquals("कृपया माता का नाम दर्ज करें", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        form.mothersNameInput.setText("सरला वर्मा");
        form.submitButton.performClick();
        assertEquals("6 अंको का पिन कोड दर्ज करें..!", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        form.pincodeInput.setText("492001");
        form.submitButton.performClick();
        // Must match the screen's text exactly, double spaces included.
        assertEquals("कृपया  घोषणा को सेलेक्ट  करें..!", dialogText(R.id.textMessage));
        // Idling gives any stray request time to arrive before the test checks that renewedOn is
        // still absent.
        idle();
        assertFalse(server.candidate(MOBILE).has("renewedOn"));
    }

    @Test
    public void noStoredRecordShowsTheServersMessageThenTheDashboard() {
        // This mobile has no stored record, so the server's message ends in the dashboard.
        signIn("9222222222");
        NewCandidateRenewalForm form = Robolectric.buildActivity(NewCandidateRenewalForm.class).setup().get();
        waitFor(() -> "असफल".equals(dialogText(R.id.textTitle)));

        assertEquals("इस मोबाइल नंबर से कोई पंजीयन नहीं मिला", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aServerErrorAtSubmitShowsTheDialogThenTheDashboard() {
        NewCandidateRenewalForm form = open();
        // Stopped after open, so only the submit request fails.
        server.stop();
        form.declarationCheckBox.performClick();
        form.submitButton.performClick();
        waitFor(() -> "असफल".equals(dialogText(R.id.textTitle)));

        assertFalse(form.progressDialog.isShowing());
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void backOpensTheDashboard() {
        NewCandidateRenewalForm form = open();
        form.backLayout.performClick();

        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough to lay out every row
    public void aSixthQualificationIsDroppedAndTheFiveBeforeItStay() throws JSONException {
        NewCandidateRenewalForm form = open();
        // The stored row plus four picks fill five rows. The final दसवीं would be a sixth and is
        // dropped, so entry 0 is still बारहवीं and entry 4 is स्नातकोत्तर.
        pickQualifications(form.qualificationSpinner, form.subjectSpinner, "दसवीं", "आठवीं", "स्नातक", "स्नातकोत्तर", "दसवीं");
        assertEquals(5, rows(form).getChildCount());
        assertEquals("बारहवीं", form.selectedQualifications.get(0).qualificationName);
        assertEquals("स्नातकोत्तर", form.selectedQualifications.get(4).qualificationName);
    }

    @Test
    public void unreadableRepliesCloseTheProgressDialog() throws JSONException {
        NewCandidateRenewalForm form = open();
        // Each list listener is given an empty JSON reply and must still close the progress
        // dialog.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject(), new StateListListener(form, ""),
                new DistrictResponseListener(form, ""), new BlockListListener(form, ""), new GramPanchayatResponseListener(form, ""),
                new NagarPanchayatListener(form, ""), new WardListListener(form, ""), new HighQualificationResponseListener(form, ""),
                new SubjectListListener(form, ""), new StatusListListener(form, ""), new HandicapListListener(form, ""),
                new MinorityListListener(form, ""), new CategoryListListener(form), new RenewalSubmitHandler(form));
        // A statusCode of "500" takes the subject listener's error path, which must also close
        // progress.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject().put("statusCode", "500"), new SubjectListListener(form, ""));
    }

    private NewCandidateRenewalForm open() {
        // The default record: qualification 3 with subject 301, which the form shows as बारहवीं
        // and गणित, as open's wait expects.
        return open("3", "301");
    }

    /**
     * Stores the candidate with this highest qualification and subject, signs in with its mobile
     * and opens the form once every list is in.
     */
    private NewCandidateRenewalForm open(String qualification, String subject) {
        try {
            // The seeded record fills every field the form reads. Its single
            // highestQualificationList entry is why the form opens with one row.
            server.addCandidate(new JSONObject()
                    .put("name", "अनीता वर्मा").put("mobNo", MOBILE).put("adharRefNo", "345678901234")
                    .put("gender", "F").put("maritalStatus", "U").put("fathername", "रमेश वर्मा")
                    .put("motherName", "सरला वर्मा").put("dob", "01/01/1995").put("category", "GN")
                    .put("specialCategory", "N").put("disability", "N").put("disabilityPercentage", "0")
                    .put("highestQual", qualification).put("subject", subject).put("employementStatus", "3")
                    .put("monthlyIncome", "12000").put("state", "22").put("dist", "2201").put("residence", "R")
                    .put("block", "220101").put("panchayat", "22010101").put("village", "2201010102")
                    .put("address", "वार्ड 5, अभनपुर").put("pincode", "493661").put("email", "anita@example.com")
                    .put("overseaseInterested", "S").put("minorityCode", "")
                    .put("highestQualificationList", new JSONArray().put(new JSONObject()
                            .put("qualificationCode", qualification).put("subjcectCode", subject).put("isMain", "Y"))));
        } catch (JSONException e) {
            // Rethrown as AssertionError, so tests that call open need no throws clause.
            throw new AssertionError(e);
        }
        signIn(MOBILE);
        NewCandidateRenewalForm form = Robolectric.buildActivity(NewCandidateRenewalForm.class).setup().get();
        // Waits for the end of each chain: village, subject (skipped when subject is empty), the
        // four states, the eleven job statuses, the one row and a closed progress dialog.
        waitFor(() -> "खोला".equals(selected(form.gramSpinner))
                && (subject.isEmpty() || "गणित".equals(selected(form.subjectSpinner)))
                && form.stateSpinner.getCount() == 4 && form.jobStatusSpinner.getCount() == 11
                && rows(form).getChildCount() == 1 && !form.progressDialog.isShowing());
        // settle then lets the callbacks still queued after that wait run before the test acts.
        settle();
        return form;
    }

    private static void signIn(String mobile) {
        // The same "credentialsuser" preferences the form reads. commit writes before the activity
        // is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("credentialsuser", Context.MODE_PRIVATE).edit()
                .putString("userName", "अनीता वर्मा").putString("mobile", mobile).commit();
    }

    /** Ticks the declaration, submits and returns the stored record once the success dialog shows. */
    private JSONObject submit(NewCandidateRenewalForm form) {
        form.declarationCheckBox.performClick();
        form.submitButton.performClick();
        // The success message appears only after the server's reply, and renewedOn on its stored
        // copy confirms the renewal was saved.
        waitFor(() -> dialogText(R.id.textMessage).startsWith("पंजीयन क्रमांक"));
        JSONObject rec = server.candidate(MOBILE);
        assertTrue(rec.has("renewedOn"));
        return rec;
    }

    private static void click(NewCandidateRenewalForm form, int id) {
        form.findViewById(id).performClick();
        // idle runs whatever the click posted, so the next assertion sees its effect.
        idle();
    }

    private static String item(Spinner spinner, int i) {
        // Returns null past the end of the list, so waits can poll a list that is still loading
        // without an index error.
        return i < spinner.getCount() ? String.valueOf(spinner.getItemAtPosition(i)) : null;
    }

    private static String selected(Spinner spinner) {
        // Returns null when nothing is selected, so comparisons against a literal simply stay
        // false.
        return spinner.getSelectedItem() == null ? null : spinner.getSelectedItem().toString();
    }

    private static RecyclerView rows(NewCandidateRenewalForm form) {
        return form.qualificationRecycler;
    }
}
