/*
 * Runs the candidate renewal form. onCreate binds the views, hides the sections that depend on
 * later answers, and posts the mobile number stored in shared preferences to fetch the candidate's
 * details. Each fetch method posts a small JSON body to its own Volley request and passes the
 * reply to a listener object built with this activity. Radio clicks and spinner selections write
 * codes into the activity's public fields and start the next lookup in a chain: district to block
 * to panchayat to village, or district to urban body to ward. The submit handler checks the fields
 * in a fixed order and stops at the first failure; if every check passes, it builds one renewal
 * body and posts it.
 */
package com.lanberio.cge_rozgarapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.employment.BlockEntry;
import app.employment.CandidateDetailsRequest;
import app.employment.CandidateDetailsListener;
import app.employment.CandidateRenewalErrorListener;
import app.employment.JobStatusItem;
import app.employment.QualificationItem;
import app.employment.RenewalQualificationAdapter;
import app.employment.DisabilityTypeItem;
import app.employment.DistrictItem;
import app.employment.CategoryItem;
import app.employment.UrbanBodyItem;
import app.employment.WardItem;
import app.employment.SubjectItem;
import app.employment.PanchayatItem;
import app.employment.QualificationEntry;
import app.employment.RenewalSubmitHandler;
import app.employment.RenewalSubmitRequest;
import app.employment.RenewalErrorCallback;
import app.employment.StateItem;
import app.employment.BlockItem;
import app.employment.VillageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import app.employment.ApiRequestQueue;

/**
 * All fields are public, so the request listeners, which are handed this activity, can reach the
 * lists and codes directly. The code fields start as empty strings, so the equals checks on them
 * never meet null; disabilityPercentage is the one string field left null.
 */
public class NewCandidateRenewalForm extends AppCompatActivity {
    /**
     * districtSpinner reads this list by position, and the code at that position becomes
     * districtCode. The list order must match the spinner's entries, or the wrong code is stored.
     */
    public ArrayList<DistrictItem> districtList = new ArrayList<DistrictItem>();
    /**
     * Cleared every time PVTG Yes is tapped, just before fetchSubCategories runs. pvtgSpinner
     * reads its key by position into specialCategoryType.
     */
    public ArrayList<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
    /**
     * Fetched only while empty, on the first disability Yes tap. disabilitySpinner reads the code
     * at the selected position into disabilityType.
     */
    public ArrayList<DisabilityTypeItem> handicapItems = new ArrayList<DisabilityTypeItem>();
    /**
     * qualificationSpinner reads code by position. The subject listener also scans this list by
     * code to find the qualification's name for a new row.
     */
    public ArrayList<QualificationItem> qualificationList = new ArrayList<QualificationItem>();
    /**
     * Emptied whenever a different qualification is chosen, then refilled by fetchSubjects. The
     * subject listener reads key and value at the selected position.
     */
    public ArrayList<SubjectItem> subjects = new ArrayList<SubjectItem>();
    /**
     * jobStatusSpinner reads code by position into employmentStatus, which then decides whether
     * the income field shows and whether income is required.
     */
    public ArrayList<JobStatusItem> employmentStatusList = new ArrayList<JobStatusItem>();
    /**
     * stateSpinner reads stateCode by position. The value "22" switches on the district and
     * rural/urban sections.
     */
    public ArrayList<StateItem> stateItems = new ArrayList<StateItem>();
    /**
     * Cleared when the residence type changes to rural, or when a new district is picked while
     * Rural is checked, so that blocks from two districts never mix.
     */
    public ArrayList<BlockItem> blockItems = new ArrayList<BlockItem>();
    /**
     * Unlike the other location lists, entries here are read through key rather than code, both
     * for the equality check and for nagarNigamCode.
     */
    public ArrayList<UrbanBodyItem> nagarNigams = new ArrayList<UrbanBodyItem>();
    /**
     * Cleared before each ward fetch that follows a change of urban body. wardSpinner reads code
     * by position only while the list is non-empty.
     */
    public ArrayList<WardItem> wardItems = new ArrayList<WardItem>();
    /**
     * Cleared before each gram panchayat fetch that follows a change of block. panchayatSpinner
     * compares and stores code by position.
     */
    public ArrayList<PanchayatItem> panchayats = new ArrayList<PanchayatItem>();
    /**
     * Cleared before each village fetch that follows a change of panchayat. gramSpinner stores
     * code into villageCode only while the list is non-empty.
     */
    public ArrayList<VillageItem> villageList = new ArrayList<VillageItem>();
    /**
     * Holds BlockEntry items for the minority types. It is fetched only while empty, on the first
     * minority Yes tap, and minority No does not clear it.
     */
    public ArrayList<BlockEntry> minorityList = new ArrayList<BlockEntry>();
    /**
     * Rows added by the subject listener, at most five of them. At submit each row becomes one
     * object in the highestQualificationList array.
     */
    public ArrayList<QualificationEntry> selectedQualifications = new ArrayList<QualificationEntry>();

    /**
     * Built in onCreate with no title and without closing on an outside tap. Each fetch and the
     * submit call show() on it before queuing a request; this class never calls dismiss on it.
     */
    public Dialog progressDialog;

    public String selectedStateName = "";
    public String disabilityPercentage;
    public String selectLabel = "Select";
    /**
     * Sent as "dist" at submit. districtSpinner compares against it to skip a repeated fetch, and
     * choosing a state other than "22" resets it to empty.
     */
    public String districtCode = "";
    /**
     * Set to "Y" or "N" by the PVTG radios. At submit it is blanked unless categoryCode is "ST".
     */
    public String specialCategory = "";
    /**
     * Filled from categoryItems by pvtgSpinner. At submit it is blanked unless specialCategory is
     * "Y", so a spinner choice made before answering No is dropped.
     */
    public String specialCategoryType = "";
    public String genderCode = "";
    /**
     * Rebuilt at every submit from the three checkboxes, as comma-joined letters in S, C, O order,
     * or empty when none are checked.
     */
    public String overseasInterested = "";
    public String maritalStatusCode = "";
    public String categoryCode = "";
    /**
     * Set to "Y" or "N" by the disability radios. "Y" makes the type and percentage checks apply
     * at submit.
     */
    public String disability = "";
    public String disabilityType = "";
    public String subjectCode = "";
    /**
     * "Y" requires a minority type at submit; "N" also clears minorityCode.
     */
    public String minorityFlag = "";
    /**
     * Codes "1" and "10" hide the income field and force an income of 0. Codes "2" to "9" require
     * income text at submit.
     */
    public String employmentStatus = "";
    /**
     * Each code is stored by its spinner. At submit the codes that do not fit the residence type
     * are blanked before the body is built.
     */
    public String villageCode = "", wardCode = "", nagarNigamCode = "", blockCode = "", minorityCode = "", panchayatCode = "";
    /**
     * Counts subject selections other than the label. The first one is not added as a row. Later
     * ones add a row while fewer than five rows exist.
     */
    public int selectionCount = 0;
    /**
     * Written by qualificationSpinner and also by fetchSubjects itself. qualificationSpinner
     * compares against it to ignore reselecting the same qualification.
     */
    public String qualificationCode = "";
    public String stateCode = "";
    /**
     * "R", "U" or empty. The rural/urban radios reload their lists only when this value changes.
     * For states other than "22", submit sends it as empty.
     */
    public String residenceType = "";

    public TextInputEditText usernameInput;
    public TextInputEditText mobileInput;
    public TextInputEditText dobInput;
    public TextInputEditText fathersNameInput;
    public TextInputEditText mothersNameInput;
    public TextInputEditText disabilityPercentInput;
    public LinearLayout backLayout;

    public RadioGroup genderGroup;
    public RadioButton genderOtherRadio;
    public RadioButton genderFemaleRadio;
    public RadioButton genderMaleRadio;

    public RadioGroup marriedGroup;
    public RadioButton marriedRadio;
    public RadioButton unmarriedRadio;
    public RadioButton divorcedRadio;
    public RadioButton widowRadio;

    public RadioGroup casteGroup;
    public RadioButton casteGeneralRadio;
    public RadioButton casteObcRadio;
    public RadioButton casteScRadio;
    public RadioButton casteStRadio;

    public LinearLayout pvtgLayout;
    public LinearLayout pvtgCategoryLayout;
    public RadioGroup pvtgGroup;
    public RadioButton pvtgNoRadio;
    public RadioButton pvtgYesRadio;
    public Spinner pvtgSpinner;

    public RadioGroup disabilityGroup;
    public RadioButton disabilityYesRadio;
    public RadioButton disabilityNoRadio;
    public LinearLayout disabilityLayout;
    public Spinner disabilitySpinner;
    public TextInputLayout disabilityPercentLayout;

    public Spinner qualificationSpinner;
    public LinearLayout subjectLayout;
    public Spinner subjectSpinner;

    public TextInputEditText incomeInput;
    public TextInputLayout incomeLayout;
    public Spinner jobStatusSpinner;

    public Spinner stateSpinner;
    public Spinner districtSpinner;
    public LinearLayout districtLayout;
    public LinearLayout urbanRuralLayout;
    public RadioGroup ruralUrbanGroup;
    public RadioButton ruralRadio;
    public RadioButton urbanRadio;

    public LinearLayout urbanLayout;
    public Spinner nagarNigamSpinner;
    public Spinner wardSpinner;

    public LinearLayout ruralLayout;
    public Spinner blockSpinner;
    public Spinner panchayatSpinner;
    public Spinner gramSpinner;

    public TextInputEditText addressInput;
    public TextInputEditText pincodeInput;
    public TextInputEditText emailInput;

    public TextInputLayout fathersLayout;
    public TextInputLayout motherLayout;

    public Spinner minoritySpinner;
    public LinearLayout minorityLayout;
    public RadioGroup minorityGroup;
    public RadioButton minorityYesRadio;
    public RadioButton minorityNoRadio;

    /**
     * Read only at submit, where their checked states map to the letters S, C and O in
     * overseasInterested.
     */
    public CheckBox inState;
    public CheckBox outofstate;
    public CheckBox otherCheck;

    /**
     * Checked last at submit. Every other check must pass before this one is reached.
     */
    public CheckBox declarationCheckBox;
    public LinearLayout submitButton;

    public RecyclerView qualificationRecycler;
    /**
     * Replaced with a new adapter over selectedQualifications each time a row is added, rather
     * than the existing adapter being notified.
     */
    public RenewalQualificationAdapter qualificationAdapter;
    /** The qualification count line; the row adapter rewrites it as rows come and go. */
    public static TextView countOfSelectionText;

    /**
     * Queues a block-list request for one district. bodyString goes only to BlockListListener, not
     * into the body. Each call makes its own queue through ApiRequestQueue. The retry policy
     * allows a 20000 ms first timeout and 2 retries; with Volley's default multiplier of 1 the
     * timeout doubles each time (20000, 40000, 80000 ms), giving three attempts in the worst case.
     */
    public final void fetchBlocks(String districtId, String bodyString) {
        // Show the progress dialog before making the network request
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        // A JSONException here is only printed. The request is still built and queued with
        // whatever keys were put.
        try {
            // districtId can be empty when Rural is tapped before any district is chosen, because
            // onRadioButtonClicked passes districtCode as it stands and that field starts as "".
            jsonBody.put("districtId", districtId);  // Add the districtId to the JSON body
            jsonBody.put("key", key);               // Add the API key to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom BlockMasterRequest with the JSON body
        BlockMasterRequest blockMasterRequest = new BlockMasterRequest(
                jsonBody,
                new BlockListListener(NewCandidateRenewalForm.this, bodyString),
                new BlockErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        blockMasterRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(blockMasterRequest);
    }

    /**
     * Queues a district-list request. The body always carries stateCode "22", whatever the
     * argument holds; the argument goes only to DistrictResponseListener.
     */
    public final void fetchDistricts(String stateCode) {
        // Show the progress dialog before making the network request
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            jsonBody.put("key", key);  // Add the key to the JSON body
            // This key is a literal, so every call asks for the same state's districts.
            jsonBody.put("stateCode", "22");  // Add the stateCode to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom DistrictMasterRequest with the JSON body
        DistrictMasterRequest districtMasterRequest = new DistrictMasterRequest(
                jsonBody,
                new DistrictResponseListener(NewCandidateRenewalForm.this, stateCode),
                new DistrictErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        districtMasterRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(districtMasterRequest);
    }

    public void Check_checkBox(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        view.getId();
    }

    /**
     * The radio buttons' onClick: stores the chosen code and shows or hides the section it governs,
     * as the registration and edit screens do. Rural/urban reloads blocks or urban bodies for the
     * chosen district when the residence type changes.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        // RadioButton onClick also fires for a tap on the button that is already checked; the
        // early return skips events where the button ends up unchecked, so only a checked button
        // changes state.
        if (!checked) {
            return;
        }
        switch (view.getId()) {
            case R.id.gender_M:
                genderCode = "M";
                break;
            case R.id.gender_F:
                genderCode = "F";
                break;
            case R.id.gender_T:
                genderCode = "T";
                break;
            case R.id.married:
                maritalStatusCode = "M";
                break;
            case R.id.unmarried:
                maritalStatusCode = "U";
                break;
            case R.id.divorced:
                maritalStatusCode = "D";
                break;
            case R.id.Widow:
                maritalStatusCode = "W";
                break;
            // General, OBC and SC only hide the PVTG section here. specialCategory keeps its value
            // until the submit step blanks it for any category but ST.
            case R.id.caste_Gen:
                categoryCode = "GN";
                pvtgLayout.setVisibility(View.GONE);
                break;
            case R.id.caste_OBC:
                categoryCode = "OBC";
                pvtgLayout.setVisibility(View.GONE);
                break;
            case R.id.caste_SC:
                categoryCode = "SC";
                pvtgLayout.setVisibility(View.GONE);
                break;
            case R.id.caste_ST:
                categoryCode = "ST";
                // ST shows the PVTG question, and submit then requires a Yes or No answer for it.
                pvtgLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.pvtg_no:
                specialCategory = "N";
                pvtgCategoryLayout.setVisibility(View.GONE);
                break;
            case R.id.pvtg_yes:
                specialCategory = "Y";
                pvtgCategoryLayout.setVisibility(View.VISIBLE);
                // Clearing before the fetch means each Yes tap reloads the sub-categories. The
                // disability and minority lists below instead load only once.
                categoryItems.clear();
                fetchSubCategories();
                break;
            case R.id.disability_Yes:
                disability = "Y";
                disabilityLayout.setVisibility(View.VISIBLE);
                disabilityPercentLayout.setVisibility(View.VISIBLE);
                // An empty list is the only trigger, so a second Yes tap after a successful load
                // reuses the list with no request.
                if (handicapItems.isEmpty()) {
                    fetchHandicapTypes("");
                }
                break;
            case R.id.disability_NO:
                disability = "N";
                disabilityLayout.setVisibility(View.GONE);
                disabilityPercentLayout.setVisibility(View.GONE);
                // Resetting the type and the percentage text means that after No the submit sends
                // an empty disabilityType, and its percentage branch falls to "0".
                disabilityType = "";
                disabilityPercentInput.setText("");
                break;
            case R.id.minority_yes:
                minorityFlag = "Y";
                minorityLayout.setVisibility(View.VISIBLE);
                if (minorityList.isEmpty()) {
                    fetchMinorities("");
                }
                break;
            case R.id.minority_no:
                minorityFlag = "N";
                // Only the code is cleared. minorityList stays filled, so a later Yes shows the
                // section again without a new fetch.
                minorityCode = "";
                minorityLayout.setVisibility(View.GONE);
                break;
            case R.id.rural:
                urbanLayout.setVisibility(View.GONE);
                ruralLayout.setVisibility(View.VISIBLE);
                // Tapping Rural while already rural does nothing beyond the visibility change.
                // Switching from urban, or from no choice, clears the block list and fetches
                // blocks for the current districtCode.
                if (!residenceType.equals("R")) {
                    residenceType = "R";
                    blockItems.clear();
                    fetchBlocks(districtCode, "");
                }
                break;
            case R.id.urban:
                ruralLayout.setVisibility(View.GONE);
                urbanLayout.setVisibility(View.VISIBLE);
                // Mirrors the rural case: only a change to "U" clears nagarNigams and fetches
                // urban bodies for the current districtCode.
                if (!residenceType.equals("U")) {
                    residenceType = "U";
                    nagarNigams.clear();
                    fetchNagarPanchayats(districtCode, "");
                }
                break;
        }
    }

    /**
     * Loads gram panchayats for a block. Called by the prefill and when the user picks a block.
     */
    public final void fetchGramPanchayats(String blockId, String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            // The argument is normally blockCode from blockSpinner. bodyString goes only to
            // GramPanchayatResponseListener.
            jsonBody.put("blockId", blockId);  // Add the blockId to the JSON body
            jsonBody.put("key", key);           // Add the API key to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom GramPanchayatMasterRequest with the JSON body
        GramPanchayatMasterRequest gramPanchayatMasterRequest = new GramPanchayatMasterRequest(
                jsonBody,
                new GramPanchayatResponseListener(NewCandidateRenewalForm.this, bodyString),
                new GramPanchayatErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        gramPanchayatMasterRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(gramPanchayatMasterRequest);
    }

    /**
     * Queues the highest-qualification list request. Its body holds only the key, and bodyString
     * goes only to HighQualificationResponseListener, whose filling of qualificationList must
     * match the spinner's order.
     */
    public final void fetchHighQualifications(String bodyString) {
        // Show the progress dialog before making the network request
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            jsonBody.put("key", key);  // Add the API key to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom HighQualificationMasterRequest with the JSON body
        HighQualificationMasterRequest highQualificationMasterRequest = new HighQualificationMasterRequest(
                jsonBody,
                new HighQualificationResponseListener(NewCandidateRenewalForm.this, bodyString),
                new HighQualificationErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        highQualificationMasterRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(highQualificationMasterRequest);
    }

    /**
     * Loads the state list. The state spinner listener indexes `stateItems` by position, so the
     * listener that fills it must keep the same order as the spinner items.
     */
    public final void fetchStates(String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";
        try {
            // The body holds only the key. bodyString reaches StateListListener and is not sent.
            jsonBody.put("key", key);  // Add the key parameter to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom StateMasterRequest with the JSON body
        StateMasterRequest stateMasterRequest = new StateMasterRequest(
                jsonBody,
                new StateListListener(NewCandidateRenewalForm.this, bodyString),
                new StateErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        stateMasterRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(stateMasterRequest);
    }

    /**
     * The parameter shadows the districtCode field. It is sent under "districtCode", while
     * fetchBlocks sends the same value under "districtId".
     */
    public final void fetchNagarPanchayats(String districtCode, String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            jsonBody.put("districtCode", districtCode);  // Add the districtCode to the JSON body
            jsonBody.put("key", key);                    // Add the API key to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom NagarPanchayatRequest with the JSON body
        NagarPanchayatRequest nagarPanchayatRequest = new NagarPanchayatRequest(
                jsonBody,
                new NagarPanchayatListener(NewCandidateRenewalForm.this, bodyString),
                new NagarPanchayatErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        nagarPanchayatRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(nagarPanchayatRequest);
    }

    /**
     * The stateCode parameter is not sent; only the key is. The argument goes to
     * MinorityListListener, and the minority Yes radio passes "".
     */
    public final void fetchMinorities(String stateCode) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";
        try {
            jsonBody.put("key", key);  // Add the key parameter to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();
        // Initialize the custom MinorityListRequest with the JSON body
        MinorityListRequest minorityListRequest = new MinorityListRequest(
                jsonBody,
                new MinorityListListener(NewCandidateRenewalForm.this, stateCode),
                new MinorityErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        minorityListRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(minorityListRequest);
    }

    /**
     * Loads the employment status list. Its body holds only the key, and jobStatusSpinner reads
     * employmentStatusList by position.
     */
    public final void fetchStatuses(String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";
        try {
            jsonBody.put("key", key);  // Add the key parameter to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();
        // Initialize the custom EmployeementStatusRequest with the JSON body
        EmployeementStatusRequest employeementStatusRequest = new EmployeementStatusRequest(
                jsonBody,
                new StatusListListener(NewCandidateRenewalForm.this, bodyString),
                new StatusErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        employeementStatusRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(employeementStatusRequest);
    }

    /**
     * Always asks for the sub-categories of category "ST", because only the PVTG Yes radio calls
     * it, and that radio only shows after ST is chosen. CategoryListListener gets no bodyString.
     */
    public final void fetchSubCategories() {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            jsonBody.put("key", key);               // Add the API key to the JSON body
            jsonBody.put("categoryCode", "ST");     // Add the categoryCode to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom SubCategoryRequest with the JSON body
        SubCategoryRequest subCategoryRequest = new SubCategoryRequest(
                jsonBody,
                new CategoryListListener(NewCandidateRenewalForm.this),
                new SubCategoryErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        subCategoryRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(subCategoryRequest);
    }

    /**
     * Loads villages for a gram panchayat. Called by the prefill and when the user picks a panchayat.
     */
    public final void fetchVillages(String gramPanchayatCode, String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            // The argument is normally panchayatCode from panchayatSpinner. The reply's listener
            // must fill villageList in the same order as gramSpinner's entries.
            jsonBody.put("gramPanchayatCode", gramPanchayatCode);  // Add the gramPanchayatCode to the JSON body
            jsonBody.put("key", key);                              // Add the API key to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom VillageMasterRequest with the JSON body
        VillageMasterRequest villageMasterRequest = new VillageMasterRequest(
                jsonBody,
                new VillageResponseListener(NewCandidateRenewalForm.this, bodyString),
                new VillageErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        villageMasterRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(villageMasterRequest);
    }

    /**
     * Loads wards for an urban body. Called by the prefill and when the user picks an urban body.
     */
    public final void fetchWards(String nagarPanchayatCode, String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";

        try {
            // The argument is normally nagarNigamCode, which comes from the key field of the
            // chosen urban body.
            jsonBody.put("nagarPanchayatCode", nagarPanchayatCode);  // Add the nagarPanchayatCode to the JSON body
            jsonBody.put("key", key);                                // Add the API key to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom WardRequest with the JSON body
        WardRequest wardRequest = new WardRequest(
                jsonBody,
                new WardListListener(NewCandidateRenewalForm.this, bodyString),
                new WardErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        wardRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(wardRequest);
    }

    /**
     * Loads disability types. disabilitySpinner indexes `handicapItems` by position, so both
     * must stay in step.
     */
    public final void fetchHandicapTypes(String bodyString) {
        // Show the progress dialog
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";
        try {
            jsonBody.put("key", key);  // Add the key parameter to the JSON body
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();
        // Initialize the custom HandicapTypeRequest with the JSON body
        HandicapTypeRequest handicapTypeRequest = new HandicapTypeRequest(
                jsonBody,
                new HandicapListListener(NewCandidateRenewalForm.this, bodyString),
                new HandicapErrorListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        handicapTypeRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(handicapTypeRequest);
    }

    /**
     * Builds a new dialog on each call. It inflates the error layout against the container view
     * with attachToRoot false, so the view takes layout params but is not attached, and fills in
     * the escaped title and button text, the message and an icon.
     */
    public final void showErrorDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(NewCandidateRenewalForm.this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_error_dialog,
                findViewById(R.id.layoutDialogContainer),
                false
        );
        builder.setView(view);
        ((TextView) view.findViewById(R.id.textTitle)).setText("\u0905\u0938\u092b\u0932");
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((Button) view.findViewById(R.id.buttonAction)).setText("\u092c\u0902\u0926 \u0915\u0930\u0947\u0902");
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.file);

        // The dialog must exist before the button listener is built, because DialogOkClickListener
        // receives this instance.
        final AlertDialog alertDialog = builder.create();

        view.findViewById(R.id.buttonAction).setOnClickListener(new DialogOkClickListener(alertDialog));

        // getWindow() is checked for null first. The transparent background leaves only the
        // inflated layout's own shape visible.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    /**
     * Sets up the whole form. It binds the views, hides the dependent sections, shows progress,
     * and queues the candidate details request keyed by the stored mobile number. It then installs
     * the back, submit and spinner listeners that drive the lookup chains and the final post.
     */
    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_candidate_renewal_form);
        usernameInput = findViewById(R.id.username_tv);
        mobileInput = findViewById(R.id.mobile_tv);
        dobInput = findViewById(R.id.DOB_picker_actions);
        backLayout = findViewById(R.id.back_Reg);
        genderGroup = findViewById(R.id.gender_group);
        genderOtherRadio = findViewById(R.id.gender_T);
        genderFemaleRadio = findViewById(R.id.gender_F);
        genderMaleRadio = findViewById(R.id.gender_M);
        marriedRadio = findViewById(R.id.married);
        unmarriedRadio = findViewById(R.id.unmarried);
        divorcedRadio = findViewById(R.id.divorced);
        widowRadio = findViewById(R.id.Widow);
        fathersNameInput = findViewById(R.id.fathersname_tv);
        casteGeneralRadio = findViewById(R.id.caste_Gen);
        casteObcRadio = findViewById(R.id.caste_OBC);
        casteScRadio = findViewById(R.id.caste_SC);
        casteStRadio = findViewById(R.id.caste_ST);
        districtSpinner = findViewById(R.id.Dist_Sp);
        pvtgLayout = findViewById(R.id.pvtg_ll);
        pvtgCategoryLayout = findViewById(R.id.pvtg_cata_ll);
        pvtgNoRadio = findViewById(R.id.pvtg_no);
        pvtgYesRadio = findViewById(R.id.pvtg_yes);
        pvtgSpinner = findViewById(R.id.pvtgsp_sp);
        disabilityGroup = findViewById(R.id.disability_group);
        disabilityYesRadio = findViewById(R.id.disability_Yes);
        disabilityNoRadio = findViewById(R.id.disability_NO);
        disabilityLayout = findViewById(R.id.disability_ll);
        disabilitySpinner = findViewById(R.id.disability_sp);
        qualificationSpinner = findViewById(R.id.Highest_Qualification_sp);
        subjectLayout = findViewById(R.id.Subject_ll);
        subjectSpinner = findViewById(R.id.Subject_sp);
        incomeInput = findViewById(R.id.income_tv);
        incomeLayout = findViewById(R.id.income_tv_layout);
        jobStatusSpinner = findViewById(R.id.StatusOf_job_Sp);
        stateSpinner = findViewById(R.id.state_Sp);
        districtLayout = findViewById(R.id.Dist_ll);
        urbanRuralLayout = findViewById(R.id.urbanrul_ll);
        ruralUrbanGroup = findViewById(R.id.ruralUrban_group);
        ruralRadio = findViewById(R.id.rural);
        urbanRadio = findViewById(R.id.urban);
        urbanLayout = findViewById(R.id.urban_ll);
        ruralLayout = findViewById(R.id.rural_ll);
        nagarNigamSpinner = findViewById(R.id.nagrinikay_Sp);
        blockSpinner = findViewById(R.id.block_Sp);
        panchayatSpinner = findViewById(R.id.panchayt_Sp);
        gramSpinner = findViewById(R.id.gram_Sp);
        wardSpinner = findViewById(R.id.ward_ll_sp);
        addressInput = findViewById(R.id.Address_tv);
        pincodeInput = findViewById(R.id.pincode_tv);
        emailInput = findViewById(R.id.email_tv);
        countOfSelectionText = findViewById(R.id._countOfselection);
        motherLayout = findViewById(R.id.mothers_layout);
        qualificationRecycler = findViewById(R.id.rvContactList);
        mothersNameInput = findViewById(R.id.mothername_tv);
        pvtgGroup = findViewById(R.id.pvtg_group);
        fathersLayout = findViewById(R.id.fathers_layout);
        marriedGroup = findViewById(R.id.married_group);
        minorityGroup = findViewById(R.id.minority_group);
        minoritySpinner = findViewById(R.id.minority_sp);
        minorityLayout = findViewById(R.id.minority_ll);
        minorityYesRadio = findViewById(R.id.minority_yes);
        minorityNoRadio = findViewById(R.id.minority_no);
        disabilityPercentLayout = findViewById(R.id.disabilityPer_layout);
        disabilityPercentInput = findViewById(R.id.disabilityper_tv);
        progressDialog = new Dialog(this);
        // The feature must be requested before setContentView. Calling it afterwards makes the
        // framework throw.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        // Only outside taps are blocked. setCancelable is not called, so the back key can still
        // close the dialog.
        progressDialog.setCanceledOnTouchOutside(false);
        casteGroup = findViewById(R.id.caste_group);
        declarationCheckBox = findViewById(R.id.declaration_checkbox);
        inState = findViewById(R.id.in_state);
        outofstate = findViewById(R.id.outof_state);
        otherCheck = findViewById(R.id.Other_C);
        submitButton = findViewById(R.id.submit_btn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        qualificationRecycler.setLayoutManager(linearLayoutManager);
        // These sections start hidden. The PVTG, disability, minority and job status handlers
        // later show them when an answer makes them relevant.
        pvtgLayout.setVisibility(View.GONE);
        pvtgCategoryLayout.setVisibility(View.GONE);
        subjectLayout.setVisibility(View.GONE);
        incomeLayout.setVisibility(View.GONE);
        minorityLayout.setVisibility(View.GONE);
        disabilityPercentLayout.setVisibility(View.GONE);
        progressDialog.show();
        // A missing "mobile" entry yields "", and that empty string is sent as mobileNo in the
        // details request.
        SharedPreferences sharedPreferences = getSharedPreferences("credentialsuser", MODE_PRIVATE);
        String name = sharedPreferences.getString("userName", "");
        String mobile = sharedPreferences.getString("mobile", "");
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";
        try {
            jsonBody.put("key", key);
            jsonBody.put("mobileNo", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonBody.toString();
        CandidateDetailsRequest mobileRequest = new CandidateDetailsRequest(
                jsonBody,
                new CandidateDetailsListener(NewCandidateRenewalForm.this),
                new CandidateRenewalErrorListener(NewCandidateRenewalForm.this)
        );
        // Uses the same 20000 ms timeout with 2 retries as every fetch. With the default
        // multiplier of 1 the attempts wait 20000, 40000 and 80000 ms.
        mobileRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mobileRequest);
        // Back opens the dashboard and finishes this activity, so the form leaves the back stack
        // and its entered values are dropped.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), dashboard.class);
                startActivity(intent);
                finish();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fathersName = fathersLayout.getEditText().getText().toString().trim();

                String mothersName = motherLayout.getEditText().getText().toString().trim();

                int selectedIdGen = genderGroup.getCheckedRadioButtonId();
                int selectedIdMarital = marriedGroup.getCheckedRadioButtonId();
                int selectedIdCaste = casteGroup.getCheckedRadioButtonId();
                // Stays false unless the final else branch finds the declaration checked. Any
                // earlier failed check only shows a dialog, and no request is built.
                boolean inputsValid = false;

                // getCheckedRadioButtonId() returns -1 when no button in the group is checked, so
                // this asks for a gender first.
                if (selectedIdGen == -1) {
                    String errorMessage = "\u0932\u093f\u0902\u0917 \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (selectedIdMarital == -1) {
                    String errorMessage = "\u0935\u0948\u0935\u093e\u0939\u093f\u0915 \u0938\u094d\u0925\u093f\u0924\u093f \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (selectedIdCaste == -1) {
                    String errorMessage = "\u0935\u0930\u094d\u0917 \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (categoryCode.equals("ST") && pvtgGroup.getCheckedRadioButtonId() == -1) {
                    String errorMessage = "PVTG \u0935\u0930\u094d\u0917 \u092e\u0947\u0902 \u0939\u093e\u0901/ \u0928\u0939\u0940\u0902 \u091a\u0941\u0928\u0947 ";
                    showErrorDialog(errorMessage);
                    vibrate();

                } else if (fathersName.equals("") || fathersName.length() < 2) {
                    vibrate();
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u092a\u093f\u0924\u093e \u0915\u093e \u0935\u0948\u0927 \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902 ";
                    showErrorDialog(errorMessage);
                    fathersNameInput.setText("");

                } else if (mothersName.equals("")) {
                    vibrate();
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u092e\u093e\u0924\u093e \u0915\u093e \u0928\u093e\u092e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902";
                    showErrorDialog(errorMessage);

                } else if (disabilityGroup.getCheckedRadioButtonId() == -1) {
                    vibrate();
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0926\u093f\u0935\u094d\u092f\u093e\u0902\u0917 \u0939\u093e\u0901/\u0928\u0939\u0940\u0902 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);

                } else if (disability.equals("Y") && disabilitySpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0926\u093f\u0935\u094d\u092f\u093e\u0902\u0917\u0924\u093e \u0915\u0947 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (disability.equals("Y") && (!disabilitySpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902") && disabilityPercentInput.getText().toString().isEmpty())) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0926\u093f\u0935\u094d\u092f\u093e\u0902\u0917\u0924\u093e \u0915\u0947 \u092a\u094d\u0930\u0924\u093f\u0936\u0924 \u0921\u093e\u0932\u0947..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (qualificationSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0909\u091a\u094d\u091a\u0924\u092e \u092f\u094b\u0917\u094d\u092f\u0924\u093e \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();

                } else if (!subjectCode.isEmpty() && subjectSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0935\u093f\u0937\u092f \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (jobStatusSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0930\u094b\u091c\u093c\u0917\u093e\u0930 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if ((employmentStatus.equals("2") || employmentStatus.equals("3") || employmentStatus.equals("4") || employmentStatus.equals("5")
                        || employmentStatus.equals("6") || employmentStatus.equals("7") || employmentStatus.equals("8") || employmentStatus.equals("9"))
                        && (android.support.v4.media.MediaUtils.trimmedTextEquals(incomeInput, ""))) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u092e\u093e\u0938\u093f\u0915 \u0906\u092f \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && districtSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u091c\u093f\u0932\u0947 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && ruralUrbanGroup.getCheckedRadioButtonId() == -1) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0917\u094d\u0930\u093e\u092e\u0940\u0923/\u0936\u0939\u0930\u0940 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && residenceType.equals("R") && blockSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u092c\u094d\u0932\u093e\u0915 \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && residenceType.equals("R") && panchayatSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0917\u094d\u0930\u093e\u092e \u092a\u0902\u091a\u093e\u092f\u0924 \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && residenceType.equals("R") && gramSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0917\u094d\u0930\u093e\u092e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && residenceType.equals("U") && nagarNigamSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0928\u0917\u0930\u0940\u092f \u0928\u093f\u0915\u093e\u092f \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (stateCode.equals("22") && residenceType.equals("U") && wardSpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0935\u093e\u0930\u094d\u0921 \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (android.support.v4.media.MediaUtils.trimmedTextEquals(addressInput, "")) {
                    String errorMessage = "\u092a\u0942\u0930\u094d\u0923 \u092a\u0924\u093e \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (android.support.v4.media.MediaUtils.trimmedTextEquals(pincodeInput, "")) {
                    String errorMessage = "\u092a\u093f\u0928 \u0915\u094b\u0921 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (pincodeInput.getText().toString().trim().length() != 6) {
                    String errorMessage = "6 \u0905\u0902\u0915\u094b \u0915\u093e \u092a\u093f\u0928 \u0915\u094b\u0921 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    pincodeInput.setText("");
                    vibrate();
                } else if (android.support.v4.media.MediaUtils.trimmedTextEquals(emailInput, "")) {
                    String errorMessage = "\u0908\u092e\u0947\u0932 \u0906\u0908\u0921\u0940 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else if (minorityGroup.getCheckedRadioButtonId() == -1) {
                    vibrate();
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0905\u0932\u094d\u092a\u0938\u0902\u0916\u094d\u092f\u0915 \u0939\u093e\u0901/\u0928\u0939\u0940\u0902 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);

                } else if (minorityFlag.equals("Y") && minoritySpinner.getSelectedItem().toString().equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                    String errorMessage = "\u0915\u0943\u092a\u092f\u093e \u0905\u0932\u094d\u092a\u0938\u0902\u0916\u094d\u092f\u0915 \u0915\u0947 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u093e \u091a\u092f\u0928 \u0915\u0930\u0947\u0902..!";
                    showErrorDialog(errorMessage);
                    vibrate();
                } else {
                    if (declarationCheckBox.isChecked()) {
                        inputsValid = true;
                    } else {
                        String errorMessage = "\u0915\u0943\u092a\u092f\u093e  \u0918\u094b\u0937\u0923\u093e \u0915\u094b \u0938\u0947\u0932\u0947\u0915\u094d\u091f  \u0915\u0930\u0947\u0902..!";
                        showErrorDialog(errorMessage);
                        vibrate();
                    }
                }


                if (inputsValid == true) {
                    // Show progress dialog
                    progressDialog.show();

                    RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);
                    JSONObject jsonBody = new JSONObject();
                    final int income_month;
                    // Clear the location codes that do not apply to the chosen residence type
                    if (residenceType.equals("U") && stateCode.equals("22")) {
                        blockCode = "";
                        panchayatCode = "";
                        villageCode = "";

                    } else if (residenceType.equals ("R") && stateCode.equals("22")) {
                        nagarNigamCode = "";
                        wardCode = "";
                    } else {
                        blockCode = "";
                        panchayatCode = "";
                        villageCode = "";
                        nagarNigamCode = "";
                        wardCode = "";
                        residenceType = "";
                    }
                    // Status "1" or "10" sends 0 whatever the field holds. Otherwise empty text
                    // sends 0 and "15000" sends 15000 through Integer.parseInt.
                    if (!employmentStatus.equals("1") && !employmentStatus.equals("10")) {
                        String monthlyIncomestring = incomeInput.getText().toString().trim();
                        if (monthlyIncomestring.toString().trim().isEmpty()) {
                            income_month = 0;
                        } else {
                            income_month = Integer.parseInt(monthlyIncomestring);
                        }
                    } else {
                        income_month = 0;
                    }
                    // Only ST keeps a PVTG answer, and any answer but "Y" sends no sub-type, even
                    // if the PVTG spinner was changed earlier.
                    if (!categoryCode.equals("ST")) {
                        specialCategory = "";
                    }
                    if (!specialCategory.equals("Y")) {
                        specialCategoryType = "";
                    }

                    // The branches go from all three boxes down to one. For example, in-state plus
                    // other gives "S,O", and no box gives "".
                    if (inState.isChecked() && outofstate.isChecked() && otherCheck.isChecked()) {
                        overseasInterested = "S,C,O";
                    } else if (inState.isChecked() && outofstate.isChecked()) {
                        overseasInterested = "S,C";
                    } else if (inState.isChecked() && otherCheck.isChecked()) {
                        overseasInterested = "S,O";
                    } else if (outofstate.isChecked() && otherCheck.isChecked()) {
                        overseasInterested = "C,O";
                    } else if (inState.isChecked()) {
                        overseasInterested = "S";
                    } else if (outofstate.isChecked()) {
                        overseasInterested = "C";
                    } else if (otherCheck.isChecked()) {
                        overseasInterested = "O";
                    } else {
                        overseasInterested = "";
                    }
                    String disabilityPercentageText;
                    // An empty field or the text "nu" becomes "0". Otherwise the trimmed text is
                    // kept and parsed to an int when the body is filled.
                    if (android.support.v4.media.MediaUtils.trimmedTextEquals(disabilityPercentInput, "") || android.support.v4.media.MediaUtils.trimmedTextEquals(disabilityPercentInput, "nu") || disabilityPercentInput.getText().toString().trim()=="nu"){
                        disabilityPercentageText = "0";
                    } else {
                        disabilityPercentageText = disabilityPercentInput.getText().toString().trim();
                    }
                    try {
                        // Keys are sent exactly as spelled here, including employementStatus,
                        // overseaseInterested and subjcectCode. Changing a spelling changes what
                        // the server receives.
                        jsonBody.put("name", usernameInput.getText().toString().trim());

                        jsonBody.put("mobNo", mobileInput.getText().toString().trim());
                        // adharRefNo, the two profile image fields, ncocode, oldRegno, oldName and
                        // regdate are fixed literals, not values taken from the form.
                        jsonBody.put("adharRefNo", "000000000000");
                        jsonBody.put("profileImagePath", "");
                        jsonBody.put("profileImage", "");
                        jsonBody.put("gender", genderCode.trim());
                        jsonBody.put("maritalStatus", maritalStatusCode.trim());
                        jsonBody.put("fathername", fathersNameInput.getText().toString().trim());
                        jsonBody.put("motherName", mothersNameInput.getText().toString().trim());
                        jsonBody.put("dob", dobInput.getText().toString().trim());
                        jsonBody.put("category", categoryCode.trim());
                        jsonBody.put("specialCategory", specialCategory);
                        jsonBody.put("specialCategoryType", specialCategoryType);
                        jsonBody.put("disability", disability.trim());
                        jsonBody.put("disabilityType", disabilityType.trim());
                        jsonBody.put("highestQual", qualificationCode);
                        jsonBody.put("subject", subjectCode);
                        jsonBody.put("ncocode", "");
                        jsonBody.put("employementStatus", employmentStatus.trim());
                        jsonBody.put("monthlyIncome",income_month);
                        jsonBody.put("state", stateCode.trim());
                        jsonBody.put("dist", districtCode.trim());
                        jsonBody.put("residence", residenceType);
                        jsonBody.put("block", blockCode.trim());
                        jsonBody.put("panchayat", panchayatCode.trim());
                        jsonBody.put("village", villageCode.trim());
                        jsonBody.put("nagarNigam", nagarNigamCode.trim());
                        jsonBody.put("ward", wardCode.trim());
                        jsonBody.put("address", addressInput.getText().toString().trim());
                        jsonBody.put("pincode", pincodeInput.getText().toString().trim());
                        jsonBody.put("email", emailInput.getText().toString().trim());
                        jsonBody.put("key", "YOUR_API_KEY");
                        jsonBody.put("overseaseInterested", overseasInterested);
                        jsonBody.put("minorityCode", minorityCode);
                        jsonBody.put("oldRegno", "");
                        jsonBody.put("oldName", "");
                        jsonBody.put("regdate", "2023-07-01T12:34:56Z");
                        // Sent as a number. For example, text "40" becomes 40, and the "0" from
                        // the empty branch becomes 0.
                        jsonBody.put("disabilityPercentage", disabilityPercentageText != "" ? Integer.parseInt(disabilityPercentageText) : 0);
                        JSONArray jsonArray = new JSONArray();
                        // Each row's three fields are trimmed. A JSONException inside one row
                        // skips only that row. Rows added by the subject listener carry an empty
                        // isMain.
                        for (int i = 0; i < selectedQualifications.size(); i++) {
                            try {
                                // Create a JSON object for each item
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("qualificationCode", selectedQualifications.get(i).qualificationCode.trim());
                                jsonObject.put("subjcectCode", selectedQualifications.get(i).subjectCode.trim());
                                jsonObject.put("isMain", selectedQualifications.get(i).isMain.trim());

                                // Add the JSON object to the JSON array
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A JSONException thrown earlier in this try skips the remaining puts,
                        // including this array. The request is still queued with the keys already
                        // put.
                        jsonBody.put("highestQualificationList", jsonArray);

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    // Convert JSONObject to String
                    String body = jsonBody.toString();

                    // Initialize the custom RenewalSubmitRequest with the JSON body
                    RenewalSubmitRequest renewalCandidatesRequest = new RenewalSubmitRequest(
                            jsonBody,
                            new RenewalSubmitHandler(NewCandidateRenewalForm.this),
                            new RenewalErrorCallback(NewCandidateRenewalForm.this)
                    );
                    // The same DefaultRetryPolicy(20000, 2) setting is used for every request in this screen.
                    renewalCandidatesRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    // RenewalSubmitHandler and RenewalErrorCallback receive this activity to
                    // handle the reply. The progress dialog shown above stays up until something
                    // dismisses it.
                    mRequestQueue.add(renewalCandidatesRequest);

                }
            }
        });



        // The position maps straight into handicapItems. If the adapter has an item the list
        // lacks, get() throws.
        disabilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                disabilityType = handicapItems.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        pvtgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen sub-type is stored even while PVTG is No. The submit step blanks it
                // unless specialCategory is "Y".
                specialCategoryType = categoryItems.get(position).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The prefill's own preselection (the stored code) changes nothing. Any other choice
        // empties the subject list, stores the code and fetches that qualification's subjects.
        qualificationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (qualificationList.get(position).code.equals(qualificationCode)) {
                    return;
                }
                // Emptied before the new fetch so that subjects from the previous qualification
                // cannot be matched against the new spinner positions.
                if (subjects.stream().count() > 0) {
                    subjects.clear();
                }
                // fetchSubjects also writes this field. Storing it here first keeps the subject
                // listener's name lookup on the new code.
                qualificationCode = qualificationList.get(position).code;
                String bodyString = "";
                fetchSubjects(qualificationCode, bodyString);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // On an empty list subjectCode keeps its old value, but the code below can
                    // still try to add a row. The catch then swallows the index error.
                    if (subjects.stream().count() > 0) {
                        subjectCode = subjects.get(position).key;
                    }

                    String selectedSubject = subjectSpinner.getSelectedItem().toString();

                    if (!selectedSubject.equals("\u091a\u092f\u0928 \u0915\u0930\u0947\u0902")) {
                        String qualName = "";
                        // Finds the display name by trimmed code. If no item matches, the row is
                        // added with an empty name.
                        for (QualificationItem item : qualificationList) {
                            if (item.code.trim().equals(qualificationCode.trim())) {
                                qualName = item.name;
                                break;
                            }
                        }

                        // The prefill's selection of the stored subject is skipped; at most five
                        // entries are kept
                        if (selectionCount != 0 && selectedQualifications.stream().count() < 5) {
                            QualificationEntry entry = new QualificationEntry(qualName,
                                    qualificationCode,
                                    subjects.get(position).value,
                                    subjects.get(position).key,
                                    "");
                            selectedQualifications.add(entry);
                            qualificationAdapter = new RenewalQualificationAdapter(selectedQualifications);
                            qualificationRecycler.setAdapter(qualificationAdapter);
                        }
                        // Counts every selection other than the label, even past the cap. For
                        // example, the first pick moves the count from 0 to 1 with no row; the
                        // next pick adds row one and makes it 2. With five rows, further picks add
                        // nothing. There is no duplicate check, so the same subject picked again
                        // after switching away adds another row.
                        selectionCount = selectionCount + 1;
                    }

                } catch (Exception ex) {
                    // Any exception in this handler is printed and dropped. subjectCode and the
                    // rows may then be left partly updated.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        jobStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every status except "1" and "10" shows the income field. Hiding it does not
                // clear its text; the submit simply ignores the text for those two codes.
                employmentStatus = employmentStatusList.get(position).code;
                if (employmentStatus.equals("1") || employmentStatus.equals("10")) {
                    incomeLayout.setVisibility(View.GONE);
                } else {
                    incomeLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // State "22" reveals the district and area sections. Any other state hides them
                // and blanks the six location codes, while residenceType stays until submit clears
                // it.
                stateCode = stateItems.get(position).stateCode;
                if (stateCode.equals("22")) {
                    districtLayout.setVisibility(View.VISIBLE);
                    urbanRuralLayout.setVisibility(View.VISIBLE);

                } else {
                    districtLayout.setVisibility(View.GONE);
                    urbanRuralLayout.setVisibility(View.GONE);
                    urbanLayout.setVisibility(View.GONE);
                    ruralLayout.setVisibility(View.GONE);
                    districtCode = "";
                    blockCode = "";
                    panchayatCode = "";
                    villageCode = "";
                    nagarNigamCode = "";
                    wardCode = "";

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The district's blocks or urban bodies are fetched by area type. If neither rural nor
        // urban is checked, only districtCode is stored; the residence radio then loads its list.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the stored district returns before any fetch. This also skips the
                // fetch when the stored code was set before the spinner reached that position.
                if (districtList.get(position).code.equals(districtCode)) {
                    return;
                }
                try {
                    districtCode = districtList.get(position).code;
                    // The fetch follows whichever residence radio is checked. If neither is
                    // checked, only districtCode changes, as the comment above describes.
                    if (ruralRadio.isChecked()) {
                        if (blockItems.stream().count() > 0) {
                            blockItems.clear();
                        }
                        String bodyString = "";
                        fetchBlocks(districtCode, bodyString);
                    } else if (urbanRadio.isChecked()) {
                        if (nagarNigams.stream().count() > 0) {
                            nagarNigams.clear();
                        }
                        String bodyString = "";
                        fetchNagarPanchayats(districtCode, bodyString);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any exception, such as a position beyond `districtList`, is shown as a toast
                    // with the exception text.
                    Toast.makeText(NewCandidateRenewalForm.this, ex.toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same pattern as the qualification spinner, applied to the panchayat list.
        blockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (blockItems.get(position).code.equals(blockCode)) {
                    return;
                }
                if (panchayats.stream().count() > 0) {
                    panchayats.clear();
                }
                // Changing the block does not clear panchayatCode or villageCode. Those change
                // only when their own spinners select a new entry.
                blockCode = blockItems.get(position).code;
                String bodyString = "";
                fetchGramPanchayats(blockCode, bodyString);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        panchayatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (panchayats.get(position).code.equals(panchayatCode)) {
                    return;
                }
                if (villageList.stream().count() > 0) {
                    villageList.clear();
                }
                // A new panchayat clears villageList before the fetch. villageCode keeps its old
                // value until gramSpinner selects again.
                panchayatCode = panchayats.get(position).code;
                String bodyString = "";
                fetchVillages(panchayatCode, bodyString);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gramSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (villageList.stream().count() > 0) {
                    // On an empty list, villageCode is left as it was rather than read from an
                    // index that does not exist.
                    villageCode = villageList.get(position).code;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        nagarNigamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares and stores through key, matching how nagarNigams entries are read
                // everywhere in this class.
                if (nagarNigams.get(position).key.equals(nagarNigamCode)) {
                    return;
                }
                if (wardItems.stream().count() > 0) {
                    wardItems.clear();
                }
                nagarNigamCode = nagarNigams.get(position).key;
                String bodyString = "";
                fetchWards(nagarNigamCode, bodyString);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        wardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (wardItems.stream().count() > 0) {
                    // As with villages, an empty ward list leaves wardCode unchanged.
                    wardCode = wardItems.get(position).code;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        minoritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The minority code is taken from BlockEntry.code at the selected position.
                minorityCode = minorityList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stores the code in the qualificationCode field before sending it. Once a code is passed
     * here, qualificationSpinner treats a later selection of that same code as no change and skips
     * the fetch. bodyString goes only to SubjectListListener.
     */
    public final void fetchSubjects(String qualificationCode, String bodyString) {
        // Show the progress dialog before making the network request
        progressDialog.show();

        // Initialize the RequestQueue
        RequestQueue mRequestQueue = ApiRequestQueue.newRequestQueue(NewCandidateRenewalForm.this);

        // Create JSON body to pass to the API
        JSONObject jsonBody = new JSONObject();
        String key = "YOUR_API_KEY";
        this.qualificationCode = qualificationCode;
        try {
            jsonBody.put("key", key);  // Add the API key to the JSON body
            jsonBody.put("qualificationCode", qualificationCode);  // Add the qualification code
        } catch (JSONException e) {
            e.printStackTrace();  // Handle the exception
        }

        String body = jsonBody.toString();

        // Initialize the custom SubjectListRequest with the JSON body
        SubjectListRequest subjectListRequest = new SubjectListRequest(
                jsonBody,
                new SubjectListListener(NewCandidateRenewalForm.this, bodyString),
                new ErrorResponseListener(NewCandidateRenewalForm.this)
        );

        // Set retry policy
        subjectListRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue
        mRequestQueue.add(subjectListRequest);
    }

    /**
     * Vibrates for 60 ms through the pre-API-26 vibrate(long) call. Every failed submit check
     * calls it next to showErrorDialog.
     */
    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(60);
    }
}
