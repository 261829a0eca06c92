/*
 * Runs a two-page candidate registration screen whose end product is one
 * NewCandidateRegistrationRequest carrying personal data, location codes, a qualification list and
 * a base64 JPEG face photo. The Aadhaar number must pass a 12-character check, a digits-only
 * pattern and AadhaarUtils.isValid before an OTP is sent and later validated. The next button
 * validates page A, shows page B and sends the master-list requests; each of their response and
 * error listeners is handed this activity. Spinner and radio handlers store the chosen codes in
 * shared string fields, and the location spinners request the next list down, reading each list by
 * spinner position. The photo button checks page B and needs exactly one main qualification;
 * startFaceCapture then builds a face detector and front CameraSource, which the SurfaceHolder
 * callbacks start and stop, and onPictureTaken encodes the image and reveals the submit button.
 */
package com.lanberio.cge_rozgarapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import app.employment.AdharOtpResponseListener;
import app.employment.AdharOtpValidateRequest;
import app.employment.RegistrationBlinkDetector;
import app.employment.BlockEntry;
import app.employment.BlockMasterLookupRequest;
import app.employment.JobStatusItem;
import app.employment.QualificationItem;
import app.employment.RegistrationQualificationAdapter;
import app.employment.DisabilityTypeItem;
import app.employment.DistrictErrorListener;
import app.employment.DistrictItem;
import app.employment.DistrictListRequest;
import app.employment.DistrictListSuccessListener;
import app.employment.DocumentPathUtils;
import app.employment.CloseDialogClickListener;
import app.employment.RegistrationGramPanchayatRequest;
import app.employment.RegistrationGramPanchayatListener;
import app.employment.HighQualificationRequest;
import app.employment.CategoryItem;
import app.employment.UrbanBodyItem;
import app.employment.WardItem;
import app.employment.MessageErrorHandler;
import app.employment.RegistrationMinorityErrorListener;
import app.employment.RegistrationMinorityRequest;
import app.employment.MinorityMasterSuccessListener;
import app.employment.RegistrationNagarPanchayatRequest;
import app.employment.SubjectItem;
import app.employment.NewCandidateRegistrationRequest;
import app.employment.PanchayatItem;
import app.employment.QualificationEntry;
import app.employment.RegistrationBlockListener;
import app.employment.HighQualificationSuccessListener;
import app.employment.RegistrationCustomErrorListener;
import app.employment.RegistrationErrorAlertListener;
import app.employment.RegistrationErrorCallback;
import app.employment.RegistrationErrorDialogListener;
import app.employment.RegistrationErrorHandler;
import app.employment.RegistrationNagarPanchayatErrorHandler;
import app.employment.RegistrationOtpValidateErrorHandler;
import app.employment.RegistrationErrorListener;
import app.employment.RegistrationStateErrorListener;
import app.employment.RegistrationStatusErrorListener;
import app.employment.RegistrationHandicapErrorListener;
import app.employment.RegistrationHandicapRequest;
import app.employment.RegistrationHandicapSuccessListener;
import app.employment.RegistrationListRequest;
import app.employment.RegistrationListSuccessListener;
import app.employment.RegistrationNagarPanchayatListener;
import app.employment.RegistrationResponseHandler;
import app.employment.RegistrationSubmitHandler;
import app.employment.RegistrationStateListSuccessListener;
import app.employment.RegistrationVillageRequest;
import app.employment.RegistrationVillageSuccessListener;
import app.employment.SelectSubjectRequest;
import app.employment.RegistrationAadhaarOtpRequest;
import app.employment.StateItem;
import app.employment.RegistrationStateRequest;
import app.employment.StoragePermissionClickListener;
import app.employment.SubCategoryErrorListener;
import app.employment.SubCategoryRequest;
import app.employment.SubCategoryResponseListener;
import app.employment.SubjectListResponse;
import app.employment.BlockItem;
import app.employment.VillageItem;
import app.employment.WardErrorListener;
import app.employment.WardListListener;
import app.employment.WardListRequest;

import validation.AadhaarUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import app.employment.ApiRequestQueue;

/**
 * Implements SurfaceHolder.Callback so the preview surface's lifecycle starts and stops the
 * camera, and CameraSource.PictureCallback so onPictureTaken receives the captured JPEG bytes.
 */
public class registration_form extends AppCompatActivity implements SurfaceHolder.Callback, CameraSource.PictureCallback {

    /**
     * Static, so one value is shared by every instance and outlives the activity; onPictureTaken
     * overwrites it on each capture with the raw decoded frame, before any rotation or mirroring.
     */
    public static Bitmap capturedImage;
    /**
     * Static, so it can be reached without a reference to the activity; onCreate binds it to the
     * _countOfselection view.
     */
    public static TextView selectionCountView;
    /**
     * Containers whose visibility moves the user through the form: adhll and the Aadhaar controls
     * first, reg_form_llA for personal details, reg_form_llB after the next button, then
     * clickPhoto_ll, image_ll with the photo, and finally submit_btn.
     */
    public LinearLayout Aadhar_Otp_ll, Aadhar_Otp_submit, reg_form_ll, reg_form_llA, reg_form_llB, nxt_btn, back_Reg,
            disability_ll, urban_ll, rural_ll, clickPhoto_ll, submit_btn, image_ll, Subject_ll, adhll, ruralUrban_ll,
            Dist_ll, pvtg_ll, pvtg_cata_ll, rotate, reclick, minrity_ll, Highest_Qualification_ll, btn_aadhar_otp;
    public TextInputLayout fathers_layout, datepicker_layout, username_layout, mobile_tv_layout,
            disabilityPer_layout, mothername_layout, adhar_tv_layout, money_tv_layout;
    /**
     * blinkCountText and noteMsgView are shown together with the camera preview, both in
     * startFaceCapture and on the permission-granted path.
     */
    public TextView blinkCountText, noteMsgView, textCapture, scroll_qulification;
    public TextInputEditText adhar_tv, DOB_picker_actions, fathersname_tv, mothername_tv, disability_tv, Address_tv,
            pincode_tv, email_tv, money_tv, username_tv, mobile_tv;
    public RadioGroup disability_group, gender_group, married_group, caste_group, ruralUrban_group, pvtg_group,
            minority_group;
    /**
     * checkbox, outOfStateCheckBox and otherCheckBox are the three work-location choices; at
     * submit they become S, C and O in overseaseInterested, and the next button requires at least
     * one of them.
     */
    public CheckBox checkbox, outOfStateCheckBox, otherCheckBox, declaration_checkbox, aadhaarDeclarationCheck;
    /**
     * Sent as "token" in the OTP validation body; this class reads it but never assigns it.
     */
    public String token;
    /**
     * Each spinner is read by position into its matching list (qualifications, subjectList,
     * stateList and so on), so a list must stay aligned item for item with its spinner's entries.
     */
    public Spinner Highest_Qualification_sp, SUbject_sp, StatusOf_job_Sp, state_Sp, Dist_Sp, block_Sp,
            nagrinikay_Sp, ward_ll_sp, panchayt_Sp, gram_Sp, disability_sp, pvtg_spiner, minority_sp;
    /**
     * Kept as a field because the ST case of onRadioButtonClicked reads its checked state
     * directly.
     */
    public RadioButton caste_ST;
    public ImageView img;
    public RecyclerView rvContactList;
    /**
     * Base64 of the JPEG at quality 25, rewritten by onPictureTaken and by each rotate tap, and
     * sent as profileImage; it stays null until a photo has been taken.
     */
    public String encodedString;
    /**
     * Replaced with a new adapter over selectedQualifications every time a subject is chosen.
     */
    public RegistrationQualificationAdapter adapter;
    /**
     * stateCode stays null until the state spinner reports a selection, and the photo checks and
     * submit call stateCode.equals, so a state must have been selected before either runs.
     */
    public String SelectedQualificationId, stateCode;
    /**
     * The current uncompressed orientation of the photo; rotate works from it rather than from the
     * decoded JPEG, so repeated rotations do not stack compression loss.
     */
    public Bitmap bitmap;
    /**
     * Shown before each network request in this class; this class itself only shows it.
     */
    public Dialog progressDialog;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    /**
     * Rebuilt on every startFaceCapture call; the permission-granted path in
     * onRequestPermissionsResult reuses the instance assigned there.
     */
    public FaceDetector detector;
    /**
     * Built by startCameraPreview and started only in surfaceCreated, so it must exist before the
     * surface callback fires; surfaceDestroyed stops it.
     */
    public CameraSource cameraSource;
    /**
     * Holds the OTP typed by the user; the OTP submit button needs exactly 6 characters in it.
     */
    public PinView PinViewAadharOTP;
    public FrameLayout frameLayout;

    /**
     * Each list below is indexed by the position its spinner reports; a handler fails if its list
     * is shorter than the spinner's item count.
     */
    public ArrayList<QualificationItem> qualifications = new ArrayList<>();
    public ArrayList<SubjectItem> subjectList = new ArrayList<>();
    public ArrayList<StateItem> stateList = new ArrayList<>();
    public ArrayList<DistrictItem> DistList = new ArrayList<>();
    public ArrayList<BlockEntry> blockList = new ArrayList<>();
    public ArrayList<UrbanBodyItem> urbanBodyList = new ArrayList<>();
    public ArrayList<WardItem> wardList = new ArrayList<>();
    public ArrayList<PanchayatItem> panchayatList = new ArrayList<>();
    public ArrayList<VillageItem> villageList = new ArrayList<>();
    public ArrayList<JobStatusItem> jobStatusList = new ArrayList<>();
    public ArrayList<DisabilityTypeItem> disabilityList = new ArrayList<>();
    public ArrayList<CategoryItem> pvtgList = new ArrayList<>();
    /**
     * Typed as BlockEntry, the same type as blockList; minority_sp reads its code field by
     * position.
     */
    public ArrayList<BlockEntry> minorityList = new ArrayList<>();
    /**
     * selectedQualifications holds the selected qualifications, at most one per qualification code. Exactly one
     * must have isMain "Y" before the photo can be taken.
     */
    public ArrayList<QualificationEntry> selectedQualifications = new ArrayList<>();

    /**
     * The same literal that every placeholder check passes to MediaUtils.selectedItemEquals; a
     * spinner still on this row counts as nothing selected.
     */
    public String placeholderText = "चयन करें";
    /**
     * Empty until a radio or spinner handler writes them, and sent trimmed at submit: gender M, F
     * or T; marital status M, U, D or W; category GN, OBC, SC or ST; residence U or R.
     */
    public String gender = "", maritaltatus_code = "", ctegory_Code = "", disabilityFlag = "", disabilityType = "",
            subjectCode = "", employementStatus = "", villageCode = "", wardCode = "", urbanBodyCode = "",
            BlockCode = "", PanchayatCode = "", DistCode = "", residence = "", specialCategory = "",
            specialCategoryType = "";
    /**
     * Holds only CAMERA; checkCameraPermissions checks and requests every entry, so adding a
     * permission here also makes it a precondition for the preview.
     */
    public String[] requiredPermissions = {Manifest.permission.CAMERA};
    /**
     * Starts at the current date and keeps the last picked date, so the date picker reopens on it.
     */
    public final Calendar myCalendar = Calendar.getInstance();
    /**
     * OverSeaInterested is recomputed from the three checkboxes at submit; minorityFlag is Y or N
     * from the minority radios, and MinorityCode comes from minority_sp.
     */
    public String OverSeaInterested = "", MinorityCode = "", minorityFlag = "";

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so the
     * registration is made here at construction time.
     */
    public registration_form() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        registerForActivityResult(contract, new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                // Cancelled or failed results are ignored.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                DocumentPathUtils.getDocumentPath(registration_form.this);
                throw null;
            }
        });
    }

    // Builds the face detector and opens the camera preview once it is ready and permitted
    public static void startFaceCapture(registration_form activity) {
        // ALL_CLASSIFICATIONS gives the per-face eye-open probabilities that blink counting
        // depends on; prominentFaceOnly limits detection to the most prominent face.
        FaceDetector.Builder builder = new FaceDetector.Builder(activity)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS).setProminentFaceOnly(true);
        // The detector is assigned inside the condition, so it is replaced even if the rest fails.
        // The && order means checkCameraPermissions runs only when the detector is operational and
        // surfaceView exists; if it returns false it has already asked for the permission, and
        // onRequestPermissionsResult repeats the steps below once the permission is granted.
        if ((activity.detector = builder.build()).isOperational() && activity.surfaceView != null
                && activity.checkCameraPermissions()) {
            // Reveals the preview container; tv_capture and surfaceView are looked up again by id
            // and null-checked before their visibility is set.
            activity.frameLayout.setVisibility(View.VISIBLE);
            View captureView = activity.findViewById(R.id.tv_capture);
            if (captureView != null) {
                captureView.setVisibility(View.VISIBLE);
            }
            View previewView = activity.findViewById(R.id.surfaceView);
            if (previewView != null) {
                previewView.setVisibility(View.VISIBLE);
            }
            activity.blinkCountText.setVisibility(View.VISIBLE);
            activity.noteMsgView.setVisibility(View.VISIBLE);
            // Called after the views are made visible; the surface is created on a later layout
            // pass, so the callback that startCameraPreview adds is in place when surfaceCreated
            // fires.
            activity.startCameraPreview();
        }
    }

    /**
     * Uses the front camera at a requested 2 frames per second with autofocus, feeding frames to
     * the detector. Each call builds a new CameraSource in place of the old one and only prepares
     * it; starting waits for surfaceCreated.
     */
    public final void startCameraPreview() {
        // The Builder rejects a null detector before any field is assigned, so a failed call leaves
        // cameraSource and surfaceHolder unchanged.
        // Camera source settings for the face detector
        cameraSource = new CameraSource.Builder(this, detector).setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(2.0F).setAutoFocusEnabled(true).build();
        // The holder reports this activity's surface callbacks, which own camera start and stop.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Shows a failure dialog with the given message, using a fixed title, icon and close-button
     * text; CloseDialogClickListener gets the dialog so the button can dismiss it.
     */
    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view is inflated through MediaUtils.inflateDialogView with the builder, so the
        // builder is set up with it before create() is called below.
        View dialogView = android.support.v4.media.MediaUtils.inflateDialogView(LayoutInflater.from(this), R.layout.layout_error_dialog,
                (ViewGroup) findViewById(R.id.layoutDialogContainer), builder, false);
        TextView textTitle = dialogView.findViewById(R.id.textTitle);
        TextView textMessage = dialogView.findViewById(R.id.textMessage);
        Button buttonAction = dialogView.findViewById(R.id.buttonAction);
        ImageView imageIcon = dialogView.findViewById(R.id.imageIcon);
        // Set the dialog message and button text
        textTitle.setText("असफल");
        textMessage.setText(message);
        buttonAction.setText("बंद करें");
        imageIcon.setImageResource(R.drawable.file);
        AlertDialog alertDialog = builder.create();

        buttonAction.setOnClickListener(new CloseDialogClickListener(alertDialog));

        // The window is null-checked before its background is made transparent, so the layout's
        // own background shows instead of the default dialog frame.
        if (alertDialog.getWindow() != null) {
            android.support.v4.media.MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
        }

        alertDialog.show();
    }

    /**
     * Checks only that the trimmed text is 12 characters long; callers add the digits-only and
     * AadhaarUtils checks. For example, "1234 5678 9012" trims to 14 characters and fails. On
     * failure it vibrates, shows the error, unchecks the Aadhaar declaration and clears the field.
     */
    public final boolean validateAadhaarInput() {
        String aadhaar = adhar_tv_layout.getEditText().getText().toString().trim();
        if (!aadhaar.equals("") && aadhaar.length() == 12) {
            adhar_tv_layout.setError(null);
            return true;
        }
        vibrateDevice();
        showErrorDialog("कृपया 12 अंको का आधार नंबर दर्ज करें |");
        aadhaarDeclarationCheck.setChecked(false);
        adhar_tv.setText("");
        return false;
    }

    /**
     * Handles both declaration checkboxes by view id, so each case depends on the checkbox ids in
     * the layout.
     */
    public void Check_checkBox(View view) {
        // Is the view now checked?
        final boolean checked = ((CheckBox) view).isChecked();

        switch (view.getId()) {
            case R.id.declaration_checkbox:
                // Checking the general declaration reveals the photo button; the break sits inside
                // the if, so only the unchecked path continues into the next case.
                if (checked) {
                    clickPhoto_ll.setVisibility(View.VISIBLE);
                    break;
                }
                clickPhoto_ll.setVisibility(View.GONE);
                // unchecking also hides the Aadhaar OTP button below
            case R.id.Aadhardeclaration_checkbox:
                if (checked) {
                    if (!validateAadhaarInput()) {
                        return;
                    }
                    // Runs after the length check: the pattern requires exactly 12 digits, and &&
                    // makes AadhaarUtils.isValid run only on such a string. For example,
                    // "12345678901a" passes the length check but fails here.
                    String aadhar = adhar_tv.getText().toString().trim();
                    String regex = "\\d{12}";
                    boolean isValid = Pattern.compile(regex).matcher(aadhar).matches();
                    boolean isValidNumber = isValid && AadhaarUtils.isValid(aadhar);

                    // A number of the right shape that fails either check is cleared and the
                    // declaration is unchecked, so the user has to enter it again and re-check the
                    // box.
                    if (!isValidNumber) {
                        showErrorDialog("आपके द्वारा दर्ज आधार नंबर गलत है,कृपया सही आधार नंबर दर्ज करें");
                        adhar_tv.setText("");
                        aadhaarDeclarationCheck.setChecked(false);
                        return;
                    }

                    // An acknowledgement dialog that cannot be cancelled; the OTP button appears
                    // only after its OK button is pressed, not when the box is ticked.
                    android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater
                            .from(this)
                            .inflate(R.layout.aadhar_dailog, null);
                    builder.setView(dialogView);
                    AppCompatButton OkAadharDailog = dialogView.findViewById(R.id.retry_btn);
                    android.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCancelable(false);
                    alertDialog.getWindow().setGravity(Gravity.CENTER);
                    OkAadharDailog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            btn_aadhar_otp.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // Unchecking the Aadhaar declaration hides the OTP button again.
                    btn_aadhar_otp.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Every touch anywhere on the screen first hides the soft keyboard for the focused view, then
     * is dispatched as usual, so taps on widgets still work.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hiding the frame makes the SurfaceView GONE, which destroys its surface and so calls
     * surfaceDestroyed and stops the camera; capture therefore ends the preview.
     */
    @Override
    public final void onPictureTaken(byte[] data) {
        capturedImage = BitmapFactory.decodeByteArray(data, 0, data.length);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                frameLayout.setVisibility(View.GONE);
                textCapture.setVisibility(View.GONE);
                surfaceView.setVisibility(View.GONE);
            }
        });
        Bitmap decodedBitmap;
        // On SDK levels above 29 the frame is rotated 270 degrees and then mirrored left to right.
        // For example, a 640x480 capture becomes a 480x640 portrait image. On 29 and below the
        // decoded image is used as captured, without rotation or mirroring, and kept in the
        // bitmap field as it is, so rotate turns it.
        if (Build.VERSION.SDK_INT > 29) {
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(270);
            // Rotate by 270 degrees, then mirror horizontally
            bitmap = Bitmap.createBitmap(capturedImage, 0, 0, capturedImage.getWidth(), capturedImage.getHeight(), rotationMatrix, true);
            bitmap = flipBitmapHorizontally(bitmap);
            // Compress the flipped bitmap to JPEG format with quality 25
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream);

            // Encode the compressed bytes to a base64 string
            encodedString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            image_ll.setVisibility(View.VISIBLE);
            byte[] decodedArray = Base64.decode(encodedString, Base64.DEFAULT);
            decodedBitmap = BitmapFactory.decodeByteArray(decodedArray, 0, decodedArray.length);
        } else {
            bitmap = capturedImage;
            // Compress the captured bitmap to JPEG format with quality 25
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            capturedImage.compress(Bitmap.CompressFormat.JPEG, 25, stream);
            // Encode the compressed bytes to a base64 string
            encodedString = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

            image_ll.setVisibility(View.VISIBLE);
            byte[] decodedArray = Base64.decode(encodedString, Base64.DEFAULT);
            decodedBitmap = BitmapFactory.decodeByteArray(decodedArray, 0, decodedArray.length);
        }
        // After a capture the photo button and declaration are hidden and submit is shown, so the
        // submit button can only be reached once a photo exists.
        img.setImageBitmap(decodedBitmap);
        clickPhoto_ll.setVisibility(View.GONE);
        declaration_checkbox.setVisibility(View.GONE);
        submit_btn.setVisibility(View.VISIBLE);
    }

    /**
     * super finishes this activity; the HOME intent with NEW_TASK then brings the launcher to the
     * front, so back leaves the app instead of returning to an earlier screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Log.d("CDA", "onBackPressed Called");
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    /**
     * setContentView must come before the findViewById calls. The order is: bind views, set the
     * starting visibility, build the progress dialog, prefill name and mobile, request the
     * category list, then attach the listeners.
     */
    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_registration_form);

        surfaceView = findViewById(R.id.surfaceView);
        textCapture = findViewById(R.id.tv_capture);
        frameLayout = findViewById(R.id.frame_layout);
        blinkCountText = findViewById(R.id.blinkCount);
        noteMsgView = findViewById(R.id.notemsg);

        btn_aadhar_otp = findViewById(R.id.btn_aadhar_otp);
        Aadhar_Otp_ll = findViewById(R.id.Aadhar_Otp_ll);
        adhar_tv = findViewById(R.id.adhar_tv);
        Aadhar_Otp_submit = findViewById(R.id.Aadhar_Otp_submit);
        reg_form_ll = findViewById(R.id.reg_form_ll);
        DOB_picker_actions = findViewById(R.id.DOB_picker_actions);
        disability_group = findViewById(R.id.disability_group);
        RadioButton disability_NO = findViewById(R.id.disability_NO);
        RadioButton disability_Yes = findViewById(R.id.disability_Yes);
        reg_form_llA = findViewById(R.id.reg_form_llA);
        reg_form_llB = findViewById(R.id.reg_form_llB);
        nxt_btn = findViewById(R.id.next_btn);
        back_Reg = findViewById(R.id.back_Reg);
        disability_ll = findViewById(R.id.disability_ll);
        RadioButton urban = findViewById(R.id.urban);
        RadioButton rural = findViewById(R.id.rural);
        urban_ll = findViewById(R.id.urban_ll);
        rural_ll = findViewById(R.id.rural_ll);
        clickPhoto_ll = findViewById(R.id.click_photo_btn);
        image_ll = findViewById(R.id.image_ll);
        img = findViewById(R.id.img);
        declaration_checkbox = findViewById(R.id.declaration_checkbox);
        submit_btn = findViewById(R.id.submit_btn);

        Highest_Qualification_sp = findViewById(R.id.Highest_Qualification_sp);
        SUbject_sp = findViewById(R.id.Subject_sp);
        StatusOf_job_Sp = findViewById(R.id.StatusOf_job_Sp);
        state_Sp = findViewById(R.id.state_Sp);
        Dist_Sp = findViewById(R.id.Dist_Sp);
        block_Sp = findViewById(R.id.block_Sp);
        nagrinikay_Sp = findViewById(R.id.nagrinikay_Sp);
        ward_ll_sp = findViewById(R.id.ward_ll_sp);
        panchayt_Sp = findViewById(R.id.panchayt_Sp);
        gram_Sp = findViewById(R.id.gram_Sp);
        username_tv = findViewById(R.id.username_tv);
        mobile_tv = findViewById(R.id.mobile_tv);
        adhar_tv_layout = findViewById(R.id.aadhar_tv_layout);
        Subject_ll = findViewById(R.id.Subject_ll);
        disability_sp = findViewById(R.id.disability_sp);
        PinViewAadharOTP = findViewById(R.id.PinViewAadharOTP);

        fathersname_tv = findViewById(R.id.fathersname_tv);
        fathers_layout = findViewById(R.id.fathers_layout);
        datepicker_layout = findViewById(R.id.datepicker_layout);
        gender_group = findViewById(R.id.gender_group);
        married_group = findViewById(R.id.married_group);
        caste_group = findViewById(R.id.caste_group);
        username_layout = findViewById(R.id.username_layout);
        mobile_tv_layout = findViewById(R.id.mobile_tv_layout);
        adhll = findViewById(R.id.adhll);
        ruralUrban_ll = findViewById(R.id.urbanrul_ll);
        Dist_ll = findViewById(R.id.Dist_ll);

        ruralUrban_group = findViewById(R.id.ruralUrban_group);
        RadioButton gender_M = findViewById(R.id.gender_M);
        RadioButton gender_F = findViewById(R.id.gender_F);
        RadioButton gender_T = findViewById(R.id.gender_T);
        RadioButton married = findViewById(R.id.married);
        RadioButton unmarried = findViewById(R.id.unmarried);
        RadioButton caste_GENERAL = findViewById(R.id.caste_Gen);
        RadioButton caste_OBC = findViewById(R.id.caste_OBC);
        RadioButton caste_SC = findViewById(R.id.caste_SC);
        caste_ST = findViewById(R.id.caste_ST);
        Address_tv = findViewById(R.id.Address_tv);
        pincode_tv = findViewById(R.id.pincode_tv);
        email_tv = findViewById(R.id.email_tv);
        aadhaarDeclarationCheck = findViewById(R.id.Aadhardeclaration_checkbox);
        money_tv = findViewById(R.id.income_tv);
        money_tv_layout = findViewById(R.id.income_tv_layout);
        RadioButton pvtg_NO = findViewById(R.id.pvtg_no);
        RadioButton pvtg_YES = findViewById(R.id.pvtg_yes);
        pvtg_group = findViewById(R.id.pvtg_group);
        pvtg_ll = findViewById(R.id.pvtg_ll);
        pvtg_cata_ll = findViewById(R.id.pvtg_cata_ll);
        pvtg_spiner = findViewById(R.id.pvtgsp_sp);
        rotate = findViewById(R.id.rotate);
        reclick = findViewById(R.id.reclick);
        disabilityPer_layout = findViewById(R.id.disabilityPer_layout);
        mothername_layout = findViewById(R.id.mothers_layout);
        RadioButton divorce = findViewById(R.id.divorced);
        RadioButton widow = findViewById(R.id.Widow);
        mothername_tv = findViewById(R.id.mothername_tv);
        disability_tv = findViewById(R.id.disabilityper_tv);
        checkbox = findViewById(R.id.in_state);
        outOfStateCheckBox = findViewById(R.id.outof_state);
        otherCheckBox = findViewById(R.id.Other_C);
        minority_sp = findViewById(R.id.minority_sp);
        minrity_ll = findViewById(R.id.minority_ll);
        minority_group = findViewById(R.id.minority_group);
        rvContactList = findViewById(R.id.rvContactList);
        Highest_Qualification_ll = findViewById(R.id.Highest_Qualification_ll);
        selectionCountView = findViewById(R.id._countOfselection);
        scroll_qulification = findViewById(R.id._scrollqulification);

        // Starting state: only the Aadhaar entry area and its declaration checkbox are visible;
        // the form pages, location blocks, photo and submit controls are hidden until later steps
        // reveal them.
        Aadhar_Otp_ll.setVisibility(View.GONE);
        reg_form_ll.setVisibility(View.GONE);
        reg_form_llB.setVisibility(View.GONE);
        disability_ll.setVisibility(View.GONE);
        urban_ll.setVisibility(View.GONE);
        rural_ll.setVisibility(View.GONE);
        clickPhoto_ll.setVisibility(View.GONE);
        image_ll.setVisibility(View.GONE);
        submit_btn.setVisibility(View.GONE);

        adhll.setVisibility(View.VISIBLE);
        urban_ll.setVisibility(View.GONE);
        rural_ll.setVisibility(View.GONE);

        btn_aadhar_otp.setVisibility(View.GONE);
        aadhaarDeclarationCheck.setVisibility(View.VISIBLE);
        money_tv_layout.setVisibility(View.GONE);
        pvtg_ll.setVisibility(View.GONE);
        pvtg_cata_ll.setVisibility(View.GONE);
        reclick.setVisibility(View.GONE);
        disabilityPer_layout.setVisibility(View.GONE);
        minrity_ll.setVisibility(View.GONE);
        scroll_qulification.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContactList.setLayoutManager(layoutManager);

        // Progress dialog
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        progressDialog.setCanceledOnTouchOutside(false);

        // Retrieve data
        SharedPreferences sharedPreferences = getSharedPreferences("credentialsuser", MODE_PRIVATE);
        String savedUserName = sharedPreferences.getString("userName", "");
        String savedMobile = sharedPreferences.getString("mobile", "");
        username_tv.setText(savedUserName);
        mobile_tv.setText(savedMobile);

        //Call Category Api
        progressDialog.show();
        RequestQueue categoryQueue = ApiRequestQueue.newRequestQueue(this);
        JSONObject categoryJson = new JSONObject();
        try {
            categoryJson.put("key", "YOUR_API_KEY");
            categoryJson.put("categoryCode", "ST");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        categoryJson.toString();
        SubCategoryRequest categoryRequest = new SubCategoryRequest(categoryJson,
                new SubCategoryResponseListener(this),
                new SubCategoryErrorListener(this));
        // A 20000 ms timeout with 2 retries and the default multiplier of 1: the timeout doubles
        // on each retry, 20 s, then 40 s, then 80 s, so one request can take up to about 140 s
        // before its error listener runs. Every request in this class uses the same policy.
        categoryRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the request queue
        categoryQueue.add(categoryRequest);

        // Repeats the three Aadhaar checks, since the number can be edited after the declaration
        // dialog, and then asks for confirmation before any OTP request is sent.
        btn_aadhar_otp.setOnClickListener(view -> {
            if (!validateAadhaarInput()) {
                return;
            }
            String aadhar = adhar_tv.getText().toString().trim();
            String regex = "\\d{12}";
            boolean isValid = Pattern.compile(regex).matcher(aadhar).matches();
            boolean isValidNumber = isValid && AadhaarUtils.isValid(aadhar);

            if (!isValidNumber) {
                showErrorDialog("आपके द्वारा दर्ज आधार नंबर गलत है,कृपया सही आधार नंबर दर्ज करें");
                adhar_tv.setText("");
                return;
            }

            //show popup
            AlertDialog.Builder builder = new AlertDialog.Builder(registration_form.this);
            View dialogView = android.support.v4.media.MediaUtils.inflateDialogView(LayoutInflater.from(registration_form.this),
                    R.layout.layout_warning_dialog, (ViewGroup) findViewById(R.id.layoutDialogContainer), builder,
                    false);

            TextView textTitle = dialogView.findViewById(R.id.textTitle);
            TextView textMessage = dialogView.findViewById(R.id.textMessage);
            Button buttonYes = dialogView.findViewById(R.id.buttonYes);
            Button buttonNo = dialogView.findViewById(R.id.buttonNo);
            ImageView imageIcon = dialogView.findViewById(R.id.imageIcon);

            textTitle.setText("चेतावनी");
            textMessage.setText("आधार में लिंक मोबाइल नंबर में ओटीपी प्राप्त होगी,क्या आप ओटीपी भेजना चाहते हैं?");
            buttonYes.setText("हाँ");
            buttonNo.setText("नहीं");
            imageIcon.setImageResource(R.drawable.warning);

            final AlertDialog alertDialog = builder.create();
            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();

                    // The number is read again when Yes is pressed, so the request carries
                    // whatever the field holds at that moment.
                    String aadharNumber = adhar_tv.getText().toString().trim();
                    progressDialog.show();
                    SharedPreferences credentials = getSharedPreferences("credentialsuser", MODE_PRIVATE);
                    credentials.getString("userName", "");
                    // The mobile sent with the OTP request comes from the saved preferences, not
                    // from the mobile_tv field, so edits to that field do not affect it.
                    String mobile = credentials.getString("mobile", "");

                    RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key", "YOUR_API_KEY");
                        jsonObject.put("adharNo", aadharNumber);
                        jsonObject.put("mobilNo", mobile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonObject.toString();
                    // RegistrationResponseHandler and RegistrationErrorDialogListener both receive
                    // this activity to act on the result.
                    RegistrationAadhaarOtpRequest postRequest = new RegistrationAadhaarOtpRequest(jsonObject,
                            new RegistrationResponseHandler(registration_form.this),
                            new RegistrationErrorDialogListener(registration_form.this));
                    postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Add the request to the request queue
                    requestQueue.add(postRequest);
                }
            });
            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing No resets the Aadhaar step: the number is cleared, the declaration
                    // unchecked and the OTP button hidden.
                    adhar_tv.setText("");
                    aadhaarDeclarationCheck.setChecked(false);
                    btn_aadhar_otp.setVisibility(View.GONE);
                    alertDialog.dismiss();
                }
            });
            if (alertDialog.getWindow() != null) {
                android.support.v4.media.MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
            }
            alertDialog.show();

        });

        // The OTP must be exactly 6 characters after trimming; for example "12345" shows the error
        // and sends nothing.
        Aadhar_Otp_submit.setOnClickListener(v -> {
            String enteredOtp = PinViewAadharOTP.getText().toString().trim();
            boolean isOtpValid;
            if (!enteredOtp.equals("") && enteredOtp.length() == 6) {
                PinViewAadharOTP.setError(null);
                isOtpValid = true;
            } else {
                vibrateDevice();
                showErrorDialog("कृपया 6 अंको का ओटीपी दर्ज करें |");
                isOtpValid = false;
            }
            if (!isOtpValid) {
                return;
            }

            String aadharOtp = PinViewAadharOTP.getText().toString().trim();
            progressDialog.show();
            // The Aadhaar declaration checkbox is hidden once validation is under way.
            aadhaarDeclarationCheck.setVisibility(View.GONE);
            RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
            JSONObject jsonObject = new JSONObject();
            try {
                // token, adharNo and otp go together, so the Aadhaar field must still hold the
                // number the OTP was requested for.
                jsonObject.put("token", token);
                jsonObject.put("adharNo", adhar_tv.getText().toString().trim());
                jsonObject.put("otp", aadharOtp);
                jsonObject.put("key", "YOUR_API_KEY");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonObject.toString();
            AdharOtpValidateRequest postRequest = new AdharOtpValidateRequest(jsonObject,
                    new AdharOtpResponseListener(this),
                    new RegistrationOtpValidateErrorHandler(registration_form.this));
            postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Add the request to the request queue
            requestQueue.add(postRequest);
        });

        // Blanks the location codes that do not apply before building the body. With residence R
        // and state "22", urbanBodyCode and wardCode become "" and block, panchayat and village
        // are kept; with U the reverse; with any other state every location code and residence
        // itself are cleared.
        submit_btn.setOnClickListener(view -> {
            progressDialog.show();
            RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);
            JSONObject jsonObject = new JSONObject();
            if (residence.equals("U") && stateCode.equals("22")) {
                BlockCode = "";
                PanchayatCode = "";
                villageCode = "";
            } else if (residence.equals("R") && stateCode.equals("22")) {
                urbanBodyCode = "";
                wardCode = "";
            } else {
                BlockCode = "";
                PanchayatCode = "";
                villageCode = "";
                urbanBodyCode = "";
                wardCode = "";
                residence = "";
            }
            // Status 1 or 10 sends 0, matching the hidden income field. Any other status parses
            // the field text, and parseInt throws on empty or non-digit text, so this relies on
            // the photo-step check that income is filled for codes 2 to 9.
            int monthlyIncome = employementStatus.equals("1") || employementStatus.equals("10") ? 0 : Integer.parseInt(money_tv.getText().toString().trim());

            // Reset specialCategoryType if not required (General, OBC and SC reset the answer to "")
            if (!specialCategory.equals("Y")) {
                specialCategoryType = "";
            }

            // Determine OverSeaInterested based on checked checkboxes
            if (checkbox.isChecked() && outOfStateCheckBox.isChecked() && otherCheckBox.isChecked()) {
                OverSeaInterested = "S,C,O";
            } else if (checkbox.isChecked() && outOfStateCheckBox.isChecked()) {
                OverSeaInterested = "S,C";
            } else if (checkbox.isChecked() && otherCheckBox.isChecked()) {
                OverSeaInterested = "S,O";
            } else if (outOfStateCheckBox.isChecked() && otherCheckBox.isChecked()) {
                OverSeaInterested = "C,O";
            } else if (checkbox.isChecked()) {
                OverSeaInterested = "S";
            } else if (outOfStateCheckBox.isChecked()) {
                OverSeaInterested = "C";
            } else if (otherCheckBox.isChecked()) {
                OverSeaInterested = "O";
            } else {
                OverSeaInterested = "";
            }

            // A blank percentage field becomes "0", so a candidate without a disability sends 0.
            String disabilityPercentage = android.support.v4.media.MediaUtils.trimmedTextEquals(disability_tv, "") ? "0" : disability_tv.getText().toString().trim();
            try {
                // Setting JSON values
                jsonObject.put("name", username_tv.getText().toString().trim());
                jsonObject.put("mobNo", mobile_tv.getText().toString().trim());
                jsonObject.put("adharRefNo", adhar_tv.getText().toString().trim());
                // The path stays empty; the image travels inline as base64 in profileImage.
                jsonObject.put("profileImagePath", "");
                jsonObject.put("profileImage", encodedString);
                jsonObject.put("gender", gender.trim());
                jsonObject.put("maritalStatus", maritaltatus_code.trim());
                jsonObject.put("fathername", fathersname_tv.getText().toString().trim());
                jsonObject.put("motherName", mothername_tv.getText().toString().trim());
                jsonObject.put("dob", DOB_picker_actions.getText().toString().trim());
                jsonObject.put("category", ctegory_Code.trim());
                jsonObject.put("specialCategory", specialCategory);
                jsonObject.put("specialCategoryType", specialCategoryType);
                jsonObject.put("disability", disabilityFlag.trim());
                jsonObject.put("disabilityType", disabilityType.trim());
                // These stay empty because the qualifications are sent in highestQualificationList
                // instead.
                jsonObject.put("highestQual", "");
                jsonObject.put("subject", "");
                jsonObject.put("ncocode", "");
                jsonObject.put("employementStatus", employementStatus.trim());
                jsonObject.put("monthlyIncome", monthlyIncome);
                jsonObject.put("state", stateCode.trim());
                jsonObject.put("dist", DistCode.trim());
                jsonObject.put("residence", residence);
                jsonObject.put("block", BlockCode.trim());
                jsonObject.put("panchayat", PanchayatCode.trim());
                jsonObject.put("village", villageCode.trim());
                jsonObject.put("nagarNigam", urbanBodyCode.trim());
                jsonObject.put("ward", wardCode.trim());
                jsonObject.put("address", Address_tv.getText().toString().trim());
                jsonObject.put("pincode", pincode_tv.getText().toString().trim());
                jsonObject.put("email", email_tv.getText().toString().trim());
                jsonObject.put("key", "YOUR_API_KEY");
                jsonObject.put("overseaseInterested", OverSeaInterested);
                jsonObject.put("minorityCode", MinorityCode);
                jsonObject.put("disabilityPercentage", disabilityPercentage.isEmpty() ? 0 : Integer.parseInt(disabilityPercentage));

                // Handling selected qualifications list
                JSONArray jsonArray = new JSONArray();
                // One object per selected qualification, in list order. Only the codes and isMain
                // carry data and the name fields go empty; the key names are sent exactly as
                // written.
                for (int i = 0; i < selectedQualifications.size(); i++) {
                    try {
                        JSONObject jsonObjectItem = new JSONObject();
                        jsonObjectItem.put("qualificationCode", selectedQualifications.get(i).qualificationCode.trim());
                        jsonObjectItem.put("subjcectCode", selectedQualifications.get(i).subjectCode.trim());
                        jsonObjectItem.put("isMain", selectedQualifications.get(i).isMain.trim());
                        jsonObjectItem.put("qualificatonName", "");
                        jsonObjectItem.put("subjectName", "");
                        jsonArray.put(jsonObjectItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jsonObject.put("highestQualificationList", jsonArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonObject.toString();
            NewCandidateRegistrationRequest postRequest = new NewCandidateRegistrationRequest(jsonObject,
                    new RegistrationSubmitHandler(this),
                    new RegistrationCustomErrorListener(this));
            postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(postRequest);
        });

        // Each tap turns the current bitmap a further 90 degrees clockwise and swaps its size, for
        // example 480x640 to 640x480; four taps return to the start. It re-encodes encodedString
        // from the rotated bitmap, so the upload matches the preview.
        rotate.setOnClickListener(view -> {
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(90);

            // Rotate the captured bitmap by 90 degrees
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);

            // Compress the rotated bitmap to JPEG format with quality 25
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The quality here is 25, the same as in onPictureTaken; keep the two equal so a rotated
            // photo matches a fresh one.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream);

            // Convert the compressed bitmap to a byte array
            byte[] byteArray = stream.toByteArray();
            // Encode the byte array to a base64 string
            encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT);
            // Decode the base64 string back to a byte array
            byte[] decodedArray = Base64.decode(encodedString, Base64.DEFAULT);
            // Convert the decoded byte array to a bitmap
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedArray, 0, decodedArray.length);
            // Set the decoded bitmap to the image view
            img.setImageBitmap(decodedBitmap);
        });

        // Runs the whole capture setup again, including a new detector and a new camera source.
        reclick.setOnClickListener(v -> startFaceCapture(registration_form.this));

        // Calendar.MONTH is zero-based like the picker's monthOfYear, so it is passed straight
        // through. Locale.US keeps the digits ASCII whatever the device locale; for example 5
        // March 1990 becomes "05/03/1990".
        DatePickerDialog.OnDateSetListener listener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myformat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myformat, Locale.US);
            DOB_picker_actions.setText(sdf.format(myCalendar.getTime()));
        };
        DOB_picker_actions.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(registration_form.this,
                    listener,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Caps the picker at the current moment, so a date of birth cannot be in the future.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()); //prevent future date
            datePickerDialog.show();

        });

        // Checks run in a fixed order and the else-if chain stops at the first failure, so each
        // tap shows at most one dialog. Only when every check passes does page B appear and the
        // master lists get requested.
        nxt_btn.setOnClickListener(view -> {
            String fatherName = fathers_layout.getEditText().getText().toString().trim();
            String dob = datepicker_layout.getEditText().getText().toString().trim();
            String userName = username_layout.getEditText().getText().toString().trim();
            String mobile = mobile_tv_layout.getEditText().getText().toString().trim();
            String aadhaar = adhar_tv_layout.getEditText().getText().toString().trim();
            String motherName = mothername_layout.getEditText().getText().toString().trim();
            boolean isDataValid = true;
            String errorMessage;
            //validate personal information
            if (gender_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "लिंग चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isDataValid = false;
            } else if (married_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "वैवाहिक स्थिति चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isDataValid = false;
            } else if (caste_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "वर्ग चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isDataValid = false;
            } else if (ctegory_Code.equals("ST") && pvtg_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "PVTG वर्ग में हाँ/ नहीं चुने ";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isDataValid = false;
            } else if (android.support.v4.media.MediaUtils.selectedItemEquals(pvtg_spiner, "चयन करें") &&
                        specialCategory.equals("Y")) {
                errorMessage = "PVTG के प्रकार का चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isDataValid = false;
            } else if (fatherName.equals("") || fatherName.length() < 2) {
                errorMessage = "कृपया पिता का वैध नाम दर्ज करें ";
                vibrateDevice();
                showErrorDialog(errorMessage);
                fathersname_tv.setText("");
                isDataValid = false;
            } else if (dob.equals("")) {
                errorMessage = "कृपया जन्म दिनांक दर्ज करें";
                vibrateDevice();
                showErrorDialog(errorMessage);
                DOB_picker_actions.setText("");
                isDataValid = false;
            } else if (userName.equals("")) {
                errorMessage = "कृपया उपयोगकर्ता का नाम दर्ज करें";
                vibrateDevice();
                showErrorDialog(errorMessage);
                isDataValid = false;
            } else if (mobile.equals("")) {
                errorMessage = "कृपया मोबाइल दर्ज करें";
                vibrateDevice();
                showErrorDialog(errorMessage);
                isDataValid = false;
            } else if (aadhaar.equals("")) {
                errorMessage = "कृपया आधार नंबर दर्ज करें";
                vibrateDevice();
                showErrorDialog(errorMessage);
                isDataValid = false;
            } else if (motherName.equals("")) {
                errorMessage = "कृपया माता का नाम दर्ज करें";
                vibrateDevice();
                showErrorDialog(errorMessage);
                isDataValid = false;
            }
            if (isDataValid) {
                // At least one work-location checkbox is required, which is why submit normally
                // has a non-empty OverSeaInterested.
                if (!checkbox.isChecked() && !outOfStateCheckBox.isChecked() && !otherCheckBox.isChecked()) {
                    errorMessage = "कहाँ कार्य करने के इक्छुक है चयन करें..!";
                    showErrorDialog(errorMessage);
                    vibrateDevice();
                    isDataValid = false;
                }

                if (isDataValid) {
                    // The page switch happens before the five list requests below; each calls show
                    // on the same progress dialog, and showing an already visible dialog has no
                    // further effect.
                    reg_form_llA.setVisibility(View.GONE);
                    reg_form_llB.setVisibility(View.VISIBLE);
                    // Qualification list API
                    progressDialog.show();
                    RequestQueue qualificationQueue = ApiRequestQueue.newRequestQueue(this);
                    JSONObject qualificationJson = new JSONObject();
                    try {
                        qualificationJson.put("key", "YOUR_API_KEY");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    qualificationJson.toString();
                    HighQualificationRequest qualificationRequest = new HighQualificationRequest(qualificationJson,
                            new HighQualificationSuccessListener(this),
                            new RegistrationErrorAlertListener(this));
                    qualificationRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    qualificationQueue.add(qualificationRequest);

                    // Handicap list API
                    progressDialog.show();
                    RequestQueue handicapQueue = ApiRequestQueue.newRequestQueue(this);
                    JSONObject handicapJson = new JSONObject();
                    try {
                        handicapJson.put("key", "YOUR_API_KEY");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handicapJson.toString();
                    RegistrationHandicapRequest handicapRequest = new RegistrationHandicapRequest(handicapJson,
                            new RegistrationHandicapSuccessListener(this),
                            new RegistrationHandicapErrorListener(this));
                    handicapRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    handicapQueue.add(handicapRequest);

                    // State list API
                    progressDialog.show();
                    RequestQueue stateQueue = ApiRequestQueue.newRequestQueue(this);
                    JSONObject stateJson = new JSONObject();
                    try {
                        stateJson.put("key", "YOUR_API_KEY");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    stateJson.toString();
                    RegistrationStateRequest stateRequest = new RegistrationStateRequest(stateJson,
                            new RegistrationStateListSuccessListener(this),
                            new RegistrationStateErrorListener(this));
                    stateRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Add the request to the request queue
                    stateQueue.add(stateRequest);

                    // Status of job API
                    progressDialog.show();
                    RequestQueue jobStatusQueue = ApiRequestQueue.newRequestQueue(this);
                    JSONObject jobStatusJson = new JSONObject();
                    try {
                        jobStatusJson.put("key", "YOUR_API_KEY");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jobStatusJson.toString();
                    RegistrationListRequest jobStatusRequest = new RegistrationListRequest(jobStatusJson,
                            new RegistrationListSuccessListener(this),
                            new RegistrationStatusErrorListener(this));
                    jobStatusRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    jobStatusQueue.add(jobStatusRequest);

                    // Minority list API
                    progressDialog.show();
                    RequestQueue minorityQueue = ApiRequestQueue.newRequestQueue(this);
                    JSONObject minorityJson = new JSONObject();
                    try {
                        minorityJson.put("key", "YOUR_API_KEY");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    minorityJson.toString();
                    RegistrationMinorityRequest minorityRequest = new RegistrationMinorityRequest(minorityJson,
                            new MinorityMasterSuccessListener(this),
                            new RegistrationMinorityErrorListener(this));
                    minorityRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    minorityQueue.add(minorityRequest);
                }
            }
        });

        // Opens the dashboard and finishes this activity, so back from the dashboard does not
        // return to a half-filled form.
        back_Reg.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), dashboard.class);
            startActivity(intent);
            finish();
        });

        // Validates page B in a fixed order, stopping at the first failure, and then checks the
        // main-qualification flag before any camera work starts.
        clickPhoto_ll.setOnClickListener(v -> {

            boolean isValid = true;
            String errorMessage;
            if (disability_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "कृपया दिव्यांग हाँ/नहीं का चयन करें..!";
                vibrateDevice();
                showErrorDialog(errorMessage);
                isValid = false;
            } else if (disabilityFlag.equals("Y") && android.support.v4.media.MediaUtils.selectedItemEquals(disability_sp, "चयन करें")) {
                errorMessage = "कृपया दिव्यांगता के प्रकार का चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (disabilityFlag.equals("Y") &&
                    !android.support.v4.media.MediaUtils.selectedItemEquals(disability_sp, "चयन करें") && disability_tv.getText().toString().isEmpty()) {
                errorMessage = "कृपया दिव्यांगता के प्रतिशत डाले..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (android.support.v4.media.MediaUtils.selectedItemEquals(Highest_Qualification_sp, "चयन करें")) {
                errorMessage = "कृपया उच्चतम योग्यता का चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (subjectCode != "" && android.support.v4.media.MediaUtils.selectedItemEquals(SUbject_sp, "चयन करें")) {
                errorMessage = "कृपया विषय चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (android.support.v4.media.MediaUtils.selectedItemEquals(StatusOf_job_Sp, "चयन करें")) {
                errorMessage = "कृपया रोज\u093cगार की स्थिति चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if ((employementStatus.equals("2") || employementStatus.equals("3")
                    || employementStatus.equals("4") || employementStatus.equals("5") || employementStatus.equals("6")
                    || employementStatus.equals("7") || employementStatus.equals("8") || employementStatus.equals("9"))
                    && android.support.v4.media.MediaUtils.trimmedTextEquals(money_tv, "")) {
                errorMessage = "कृपया मासिक आय दर्ज करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && android.support.v4.media.MediaUtils.selectedItemEquals(Dist_Sp, "चयन करें")) {
                errorMessage = "कृपया जिले का चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && ruralUrban_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "कृपया ग्रामीण/शहरी का चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && residence.equals("R") && android.support.v4.media.MediaUtils.selectedItemEquals(block_Sp, "चयन करें")) {
                errorMessage = "कृपया ब्लाक चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && residence.equals("R") && android.support.v4.media.MediaUtils.selectedItemEquals(panchayt_Sp, "चयन करें")) {
                errorMessage = "कृपया ग्राम पंचायत चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && residence.equals("R") && android.support.v4.media.MediaUtils.selectedItemEquals(gram_Sp, "चयन करें")) {
                errorMessage = "कृपया ग्राम चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && residence.equals("U") && android.support.v4.media.MediaUtils.selectedItemEquals(nagrinikay_Sp, "चयन करें")) {
                errorMessage = "कृपया नगरीय निकाय चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (stateCode.equals("22") && residence.equals("U") && android.support.v4.media.MediaUtils.selectedItemEquals(ward_ll_sp, "चयन करें")) {
                errorMessage = "कृपया वार्ड चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (android.support.v4.media.MediaUtils.trimmedTextEquals(Address_tv, "")) {
                errorMessage = "पूर्ण पता दर्ज करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (android.support.v4.media.MediaUtils.trimmedTextEquals(pincode_tv, "")) {
                errorMessage = "पिन कोड दर्ज करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (pincode_tv.getText().toString().trim().length() != 6) {
                errorMessage = "6 अंको का पिन कोड दर्ज करें..!";
                showErrorDialog(errorMessage);
                pincode_tv.setText("");
                vibrateDevice();
                isValid = false;
            } else if (android.support.v4.media.MediaUtils.trimmedTextEquals(email_tv, "")) {
                errorMessage = "ईमेल आईडी दर्ज करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            } else if (minority_group.getCheckedRadioButtonId() == -1) {
                errorMessage = "कृपया अल्पसंख्यक हाँ/नहीं का चयन करें..!";
                vibrateDevice();
                showErrorDialog(errorMessage);
                isValid = false;
            } else if (minorityFlag.equals("Y") && android.support.v4.media.MediaUtils.selectedItemEquals(minority_sp, "चयन करें")) {
                errorMessage = "कृपया अल्पसंख्यक के प्रकार का चयन करें..!";
                showErrorDialog(errorMessage);
                vibrateDevice();
                isValid = false;
            }
            if (!isValid) {
                return;
            }
            // Entries are added with isMain "" when a subject is picked, so the flag has to be set
            // afterwards. For example, three entries with one "Y" open the blink dialog, two "Y"
            // give the only-one error, and none gives the set-priority error.
            if (selectedQualifications.stream().count() > 0) {

                int count = 0;
                // Count how many qualifications have isMain equal to "Y"
                for (int i = 0; i < selectedQualifications.stream().count(); i++) {
                    if (selectedQualifications.get(i).isMain.trim().equals("Y")) {
                        count++;
                    }
                }
                if (count == 0) {
                    vibrateDevice();
                    errorMessage = "कृपया उच्चतम  योग्यता  को प्राथमिकता दें !";
                    showErrorDialog(errorMessage);
                } else if (count == 1) {// If only one qualification is marked as "Y"
                    AlertDialog.Builder builder = new AlertDialog.Builder(registration_form.this);
                    // Inflate the custom dialog view
                    View dialogView = android.support.v4.media.MediaUtils.inflateDialogView(LayoutInflater.from(registration_form.this),
                            R.layout.layout_warning_dialog, (ViewGroup) findViewById(R.id.layoutDialogContainer),
                            builder, false);

                    TextView textTitle = dialogView.findViewById(R.id.textTitle);
                    TextView textMessage = dialogView.findViewById(R.id.textMessage);
                    Button buttonYes = dialogView.findViewById(R.id.buttonYes);
                    Button buttonNo = dialogView.findViewById(R.id.buttonNo);
                    ImageView imageIcon = dialogView.findViewById(R.id.imageIcon);

                    // Set the dialog message and button text
                    textTitle.setText("चेतावनी");
                    textMessage.setText(" फोटो हेतु स्क्रीन को देखते हुये 4 बार पलके झपकाये तथा आँख खोल कर रुकें| ");
                    buttonYes.setText("हाँ");
                    buttonNo.setText("नहीं");
                    imageIcon.setImageResource(R.drawable.warning);

                    final AlertDialog alertDialog = builder.create();
                    // Yes starts face capture first and then dismisses the dialog; No only closes
                    // it.
                    buttonYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startFaceCapture(registration_form.this);
                            alertDialog.dismiss(); // Dismiss the dialog
                        }
                    });
                    buttonNo.setOnClickListener(new CloseDialogClickListener(alertDialog));
                    if (alertDialog.getWindow() != null) {
                        android.support.v4.media.MediaUtils.setWindowBackgroundColor(Color.TRANSPARENT, alertDialog.getWindow());
                    }

                    alertDialog.show();
                } else {
                    vibrateDevice();
                    errorMessage = "उच्चतम  योग्यता  की  लिस्ट में  सिर्फ  एक को ही  प्राथमिकता दे  सकते हैं ";
                    showErrorDialog(errorMessage);
                }
            } else {
                vibrateDevice();
                errorMessage = "कउच्चतम  योग्यता  का सलेक्शन करें !";
                showErrorDialog(errorMessage);
            }
        });

        // Clears the old subjects, shows the scroll hint and stores the code at this position,
        // even for the placeholder row. The subject request is sent only for a real qualification.
        Highest_Qualification_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                subjectList.clear();
                scroll_qulification.setVisibility(View.VISIBLE);
                SelectedQualificationId = qualifications.get(position).code.trim();
                if (!android.support.v4.media.MediaUtils.selectedItemEquals(Highest_Qualification_sp, "चयन करें")) {
                    // Subject list Api calling
                    progressDialog.show();
                    RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key", "YOUR_API_KEY");
                        jsonObject.put("qualificationCode", SelectedQualificationId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonObject.toString();
                    SelectSubjectRequest postRequest = new SelectSubjectRequest(jsonObject,
                            new SubjectListResponse(registration_form.this),
                            new RegistrationErrorCallback(registration_form.this));
                    postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Add the request to the request queue
                    requestQueue.add(postRequest);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Every selection writes the key at this position, the placeholder row included; submit
        // blanks specialCategoryType unless specialCategory is Y.
        pvtg_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                specialCategoryType = pvtgList.get(position).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        // State "22" shows the district and rural/urban sections and clears the rural/urban radio,
        // so it must be picked again; residence keeps its old value until a radio is clicked. Any
        // other state hides those sections and blanks the district and all lower codes, though not
        // residence.
        state_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                DistList.clear();
                stateCode = stateList.get(position).stateCode;
                if (stateCode.equals("22")) {
                    Dist_ll.setVisibility(View.VISIBLE);

                    ruralUrban_ll.setVisibility(View.VISIBLE);
                    ruralUrban_group.clearCheck();

                    progressDialog.show();
                    RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("key", "YOUR_API_KEY");
                        jsonObject.put("stateCode", stateCode);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    jsonObject.toString();
                    DistrictListRequest postRequest = new DistrictListRequest(jsonObject,
                            new DistrictListSuccessListener(registration_form.this),
                            new DistrictErrorListener(registration_form.this));
                    postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(postRequest);

                } else {
                    Dist_ll.setVisibility(View.GONE);
                    ruralUrban_ll.setVisibility(View.GONE);
                    urban_ll.setVisibility(View.GONE);
                    rural_ll.setVisibility(View.GONE);
                    DistCode = ""; BlockCode = ""; PanchayatCode = "";
                    villageCode = ""; urbanBodyCode = ""; wardCode = "";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Requests both block and urban-body lists for the district, since rural or urban may be
        // chosen after it. Address and pincode are cleared so they are entered for the new
        // district.
        Dist_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                blockList.clear();
                urbanBodyList.clear();
                DistCode = DistList.get(position).code;
                // block list for the district
                progressDialog.show();
                RequestQueue blockQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                JSONObject blockJson = new JSONObject();
                try {
                    blockJson.put("districtId", DistCode);
                    blockJson.put("key", "YOUR_API_KEY");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                blockJson.toString();
                BlockMasterLookupRequest blockRequest = new BlockMasterLookupRequest(blockJson,
                        new RegistrationBlockListener(registration_form.this),
                        new RegistrationErrorHandler(registration_form.this));
                blockRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                blockQueue.add(blockRequest);

                // urban body (nagar parshad) list for the district
                progressDialog.show();
                RequestQueue urbanBodyQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                JSONObject urbanBodyJson = new JSONObject();
                try {
                    urbanBodyJson.put("districtCode", DistCode);
                    urbanBodyJson.put("key", "YOUR_API_KEY");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                urbanBodyJson.toString();
                RegistrationNagarPanchayatRequest urbanBodyRequest = new RegistrationNagarPanchayatRequest(urbanBodyJson,
                        new RegistrationNagarPanchayatListener(registration_form.this),
                        new RegistrationNagarPanchayatErrorHandler(registration_form.this));
                urbanBodyRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                urbanBodyQueue.add(urbanBodyRequest);
                // for address and pincode
                Address_tv.setText("");
                pincode_tv.setText("");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The block code is sent under "blockId" to fetch its panchayats; panchayatList is cleared
        // first.
        block_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                panchayatList.clear();
                BlockCode = blockList.get(position).code;
                // panchayat list api calling
                progressDialog.show();
                RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("blockId", BlockCode);
                    jsonObject.put("key", "YOUR_API_KEY");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                jsonObject.toString();
                RegistrationGramPanchayatRequest postRequest = new RegistrationGramPanchayatRequest(jsonObject,
                        new RegistrationGramPanchayatListener(registration_form.this),
                        new MessageErrorHandler(registration_form.this));
                postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(postRequest);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The panchayat code is sent under "gramPanchayatCode" to fetch its villages; villageList
        // is cleared first.
        panchayt_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                villageList.clear();
                PanchayatCode = panchayatList.get(position).code;
                // village list  api calling
                progressDialog.show();
                RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("gramPanchayatCode", PanchayatCode);
                    jsonObject.put("key", "YOUR_API_KEY");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                jsonObject.toString();
                RegistrationVillageRequest postRequest = new RegistrationVillageRequest(jsonObject,
                        new RegistrationVillageSuccessListener(registration_form.this),
                        new RegistrationErrorListener(registration_form.this));
                postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(postRequest);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Urban bodies are read by their key field, not code; the value is sent as
        // "nagarPanchayatCode" to fetch wards.
        nagrinikay_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                wardList.clear();
                urbanBodyCode = urbanBodyList.get(position).key;
                //ward list api calling
                progressDialog.show();
                RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(registration_form.this);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("nagarPanchayatCode", urbanBodyCode);
                    jsonObject.put("key", "YOUR_API_KEY");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                jsonObject.toString();
                WardListRequest postRequest = new WardListRequest(jsonObject,
                        new WardListListener(registration_form.this),
                        new WardErrorListener(registration_form.this));
                postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(postRequest);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Only consulted when disability is Y; disability_NO sets disabilityType to "0".
        disability_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                disabilityType = disabilityList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Builds an entry with isMain "" and removes any entry with the same qualification code
        // first, so each qualification appears once. For example, choosing Maths and then Physics
        // under the same qualification leaves one entry, now Physics, moved to the end; re-picking
        // also clears that entry's main flag.
        SUbject_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                subjectCode = subjectList.get(position).key;
                String qualificationName = "";
                if (!android.support.v4.media.MediaUtils.selectedItemEquals(SUbject_sp, "चयन करें")) {
                    for (QualificationItem item : qualifications) {
                        if (item.code.trim().equals(SelectedQualificationId.trim())) {
                            qualificationName = item.name;
                            break;
                        }
                    }

                    QualificationEntry entry = new QualificationEntry(qualificationName, SelectedQualificationId,
                            subjectList.get(position).value, subjectList.get(position).key, "");
                    for (int i = 0; i < selectedQualifications.stream().count(); i++) { //remove duplicate first
                        if (selectedQualifications.get(i).qualificationCode.toString().trim().equals(entry.qualificationCode.toString().trim())) {
                            selectedQualifications.remove(i);
                        }
                    }
                    selectedQualifications.add(entry);
                    // The adapter is rebuilt on every change so the list always shows the current
                    // selectedQualifications.
                    adapter = new RegistrationQualificationAdapter(selectedQualifications);
                    rvContactList.setAdapter(adapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Codes 1 and 10 hide the income field; every other code shows it, and the photo check
        // demands a value for 2 to 9.
        StatusOf_job_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                employementStatus = jobStatusList.get(position).code;
                if (employementStatus.equals("1") || employementStatus.equals("10")) {
                    money_tv_layout.setVisibility(View.GONE);
                } else {
                    money_tv_layout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        gram_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                villageCode = villageList.get(position).code;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        ward_ll_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                wardCode = wardList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        minority_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                MinorityCode = minorityList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }



    /**
     * Routes every radio button in the form by view id, writing a code field and showing or hiding
     * the related section.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            // Disability
            case R.id.disability_NO:
                if (checked) {
                    disability_ll.setVisibility(View.GONE);
                }
                // Choosing No sets disabilityType to "0" and hides the percentage field; Yes
                // leaves disabilityType to the spinner.
                disabilityPer_layout.setVisibility(View.GONE);
                disabilityFlag = "N";
                disabilityType = "0";
                break;

            case R.id.disability_Yes:
                if (checked) {
                    disability_ll.setVisibility(View.VISIBLE);
                }
                disabilityPer_layout.setVisibility(View.VISIBLE);
                disabilityFlag = "Y";
                break;

            // Urban Rural
            case R.id.urban:
                // Residence changes only when the button is checked, but the urban and rural
                // sections are swapped on every click of that button.
                if (checked) {
                    residence = "U";
                }
                urban_ll.setVisibility(View.VISIBLE);
                rural_ll.setVisibility(View.GONE);
                break;

            case R.id.rural:
                if (checked) {
                    residence = "R";
                }
                urban_ll.setVisibility(View.GONE);
                rural_ll.setVisibility(View.VISIBLE);
                break;

            // Gender
            case R.id.gender_M:
                if (checked) {
                    gender = "M";
                }
                break;

            case R.id.gender_F:
                if (checked) {
                    gender = "F";
                }
                break;

            case R.id.gender_T:
                if (checked) {
                    gender = "T";
                }
                break;


            // Marital status
            case R.id.married:
                if (checked) {
                    maritaltatus_code = "M";
                }
                break;

            case R.id.unmarried:
                if (checked) {
                    maritaltatus_code = "U";
                }
                break;

            case R.id.divorced:
                if (checked) {
                    maritaltatus_code = "D";
                }
                break;

            case R.id.Widow:
                if (checked) {
                    maritaltatus_code = "W";
                }
                break;

            // Category
            case R.id.caste_Gen:
                // General, OBC and SC hide the PVTG section and clear specialCategory, so an
                // earlier PVTG yes does not carry over to these categories.
                if (checked) {
                    ctegory_Code = "GN";
                }
                specialCategory = "";
                pvtg_ll.setVisibility(View.GONE);
                break;

            case R.id.caste_OBC:
                if (checked) {
                    ctegory_Code = "OBC";
                }
                specialCategory = "";
                pvtg_ll.setVisibility(View.GONE);
                break;

            case R.id.caste_SC:
                if (checked) {
                    ctegory_Code = "SC";
                }
                specialCategory = "";
                pvtg_ll.setVisibility(View.GONE);
                break;

            // ST does not reset specialCategory, so a PVTG answer given before is kept when ST is
            // picked again.
            case R.id.caste_ST:
                if (checked) {
                    ctegory_Code = "ST";
                }
                if (caste_ST.isChecked()) {
                    pvtg_ll.setVisibility(View.VISIBLE);
                } else {
                    pvtg_ll.setVisibility(View.GONE);
                }
                break;

            // PVTG
            case R.id.pvtg_yes:
                if (checked) {
                    specialCategory = "Y";
                }
                pvtg_cata_ll.setVisibility(View.VISIBLE);
                break;

            case R.id.pvtg_no:
                if (checked) {
                    specialCategory = "N";
                }
                pvtg_cata_ll.setVisibility(View.GONE);
                break;

            // minorityFlag Y makes the photo check require a minority type; N skips that check.
            case R.id.minority_yes:
                if (checked) {
                    minrity_ll.setVisibility(View.VISIBLE);
                }
                minorityFlag = "Y";
                break;

            case R.id.minority_no:
                if (checked) {
                    minrity_ll.setVisibility(View.GONE);
                }
                minorityFlag = "N";
                break;

        }
    }

    /**
     * Code 101 is the request code used in checkCameraPermissions. Any denial shows a warning and
     * asks again while a rationale is due; after "don't ask again" a new request would be refused
     * at once, so the warning alone stays. Only when every permission is granted does the preview
     * open the same way as in startFaceCapture. The result is always passed to super.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this,
                            R.string.permission_warning,
                            Toast.LENGTH_LONG)
                            .show();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        checkCameraPermissions();
                    }
                    return;
                }
            }
            // Grant path: it shows the same views and opens the preview as startFaceCapture,
            // reusing the detector that call assigned before it asked for the permission.
            frameLayout.setVisibility(View.VISIBLE);
            View captureView = findViewById(R.id.tv_capture);
            if (captureView != null) {
                captureView.setVisibility(View.VISIBLE);
            }
            View previewView = findViewById(R.id.surfaceView);
            if (previewView != null) {
                previewView.setVisibility(View.VISIBLE);
            }
            blinkCountText.setVisibility(View.VISIBLE);
            noteMsgView.setVisibility(View.VISIBLE);
            startCameraPreview();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Size and format changes need no action; the camera keeps running on the same holder.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The camera is started only when the permission is granted. The processor pairs the detector
     * with RegistrationBlinkDetector and replaces the detector's previous processor.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // cameraSource.start opens the camera on the surface; an IOException is only printed,
        // leaving the preview blank.
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(surfaceHolder);
                detector.setProcessor(new LargestFaceFocusingProcessor(detector, new RegistrationBlinkDetector(this)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs whenever the surface goes away, for example when onPictureTaken hides the SurfaceView
     * or the activity leaves the screen.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        cameraSource.stop();
    }

    // Function to vibrate the device
    public final void vibrateDevice() {
        // A 60 ms pulse that goes with the error dialogs.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(60); // 60 milliseconds
    }

    /**
     * Returns true only when every entry in requiredPermissions is granted. Otherwise it shows a
     * rationale dialog or requests the permissions directly with code 101, and returns false, so
     * the caller waits for onRequestPermissionsResult.
     */
    public final boolean checkCameraPermissions() {
        ArrayList<String> missingPermissions = new ArrayList<>();

        // check all required dynamic permissions
        for (String permission : requiredPermissions) {
            int permissionState = ContextCompat.checkSelfPermission(this, permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // check for permanent denial of any permission
            boolean showRationale = false;
            // showRationale ends up holding the answer for the last missing permission; with
            // CAMERA the only entry, that is its answer.
            for (String permission : missingPermissions) {
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            // Sized to the missing count so toArray fills it rather than allocating another array.
            String[] array = new String[missingPermissions.size()];
            if (showRationale) {
                // show alert dialog
                String[] finalPermissions = missingPermissions.toArray(array);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle(R.string.permission_required);
                builder.setMessage(R.string.permission_message);
                builder.setPositiveButton(android.R.string.yes,
                        new StoragePermissionClickListener(this, finalPermissions));
                AlertDialog permissionDialog = builder.create();
                permissionDialog.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        missingPermissions.toArray(array),
                        101);
            }
            return false;
        }
        return true;

    }

    /**
     * preScale(-1, 1) mirrors around x = 0, and createBitmap places the result back in the
     * original bounds. Filtering is off because a scale of minus one needs no resampling, and the
     * density is set to DENSITY_DEFAULT, 160.
     */
    public final Bitmap flipBitmapHorizontally(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);

        Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        flippedBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return flippedBitmap;
    }
}
