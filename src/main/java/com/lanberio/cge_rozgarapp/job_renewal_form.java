/*
 * Renewal screen that drives a chain of Volley requests. Each request is built with send and body
 * and answered by a listener class constructed with this activity. Those listeners write back into
 * the public lists, spinners, layouts and fields, so this class and they share one mutable state.
 * The lists hold each master reply in spinner order, and the spinner listeners here turn a
 * selected position into a code and request the next level. The lookup, OTP and photo steps unlock
 * the form in order, and submitRenewal reads every field at once to build the single renewal body.
 */
package com.lanberio.cge_rozgarapp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.support.v4.media.MediaUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.chaos.view.PinView;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.employment.ApiRequestQueue;
import app.employment.JobRenewalBlinkDetector;
import app.employment.BlockEntry;
import app.employment.MinorityListResponse;
import app.employment.BlockMasterRequest;
import app.employment.EmploymentStatusListListener;
import app.employment.CategoryListListener;
import app.employment.JobStatusItem;
import app.employment.QualificationItem;
import app.employment.DistrictItem;
import app.employment.DistrictListResponseListener;
import app.employment.EmploymentStatusRequest;
import app.employment.CloseDialogClickListener;
import app.employment.JobRenewalGramPanchayatRequest;
import app.employment.GramPanchayatResponseListener;
import app.employment.JobRenewalBlockListener;
import app.employment.JobRenewalCategoryRequest;
import app.employment.JobRenewalDistrictRequest;
import app.employment.JobRenewalErrorCallback;
import app.employment.JobRenewalErrorHandler;
import app.employment.JobRenewalOtpValidateErrorHandler;
import app.employment.JobRenewalGramPanchayatErrorListener;
import app.employment.JobRenewalErrorListener;
import app.employment.JobRenewalDistrictErrorListener;
import app.employment.JobRenewalBlockErrorListener;
import app.employment.JobRenewalWardErrorListener;
import app.employment.JobRenewalFailureListener;
import app.employment.JobRenewalMasterErrorListener;
import app.employment.JobRenewalGenericErrorListener;
import app.employment.JobRenewalQualificationRequest;
import app.employment.JobRenewalResponseHandler;
import app.employment.JobRenewalOtpValidateHandler;
import app.employment.JobRenewalStateListSuccessListener;
import app.employment.JobRenewalStatusListener;
import app.employment.JobRenewalSuccessListener;
import app.employment.JobRenewalVillageRequest;
import app.employment.CategoryItem;
import app.employment.UrbanBodyItem;
import app.employment.WardItem;
import app.employment.MinorityErrorListener;
import app.employment.MinorityMasterRequest;
import app.employment.NagarPanchayatRequest;
import app.employment.SubjectItem;
import app.employment.PanchayatItem;
import app.employment.QualificationEntry;
import app.employment.QualificationListListener;
import app.employment.RenewalCandidatesRequest;
import app.employment.RenewalDetailsRequest;
import app.employment.RenewalErrorDialogHandler;
import app.employment.RenewalFormErrorHandler;
import app.employment.RenewalListSuccessListener;
import app.employment.JobRenewalSubjectRequest;
import app.employment.SendAadhaarOtpRequest;
import app.employment.StateItem;
import app.employment.StateMasterRequest;
import app.employment.JobRenewalQualificationAdapter;
import app.employment.SubjectListHandler;
import app.employment.ValidateAadhaarOtpRequest;
import app.employment.VillageErrorListener;
import app.employment.VillageItem;
import app.employment.VillageListResponse;
import app.employment.WardListResponseListener;
import app.employment.WardRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renewal of an old registration. The candidate first looks the registration up (by Aadhaar,
 * registration number or mobile). A record without Aadhaar is shown and then goes through the
 * Aadhaar declaration and OTP; once the OTP is valid the rest of the form (qualifications, job
 * status, address, minority) opens, the photo is taken on the fourth blink, and one renewal
 * request is sent. A record with Aadhaar belongs to NewCandidateRenewalForm.
 */
public class job_renewal_form extends AppCompatActivity implements SurfaceHolder.Callback, CameraSource.PictureCallback {

    /**
     * Static, so it outlives this screen; it holds the decoded frame before any rotation or
     * mirroring.
     */
    public static Bitmap capturedImage;
    /**
     * Static, so each new instance overwrites it: it points at the count view of the most recently
     * created screen and can be reached without a reference to this activity.
     */
    public static TextView qualificationCountText;

    /**
     * send shows it before every request, and nothing in this class dismisses it. Calling show on
     * a dialog that is already showing does nothing, so a single dismiss hides it even while other
     * requests are still out.
     */
    public Dialog progressDialog;
    /**
     * The first row of every master list is named "चयन करें"; the spinners show it until a choice
     * is made, and each "nothing chosen" check compares with it.
     */
    public String placeholderText = "चयन करें", wardPrompt = "चयन करें", subjectPrompt = "चयन करें",
            spinnerAdapterOption = "चयन करें";

    // Each spinner listener looks its list up by the selected position.
    public ArrayList<StateItem> stateList = new ArrayList<>();
    public ArrayList<DistrictItem> districtList = new ArrayList<>();
    public ArrayList<BlockEntry> blockList = new ArrayList<>();
    public ArrayList<PanchayatItem> panchayatList = new ArrayList<>();
    public ArrayList<VillageItem> villageList = new ArrayList<>();
    public ArrayList<UrbanBodyItem> urbanBodyList = new ArrayList<>();
    public ArrayList<WardItem> wardList = new ArrayList<>();
    public ArrayList<QualificationItem> qualificationList = new ArrayList<>();
    public ArrayList<SubjectItem> subjectList = new ArrayList<>();
    public ArrayList<JobStatusItem> statusList = new ArrayList<>();
    /**
     * Minority types reuse BlockEntry; the minority spinner reads its code field.
     */
    public ArrayList<BlockEntry> minorityList = new ArrayList<>();
    /**
     * Filled from the category request sent with categoryCode "ST"; the chosen row's key becomes
     * specialCategoryType.
     */
    public ArrayList<CategoryItem> categoryList = new ArrayList<>();
    /** The chosen qualifications, at most one per qualification code. */
    public ArrayList<QualificationEntry> qualificationEntries = new ArrayList<>();

    public Spinner stateSpinner, districtSpinner, blockSpinner, panchayatSpinner, villageSpinner, urbanBodySpinner,
            wardSpinner, qualificationSpinner, subjectSpinner, statusSpinner, minoritySpinner, categorySpinner;
    /**
     * Replaced by a new adapter around qualificationEntries after each subject choice.
     */
    public JobRenewalQualificationAdapter entryAdapter;
    public RecyclerView entryRecyclerView;
    public LinearLayout subjectLayout;
    /**
     * selectedQualificationCode is the trimmed code of the current qualification row. subjectCode
     * is the key of the current subject row, set even when that row is the placeholder.
     */
    public String subjectCode = "", selectedQualificationCode = "";

    // Lookup and the old record's details
    public LinearLayout searchLayout, detailsLayout, disabilityLayout, stLayout;
    public Button searchButton;
    public TextInputEditText searchInput;
    /** "A" (Aadhaar), "R" (registration number) or "M" (mobile), from the search radios. */
    public String searchType = "";
    /**
     * candidateName, oldRegNo and regDate go into the renewal body, but nothing in this class
     * assigns them; they stay "" unless a listener given this activity sets them.
     */
    public String isAadhaar = "", candidateName = "", oldRegNo = "", regDate = "";
    public TextView nameText, mobileText, fatherNameText, dobText, addressText, aadhaarText;
    public RadioButton maleRadio, femaleRadio, transgenderRadio, unmarriedRadio, marriedRadio, generalRadio, obcRadio,
            scRadio, stRadio, disabilityYesRadio, disabilityNoRadio;

    // Aadhaar declaration and OTP
    public LinearLayout verifyLayout, aadhaarLayout, otpLayout, verifyOtpButton, sendOtpButton;
    public TextInputLayout aadhaarInputLayout;
    public TextInputEditText numberInput;
    public CheckBox consentCheckBox;
    public PinView otpPinView;
    /**
     * Sent with the OTP check. Nothing in this class sets it, and body passes a null value to put,
     * which removes that key, so a null token is left out of the request.
     */
    public String token;

    // The rest of the form, shown once the OTP is valid
    public LinearLayout successLayout, x10Layout, submitLayout;
    public TextView blinkCountText;
    public CameraSource cameraSource;

    private LinearLayout districtLayout, ruralUrbanLayout, ruralLayout, urbanLayout, incomeLayout, pvtgTypeLayout,
            minorityLayout, clickPhotoButton, imageLayout;
    private TextInputEditText incomeInput, pincodeInput, emailInput;
    private TextView noteMsgView, textCapture;
    private ImageView photoView;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private FrameLayout frameLayout;
    private FaceDetector detector;
    private Bitmap bitmap;
    /** Base64 of the quality-25 JPEG of the photo, sent as profileImage. */
    private String encodedString;
    /**
     * Read once in onCreate. It is sent as mobNo in the renewal and as mobilNo with the OTP
     * request, and it is handed to the lookup's success listener.
     */
    private String loginMobile;
    /** Every code starts empty; a radio button or a spinner sets it and submit sends it as it stands. */
    private String stateCode = "", districtCode = "", residence = "", blockCode = "", panchayatCode = "", villageCode = "",
            urbanBodyCode = "", wardCode = "", employmentStatus = "", specialCategory = "", specialCategoryType = "",
            minorityCode = "", minorityFlag = "";
    /**
     * Only the camera is requested; checkCameraPermissions loops over this array.
     */
    private final String[] requiredPermissions = {Manifest.permission.CAMERA};

    /** Every failure on this screen uses this dialog; only the message changes. */
    private void showErrorDialog(String message) {
        // A new dialog is built on every call, so two failures in a row stack two dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = MediaUtils.inflateDialogView(LayoutInflater.from(this), R.layout.layout_error_dialog,
                findViewById(R.id.layoutDialogContainer), builder, false);
        // Back and outside taps are ignored, so the बंद करें button is the only way to close it.
        builder.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.textTitle)).setText("असफल");
        ((TextView) dialogView.findViewById(R.id.textMessage)).setText(message);
        // The layout's own button replaces AlertDialog's buttons, and CloseDialogClickListener is
        // handed this dialog.
        Button buttonAction = dialogView.findViewById(R.id.buttonAction);
        buttonAction.setText("बंद करें");
        ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);
        AlertDialog alertDialog = builder.create();
        buttonAction.setOnClickListener(new CloseDialogClickListener(alertDialog));
        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default frame.
            MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
        }
        alertDialog.show();
    }

    /** True while the spinner has no list or shows its "चयन करें" row. */
    private boolean unchosen(Spinner spinner) {
        // Compares by text, so any row whose text equals placeholderText counts as unchosen. The
        // null case covers a spinner that has no adapter yet or has an empty list.
        return spinner.getSelectedItem() == null || spinner.getSelectedItem().toString().equals(placeholderText);
    }

    /** Adds the request to a new queue, with the 20 s timeout and two retries of every request. */
    private void send(com.android.volley.Request<?> request) {
        progressDialog.show();
        // The first timeout is 20 000 ms, with two retries. With the default multiplier of 1 each
        // retry doubles the timeout, giving attempts of 20, 40 and 80 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is made for each request; the burst in onCreate alone makes five.
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
        requestQueue.add(request);
    }

    /** A body holding the API key and the given key/value pairs. */
    private static JSONObject body(String... keyValues) {
        // Every request body in this class starts here, so each one carries the same API key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "YOUR_API_KEY");
            // Reads the arguments in pairs, and the i + 1 test skips a trailing key that has no
            // value. Example: body("a", "1", "b") gives only key and a.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // A null value makes put drop that key instead of storing it.
                jsonObject.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The Aadhaar declaration: ticking it checks that the number has 12 digits and, after the
     * notice is confirmed, shows the send-OTP button; unticking hides the button.
     */
    public void Check_checkBox(View view) {
        // The view must be a CheckBox, because it is cast without a check. Unticking only hides
        // the send-OTP button and leaves the number as it is.
        if (!((CheckBox) view).isChecked()) {
            sendOtpButton.setVisibility(View.GONE);
            return;
        }
        // Trimmed first, so spaces at either end are allowed.
        String aadhaar = numberInput.getText().toString().trim();
        // matches() needs the whole trimmed text to be exactly 12 digits. "123456789012" passes;
        // "1234 5678 9012" and any 11-digit number fail.
        if (!Pattern.compile("\\d{12}").matcher(aadhaar).matches()) {
            vibrateDevice();
            showErrorDialog("कृपया 12 अंको का आधार नंबर दर्ज करें |");
            // Unticked and cleared, so the declaration must be ticked again after a valid number
            // is typed.
            consentCheckBox.setChecked(false);
            numberInput.setText("");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.aadhar_dailog, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // Not cancelable: the send-OTP button appears only through OK.
        alertDialog.setCancelable(false);
        // retry_btn is the only way out of this dialog; it closes the notice and shows the
        // send-OTP button.
        dialogView.findViewById(R.id.retry_btn).setOnClickListener(v -> {
            alertDialog.dismiss();
            sendOtpButton.setVisibility(View.VISIBLE);
        });
        alertDialog.show();
    }

    /**
     * Receives the JPEG bytes of a capture: the photo is rotated and mirrored on SDK levels above
     * 29, shown, and kept as Base64; then the submit section appears.
     */
    @Override
    public final void onPictureTaken(byte[] data) {
        // data holds the JPEG bytes from CameraSource; the decoded frame is also kept in the
        // static capturedImage.
        capturedImage = BitmapFactory.decodeByteArray(data, 0, data.length);
        // runOnUiThread runs at once on the UI thread and is queued from any other thread. Hiding
        // the SurfaceView destroys its surface, which leads to surfaceDestroyed stopping the
        // camera.
        runOnUiThread(() -> {
            frameLayout.setVisibility(View.GONE);
            textCapture.setVisibility(View.GONE);
            surfaceView.setVisibility(View.GONE);
        });
        bitmap = capturedImage;
        // Above 29 means API 30 and later. There the frame is turned 270 degrees and mirrored, so
        // a 640×480 frame becomes 480×640; at 29 and below it is used as decoded.
        if (Build.VERSION.SDK_INT > 29) {
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(270);
            bitmap = Bitmap.createBitmap(capturedImage, 0, 0, capturedImage.getWidth(), capturedImage.getHeight(),
                    rotationMatrix, true);
            bitmap = flipBitmapHorizontally(bitmap);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 25 on the 0 to 100 scale. The Base64 text that follows is about four thirds the
        // size of these JPEG bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream);
        // Base64.DEFAULT puts a line break every 76 characters, so profileImage carries those
        // breaks, unlike the NO_WRAP header values elsewhere.
        encodedString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        // The preview shows the quality-25 JPEG that is sent, decoded back from the Base64 text.
        byte[] decodedArray = Base64.decode(encodedString, Base64.DEFAULT);
        photoView.setImageBitmap(BitmapFactory.decodeByteArray(decodedArray, 0, decodedArray.length));
        imageLayout.setVisibility(View.VISIBLE);
        // The photo button hides once a photo exists, so there is no retake from this screen.
        clickPhotoButton.setVisibility(View.GONE);
        // This is the only place that shows the submit button, so submit always follows a photo.
        submitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_job_renewal_form);

        searchLayout = findViewById(R.id.search_ll);
        searchInput = findViewById(R.id.search_tv);
        searchButton = findViewById(R.id.search_btn);
        detailsLayout = findViewById(R.id.details_ll);
        nameText = findViewById(R.id.name_tv);
        mobileText = findViewById(R.id.mobile_tv);
        fatherNameText = findViewById(R.id.fathersname_tv);
        dobText = findViewById(R.id.dob_tv);
        addressText = findViewById(R.id.address_tv);
        aadhaarText = findViewById(R.id.aadhaar_ref_tv);
        maleRadio = findViewById(R.id.gender_M);
        femaleRadio = findViewById(R.id.gender_F);
        transgenderRadio = findViewById(R.id.gender_T);
        unmarriedRadio = findViewById(R.id.unmarried);
        marriedRadio = findViewById(R.id.married);
        generalRadio = findViewById(R.id.caste_Gen);
        obcRadio = findViewById(R.id.caste_OBC);
        scRadio = findViewById(R.id.caste_SC);
        stRadio = findViewById(R.id.caste_ST);
        disabilityYesRadio = findViewById(R.id.disability_Yes);
        disabilityNoRadio = findViewById(R.id.disability_NO);
        disabilityLayout = findViewById(R.id.disability_ll);
        stLayout = findViewById(R.id.pvtg_ll);
        pvtgTypeLayout = findViewById(R.id.pvtg_cata_ll);
        categorySpinner = findViewById(R.id.pvtgsp_sp);

        verifyLayout = findViewById(R.id.verify_ll);
        aadhaarLayout = findViewById(R.id.adhll);
        aadhaarInputLayout = findViewById(R.id.aadhar_tv_layout);
        numberInput = findViewById(R.id.adhar_tv);
        consentCheckBox = findViewById(R.id.Aadhardeclaration_checkbox);
        sendOtpButton = findViewById(R.id.btn_aadhar_otp);
        otpLayout = findViewById(R.id.Aadhar_Otp_ll);
        otpPinView = findViewById(R.id.PinViewAadharOTP);
        verifyOtpButton = findViewById(R.id.Aadhar_Otp_submit);

        successLayout = findViewById(R.id.reg_form_ll);
        x10Layout = findViewById(R.id.reg_form_llB);
        qualificationSpinner = findViewById(R.id.Highest_Qualification_sp);
        subjectLayout = findViewById(R.id.Subject_ll);
        subjectSpinner = findViewById(R.id.Subject_sp);
        entryRecyclerView = findViewById(R.id.rvContactList);
        qualificationCountText = findViewById(R.id._countOfselection);
        statusSpinner = findViewById(R.id.StatusOf_job_Sp);
        incomeLayout = findViewById(R.id.income_tv_layout);
        incomeInput = findViewById(R.id.income_tv);
        stateSpinner = findViewById(R.id.state_Sp);
        districtLayout = findViewById(R.id.Dist_ll);
        districtSpinner = findViewById(R.id.Dist_Sp);
        ruralUrbanLayout = findViewById(R.id.urbanrul_ll);
        ruralLayout = findViewById(R.id.rural_ll);
        urbanLayout = findViewById(R.id.urban_ll);
        blockSpinner = findViewById(R.id.block_Sp);
        panchayatSpinner = findViewById(R.id.panchayt_Sp);
        villageSpinner = findViewById(R.id.gram_Sp);
        urbanBodySpinner = findViewById(R.id.nagrinikay_Sp);
        wardSpinner = findViewById(R.id.ward_ll_sp);
        pincodeInput = findViewById(R.id.pincode_tv);
        emailInput = findViewById(R.id.email_tv);
        minorityLayout = findViewById(R.id.minority_ll);
        minoritySpinner = findViewById(R.id.minority_sp);
        clickPhotoButton = findViewById(R.id.click_photo_btn);
        frameLayout = findViewById(R.id.frame_layout);
        surfaceView = findViewById(R.id.surfaceView);
        textCapture = findViewById(R.id.tv_capture);
        blinkCountText = findViewById(R.id.blinkCount);
        noteMsgView = findViewById(R.id.notemsg);
        imageLayout = findViewById(R.id.image_ll);
        photoView = findViewById(R.id.img);
        submitLayout = findViewById(R.id.submit_btn);

        // At start only the lookup is shown; each step reveals the next section.
        detailsLayout.setVisibility(View.GONE);
        disabilityLayout.setVisibility(View.GONE);
        stLayout.setVisibility(View.GONE);
        pvtgTypeLayout.setVisibility(View.GONE);
        // In this class only the notice dialog in Check_checkBox shows this button again.
        sendOtpButton.setVisibility(View.GONE);
        otpLayout.setVisibility(View.GONE);
        // successLayout holds the rest of the form; nothing in this class makes it visible, so
        // that is left to a listener given this activity.
        successLayout.setVisibility(View.GONE);
        subjectLayout.setVisibility(View.GONE);
        incomeLayout.setVisibility(View.GONE);
        districtLayout.setVisibility(View.GONE);
        ruralUrbanLayout.setVisibility(View.GONE);
        ruralLayout.setVisibility(View.GONE);
        urbanLayout.setVisibility(View.GONE);
        minorityLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        blinkCountText.setVisibility(View.GONE);
        noteMsgView.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);

        entryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Progress dialog
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        // Outside taps are blocked, but back can still cancel it.
        progressDialog.setCanceledOnTouchOutside(false);

        // The signed-in mobile: the record found must carry it, and the Aadhaar OTP names it.
        SharedPreferences sharedPreferences = getSharedPreferences("credentialsuser", MODE_PRIVATE);
        // Defaults to "" when no mobile is stored, and that value is then sent as it is.
        loginMobile = sharedPreferences.getString("mobile", "");

        // The form's master lists, each loaded once
        send(new StateMasterRequest(body(), new JobRenewalStateListSuccessListener(this),
                new JobRenewalGenericErrorListener(this)));
        // Together with the state request above, five requests go out at once on separate queues
        // and may answer in any order. Each reply fills its own list and spinner, so the order
        // does not matter.
        send(new EmploymentStatusRequest(body(), new EmploymentStatusListListener(this),
                new JobRenewalFailureListener(this)));
        send(new JobRenewalQualificationRequest(body(), new QualificationListListener(this),
                new JobRenewalMasterErrorListener(this)));
        send(new MinorityMasterRequest(body(), new MinorityListResponse(this), new MinorityErrorListener(this)));
        // Only the ST category list is requested; it feeds the category spinner that appears after
        // pvtg_yes is picked.
        send(new JobRenewalCategoryRequest(body("categoryCode", "ST"), new CategoryListListener(this),
                new JobRenewalMasterErrorListener(this)));

        searchButton.setOnClickListener(v -> {
            String searchValue = searchInput.getText().toString().trim();
            // The type is checked before the value, so with both empty only the type message
            // appears.
            if (searchType.equals("")) {
                vibrateDevice();
                showErrorDialog("कृपया खोज का प्रकार चुनें |");
                return;
            }
            if (searchValue.equals("")) {
                vibrateDevice();
                showErrorDialog("कृपया खोज हेतु विवरण दर्ज करें |");
                return;
            }
            // The success listener gets loginMobile as well as this activity.
            send(new RenewalDetailsRequest(body("searchType", searchType, "searchValue", searchValue),
                    new JobRenewalSuccessListener(this, loginMobile), new JobRenewalErrorListener(this)));
        });

        // The number is checked again, as it can be edited after the declaration was ticked.
        sendOtpButton.setOnClickListener(view -> {
            String aadhaar = numberInput.getText().toString().trim();
            if (!Pattern.compile("\\d{12}").matcher(aadhaar).matches()) {
                vibrateDevice();
                showErrorDialog("कृपया 12 अंको का आधार नंबर दर्ज करें |");
                numberInput.setText("");
                return;
            }
            // A yes/no warning that the OTP goes to the mobile linked to the Aadhaar number.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = MediaUtils.inflateDialogView(LayoutInflater.from(this), R.layout.layout_warning_dialog,
                    findViewById(R.id.layoutDialogContainer), builder, false);
            builder.setCancelable(false);
            ((TextView) dialogView.findViewById(R.id.textTitle)).setText("चेतावनी");
            ((TextView) dialogView.findViewById(R.id.textMessage))
                    .setText("आधार में लिंक मोबाइल नंबर में ओटीपी प्राप्त होगी,क्या आप ओटीपी भेजना चाहते हैं?");
            Button buttonYes = dialogView.findViewById(R.id.buttonYes);
            Button buttonNo = dialogView.findViewById(R.id.buttonNo);
            buttonYes.setText("हाँ");
            buttonNo.setText("नहीं");
            ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);
            AlertDialog alertDialog = builder.create();
            buttonYes.setOnClickListener(v -> {
                alertDialog.dismiss();
                // The number checked above is sent as adharNo, with loginMobile under mobilNo. The
                // dialog closes before the request starts, and send then shows the progress
                // dialog.
                send(new SendAadhaarOtpRequest(body("adharNo", aadhaar, "mobilNo", loginMobile),
                        new JobRenewalStatusListener(this), new JobRenewalErrorHandler(this)));
            });
            // No clears the number and the declaration, so the user has to declare again.
            buttonNo.setOnClickListener(v -> {
                numberInput.setText("");
                consentCheckBox.setChecked(false);
                // Also hides the send button again, undoing what the declaration notice showed.
                sendOtpButton.setVisibility(View.GONE);
                alertDialog.dismiss();
            });
            if (alertDialog.getWindow() != null) {
                MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
            }
            alertDialog.show();
        });

        // The OTP must be exactly 6 characters; nothing is sent otherwise.
        verifyOtpButton.setOnClickListener(v -> {
            // Only the length is checked, so any six characters pass here.
            String otp = otpPinView.getText().toString().trim();
            if (otp.length() != 6) {
                vibrateDevice();
                showErrorDialog("कृपया 6 अंको का ओटीपी दर्ज करें |");
                return;
            }
            // The number is read from the field again at this point, and token goes into the body
            // only when it is set.
            send(new ValidateAadhaarOtpRequest(body("token", token, "adharNo", numberInput.getText().toString().trim(),
                    "otp", otp), new JobRenewalOtpValidateHandler(this), new JobRenewalOtpValidateErrorHandler(this)));
        });

        // The photo needs one main qualification and the form's fields, checked in
        // registration_form's order with its messages; then the blink prompt opens.
        clickPhotoButton.setOnClickListener(v -> {
            // Counts entries whose isMain is "Y"; exactly one must be marked.
            int mainCount = 0;
            for (QualificationEntry entry : qualificationEntries) {
                if ("Y".equals(entry.isMain)) {
                    mainCount++;
                }
            }
            // The empty-list check comes first, so with no entries its message wins over the count
            // message.
            if (qualificationEntries.isEmpty()) {
                vibrateDevice();
                showErrorDialog("उच्चतम योग्यता का सलेक्शन करें !");
            } else if (mainCount != 1) {
                vibrateDevice();
                showErrorDialog("उच्चतम योग्यता की लिस्ट में सिर्फ एक को ही प्राथमिकता दे सकते हैं ");
            } else if (unchosen(statusSpinner)) {
                vibrateDevice();
                showErrorDialog("कृपया रोज़गार की स्थिति चयन करें..!");
            } else if (!employmentStatus.equals("1") && !employmentStatus.equals("10")
                    && MediaUtils.trimmedTextEquals(incomeInput, "")) {
                // Reached when the status is neither "1" nor "10" and the income field is blank;
                // only blankness is checked here.
                vibrateDevice();
                showErrorDialog("कृपया मासिक आय दर्ज करें..!");
            } else if (stateCode.equals("22") && unchosen(districtSpinner)) {
                // Location checks apply only to state "22"; for any other state the chain goes
                // straight to the address.
                vibrateDevice();
                showErrorDialog("कृपया जिले का चयन करें..!");
            } else if (stateCode.equals("22") && residence.isEmpty()) {
                vibrateDevice();
                showErrorDialog("कृपया ग्रामीण/शहरी का चयन करें..!");
            } else if (stateCode.equals("22") && residence.equals("R") && unchosen(blockSpinner)) {
                // The checks that follow depend on residence: "R" needs block, panchayat and
                // village, and "U" needs urban body and ward.
                vibrateDevice();
                showErrorDialog("कृपया ब्लाक चयन करें..!");
            } else if (stateCode.equals("22") && residence.equals("R") && unchosen(panchayatSpinner)) {
                vibrateDevice();
                showErrorDialog("कृपया ग्राम पंचायत चयन करें..!");
            } else if (stateCode.equals("22") && residence.equals("R") && unchosen(villageSpinner)) {
                vibrateDevice();
                showErrorDialog("कृपया ग्राम चयन करें..!");
            } else if (stateCode.equals("22") && residence.equals("U") && unchosen(urbanBodySpinner)) {
                vibrateDevice();
                showErrorDialog("कृपया नगरीय निकाय चयन करें..!");
            } else if (stateCode.equals("22") && residence.equals("U") && unchosen(wardSpinner)) {
                vibrateDevice();
                showErrorDialog("कृपया वार्ड चयन करें..!");
            } else if (MediaUtils.trimmedTextEquals(addressText, "")) {
                vibrateDevice();
                showErrorDialog("पूर्ण पता दर्ज करें..!");
            } else if (MediaUtils.trimmedTextEquals(pincodeInput, "")) {
                vibrateDevice();
                showErrorDialog("पिन कोड दर्ज करें..!");
            } else if (pincodeInput.getText().toString().trim().length() != 6) {
                // The trimmed pincode must have 6 characters; "49200" fails and the field is
                // cleared.
                vibrateDevice();
                showErrorDialog("6 अंको का पिन कोड दर्ज करें..!");
                pincodeInput.setText("");
            } else if (MediaUtils.trimmedTextEquals(emailInput, "")) {
                vibrateDevice();
                showErrorDialog("ईमेल आईडी दर्ज करें..!");
            } else if (minorityFlag.isEmpty()) {
                // minorityFlag stays "" until a minority radio button is clicked.
                vibrateDevice();
                showErrorDialog("कृपया अल्पसंख्यक हाँ/नहीं का चयन करें..!");
            } else if (minorityFlag.equals("Y") && unchosen(minoritySpinner)) {
                vibrateDevice();
                showErrorDialog("कृपया अल्पसंख्यक के प्रकार का चयन करें..!");
            } else {
                // Every check passed: the user confirms before the camera opens.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = MediaUtils.inflateDialogView(LayoutInflater.from(this), R.layout.layout_warning_dialog,
                        findViewById(R.id.layoutDialogContainer), builder, false);
                builder.setCancelable(false);
                ((TextView) dialogView.findViewById(R.id.textTitle)).setText("चेतावनी");
                ((TextView) dialogView.findViewById(R.id.textMessage))
                        .setText(" फोटो हेतु स्क्रीन को देखते हुये 4 बार पलके झपकाये तथा आँख खोल कर रुकें| ");
                Button buttonYes = dialogView.findViewById(R.id.buttonYes);
                Button buttonNo = dialogView.findViewById(R.id.buttonNo);
                buttonYes.setText("हाँ");
                buttonNo.setText("नहीं");
                ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.warning);
                AlertDialog alertDialog = builder.create();
                buttonYes.setOnClickListener(view -> {
                    startFaceCapture();
                    alertDialog.dismiss();
                });
                buttonNo.setOnClickListener(new CloseDialogClickListener(alertDialog));
                if (alertDialog.getWindow() != null) {
                    MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
                }
                alertDialog.show();
            }
        });

        // Hidden until onPictureTaken shows it, so this runs only after a photo.
        submitLayout.setOnClickListener(v -> submitRenewal());

        // A Spinner reports its first row once an adapter is set. So each listener below also runs
        // for the "चयन करें" row before any real choice, reading that row's code and, where it
        // applies, sending a request with it.
        stateSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            // Cleared at once, so the district reply for this state fills an empty list.
            districtList.clear();
            stateCode = stateList.get(position).stateCode;
            // District and rural/urban details exist only for state "22".
            if (stateCode.equals("22")) {
                districtLayout.setVisibility(View.VISIBLE);
                ruralUrbanLayout.setVisibility(View.VISIBLE);
                send(new JobRenewalDistrictRequest(body("stateCode", stateCode), new DistrictListResponseListener(this),
                        new JobRenewalDistrictErrorListener(this)));
            } else {
                districtLayout.setVisibility(View.GONE);
                ruralUrbanLayout.setVisibility(View.GONE);
                ruralLayout.setVisibility(View.GONE);
                urbanLayout.setVisibility(View.GONE);
                // Codes left from an earlier "22" choice are reset; submitRenewal clears them
                // again for these states.
                districtCode = ""; blockCode = ""; panchayatCode = "";
                villageCode = ""; urbanBodyCode = ""; wardCode = "";
            }
        }));

        districtSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            // Rural or urban is not known yet, so both the block list and the urban body list are
            // fetched for the district.
            blockList.clear();
            urbanBodyList.clear();
            districtCode = districtList.get(position).code;
            // The block endpoint takes the district as districtId, and the urban body endpoint
            // takes it as districtCode.
            send(new BlockMasterRequest(body("districtId", districtCode), new JobRenewalBlockListener(this),
                    new JobRenewalBlockErrorListener(this)));
            send(new NagarPanchayatRequest(body("districtCode", districtCode), new RenewalListSuccessListener(this),
                    new RenewalFormErrorHandler(this)));
        }));

        blockSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            // The same pattern holds at each level: clear the next list, take the code at this
            // position, then request the next level.
            panchayatList.clear();
            blockCode = blockList.get(position).code;
            send(new JobRenewalGramPanchayatRequest(body("blockId", blockCode), new GramPanchayatResponseListener(this),
                    new JobRenewalGramPanchayatErrorListener(this)));
        }));

        panchayatSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            villageList.clear();
            panchayatCode = panchayatList.get(position).code;
            send(new JobRenewalVillageRequest(body("gramPanchayatCode", panchayatCode), new VillageListResponse(this),
                    new VillageErrorListener(this)));
        }));

        // The village is the last rural level, so only its code is kept.
        villageSpinner.setOnItemSelectedListener(new SpinnerSelection(position ->
                villageCode = villageList.get(position).code));

        urbanBodySpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            wardList.clear();
            // Urban bodies are UrbanBodyItem and are read through key rather than code.
            urbanBodyCode = urbanBodyList.get(position).key;
            send(new WardRequest(body("nagarPanchayatCode", urbanBodyCode), new WardListResponseListener(this),
                    new JobRenewalWardErrorListener(this)));
        }));

        // The ward is the last urban level, so only its code is kept.
        wardSpinner.setOnItemSelectedListener(new SpinnerSelection(position ->
                wardCode = wardList.get(position).code));

        qualificationSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            subjectList.clear();
            // Trimmed here and again whenever entries are compared, so codes with padding still
            // match.
            selectedQualificationCode = qualificationList.get(position).code.trim();
            // For the placeholder row the subject list is only cleared, and no subject request is
            // sent.
            if (!qualificationSpinner.getSelectedItem().toString().equals(placeholderText)) {
                send(new JobRenewalSubjectRequest(body("qualificationCode", selectedQualificationCode),
                        new SubjectListHandler(this), new JobRenewalErrorCallback(this)));
            }
        }));

        subjectSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            // subjectCode is set before the placeholder check, so the placeholder row's key is
            // kept as well.
            subjectCode = subjectList.get(position).key;
            if (subjectSpinner.getSelectedItem().toString().equals(placeholderText)) {
                return;
            }
            // The name of the current qualification, found by its trimmed code; it stays "" when
            // no row matches.
            String qualificationName = "";
            for (QualificationItem item : qualificationList) {
                if (item.code.trim().equals(selectedQualificationCode)) {
                    qualificationName = item.name;
                    break;
                }
            }
            // One entry per qualification: a new subject replaces the earlier entry.
            for (int i = qualificationEntries.size() - 1; i >= 0; i--) {
                // Walks backwards so that a removal does not skip the next entry. Example: with
                // entries for Q1 and Q2, a new subject for Q2 removes the old Q2 entry and adds
                // the new one at the end, so Q1 keeps its place.
                if (qualificationEntries.get(i).qualificationCode.trim().equals(selectedQualificationCode)) {
                    qualificationEntries.remove(i);
                }
            }
            qualificationEntries.add(new QualificationEntry(qualificationName, selectedQualificationCode,
                    subjectList.get(position).value, subjectCode, ""));
            // A new adapter is built around the same list each time, so the list on screen shows
            // the change.
            entryAdapter = new JobRenewalQualificationAdapter(qualificationEntries);
            entryRecyclerView.setAdapter(entryAdapter);
        }));

        // Statuses "1" and "10" have no income.
        statusSpinner.setOnItemSelectedListener(new SpinnerSelection(position -> {
            employmentStatus = statusList.get(position).code;
            // Income is hidden for "1" and "10". Text already typed stays in the field, but submit
            // sends 0 for those statuses.
            incomeLayout.setVisibility(employmentStatus.equals("1") || employmentStatus.equals("10") ? View.GONE : View.VISIBLE);
        }));

        // The category row's key; submitRenewal sends it only when ST and PVTG yes are both
        // chosen.
        categorySpinner.setOnItemSelectedListener(new SpinnerSelection(position ->
                specialCategoryType = categoryList.get(position).key));

        // Set on every selection, the placeholder row included; minority_no clears it.
        minoritySpinner.setOnItemSelectedListener(new SpinnerSelection(position ->
                minorityCode = minorityList.get(position).code));
    }

    /** Sends the renewal with the old record's details, the form's choices and the photo. */
    private void submitRenewal() {
        // Location codes that do not belong to the chosen state and residence are not sent.
        if (residence.equals("U") && stateCode.equals("22")) {
            // Example: state "22" with urban keeps urban body and ward and clears the three rural
            // codes; rural does the opposite at the next branch.
            blockCode = ""; panchayatCode = ""; villageCode = "";
        } else if (residence.equals("R") && stateCode.equals("22")) {
            urbanBodyCode = ""; wardCode = "";
        } else {
            // Covers any other state, and state "22" with no residence, which the photo checks do
            // not let through. All codes below district and residence itself are cleared;
            // districtCode stays as set.
            blockCode = ""; panchayatCode = ""; villageCode = ""; urbanBodyCode = ""; wardCode = ""; residence = "";
        }
        String income = incomeInput.getText().toString().trim();
        // Example: status "3" with "15000" typed gives 15000. Status "10" gives 0 whatever was
        // typed, and so does a blank field.
        int monthlyIncome = employmentStatus.equals("1") || employmentStatus.equals("10") || income.isEmpty()
                ? 0 : Integer.parseInt(income);
        // specialCategory is kept only while ST is checked, and its type only while
        // specialCategory is "Y". An OBC candidate therefore sends both as "".
        if (!stRadio.isChecked()) {
            specialCategory = "";
        }
        if (!specialCategory.equals("Y")) {
            specialCategoryType = "";
        }
        // body() starts the object with the API key.
        JSONObject jsonObject = body();
        try {
            jsonObject.put("name", candidateName);
            jsonObject.put("mobNo", loginMobile);
            jsonObject.put("adharRefNo", numberInput.getText().toString().trim());
            jsonObject.put("profileImagePath", "");
            // Set by onPictureTaken, the same step that shows this submit button.
            jsonObject.put("profileImage", encodedString);
            // "" when no gender radio is checked; marital status and category follow the same
            // rule.
            jsonObject.put("gender", maleRadio.isChecked() ? "M" : femaleRadio.isChecked() ? "F" : transgenderRadio.isChecked() ? "T" : "");
            jsonObject.put("maritalStatus", marriedRadio.isChecked() ? "M" : unmarriedRadio.isChecked() ? "U" : "");
            jsonObject.put("fathername", fatherNameText.getText().toString().trim());
            jsonObject.put("dob", dobText.getText().toString().trim());
            jsonObject.put("category", generalRadio.isChecked() ? "GN" : obcRadio.isChecked() ? "OBC"
                    : scRadio.isChecked() ? "SC" : stRadio.isChecked() ? "ST" : "");
            jsonObject.put("specialCategory", specialCategory);
            jsonObject.put("specialCategoryType", specialCategoryType);
            // "N" unless yes is checked, which includes the case where neither is.
            jsonObject.put("disability", disabilityYesRadio.isChecked() ? "Y" : "N");
            jsonObject.put("disabilityType", "");
            // highestQual and subject are sent empty; the qualifications travel in
            // highestQualificationList instead.
            jsonObject.put("highestQual", "");
            jsonObject.put("subject", "");
            jsonObject.put("ncocode", "");
            jsonObject.put("employementStatus", employmentStatus.trim());
            // Sent as a JSON number, as is disabilityPercentage below.
            jsonObject.put("monthlyIncome", monthlyIncome);
            jsonObject.put("state", stateCode.trim());
            jsonObject.put("dist", districtCode.trim());
            jsonObject.put("residence", residence);
            jsonObject.put("block", blockCode.trim());
            jsonObject.put("panchayat", panchayatCode.trim());
            jsonObject.put("village", villageCode.trim());
            jsonObject.put("nagarNigam", urbanBodyCode.trim());
            jsonObject.put("ward", wardCode.trim());
            jsonObject.put("address", addressText.getText().toString().trim());
            jsonObject.put("pincode", pincodeInput.getText().toString().trim());
            jsonObject.put("email", emailInput.getText().toString().trim());
            jsonObject.put("overseaseInterested", "");
            jsonObject.put("minorityCode", minorityCode);
            jsonObject.put("oldRegno", oldRegNo);
            jsonObject.put("oldName", candidateName);
            jsonObject.put("regdate", regDate);
            jsonObject.put("disabilityPercentage", 0);
            JSONArray qualificationArray = new JSONArray();
            // One object per entry, in list order, with each value trimmed.
            for (QualificationEntry entry : qualificationEntries) {
                JSONObject item = new JSONObject();
                item.put("qualificationCode", entry.qualificationCode.trim());
                item.put("subjcectCode", entry.subjectCode.trim());
                item.put("isMain", entry.isMain.trim());
                qualificationArray.put(item);
            }
            jsonObject.put("highestQualificationList", qualificationArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through send, so the progress dialog shows and the 20 s retry policy applies.
        send(new RenewalCandidatesRequest(jsonObject, new JobRenewalResponseHandler(this),
                new RenewalErrorDialogHandler(this)));
    }

    /** Each radio button sets the code that the lookup or the submit sends. */
    public void onRadioButtonClicked(View view) {
        // The view must be a RadioButton. Each branch acts only when the clicked button is now
        // checked.
        boolean checked = ((RadioButton) view).isChecked();
        int id = view.getId();
        if (id == R.id.search_aadhaar && checked) {
            searchType = "A";
        } else if (id == R.id.search_regno && checked) {
            searchType = "R";
        } else if (id == R.id.search_mobile && checked) {
            searchType = "M";
        } else if (id == R.id.urban && checked) {
            // Switching residence only swaps which layout shows; codes from the other side stay
            // until submitRenewal clears them.
            residence = "U";
            urbanLayout.setVisibility(View.VISIBLE);
            ruralLayout.setVisibility(View.GONE);
        } else if (id == R.id.rural && checked) {
            residence = "R";
            urbanLayout.setVisibility(View.GONE);
            ruralLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.pvtg_yes && checked) {
            // PVTG yes shows the category spinner. No hides it, and submitRenewal then drops the
            // type.
            specialCategory = "Y";
            pvtgTypeLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.pvtg_no && checked) {
            specialCategory = "N";
            pvtgTypeLayout.setVisibility(View.GONE);
        } else if (id == R.id.minority_yes && checked) {
            minorityFlag = "Y";
            minorityLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.minority_no && checked) {
            minorityFlag = "N";
            // No clears the minority code; yes leaves it for the minority spinner to set.
            minorityCode = "";
            minorityLayout.setVisibility(View.GONE);
        }
    }

    /** Builds the face detector and opens the camera preview once it is ready and permitted. */
    private void startFaceCapture() {
        // ALL_CLASSIFICATIONS adds eye-open and smiling probabilities to each face, and
        // prominent-face-only keeps the detector on a single face.
        detector = new FaceDetector.Builder(this)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setProminentFaceOnly(true)
                .build();
        // When the detector is not operational, nothing happens and no message shows. Without
        // permission, the request goes out and onRequestPermissionsResult opens the preview once
        // it is granted.
        if (detector.isOperational() && checkCameraPermissions()) {
            showCameraPreview();
        }
    }

    private void showCameraPreview() {
        frameLayout.setVisibility(View.VISIBLE);
        textCapture.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        blinkCountText.setVisibility(View.VISIBLE);
        noteMsgView.setVisibility(View.VISIBLE);
        // The camera itself starts in surfaceCreated.
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(2.0f)
                .setAutoFocusEnabled(true)
                .build();
        // Registering the callback makes surfaceCreated start the camera once the now-visible
        // SurfaceView has a surface. The requested 2 fps gives the detector about two frames a
        // second.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Code 101 comes from checkCameraPermissions; a denial warns, and asks again only while a
     * rationale is due (after "don't ask again" a new request would be refused at once).
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Any denial shows the warning and returns; the preview opens only when no result is a
            // denial. With an empty result array the preview still opens, but the permission check
            // in surfaceCreated keeps the camera off.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.permission_warning, Toast.LENGTH_LONG).show();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // A new request ends in this method again, with code 101.
                        checkCameraPermissions();
                    }
                    return;
                }
            }
            showCameraPreview();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /** Starts the camera and feeds the largest face to JobRenewalBlinkDetector. */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            // Checked again here, because the preview can be shown without a granted result.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(surfaceHolder);
                // LargestFaceFocusingProcessor keeps tracking the largest face and passes only
                // that face on to the blink detector, which gets this activity.
                detector.setProcessor(new LargestFaceFocusingProcessor(detector, new JobRenewalBlinkDetector(this)));
            }
        } catch (IOException e) {
            // A failure to start is only logged, and the preview stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Runs when onPictureTaken hides the SurfaceView, so the camera stops after the capture.
        cameraSource.stop();
    }

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(60); // 60 milliseconds
    }

    /** True when the camera permission is granted; otherwise asks for it (code 101). */
    private boolean checkCameraPermissions() {
        ArrayList<String> missingPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        // An empty list means every permission is granted and the caller may go on at once.
        // Otherwise the answer comes later in onRequestPermissionsResult, and false is returned
        // now.
        if (missingPermissions.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 101);
        return false;
    }

    /** Mirrors the image left to right, keeping its size. */
    private Bitmap flipBitmapHorizontally(Bitmap source) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors the image left to right; createBitmap shifts the result back
        // into place, so a W×H source stays W×H.
        matrix.preScale(-1, 1);
        // filter is false, since an exact mirror needs no smoothing of pixels.
        Bitmap flippedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        // The result's density is set to the 160 dpi default.
        flippedBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return flippedBitmap;
    }

    /** A spinner listener that hands the selected position to one action. */
    private static final class SpinnerSelection implements AdapterView.OnItemSelectedListener {
        private final java.util.function.IntConsumer action;

        SpinnerSelection(java.util.function.IntConsumer action) {
            this.action = action;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The row view and id are ignored; only the position matters, because it indexes the
            // lists.
            action.accept(position);
        }

        /**
         * Nothing happens when the selection goes away, so the code keeps its last value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
