/*
 * Exercises registration_form end to end under Robolectric against the stub server that the base
 * class holds as server. Each test builds the screen up through step helpers that only work in
 * order: launch seeds the sign-in preferences, then come the Aadhaar declaration, the OTP request,
 * OTP verification, the first part of the form, the second part, and the photo. Assertions read
 * the activity's fields directly, so the view and code fields named here must stay reachable from
 * the test. Server-side effects are checked through server.candidate and server.lastOtp. signedIn
 * is the only state carried between launches within one test.
 */
package com.lanberio.cge_rozgarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.face.Face;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.employment.DistrictListSuccessListener;
import app.employment.RegistrationGramPanchayatListener;
import app.employment.HighQualificationSuccessListener;
import app.employment.MinorityMasterSuccessListener;
import app.employment.RegistrationBlockListener;
import app.employment.RegistrationHandicapSuccessListener;
import app.employment.RegistrationListSuccessListener;
import app.employment.RegistrationStateListSuccessListener;
import app.employment.SubCategoryResponseListener;
import app.employment.SubjectListResponse;
import app.employment.WardListListener;

/** The new-registration screen against the in-process stub server, one test per job and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormTest extends ScreenTestBase {
    /**
     * MOBILE is both the number launch writes as signed in and the key under which the submitted
     * candidate is later looked up.
     */
    private static final String MOBILE = "9876543210";
    /** Twelve digits whose last one is the Verhoeff check digit of the first eleven. */
    private static final String AADHAAR = "234567890124";
    /**
     * A second valid number, used where a test needs a candidate other than AADHAAR, either
     * pre-registered on the server or verified on a second screen.
     */
    private static final String OTHER_AADHAAR = "498765432102";
    /** The same number with a wrong check digit. */
    private static final String WRONG_AADHAAR = "234567890123";
    /**
     * Compared exactly with the dialog text, so any change to the screen's wording breaks the
     * declaration test.
     */
    private static final String WRONG_NUMBER = "आपके द्वारा दर्ज आधार नंबर गलत है,कृपया सही आधार नंबर दर्ज करें";

    @Test
    public void openFillsTheSignedInUserAndLoadsThePvtgList() {
        registration_form form = launch();

        assertEquals("राम कुमार", form.username_tv.getText().toString());
        assertEquals(MOBILE, form.mobile_tv.getText().toString());
        assertEquals(6, form.pvtg_spiner.getCount());
        assertEquals("बैगा", form.pvtg_spiner.getItemAtPosition(1));
        // Before verification only the Aadhaar section is visible and the personal-details section
        // is hidden.
        assertEquals(View.VISIBLE, form.adhll.getVisibility());
        assertEquals(View.GONE, form.reg_form_ll.getVisibility());
    }

    @Test
    public void declarationAcceptsOnlyANumberWithItsCheckDigit() {
        registration_form form = launch();
        // A failed check digit must show the error and also clear the field and the checkbox, so a
        // rejected number cannot be carried into the OTP step.
        declare(form, WRONG_AADHAAR);
        assertEquals(WRONG_NUMBER, dialogText(R.id.textMessage));
        assertFalse(form.aadhaarDeclarationCheck.isChecked());
        assertEquals("", form.adhar_tv.getText().toString());

        declare(form, AADHAAR);
        // A valid number raises a confirmation dialog; only after its retry_btn is clicked does
        // the checkbox stay ticked and the OTP button appear.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.retry_btn).performClick();
        assertTrue(form.aadhaarDeclarationCheck.isChecked());
        assertEquals(View.VISIBLE, form.btn_aadhar_otp.getVisibility());
    }

    @Test
    public void sentOtpKeepsTheTokenAndARefusedNumberResetsTheStep() throws Exception {
        registration_form form = withOtpSent(AADHAAR);
        // The OTP reply must leave a token on the screen, and the Aadhaar field is locked while
        // the OTP is pending.
        assertNotNull(form.token);
        assertEquals(View.VISIBLE, form.Aadhar_Otp_ll.getVisibility());
        assertFalse(form.adhar_tv.isEnabled());

        // Pre-registering OTHER_AADHAAR on the server makes the next OTP request for that number
        // be refused as already registered.
        server.addCandidate(new JSONObject().put("name", "अन्य").put("mobNo", "9000000003")
                .put("adharRefNo", OTHER_AADHAAR).put("dob", "01/01/1990"));
        registration_form refused = launch();
        askForOtp(refused, OTHER_AADHAAR);
        waitFor(() -> "इस आधार नंबर से पंजीयन पहले से है".equals(dialogText(R.id.textMessage)));
        clickDialog(R.id.buttonAction);
        // Dismissing the refusal must undo the whole declaration: empty field, unticked box and
        // hidden OTP button.
        assertEquals("", refused.adhar_tv.getText().toString());
        assertFalse(refused.aadhaarDeclarationCheck.isChecked());
        assertEquals(View.GONE, refused.btn_aadhar_otp.getVisibility());
    }

    @Test
    public void rightOtpOpensPersonalDetailsAndAWrongOneResets() {
        registration_form form = verified(AADHAAR);
        assertEquals(View.VISIBLE, form.reg_form_ll.getVisibility());
        assertEquals(View.GONE, form.adhll.getVisibility());

        registration_form wrong = withOtpSent(OTHER_AADHAAR);
        String otp = server.lastOtp(OTHER_AADHAAR);
        // Picks whichever of two six-digit codes differs from the one the server issued, so the
        // entry is wrong even if the server happened to issue 000000.
        wrong.PinViewAadharOTP.setText(otp.equals("000000") ? "111111" : "000000");
        wrong.Aadhar_Otp_submit.performClick();
        waitFor(() -> "गलत ओटीपी".equals(dialogText(R.id.textMessage)));
        clickDialog(R.id.buttonAction);
        // After a wrong OTP the screen returns to the start of the Aadhaar step: the field is
        // enabled again, the declaration is visible, and the OTP and form sections are hidden.
        assertEquals(View.VISIBLE, wrong.adhll.getVisibility());
        assertEquals(View.GONE, wrong.Aadhar_Otp_ll.getVisibility());
        assertEquals(View.GONE, wrong.reg_form_ll.getVisibility());
        assertTrue(wrong.adhar_tv.isEnabled());
        assertEquals(View.VISIBLE, wrong.aadhaarDeclarationCheck.getVisibility());
    }

    @Test
    public void nextRunsItsChecksInOrderThenLoadsTheLists() {
        registration_form form = verified(AADHAAR);
        // The seven messages come in the order Next checks them; fixes[i] supplies the field whose
        // absence produced messages[i], so each press gets exactly one check further.
        String[] messages = {"लिंग चयन करें..!", "वैवाहिक स्थिति चयन करें..!", "वर्ग चयन करें..!",
                "कृपया पिता का वैध नाम दर्ज करें ", "कृपया जन्म दिनांक दर्ज करें", "कृपया माता का नाम दर्ज करें",
                "कहाँ कार्य करने के इक्छुक है चयन करें..!"};
        Runnable[] fixes = {() -> click(form, R.id.gender_M), () -> click(form, R.id.unmarried),
                () -> click(form, R.id.caste_Gen), () -> form.fathersname_tv.setText("श्याम कुमार"),
                () -> form.DOB_picker_actions.setText("05/03/1990"), () -> form.mothername_tv.setText("सीता देवी"),
                () -> form.checkbox.setChecked(true)};
        // Each pass presses Next, expects the current check to fail with the second part still
        // hidden, dismisses the dialog and fixes that one field; reordering either array breaks
        // the pairing.
        for (int i = 0; i < messages.length; i++) {
            form.nxt_btn.performClick();
            idle();
            assertEquals(messages[i], dialogText(R.id.textMessage));
            assertEquals(View.GONE, form.reg_form_llB.getVisibility());
            clickDialog(R.id.buttonAction);
            fixes[i].run();
        }
        form.nxt_btn.performClick();
        // With every check passing, Next loads five lists; all the counts are waited on together
        // because the replies may arrive in any order.
        waitFor(() -> form.minority_sp.getCount() == 7 && form.state_Sp.getCount() == 4
                && form.StatusOf_job_Sp.getCount() == 11 && form.disability_sp.getCount() == 5
                && form.Highest_Qualification_sp.getCount() == 6);
        assertEquals(View.GONE, form.reg_form_llA.getVisibility());
        assertEquals(View.VISIBLE, form.reg_form_llB.getVisibility());
        assertEquals(6, form.Highest_Qualification_sp.getCount());
        assertEquals(5, form.disability_sp.getCount());
        assertEquals(11, form.StatusOf_job_Sp.getCount());
    }

    @Test
    public void datePickerAndRadioChoicesSetTheirCodesAndSections() {
        registration_form form = partB(AADHAAR);
        form.DOB_picker_actions.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the field shows 05/03/1990.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/03/1990", form.DOB_picker_actions.getText().toString());

        click(form, R.id.gender_F);
        click(form, R.id.Widow);
        click(form, R.id.caste_ST);
        // Each radio click sets a short code field: F for the gender, W for the marital status and
        // ST for the category.
        assertEquals("F", form.gender);
        assertEquals("W", form.maritaltatus_code);
        assertEquals("ST", form.ctegory_Code);
        // Only the ST category reveals the PVTG question, and answering yes then shows its
        // spinner.
        assertEquals(View.VISIBLE, form.pvtg_ll.getVisibility());
        click(form, R.id.pvtg_yes);
        assertEquals(View.VISIBLE, form.pvtg_cata_ll.getVisibility());
        select(form.pvtg_spiner, "कमार");
        // Picking a PVTG name sets the special-category flag to Y and its type to the code that
        // goes with that name.
        assertEquals("Y", form.specialCategory);
        assertEquals("4", form.specialCategoryType);
        // Switching away from ST hides the PVTG section and clears the flag, so an earlier PVTG
        // pick is not kept.
        click(form, R.id.caste_SC);
        assertEquals(View.GONE, form.pvtg_ll.getVisibility());
        assertEquals("", form.specialCategory);

        // Disability yes shows the type spinner; no hides it and resets the type to 0 rather than
        // keeping the last pick.
        click(form, R.id.disability_Yes);
        assertEquals(View.VISIBLE, form.disability_ll.getVisibility());
        select(form.disability_sp, "श्रवणबाधित");
        assertEquals("2", form.disabilityType);
        click(form, R.id.disability_NO);
        assertEquals(View.GONE, form.disability_ll.getVisibility());
        assertEquals("0", form.disabilityType);

        // Minority follows the same pattern: yes shows the list and sets a code from it, while no
        // hides the list and sets the flag to N.
        click(form, R.id.minority_yes);
        assertEquals(View.VISIBLE, form.minrity_ll.getVisibility());
        select(form.minority_sp, "जैन");
        assertEquals("5", form.MinorityCode);
        click(form, R.id.minority_no);
        assertEquals(View.GONE, form.minrity_ll.getVisibility());
        assertEquals("N", form.minorityFlag);

        // Urban and rural exclude each other: each sets residence to U or R and swaps which
        // address section is visible.
        click(form, R.id.urban);
        assertEquals("U", form.residence);
        assertEquals(View.VISIBLE, form.urban_ll.getVisibility());
        click(form, R.id.rural);
        assertEquals("R", form.residence);
        assertEquals(View.GONE, form.urban_ll.getVisibility());
        assertEquals(View.VISIBLE, form.rural_ll.getVisibility());
    }

    @Test
    public void addressListsFollowEachChoiceAbove() {
        registration_form form = partB(AADHAAR);
        // Picking a state loads its districts and reveals both the district row and the
        // rural/urban choice.
        select(form.state_Sp, "छत्तीसगढ़");
        assertEquals(3, form.Dist_Sp.getCount());
        assertEquals(View.VISIBLE, form.Dist_ll.getVisibility());
        assertEquals(View.VISIBLE, form.ruralUrban_ll.getVisibility());

        click(form, R.id.urban);
        // The district pick loads the block list; with urban chosen, picking a body then loads its
        // wards, and picking a ward sets wardCode.
        select(form.Dist_Sp, "बिलासपुर");
        assertEquals(3, form.block_Sp.getCount());
        assertEquals("कोटा", form.block_Sp.getItemAtPosition(1));
        select(form.nagrinikay_Sp, "नगर पालिक निगम बिलासपुर");
        assertEquals(2, form.ward_ll_sp.getCount());
        select(form.ward_ll_sp, "सरकंडा वार्ड");
        assertEquals("80301", form.wardCode);

        click(form, R.id.rural);
        // settle lets the switch to rural finish before the block is picked; the block then loads
        // panchayats, the panchayat loads villages, and the village sets villageCode.
        settle();
        select(form.block_Sp, "कोटा");
        assertEquals(2, form.panchayt_Sp.getCount());
        select(form.panchayt_Sp, "करगीकला");
        assertEquals(2, form.gram_Sp.getCount());
        select(form.gram_Sp, "करगीकला");
        assertEquals("2202010101", form.villageCode);

        // Choosing another state hides the district row and clears the district and village codes,
        // so codes from the old state cannot be submitted.
        select(form.state_Sp, "मध्य प्रदेश");
        assertEquals(View.GONE, form.Dist_ll.getVisibility());
        assertEquals("", form.DistCode);
        assertEquals("", form.villageCode);
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough to lay out both rows
    public void qualificationsAddRowsThatCanBeRemovedOrMarkedMain() {
        registration_form form = partB(AADHAAR);
        // A qualification without subjects adds its row at once and keeps the subject spinner
        // hidden.
        select(form.Highest_Qualification_sp, "दसवीं");
        assertEquals(1, rows(form).getChildCount());
        assertEquals(View.GONE, form.Subject_ll.getVisibility());
        // Ticking a row's checkbox marks that qualification as the main one, with isMain set to Y.
        rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox).performClick();
        idle();
        assertEquals("Y", form.selectedQualifications.get(0).isMain);

        // A qualification with subjects shows the subject spinner instead, and its row is added
        // only once a subject is picked.
        select(form.Highest_Qualification_sp, "बारहवीं");
        assertEquals(5, form.SUbject_sp.getCount());
        assertEquals(View.VISIBLE, form.Subject_ll.getVisibility());
        select(form.SUbject_sp, "गणित");
        assertEquals(2, rows(form).getAdapter().getItemCount());
        assertEquals("301", form.selectedQualifications.get(1).subjectCode);
        // Adding the second row leaves the main mark on the first and raises the count label to 2.
        assertTrue(((CheckBox) rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox)).isChecked());
        assertEquals("उच्चतम योग्यता चुनाव की संख्या :- 2", registration_form.selectionCountView.getText().toString());

        // Only one row can be main, so ticking the second sets the first to N.
        rows(form).getChildAt(1).findViewById(R.id.Qpriority_checkBox).performClick();
        idle();
        assertEquals("N", form.selectedQualifications.get(0).isMain);
        // Deleting the first row moves the second to position 0 with its tick and isMain Y kept;
        // settle lets the RecyclerView rebind before the view at 0 is read.
        rows(form).getChildAt(0).findViewById(R.id.delete).performClick();
        settle();
        assertEquals(1, rows(form).getAdapter().getItemCount());
        assertEquals("बारहवीं", form.selectedQualifications.get(0).qualificationName);
        assertTrue(((CheckBox) rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox)).isChecked());
        assertEquals("Y", form.selectedQualifications.get(0).isMain);

        // At most five rows: the sixth pick is dropped, the five before it stay.
        pickQualifications(form.Highest_Qualification_sp, form.SUbject_sp, "दसवीं", "आठवीं", "स्नातक", "स्नातकोत्तर", "दसवीं");
        assertEquals(5, rows(form).getChildCount());
        assertEquals("बारहवीं", form.selectedQualifications.get(0).qualificationName);
        assertEquals("स्नातकोत्तर", form.selectedQualifications.get(4).qualificationName);
        // adapter.check holds one entry per row, so it must stay in step with the five rows.
        assertEquals(5, form.adapter.check.size());
        assertEquals("उच्चतम योग्यता चुनाव की संख्या :- 5", registration_form.selectionCountView.getText().toString());
    }

    @Test
    public void aCameraRefusedForGoodIsNotAskedForAgain() {
        registration_form form = launch();
        String[] camera = {Manifest.permission.CAMERA};
        // With no rationale to show, a camera denial under request code 101 is taken as final, and
        // no new permission request is made.
        form.onRequestPermissionsResult(101, camera, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(form).getLastRequestedPermission());

        // Once the system says a rationale should be shown, the same denial opens a dialog with
        // permission_message instead.
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        form.onRequestPermissionsResult(101, camera, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(form.getString(R.string.permission_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unreadableListRepliesCloseTheProgressDialog() throws Exception {
        registration_form form = launch();
        // Every listener gets an empty JSON reply, which carries none of the fields it reads; each
        // must still close the progress dialog rather than leave the screen blocked.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject(), new RegistrationStateListSuccessListener(form),
                new DistrictListSuccessListener(form), new RegistrationBlockListener(form), new RegistrationGramPanchayatListener(form),
                new WardListListener(form), new RegistrationListSuccessListener(form), new HighQualificationSuccessListener(form),
                new SubjectListResponse(form), new MinorityMasterSuccessListener(form),
                new RegistrationHandicapSuccessListener(form), new SubCategoryResponseListener(form));
        // SubjectListResponse is also checked with a reply whose status code is 500.
        assertRepliesCloseProgress(form.progressDialog, new JSONObject().put("statusCode", "500"), new SubjectListResponse(form));
    }

    @Test
    public void fourBlinksTakeThePhotoAfterItsChecksAndRotateTurnsIt() {
        registration_form form = partB(AADHAAR);
        // Ticking the declaration shows the photo button, but the photo step checks the second
        // part first; with disability unanswered it stops at that message.
        form.declaration_checkbox.performClick();
        assertEquals(View.VISIBLE, form.clickPhoto_ll.getVisibility());
        form.clickPhoto_ll.performClick();
        idle();
        assertEquals("कृपया दिव्यांग हाँ/नहीं का चयन करें..!", dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);

        fillPartB(form);
        form.clickPhoto_ll.performClick();
        idle();
        clickDialog(R.id.buttonYes);
        // After the confirmation the screen asks for the camera with request code 101; the grant
        // is made in the shadow application before the result callback runs.
        assertEquals(101, shadowOf(form).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.onRequestPermissionsResult(101, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, form.frameLayout.getVisibility());

        photo(form);
        // The four blinks end the preview: the camera frame hides, and the image and submit button
        // appear.
        assertEquals(View.GONE, form.frameLayout.getVisibility());
        assertEquals(View.VISIBLE, form.image_ll.getVisibility());
        assertEquals(View.VISIBLE, form.submit_btn.getVisibility());
        assertNotNull(form.img.getDrawable());
        // Rotating must swap width and height and re-encode the image, so encodedString has to
        // change.
        int width = form.bitmap.getWidth();
        String before = form.encodedString;
        form.rotate.performClick();
        assertEquals(width, form.bitmap.getHeight());
        assertNotEquals(before, form.encodedString);
    }

    @Test
    public void submitStoresTheCandidateAndTheX10PromptLeadsOn() throws Exception {
        // readyToSubmit grants the camera before launch, so the photo step reaches the preview
        // without a permission request.
        registration_form form = readyToSubmit(AADHAAR);
        form.submit_btn.performClick();
        waitFor(() -> "सफल".equals(dialogText(R.id.textTitle)));
        JSONObject stored = server.candidate(MOBILE);
        assertEquals(AADHAAR, stored.getString("adharRefNo"));
        // The village is the one picked in fillPartB, and the special-category type is empty
        // because partB picked a PVTG type under ST and then switched to General.
        assertEquals("2201010102", stored.getString("village"));
        assertEquals("", stored.getString("specialCategoryType"));
        // The single qualification was ticked in fillPartB, so it is sent as the main one.
        assertEquals("Y", stored.getJSONArray("highestQualificationList").getJSONObject(0).getString("isMain"));
        // The success message embeds the registration number the server assigned, which is read
        // back from the stored candidate.
        assertEquals("पंजीयन क्रमांक :- " + stored.getString("regNo") + " सन्देश :- पंजीकरण सफल",
                dialogText(R.id.textMessage));
        clickDialog(R.id.buttonAction);
        // Dismissing the success dialog offers the X-10 form download and hides the second part.
        assertEquals("क्या आप X-10 फॉर्म डाउनलोड करना चाहते है?", dialogText(R.id.textMessage));
        assertEquals(View.GONE, form.reg_form_llB.getVisibility());
        clickDialog(R.id.buttonYes);
        assertEquals(MainActivity.class.getName(), started(form));

        // The second registration uses another signed-in mobile and another Aadhaar number, so it
        // does not collide with the candidate just stored.
        signedIn = "9876500001";
        registration_form again = readyToSubmit(OTHER_AADHAAR);
        again.submit_btn.performClick();
        waitFor(() -> "सफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);
        // Declining the X-10 prompt opens the dashboard and finishes the screen, whereas yes
        // opened MainActivity.
        clickDialog(R.id.buttonNo);
        assertEquals(dashboard.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void backOpensTheDashboardAndServerErrorsShowTheirDialogs() {
        registration_form form = launch();
        form.back_Reg.performClick();
        assertEquals(dashboard.class.getName(), started(form));
        assertTrue(form.isFinishing());

        // offline is launched while the server is still running, so its lists load; it is used
        // afterwards for the failed OTP path.
        registration_form offline = launch();
        registration_form photoTaken = readyToSubmit(AADHAAR);
        // Stopping the server makes the submit fail; the wait needs both the progress dialog
        // closed and the failure title shown.
        server.stop();
        photoTaken.submit_btn.performClick();
        waitFor(() -> !photoTaken.progressDialog.isShowing() && "असफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);
        assertEquals("", dialogText(R.id.textTitle));

        // An OTP request that fails on the network resets the Aadhaar step the same way a refused
        // number does.
        askForOtp(offline, OTHER_AADHAAR);
        waitFor(() -> !offline.progressDialog.isShowing() && "असफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);
        assertEquals("", offline.adhar_tv.getText().toString());
        assertEquals(View.GONE, offline.btn_aadhar_otp.getVisibility());
    }

    // ---- steps ----

    /** The mobile number the sign-in left in the preferences. */
    private String signedIn = MOBILE;

    /**
     * Writes the user name and signedIn with commit(), which writes synchronously, so the activity
     * reads them on create; it then waits for the PVTG list and for the progress dialog to close.
     */
    private registration_form launch() {
        RuntimeEnvironment.getApplication().getSharedPreferences("credentialsuser", Context.MODE_PRIVATE).edit()
                .putString("userName", "राम कुमार").putString("mobile", signedIn).commit();
        registration_form form = Robolectric.buildActivity(registration_form.class).setup().get();
        waitFor(() -> form.pvtg_spiner.getAdapter() != null && !form.progressDialog.isShowing());
        return form;
    }

    /**
     * Leaves open the dialog raised by the checkbox; callers decide whether to confirm it.
     */
    private static void declare(registration_form form, String aadhaar) {
        form.adhar_tv.setText(aadhaar);
        form.aadhaarDeclarationCheck.performClick();
        idle();
    }

    /**
     * Confirms the declaration, presses the OTP button and answers yes to its confirmation; it
     * does not wait for the server's reply.
     */
    private static void askForOtp(registration_form form, String aadhaar) {
        declare(form, aadhaar);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.retry_btn).performClick();
        form.btn_aadhar_otp.performClick();
        idle();
        clickDialog(R.id.buttonYes);
    }

    /**
     * Waits for the OTP success dialog and dismisses it, which leaves the OTP entry visible.
     */
    private registration_form withOtpSent(String aadhaar) {
        registration_form form = launch();
        askForOtp(form, aadhaar);
        waitFor(() -> "सफल".equals(dialogText(R.id.textTitle)));
        clickDialog(R.id.buttonAction);
        return form;
    }

    private registration_form verified(String aadhaar) {
        registration_form form = withOtpSent(aadhaar);
        // The OTP is read back from the stub server, so this verification always matches.
        form.PinViewAadharOTP.setText(server.lastOtp(aadhaar));
        form.Aadhar_Otp_submit.performClick();
        waitFor(() -> form.reg_form_ll.getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * Passes every check of the first part and returns only once all five lists of the second part
     * are loaded.
     */
    private registration_form partB(String aadhaar) {
        registration_form form = verified(aadhaar);
        click(form, R.id.gender_M);
        click(form, R.id.unmarried);
        // A PVTG type picked under ST, then General: none of it is sent.
        click(form, R.id.caste_ST);
        click(form, R.id.pvtg_yes);
        select(form.pvtg_spiner, "कमार");
        click(form, R.id.caste_Gen);
        form.fathersname_tv.setText("श्याम कुमार");
        form.mothername_tv.setText("सीता देवी");
        form.DOB_picker_actions.setText("05/03/1990");
        form.checkbox.setChecked(true);
        form.nxt_btn.performClick();
        waitFor(() -> form.minority_sp.getCount() == 7 && form.state_Sp.getCount() == 4
                && form.StatusOf_job_Sp.getCount() == 11 && form.disability_sp.getCount() == 5
                && form.Highest_Qualification_sp.getCount() == 6);
        settle();
        return form;
    }

    /**
     * Answers every second-part field the photo step checks: disability, a qualification marked
     * main, job status, the rural address chain, address, pincode, email and minority.
     */
    private static void fillPartB(registration_form form) {
        click(form, R.id.disability_NO);
        select(form.Highest_Qualification_sp, "दसवीं");
        assertEquals(1, rows(form).getChildCount());
        rows(form).getChildAt(0).findViewById(R.id.Qpriority_checkBox).performClick();
        select(form.StatusOf_job_Sp, "बेरोजगार");
        select(form.state_Sp, "छत्तीसगढ़");
        select(form.Dist_Sp, "रायपुर");
        // Rural is clicked and settled before the block pick, as in
        // addressListsFollowEachChoiceAbove.
        click(form, R.id.rural);
        settle();
        select(form.block_Sp, "अभनपुर");
        select(form.panchayt_Sp, "केंद्री");
        select(form.gram_Sp, "खोला");
        form.Address_tv.setText("ग्राम खोला, अभनपुर");
        form.pincode_tv.setText("493661");
        form.email_tv.setText("ram@example.org");
        click(form, R.id.minority_no);
    }

    /** Opens the preview as the surface would and blinks four times at it. */
    private static void photo(registration_form form) {
        // Robolectric never creates a real surface, so surfaceCreated is called by hand on every
        // registered callback to start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(form.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(form.surfaceHolder);
        }
        for (int i = 0; i < 4; i++) {
            // Each pass sends one high, one low and one high frame, which makes one blink per pass
            // and four in all.
            form.detector.receiveFrame(new Face(0.95f, 0.95f));
            form.detector.receiveFrame(new Face(0.1f, 0.1f));
            form.detector.receiveFrame(new Face(0.95f, 0.95f));
        }
        // Moving the main looper on by 250 ms lets work that the screen posts with a delay after
        // the last blink run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private registration_form readyToSubmit(String aadhaar) {
        // Granting the camera before launch lets the photo step go straight from the confirmation
        // to the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        registration_form form = partB(aadhaar);
        fillPartB(form);
        form.declaration_checkbox.performClick();
        form.clickPhoto_ll.performClick();
        idle();
        clickDialog(R.id.buttonYes);
        photo(form);
        return form;
    }

    private static void click(registration_form form, int radioId) {
        // settle after the click lets any work triggered by the choice finish before the caller
        // asserts.
        form.findViewById(radioId).performClick();
        settle();
    }

    private static RecyclerView rows(registration_form form) {
        // rvContactList holds the rows of the chosen qualifications.
        return form.rvContactList;
    }
}
