/*
 * Tests job_renewal_form against the local server. A search finds an old record, and an Aadhaar
 * OTP unlocks the rest of the form. Chained spinners load each list from the choice above it,
 * qualification rows are capped at five, four blinks fed to the face tracker take the photo, and
 * submitting stores the renewal. The step helpers build on each other in order: launch, search,
 * formWithOtpSent, verifiedForm, formReadyForPhoto, formWithPhoto. Each test starts from the
 * deepest state it needs, and every helper waits for the server's replies before returning.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.face.Face;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.employment.JobRenewalBlinkDetector;
import app.employment.MinorityListResponse;
import app.employment.EmploymentStatusListListener;
import app.employment.CategoryListListener;
import app.employment.DistrictListResponseListener;
import app.employment.GramPanchayatResponseListener;
import app.employment.JobRenewalBlockListener;
import app.employment.JobRenewalResponseHandler;
import app.employment.JobRenewalStateListSuccessListener;
import app.employment.JobRenewalSuccessListener;
import app.employment.QualificationListListener;
import app.employment.RenewalListSuccessListener;
import app.employment.SubjectListHandler;
import app.employment.WardListResponseListener;

/** The renewal screen against the in-process stub server, one test per job and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class JobRenewalFormTest extends ScreenTestBase {
    /** The seeded legacy registration (masters.json): no Aadhaar, so the OTP path applies. */
    private static final String MOBILE = "9000000001";
    /**
     * The same Aadhaar is used for the OTP steps and for added candidates, so a second
     * registration holding it can be set up for the refusal case.
     */
    private static final String AADHAAR = "234567890123";

    @Before
    public void grantCamera() {
        // Granted before every test so the photo step can create its camera source without a
        // permission prompt.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void searchShowsTheOldRegistration() {
        job_renewal_form form = launch(MOBILE);
        search(form, R.id.search_mobile, MOBILE);
        // The details layout turns visible only once the reply is bound, so waiting on it ensures
        // the text fields below are filled.
        waitFor(() -> form.detailsLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, form.searchLayout.getVisibility());
        // After a hit the search layout is hidden and its input disabled, so no second search can
        // run on the same screen.
        assertFalse(form.searchInput.isEnabled());
        assertEquals("रमेश कुमार", form.nameText.getText().toString());
        assertEquals("सुरेश कुमार", form.fatherNameText.getText().toString());
        assertEquals("12/05/1990", form.dobText.getText().toString());
        assertEquals(MOBILE, form.mobileText.getText().toString());
        assertTrue(form.maleRadio.isChecked());
        assertTrue(form.obcRadio.isChecked());
        assertTrue(form.disabilityNoRadio.isChecked());
    }

    @Test
    public void searchThatFindsNothingShowsTheServersMessage() {
        job_renewal_form form = launch(MOBILE);
        // A registration number the server does not hold. The screen shows the server's message,
        // clears the input and keeps the details hidden.
        search(form, R.id.search_regno, "RPR/1999/000001");

        assertEquals("पंजीयन नहीं मिला", dialogMessage());
        assertEquals("", form.searchInput.getText().toString());
        assertEquals(View.GONE, form.detailsLayout.getVisibility());
    }

    @Test
    public void aRecordWithoutABirthDateSaysWhyTheFormStopsFilling() throws Exception {
        // A record with only a name and a mobile has no dob. Parsing it throws, and the alert
        // carries the java.text.ParseException message, which begins with "Unparseable date".
        server.addCandidate(new JSONObject().put("name", "सीमा वर्मा").put("mobNo", "9000000002"));
        job_renewal_form form = launch(MOBILE);
        search(form, R.id.search_mobile, "9000000002");
        assertTrue(alertMessage().contains("Unparseable date"));
    }

    @Test
    public void recordWithAadhaarOpensNewCandidateRenewalFormOnlyForTheSignedInMobile() throws Exception {
        server.addCandidate(new JSONObject().put("name", "सीमा वर्मा").put("mobNo", "9000000002")
                .put("adharRefNo", AADHAAR).put("gender", "F").put("maritalStatus", "M").put("fathername", "राम वर्मा")
                .put("dob", "01/01/1995").put("category", "GN").put("disability", "N").put("address", "रायपुर"));

        // Signed in with the added record's own mobile, the Aadhaar search hands over to
        // NewCandidateRenewalForm and finishes this screen.
        job_renewal_form own = launch("9000000002");
        search(own, R.id.search_aadhaar, AADHAAR);
        waitFor(own::isFinishing);
        Intent next = shadowOf(own).getNextStartedActivity();
        assertEquals(NewCandidateRenewalForm.class.getName(), next.getComponent().getClassName());

        // Signed in with the seeded mobile, the same Aadhaar hit is refused because the record's
        // mobile differs from the login mobile, and the screen stays open.
        job_renewal_form other = launch(MOBILE);
        search(other, R.id.search_aadhaar, AADHAAR);
        assertEquals("पंजीकरण मोबाइल नंबर और लॉगिन मोबाइल नंबर समान नहीं है!", dialogMessage());
        assertFalse(other.isFinishing());
    }

    @Test
    public void aadhaarOtpOpensTheRestOfTheForm() {
        job_renewal_form form = verifiedForm();

        assertEquals(View.VISIBLE, form.successLayout.getVisibility());
        assertEquals(View.GONE, form.detailsLayout.getVisibility());
        assertEquals(View.GONE, form.otpLayout.getVisibility());
    }

    @Test
    public void wrongOtpResetsTheAadhaarStep() {
        job_renewal_form form = formWithOtpSent();
        // Picks a value that cannot match the issued OTP: if the server sent 000000 the test uses
        // 111111, otherwise it uses 000000.
        String wrong = "000000".equals(server.lastOtp(AADHAAR)) ? "111111" : "000000";
        form.otpPinView.setText(wrong);
        form.verifyOtpButton.performClick();
        waitFor(() -> !dialogMessage().isEmpty());

        assertEquals("गलत ओटीपी", dialogMessage());
        // Dismissing the wrong-OTP dialog resets the whole Aadhaar step: the number is cleared and
        // enabled again, consent is unticked, and the OTP and success layouts are hidden.
        clickDialog(R.id.buttonAction);
        assertEquals("", form.numberInput.getText().toString());
        assertTrue(form.numberInput.isEnabled());
        assertFalse(form.consentCheckBox.isChecked());
        assertEquals(View.GONE, form.otpLayout.getVisibility());
        assertEquals(View.GONE, form.successLayout.getVisibility());
    }

    @Test
    public void eachListIsFilteredByTheChoiceAboveIt() {
        job_renewal_form form = verifiedForm();
        // These counts follow the master lists the server serves, so any change to that data means
        // updating them here.
        assertEquals(6, form.qualificationSpinner.getCount());
        assertEquals(11, form.statusSpinner.getCount());
        assertEquals(7, form.minoritySpinner.getCount());
        assertEquals(6, form.categorySpinner.getCount());

        // Each choice loads the list below it (a shown list also selects its first row by itself,
        // which loads the next list for no parent), so each step lets the replies settle.
        select(form.stateSpinner, "छत्तीसगढ़");
        assertEquals(3, form.districtSpinner.getCount());
        // Residence type is chosen before the district. settle lets its replies finish so they do
        // not overlap the district's own loads.
        form.findViewById(R.id.rural).performClick();
        settle();
        select(form.districtSpinner, "रायपुर");
        assertEquals(3, form.blockSpinner.getCount());
        // A district choice loads both the block list and the urban body list, whichever residence
        // type is set.
        assertEquals(3, form.urbanBodySpinner.getCount());
        select(form.blockSpinner, "अभनपुर");
        assertEquals(3, form.panchayatSpinner.getCount());
        select(form.panchayatSpinner, "केंद्री");
        assertEquals(3, form.villageSpinner.getCount());
        // Checking the item at position 2, not just the count, shows the village list belongs to
        // the panchayat that was picked.
        assertEquals("खोला", form.villageSpinner.getItemAtPosition(2));
        form.findViewById(R.id.urban).performClick();
        settle();
        select(form.urbanBodySpinner, "नगर पालिक निगम रायपुर");
        assertEquals(3, form.wardSpinner.getCount());

        // A qualification with subjects opens the subject list; one without adds its row at once.
        select(form.qualificationSpinner, "बारहवीं");
        // This qualification has subjects, so no row is added yet; the subject list must show its
        // five entries before a subject is picked.
        waitFor(() -> form.subjectLayout.getVisibility() == View.VISIBLE && form.subjectSpinner.getCount() == 5);
        select(form.subjectSpinner, "गणित");
        // Ticking the priority box marks the first row as the main qualification.
        rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox).performClick();
        select(form.qualificationSpinner, "दसवीं");
        waitFor(() -> rows(form).getChildCount() == 2);
        // Adding a second row leaves the first row's main tick in place.
        assertTrue(((CheckBox) rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox)).isChecked());
        // qualificationCountText is a static field of job_renewal_form, so it is read without the
        // instance.
        assertEquals("उच्चतम योग्यता चुनाव की संख्या :- 2", RenewalText.of(job_renewal_form.qualificationCountText));
        assertEquals("गणित", RenewalText.of(rows(form).getChildAt(0).findViewById(R.id.txtSubject)));

        // Ticking the second row moves the main flag: entry 1 becomes Y and entry 0 becomes N, so
        // the flag is moved rather than added.
        rows(form).getChildAt(1).findViewById(R.id.Qpriority_checkBox).performClick();
        idle();
        assertEquals("Y", form.qualificationEntries.get(1).isMain);
        assertEquals("N", form.qualificationEntries.get(0).isMain);
        // Deleting the first row, which is not main, leaves the दसवीं row at index 0 with its tick
        // and its Y kept.
        rows(form).getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor(() -> rows(form).getChildCount() == 1);
        assertEquals("दसवीं", RenewalText.of(rows(form).getChildAt(0).findViewById(R.id.txtViewContact)));
        assertTrue(((CheckBox) rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox)).isChecked());
        assertEquals("Y", form.qualificationEntries.get(0).isMain);

        // At most five rows: a sixth is dropped.
        select(form.qualificationSpinner, "आठवीं");
        // आठवीं has no subjects, so it adds its row at once and brings the list to two entries.
        waitFor(() -> form.qualificationEntries.size() == 2);
        for (String q : new String[] {"बारहवीं", "स्नातक", "स्नातकोत्तर"}) {
            // Each qualification with subjects replaces the subject adapter. Holding the old one
            // lets the wait detect the new list before its second item is picked.
            Object subjects = form.subjectSpinner.getAdapter();
            select(form.qualificationSpinner, q);
            waitFor(() -> form.subjectSpinner.getAdapter() != subjects);
            select(form.subjectSpinner, form.subjectSpinner.getItemAtPosition(1).toString());
        }
        waitFor(() -> form.qualificationEntries.size() == 5);
        // With five entries already present, picking दसवीं again adds nothing. The size stays five
        // and entry 0 keeps its earlier value.
        select(form.qualificationSpinner, "दसवीं");
        waitFor(() -> !form.progressDialog.isShowing());
        assertEquals(5, form.qualificationEntries.size());
        assertEquals("दसवीं", form.qualificationEntries.get(0).qualificationName);
        // The adapter's selections track the entries one to one, so they must also stop at five.
        assertEquals(5, form.entryAdapter.selections.size());
    }

    @Test
    public void aCameraRefusedForGoodIsNotAskedForAgain() {
        job_renewal_form form = launch(MOBILE);
        // With the camera denied both at system level and in the result, the screen makes no
        // further request, so no permission is recorded as last requested.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        form.onRequestPermissionsResult(101, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(form).getLastRequestedPermission());
    }

    @Test
    public void unreadableRepliesCloseTheProgressDialog() throws Exception {
        job_renewal_form form = launch(MOBILE);
        // Each listener is given an empty JSON reply. Every one of them must close the shared
        // progress dialog rather than leave it spinning.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject(), new JobRenewalStateListSuccessListener(form),
                new DistrictListResponseListener(form), new JobRenewalBlockListener(form), new GramPanchayatResponseListener(form),
                new EmploymentStatusListListener(form), new RenewalListSuccessListener(form), new WardListResponseListener(form),
                new QualificationListListener(form), new SubjectListHandler(form), new MinorityListResponse(form),
                new CategoryListListener(form), new JobRenewalSuccessListener(form, MOBILE), new JobRenewalResponseHandler(form));
        // A statusCode of "500" sends the subject handler down its error branch, which must also
        // close the progress dialog.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject().put("statusCode", "500"), new SubjectListHandler(form));
    }

    @Test
    public void fourBlinksTakeThePhoto() {
        job_renewal_form form = formReadyForPhoto();
        form.findViewById(R.id.click_photo_btn).performClick();
        // Yes on the camera dialog creates the camera source that the blink tracker is then fed
        // through.
        clickDialog(R.id.buttonYes);
        assertNotNull(form.cameraSource);

        // Three blinks only update the count text. The fourth blink, on the same tracker, takes
        // the photo.
        blink(form, 3);
        assertEquals("पलके झपकने की संख्या: - 3", form.blinkCountText.getText().toString());
        blink(form, 1);
        waitFor(() -> form.submitLayout.getVisibility() == View.VISIBLE);
        // capturedImage is static on job_renewal_form, so it holds the photo beyond this instance.
        assertNotNull(job_renewal_form.capturedImage);
        assertNotNull(((android.widget.ImageView) form.findViewById(R.id.img)).getDrawable());
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_ll).getVisibility());
    }

    @Test
    public void thePhotoStepRefusesAnIncompleteForm() {
        job_renewal_form form = formReadyForPhoto();
        // This job status makes the monthly income mandatory, so the photo button is refused until
        // income is filled.
        select(form.statusSpinner, "स्वरोजगार");
        form.findViewById(R.id.click_photo_btn).performClick();
        assertEquals("कृपया मासिक आय दर्ज करें..!", dialogMessage());
        clickDialog(R.id.buttonAction);

        ((TextView) form.findViewById(R.id.income_tv)).setText("8000");
        TextView pincode = form.findViewById(R.id.pincode_tv);
        // Five digits fail the six-digit pincode check. The screen clears the field and never
        // creates a camera source.
        pincode.setText("49366");
        form.findViewById(R.id.click_photo_btn).performClick();
        assertEquals("6 अंको का पिन कोड दर्ज करें..!", dialogMessage());
        assertEquals("", pincode.getText().toString());
        assertNull(form.cameraSource);
    }

    @Test
    public void renewalIsStoredThenX10PromptNoGoesToTheDashboard() throws Exception {
        job_renewal_form form = formWithPhoto();
        form.submitLayout.performClick();
        // Submission is asynchronous; the message prefix appears only after the server has
        // answered.
        waitFor(() -> dialogMessage().startsWith("पंजीयन क्रमांक"));

        JSONObject stored = server.candidate(MOBILE);
        // The stored record gains renewedOn, which marks a completed renewal on the server.
        assertTrue(stored.has("renewedOn"));
        assertEquals("पंजीयन क्रमांक :- " + stored.getString("regNo") + " सन्देश :- नवीनीकरण सफल", dialogMessage());
        assertEquals(AADHAAR, stored.getString("adharRefNo"));
        assertEquals("1", stored.getString("employementStatus"));
        assertFalse(stored.getString("profileImage").isEmpty());
        // Code 2 is the qualification of the single row chosen in formReadyForPhoto.
        assertEquals("2", stored.getJSONArray("highestQualificationList").getJSONObject(0).getString("qualificationCode"));

        clickDialog(R.id.buttonAction);
        // The result dialog's button leads to a second prompt about the X-10 form, and the X-10
        // layout stays hidden while that prompt is up.
        assertEquals("क्या आप X-10 फॉर्म डाउनलोड करना चाहते है?", dialogMessage());
        assertEquals(View.GONE, form.x10Layout.getVisibility());
        // No opens the dashboard and finishes the screen. Yes, in the next test, opens
        // MainActivity and leaves this screen running.
        clickDialog(R.id.buttonNo);
        assertEquals(dashboard.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void x10PromptYesOpensMainActivity() {
        job_renewal_form form = formWithPhoto();
        form.submitLayout.performClick();
        waitFor(() -> dialogMessage().startsWith("पंजीयन क्रमांक"));
        clickDialog(R.id.buttonAction);
        clickDialog(R.id.buttonYes);

        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(form.isFinishing());
    }

    @Test
    public void failedOrRefusedRenewalShowsTheDialogThenTheDashboard() throws Exception {
        // Failed: the server cannot be reached when the form is sent.
        job_renewal_form failed = formWithPhoto();
        // The server is stopped only after the form is ready, so the submit request is the only
        // one that fails.
        server.stop();
        failed.submitLayout.performClick();
        waitFor(() -> !failed.progressDialog.isShowing() && "असफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(failed.isFinishing());

        // Refused: another registration holds the same Aadhaar by the time the form is sent.
        startServer();
        job_renewal_form refused = formWithPhoto();
        // The duplicate is added after verification, so only the submit step can see it.
        server.addCandidate(new JSONObject().put("name", "अन्य").put("mobNo", "9000000003").put("adharRefNo", AADHAAR)
                .put("dob", "01/01/1990"));
        refused.submitLayout.performClick();
        waitFor(() -> dialogMessage().equals("यह मोबाइल नंबर या आधार नंबर किसी अन्य पंजीयन में दर्ज है"));
        clickDialog(R.id.buttonAction);
        assertEquals(dashboard.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertTrue(refused.isFinishing());
    }

    // ---- steps ----

    private job_renewal_form launch(String signedInMobile) {
        // The screen reads the signed-in mobile from the "credentialsuser" preferences. commit
        // writes synchronously, so the value is present before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("credentialsuser", Context.MODE_PRIVATE).edit()
                .putString("userName", "test").putString("mobile", signedInMobile).commit();
        job_renewal_form form = Robolectric.buildActivity(job_renewal_form.class).setup().get();
        // The five lists loaded at start must all have adapters before any test selects from them.
        waitFor(() -> form.stateSpinner.getAdapter() != null && form.statusSpinner.getAdapter() != null
                && form.qualificationSpinner.getAdapter() != null && form.minoritySpinner.getAdapter() != null
                && form.categorySpinner.getAdapter() != null);
        return form;
    }

    private void search(job_renewal_form form, int typeId, String value) {
        // The clicked radio button decides which field the search value is matched against.
        form.findViewById(typeId).performClick();
        form.searchInput.setText(value);
        form.searchButton.performClick();
        waitFor(() -> !form.progressDialog.isShowing());
    }

    private job_renewal_form formWithOtpSent() {
        job_renewal_form form = launch(MOBILE);
        search(form, R.id.search_mobile, MOBILE);
        form.numberInput.setText(AADHAAR);
        // Ticking consent shows a dialog that must be closed with its retry_btn before the send
        // button is used.
        form.consentCheckBox.performClick();
        clickDialog(R.id.retry_btn);
        form.sendOtpButton.performClick();
        // Sending asks for confirmation first. The server then issues an OTP, which lastOtp reads
        // back.
        clickDialog(R.id.buttonYes);
        waitFor(() -> server.lastOtp(AADHAAR) != null && "सफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);
        assertEquals(View.VISIBLE, form.otpLayout.getVisibility());
        return form;
    }

    private job_renewal_form verifiedForm() {
        job_renewal_form form = formWithOtpSent();
        // Uses the OTP the server actually issued, so verification succeeds.
        form.otpPinView.setText(server.lastOtp(AADHAAR));
        form.verifyOtpButton.performClick();
        waitFor(() -> form.successLayout.getVisibility() == View.VISIBLE);
        return form;
    }

    /** One main qualification (दसवीं, which has no subjects), a job status and the other fields. */
    private job_renewal_form formReadyForPhoto() {
        job_renewal_form form = verifiedForm();
        select(form.qualificationSpinner, "दसवीं");
        waitFor(() -> rows(form).getChildCount() == 1);
        // The single row is ticked as main before the photo step is reached.
        rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox).performClick();
        // Unlike the status in the incomplete-form test, this status needs no income.
        select(form.statusSpinner, "बेरोजगार");
        ((TextView) form.findViewById(R.id.pincode_tv)).setText("493661");
        ((TextView) form.findViewById(R.id.email_tv)).setText("ramesh@example.org");
        // Answering the minority question is one of the fields filled before the photo.
        form.findViewById(R.id.minority_no).performClick();
        return form;
    }

    private job_renewal_form formWithPhoto() {
        job_renewal_form form = formReadyForPhoto();
        form.findViewById(R.id.click_photo_btn).performClick();
        clickDialog(R.id.buttonYes);
        blink(form, 4);
        waitFor(() -> form.submitLayout.getVisibility() == View.VISIBLE);
        return form;
    }

    /** Feeds open, closed, open eyes to the screen's blink tracker, once per blink. */
    private void blink(job_renewal_form form, int times) {
        // The same tracker is reused across calls on one form, so its blink count carries over
        // from one call to the next.
        JobRenewalBlinkDetector tracker = blinkTracker(form);
        for (int i = 0; i < times; i++) {
            // Each blink is one open, closed, open sequence of eye values: 0.95, then 0.1, then
            // 0.95.
            tracker.onUpdate(null, new Face(0.95f, 0.95f));
            tracker.onUpdate(null, new Face(0.1f, 0.1f));
            tracker.onUpdate(null, new Face(0.95f, 0.95f));
        }
        // 250 ms of main-looper time lets the UI updates the tracker posted run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private JobRenewalBlinkDetector tracker;

    private JobRenewalBlinkDetector blinkTracker(job_renewal_form form) {
        // A tracker is bound to one activity, so a new one is created only when the form changes;
        // that is why three blinks followed by one blink add up to four.
        if (tracker == null || tracker.activity != form) {
            tracker = new JobRenewalBlinkDetector(form);
        }
        return tracker;
    }

    // ---- screen helpers ----

    private static RecyclerView rows(job_renewal_form form) {
        return form.entryRecyclerView;
    }

    private static String dialogMessage() {
        return dialogText(R.id.textMessage);
    }

    /** Text of a TextView found in a row or on the screen. */
    private static final class RenewalText {
        static String of(View view) {
            return ((TextView) view).getText().toString();
        }
    }
}
