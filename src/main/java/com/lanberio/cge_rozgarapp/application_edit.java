/*
 * Loads an applicant's registration details into one form, lets them be edited, and posts the
 * edited form back. onCreate binds the views, hides the conditional sections, posts the mobile
 * number stored in shared preferences through ApplicationDetailsRequest, and then attaches the
 * click and selection listeners. Spinner and radio listeners turn choices into code strings kept
 * in public fields. Location choices cascade into further master-data requests: a district loads
 * blocks or urban bodies, a block loads gram panchayats, a panchayat loads villages, and an urban
 * body loads wards. The replies refill parallel lists and spinners. The submit button validates in
 * a fixed order, resolves codes by matching spinner text against those lists, and posts one JSON
 * body through UpdateCandidateRequest.
 */
package com.lanberio.cge_rozgarapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.employment.ApplicationDetailsListener;
import app.employment.ApplicationEditErrorHandler;
import app.employment.ApplicationEditErrorListener;
import app.employment.ApplicationEditResponseHandler;
import app.employment.JobStatusItem;
import app.employment.QualificationItem;
import app.employment.DisabilityTypeItem;
import app.employment.DistrictItem;
import app.employment.GramPanchayatRequest;
import app.employment.GramPanchayatResponseHandler;
import app.employment.CategoryItem;
import app.employment.UrbanBodyItem;
import app.employment.WardItem;
import app.employment.SubjectItem;
import app.employment.PanchayatItem;
import app.employment.ApplicationDetailsRequest;
import app.employment.ProfileErrorHandler;
import app.employment.QualificationEntry;
import app.employment.StateItem;
import app.employment.BlockItem;
import app.employment.UpdateCandidateRequest;
import app.employment.ApplicationEditVillageErrorListener;
import app.employment.VillageItem;
import app.employment.VillageMasterRequest;
import app.employment.ApplicationEditQualificationAdapter;
import app.employment.BlockEntry;
import app.employment.SpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.employment.ApiRequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.support.v4.media.MediaUtils;
import android.util.Base64;
import java.util.HashMap;
import java.util.Map;
import com.android.volley.toolbox.JsonObjectRequest;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import java.util.Iterator;

/**
 * Keeps the whole form's state in public fields. The nested listeners below get this activity in
 * their constructors and read or fill those fields through that reference, so a renamed or retyped
 * field must be changed in those listeners too.
 */
public class application_edit extends AppCompatActivity {

    /**
     * Text fields read by the submit handler. username_tv, mobile_no_tv and Date_of_Birth are sent
     * as typed, without a check in that handler.
     */
    public TextInputEditText username_tv,mobile_no_tv,Date_of_Birth,fathersname,mothersname,disabilityper_tv;

    public LinearLayout back_Reg,submitbtn;
    public CheckBox declaration_checkbox,IN_STATE,OUT_OF_STATE,OTHER_C;
    /**
     * Groups are tested at submit with getCheckedRadioButtonId, which returns -1 while no button
     * in the group is checked. The codes themselves are written by onRadioButtonClicked, not read
     * from the groups.
     */
    public RadioGroup gender_group, married_group,caste_group,disability_group,rural_urban_group,pvtg_group,minority_group;
    public RadioButton gender_M, gender_F, gender_T;
    public TextInputLayout mothers_layout, fathers_layout, disabilityper_layout,income_tv_layout;
    public RadioButton married, unmarried, divorced, Widow, caste_Gen;
    public RadioButton caste_OBC, caste_SC, caste_ST, disability_yes, disability_NO, rural, urban,pvtg_no,pvtg_yes,minority_yes,minority_no;
    /**
     * Each spinner's selected position indexes the matching list field below. At submit several
     * spinners are also compared by displayed text against the prompt "चयन करें" to detect an
     * unmade choice.
     */
    public Spinner state_sp,district_sp,pvtg_sp,gram_sp,wardll_sp,status_of_job_sp,disability_sp,higest_qualification_sp,subject_sp,nagrinikay_sp,block_sp,panchayat_sp,minority_sp;
    public LinearLayout subject_ll,disability_ll;
    /**
     * The state spinner toggles distll and urbanruralll, the rural and urban radios toggle urbanll
     * and ruralnll, and the caste, PVTG and minority radios toggle the remaining sections.
     */
    public LinearLayout distll,urbanruralll,urbanll,ruralnll,pvtg_ll,pvtg_cat_ll,minoritycode_ll;
    public TextInputEditText income_tv,address_tv,email_tv,pincode_tv;
    /**
     * One dialog shared by every request in this class. Each fetch method shows it before
     * queueing, and the nested listeners dismiss it on success and on error.
     */
    public Dialog progressDialog;
    public RecyclerView rvContactList;
    /**
     * Static, so it refers to the view bound by the most recently created instance of this
     * activity.
     */
    public static TextView countOfSelectionText;
    /**
     * subjectEventCount counts subject selections other than the prompt. While it is still zero, a
     * selection updates subject but adds no entry to listdata.
     */
    public int categoryPosition=0,f=0,subjectEventCount=0;
    /**
     * Each list backs one spinner and must stay in the spinner's item order, because the spinner
     * listeners read list.get(position). The submit handler also searches these lists by name to
     * turn spinner text back into a code.
     */
    public ArrayList<DistrictItem> districtList = new ArrayList<>();
    public ArrayList<DisabilityTypeItem> dissitylist = new ArrayList<>();
    public ArrayList<CategoryItem> categorylist = new ArrayList<>();
    public ArrayList<QualificationItem> Qualificationlist = new ArrayList<>();
    public ArrayList<SubjectItem> subjectlist = new ArrayList<>();
    public ArrayList<JobStatusItem> statuslist = new ArrayList<>();
    public ArrayList<StateItem> statelist = new ArrayList<>();
    public ArrayList<BlockItem> blocklist = new ArrayList<>();
    /**
     * Items carry key and value: value is matched against the displayed name at submit, and key is
     * the code sent as nagarNigam.
     */
    public ArrayList<UrbanBodyItem> Nagarnikay_List = new ArrayList<>();
    public ArrayList<WardItem> Wards_List = new ArrayList<>();
    public ArrayList<PanchayatItem> Panchayat_list = new ArrayList<>();
    public ArrayList<VillageItem> Village_list = new ArrayList<>();
    /**
     * Holds BlockEntry items whose code at the chosen minority_sp position becomes minority_code.
     * onRadioButtonClicked requests the list only while it is empty.
     */
    public ArrayList<BlockEntry> MinurityList = new ArrayList<>();

    /**
     * Qualification entries shown in rvContactList and sent as highestQualificationList. Submit
     * needs at least one entry and exactly one whose isMain is "Y".
     */
    public ArrayList<QualificationEntry> listdata = new ArrayList<QualificationEntry>();

    public ApplicationEditQualificationAdapter qualificationAdapter;

    /**
     * Written by the disability radios: the current text of disabilityper_tv on yes and "0" on no.
     * The submit body reads disabilityper_tv itself rather than this field.
     */
    public String disablityper="";

    /**
     * selectedDistrictCode is written by the district spinner and recomputed from the spinner text
     * at submit. defaultSelectPrompt is handed to SpinnerAdapter when the block spinner is
     * rebuilt.
     */
    public String selectedDistrictCode="",defaultSelectPrompt = "चयन करें";
    public String minority_code="";
    /**
     * Codes sent in the update body, each written by a radio or spinner listener. An empty string
     * means not chosen, and submit clears the ones that do not apply to the chosen category,
     * residence or state.
     */
    public String specialCategory="",specialCategoryType="",gender="",overseasInterested="",maritalStatus="",category="",disability="",disabilityType="",subject="",minority="",employmentStatus="";
    /**
     * stateCode decides whether location fields are shown and validated. Only "22" keeps district,
     * residence and the rural or urban codes; any other value sends them empty.
     */
    public String highestQualification="",stateCode="",residence="",block="",nagarNigam="",ward="",village="",panchayat="";

    /**
     * Each counter lets its spinner listener skip the first onItemSelected call, which a Spinner
     * makes on its own once it is laid out with an adapter. Only later selections start a
     * dependent request. The counters are never reset, so every later automatic selection, such as
     * one caused by setSelection in a response listener, is treated as a user choice.
     */
    public int districtEventCount=0,blockEventCount=0,panchayatEventCount=0,nagarnikayEventCount=0,indexcheck=0;

    /**
     * qualificationEventCount plays the same role for the highest-qualification spinner.
     */
    public int qualificationEventCount=0,ruralCheck=0,urbanCount=0;

    // Raised by the pre-fill once it has started the rural or urban loads.
    public int panchayatSelectCount=0,villageSelectCount=0,nagarNigamSelectCount=0,wardSelectCount=0,urbanDistrictSelectCount=0;

    // SubjectResponseListener: qualificationCount counts the "404" replies, subjectCount marks the
    // first subject load, which preselects the stored subject.
    public int qualificationCount=0,subjectCount=0;

    public String checd_checkBoxStatus;
    /**
     * Binds every view, hides the conditional sections, queues the details request for the stored
     * mobile number, and then attaches all click and selection listeners.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_edit);
        // Every listener below dereferences these fields. Binding must therefore stay ahead of the
        // listener setup and of any request whose reply touches the views.
        username_tv = findViewById(R.id.username_tv);
        mobile_no_tv =  findViewById(R.id.mobile_tv);
        Date_of_Birth =  findViewById(R.id.DOB_picker_actions);
        back_Reg =  findViewById(R.id.back_Reg);
        fathersname =  findViewById(R.id.fathersname_tv);
        mothersname =  findViewById(R.id.mothername_tv);

        // radio btn
        gender_group = findViewById(R.id.gender_group);
        gender_T= findViewById(R.id.gender_T);
        gender_F= findViewById(R.id.gender_F);
        gender_M= findViewById(R.id.gender_M);
        married = findViewById(R.id.married);
        unmarried = findViewById(R.id.unmarried);
        divorced = findViewById(R.id.divorced);
        Widow = findViewById(R.id.Widow);

        caste_Gen = findViewById(R.id.caste_Gen);
        caste_OBC = findViewById(R.id.caste_OBC);
        caste_SC = findViewById(R.id.caste_SC);
        caste_ST = findViewById(R.id.caste_ST);
        district_sp = findViewById(R.id.Dist_Sp);
        pvtg_ll = findViewById(R.id.pvtg_ll);
        pvtg_cat_ll = findViewById(R.id.pvtg_cata_ll);

        pvtg_no= findViewById(R.id.pvtg_no);
        pvtg_yes= findViewById(R.id.pvtg_yes);
        pvtg_sp= findViewById(R.id.pvtgsp_sp);
        disability_group = findViewById(R.id.disability_group);
        disability_yes= findViewById(R.id.disability_Yes);
        disability_NO= findViewById(R.id.disability_NO);
        disability_ll= findViewById(R.id.disability_ll);
        disability_sp= findViewById(R.id.disability_sp);
        higest_qualification_sp = findViewById(R.id.Highest_Qualification_sp);
        subject_ll=findViewById(R.id.Subject_ll);
        subject_sp = findViewById(R.id.Subject_sp);
        income_tv=findViewById(R.id.income_tv);

        income_tv_layout=findViewById(R.id.income_tv_layout);
        status_of_job_sp= findViewById(R.id.StatusOf_job_Sp);

        state_sp= findViewById(R.id.state_Sp);
        distll=  findViewById(R.id.Dist_ll);
        urbanruralll=  findViewById(R.id.urbanrul_ll);

        rural_urban_group = findViewById(R.id.ruralUrban_group);
        rural= findViewById(R.id.rural);
        urban= findViewById(R.id.urban);

        urbanll= findViewById(R.id.urban_ll);
        ruralnll= findViewById(R.id.rural_ll);

        nagrinikay_sp= findViewById(R.id.nagrinikay_Sp);
        block_sp = findViewById(R.id.block_Sp);

        panchayat_sp = findViewById(R.id.panchayt_Sp);
        gram_sp = findViewById(R.id.gram_Sp);

        wardll_sp= findViewById(R.id.ward_ll_sp);
        address_tv=  findViewById(R.id.Address_tv);

        pincode_tv = findViewById(R.id.pincode_tv);
        email_tv = findViewById(R.id.email_tv);
        countOfSelectionText = findViewById(R.id._countOfselection);
        mothers_layout = findViewById(R.id.mothers_layout);

        rvContactList = findViewById(R.id.rvContactList);
        pvtg_group = findViewById(R.id.pvtg_group);
        fathers_layout = findViewById(R.id.fathers_layout);
        married_group = findViewById(R.id.married_group);
        minority_group = findViewById(R.id.minority_group);

        minority_sp = findViewById(R.id.minority_sp);
        minoritycode_ll = findViewById(R.id.minority_ll);

        minority_yes=findViewById(R.id.minority_yes);
        minority_no=findViewById(R.id.minority_no);

        disabilityper_layout = findViewById(R.id.disabilityPer_layout);
        disabilityper_tv = findViewById(R.id.disabilityper_tv);

        // Title-less dialog with the progress_bar layout. Touches outside it do not close it, so
        // it stays until a listener dismisses it.
        progressDialog = new Dialog(application_edit.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar);
        progressDialog.setCanceledOnTouchOutside(false);

        caste_group = findViewById(R.id.caste_group);
        declaration_checkbox = findViewById(R.id.declaration_checkbox);
        IN_STATE = findViewById(R.id.in_state);
        OUT_OF_STATE = findViewById(R.id.outof_state);
        OTHER_C = findViewById(R.id.Other_C);


        submitbtn = findViewById(R.id.submit_btn);

        // Vertical, non-reversed layout for the qualification entries. The subject spinner
        // attaches a new adapter each time it adds an entry.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContactList.setLayoutManager(layoutManager);

        // These sections start hidden. The caste, PVTG, employment status, minority and disability
        // handlers show them when their answer needs them.
        pvtg_ll.setVisibility(LinearLayout.GONE);
        pvtg_cat_ll.setVisibility(LinearLayout.GONE);
        subject_ll.setVisibility(LinearLayout.GONE);
        income_tv_layout.setVisibility(LinearLayout.GONE);
        minoritycode_ll.setVisibility(LinearLayout.GONE);
        disabilityper_layout.setVisibility(LinearLayout.GONE);

        // Shown before the details request so that the form stays covered while that request is in
        // flight.
        progressDialog.show();
        // The mobile number saved under "credentialsuser" selects whose details are loaded. A
        // missing entry gives "", and that empty string is then sent as mobileNo.
        SharedPreferences prefsSave = getSharedPreferences("credentialsuser", Context.MODE_PRIVATE);
        String UserName = prefsSave.getString("userName", "");
        String mobileNo = prefsSave.getString("mobile", "");

        // Each request in this class builds its own queue through ApiRequestQueue.newRequestQueue
        // instead of reusing one.
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        // Lookup body: the "key" entry and the stored mobile number. A JSONException here is only
        // printed, and the request is still sent with whatever was put before it.
        JSONObject jsonObjMobileNo = new JSONObject();
        try {

            jsonObjMobileNo.put("key", "YOUR_API_KEY");
            jsonObjMobileNo.put("mobileNo", mobileNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonObjMobileNo.toString();

        // ApplicationDetailsListener receives this activity together with the reply, and
        // ProfileErrorHandler receives this activity for failures.
        ApplicationDetailsRequest request = new ApplicationDetailsRequest(
                jsonObjMobileNo,
                new ApplicationDetailsListener(this),
                new ProfileErrorHandler(this)
        ) ;

        // Volley's DefaultRetryPolicy with a 20000 ms timeout, two retries and the default backoff
        // multiplier of 1. Each retry adds timeout × multiplier, so the three attempts wait 20 s,
        // 40 s and 80 s, up to 140 s before the error listener runs. Every request in this class
        // uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

        // Opens the dashboard and finishes this activity, so Back from the dashboard does not
        // return to the half-edited form.
        back_Reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), dashboard.class);
                startActivity(intent);

                finish();
            }
        });

        // Checks the qualification list first, then each field in a fixed order. The first failure
        // shows one error dialog and vibrates, and only a fully valid form is posted.
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {


                boolean areAllValidated = false ;


                // count() on the stream is the list size as a long, so the loop runs once per
                // entry. Example: isMain values "Y", "", "Y" give mainCount 2, which is rejected.
                long countOfhigherQualification  = listdata.stream().count();
                int mainCount = 0;
                if (countOfhigherQualification > 0){
                    for (int i = 0 ;i < countOfhigherQualification ; i++){
                        if (listdata.get(i).isMain.trim().equals("Y")){
                            mainCount = mainCount + 1;
                        }
                    }
                    // mainCount counts the primary entries. Zero asks the user to mark one, two or more
                    // are rejected, and only exactly one goes on to the field checks.
                    if(mainCount !=0 ){
                        if (mainCount == 1){
                            String fatherName,motherName;
                            // Read through each TextInputLayout's edit text and trimmed, so a name
                            // made only of spaces counts as empty.
                            fatherName=fathers_layout.getEditText().getText().toString().trim();
                            motherName=mothers_layout.getEditText().getText().toString().trim();

                            int selectedLingId=gender_group.getCheckedRadioButtonId();
                            int marriedId=married_group.getCheckedRadioButtonId();
                            int casteId=caste_group.getCheckedRadioButtonId();
                            int disabilityId=disability_group.getCheckedRadioButtonId();
                            int pvtgId=pvtg_group.getCheckedRadioButtonId();
                            int minorityId=minority_group.getCheckedRadioButtonId();

                            // The else-if chain reports only the first missing item, and
                            // reordering it changes which message a user sees first.
                            // areAllValidated becomes true only in the final else, after every
                            // branch has been passed.
                            if(selectedLingId == -1){
                                areAllValidated = false ;
                                error("लिंग चयन करें..!");
                                vibrate();
                            }else if(marriedId == -1){
                                areAllValidated = false ;
                                error("वैवाहिक स्थिति चयन करें..!");
                                vibrate();
                            }else if (casteId == -1){
                                areAllValidated = false ;
                                error("वर्ग चयन करें..!");
                                vibrate();
                            }else if (category.equals("ST") && pvtgId == -1) {
                                // Reached only for category "ST" with no PVTG answer. The same
                                // category makes caste_ST reveal the PVTG section.
                                areAllValidated = false ;
                                error("PVTG वर्ग में हाँ/ नहीं चुने ");
                                vibrate();
                            }
                            else if(fatherName.equals("") || fatherName.length()<2){
                                // A father's name needs at least two characters after trimming,
                                // and a shorter one is rejected and cleared. Example: " A " trims
                                // to "A" with length 1, so it fails.
                                areAllValidated = false ;
                                vibrate();
                                error("कृपया पिता का वैध नाम दर्ज करें ");
                                fathersname.setText("");

                            }
                            else if(motherName.equals("")){
                                areAllValidated = false ;
                                vibrate();
                                error("कृपया माता का नाम दर्ज करें");
                            }

                            else if(disabilityId == -1){
                                areAllValidated = false ;
                                vibrate();
                                error("कृपया दिव्यांग हाँ/नहीं का चयन करें..!");
                            }
                            else if(disability.equals("Y") && (disability_sp.getSelectedItem().toString().trim().equals("चयन करें"))){
                                // Spinner text equal to the prompt "चयन करें" means no real choice
                                // was made. Every spinner check below uses the same test.
                                areAllValidated = false ;
                                error("कृपया दिव्यांगता के प्रकार का चयन करें..!");
                                vibrate();
                            }
                            else if(disability.equals("Y") && (!(disability_sp.getSelectedItem().toString().trim().equals("चयन करें"))) && ((disabilityper_tv.getText().toString().isEmpty()))){
                                // The percentage is demanded only once disability is "Y" and a
                                // type other than the prompt is chosen.
                                areAllValidated = false ;
                                error("कृपया दिव्यांगता के प्रतिशत डाले..!");
                                vibrate();
                            }
                            else if(((higest_qualification_sp.getSelectedItem().toString().trim().equals("चयन करें")))){
                                areAllValidated = false ;
                                error("कृपया उच्चतम योग्यता का चयन करें..!");
                                vibrate();
                            }

                            else if(((status_of_job_sp.getSelectedItem().toString().trim().equals("चयन करें")))){
                                areAllValidated = false ;
                                error("कृपया रोज़गार की स्थिति चयन करें..!");
                                vibrate();
                            }

                            else if ((employmentStatus.equals("2") || employmentStatus.equals("3") || employmentStatus.equals("4") ||
                                    employmentStatus.equals("5") || employmentStatus.equals("6") || employmentStatus.equals("7")
                                    || employmentStatus.equals("8")  || employmentStatus.equals("9"))
                                    && income_tv.getText().toString().trim().equals("")){
                                // Employment status codes "2" through "9" require a monthly
                                // income. "1" and "10" hide the income field and are sent with
                                // income 0, and any other code skips this check.
                                areAllValidated = false;
                                error("कृपया मासिक आय दर्ज करें..!");
                                vibrate();
                            }
                            else if (stateCode.equals("22")&&((district_sp.getSelectedItem().toString().trim().equals("चयन करें")))){
                                // Location checks run only when stateCode is "22". For other
                                // states the state spinner hides these sections and their codes
                                // are sent empty.
                                areAllValidated = false ;
                                error("कृपया जिले का चयन करें..!");
                                vibrate();
                            }
                            else if(stateCode.equals("22") && (rural_urban_group.getCheckedRadioButtonId() == -1)){
                                areAllValidated = false ;
                                error("कृपया ग्रामीण/शहरी का चयन करें..!");
                                vibrate();
                            }
                            else if(stateCode.equals("22") &&(residence.equals("R") && ((block_sp.getSelectedItem().toString().trim().equals("चयन करें"))))){
                                // Rural residence ("R") needs block, gram panchayat and village,
                                // and urban residence ("U") needs urban body and ward. residence
                                // is written only by the rural and urban radios.
                                areAllValidated = false ;
                                error("कृपया ब्लाक चयन करें..!");
                                vibrate();
                            }
                            else if(stateCode.equals("22") &&(residence.equals("R") && ((panchayat_sp.getSelectedItem().toString().trim().equals("चयन करें"))))){
                                areAllValidated = false ;
                                error("कृपया ग्राम पंचायत चयन करें..!");
                                vibrate();
                            }
                            else if(stateCode.equals("22") && (residence.equals("R") && ((gram_sp.getSelectedItem().toString().trim().equals("चयन करें"))))){
                                areAllValidated = false ;
                                error("कृपया ग्राम चयन करें..!");
                                vibrate();
                            }
                            else if(stateCode.equals("22") && (residence.equals("U") && ((nagrinikay_sp.getSelectedItem().toString().trim().equals("चयन करें"))))){
                                areAllValidated = false ;
                                error("कृपया नगरीय निकाय चयन करें..!");
                                vibrate();
                            }
                            else if(stateCode.equals("22") && (residence.equals("U") && ((wardll_sp.getSelectedItem().toString().trim().equals("चयन करें"))))){
                                areAllValidated = false ;
                                error("कृपया वार्ड चयन करें..!");
                                vibrate();
                            }
                            else if(address_tv.getText().toString().trim().equals("")){
                                areAllValidated = false ;
                                error("पूर्ण पता दर्ज करें..!");
                                vibrate();
                            }

                            else if(pincode_tv.getText().toString().trim().equals("")){
                                areAllValidated = false ;
                                error("पिन कोड दर्ज करें..!");
                                vibrate();
                            }
                            else if((pincode_tv.getText().toString().trim()).length() != 6){
                                // After the empty check, the trimmed pin code must be exactly 6
                                // characters long, and a wrong length clears the field. Example:
                                // "49200" has 5 characters and is rejected.
                                areAllValidated = false ;
                                error("6 अंको का पिन कोड दर्ज करें..!");
                                pincode_tv.setText("");
                                vibrate();
                            }


                            else if(email_tv.getText().toString().trim().equals("")){
                                // Reached when the email field is empty after trimming; this chain
                                // tests only presence.
                                areAllValidated = false ;
                                error("ईमेल आईडी दर्ज करें..!");
                                vibrate();
                            }

                            else  if (minorityId == -1){
                                // The minority yes/no answer is required for everyone, but a
                                // minority type is required only when the answer is "Y".
                                areAllValidated = false ;
                                vibrate();
                                error("कृपया अल्पसंख्यक हाँ/नहीं का चयन करें..!");
                            }
                            else if (minority.equals("Y") && (minority_sp.getSelectedItem().toString().trim().equals("चयन करें"))){
                                areAllValidated = false ;
                                error("कृपया अल्पसंख्यक के प्रकार का चयन करें..!");
                                vibrate();

                            }

                            else if (!(declaration_checkbox.isChecked())) {
                                // The declaration is the last check, so its message appears only
                                // after everything above is filled.
                                areAllValidated = false ;
                                error("कृपया  घोषणा को सेलेक्ट  करें..!");
                                vibrate();
                            }
                            else{
                                areAllValidated = true ;
                            }

                            // From here the form is valid: codes are resolved from spinner text,
                            // fields that do not apply are cleared, and the body is posted.
                            if(areAllValidated){
                                progressDialog.show();
                                RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(application_edit.this);
                                JSONObject jsonObject = new JSONObject();


                                // Turns the district spinner's text back into a code by name. With
                                // no match, selectedDistrictCode keeps whatever the district
                                // spinner or an earlier load set.
                                long countofDistrict = districtList.stream().count();

                                if (countofDistrict > 0){
                                    for (DistrictItem district : districtList ){
                                        if (district_sp.getSelectedItem().toString().trim().equals(district.name.trim())){
                                            selectedDistrictCode = district.code;
                                            break;
                                        }
                                    }

                                }


                                // Urban submissions clear the rural codes, and rural submissions
                                // clear the urban codes. An empty list means it was never loaded
                                // for the current parent choice, so submission stops, closes the
                                // progress dialog and asks the user to pick the parent again.
                                if ((residence.equals("U")) && stateCode.equals("22") ){
                                    block = "";
                                    panchayat = "";
                                    village = "";
                                    // Names are compared after trimming both sides, and the first
                                    // matching item's key wins. A non-empty list without a
                                    // matching name leaves nagarNigam at its previous value.
                                    long countOfNagrniykty = Nagarnikay_List.stream().count();
                                    if (countOfNagrniykty > 0){
                                        for (UrbanBodyItem nagarnikayItem : Nagarnikay_List ){
                                            if (nagrinikay_sp.getSelectedItem().toString().trim().equals(nagarnikayItem.value.trim())){
                                                nagarNigam = nagarnikayItem.key;
                                                break;
                                            }
                                        }
                                    }
                                    else{
                                        progressDialog.dismiss();
                                        error("कृपया  एक  बार दूसरा जिला चयन  करके  फिर  से  अपना  नगरपालिका चयन करें ");
                                        vibrate();
                                        return;
                                    }

                                    // Same lookup for the ward: the code of the first Wards_List
                                    // item whose trimmed name equals the ward spinner's trimmed
                                    // text.
                                    long countofWardList = Wards_List.stream().count();
                                    if (countofWardList > 0){
                                        for (WardItem wardItem : Wards_List){
                                            if (wardll_sp.getSelectedItem().toString().trim().equals(wardItem.name.trim())){
                                                ward = wardItem.code;
                                                break;
                                            }
                                        }
                                    }
                                    else{
                                        progressDialog.dismiss();
                                        error("कृपया  एक  बार नगरपालिका चयन  चयन  करके  फिर  से  अपना  वार्ड  चयन करें  ");
                                        vibrate();
                                        return;
                                    }
                                }
                                else if ((residence.equals("R")) && stateCode.equals("22")){
                                    nagarNigam = "";
                                    ward = "";

                                    // The rural lookups follow the same pattern for block, gram
                                    // panchayat and village. An empty list stops submission with a
                                    // message naming the parent choice to repeat, and the progress
                                    // dialog is dismissed first.
                                    long countOfblockList = blocklist.stream().count();
                                    if (countOfblockList > 0){
                                        for (BlockItem blockItem : blocklist){
                                            if (block_sp.getSelectedItem().toString().trim().equals(blockItem.name.trim())){
                                                block = blockItem.code;
                                                break;
                                            }
                                        }
                                    }
                                    else{
                                        progressDialog.dismiss();
                                        error("कृपया  एक  बार दूसरा जिला  चयन  करके  फिर  से  अपना  ब्लॉक चयन करें ");
                                        vibrate();
                                        return;
                                    }

                                    long countOfPanchayat = Panchayat_list.stream().count();
                                    if (countOfPanchayat > 0){
                                        for (PanchayatItem panchayatItem : Panchayat_list){
                                            if (panchayat_sp.getSelectedItem().toString().trim().equals(panchayatItem.name.trim())){
                                                panchayat = panchayatItem.code;
                                                break;
                                            }
                                        }
                                    }
                                    else{
                                        progressDialog.dismiss();
                                        error("कृपया  एक  बार दूसरा  ब्लॉक  चयन  करके  फिर  से  अपना  ग्राम पंचायत  चयन करें ");
                                        vibrate();
                                        return;
                                    }

                                    long countOfVillagelist = Village_list.stream().count();
                                    if (countOfVillagelist > 0){
                                        for (VillageItem villageItem : Village_list){
                                            if (gram_sp.getSelectedItem().toString().trim().equals(villageItem.name.trim())){
                                                village = villageItem.code;
                                                break;
                                            }
                                        }
                                    }
                                    else{
                                        // The village case builds the failure dialog inline
                                        // instead of calling error(), with the same title, button
                                        // text and icon.
                                        progressDialog.dismiss();
                                        // Build the dialog
                                        AlertDialog.Builder builder = new AlertDialog.Builder(application_edit.this);

                                        View dialogView = LayoutInflater.from(application_edit.this).inflate(
                                                R.layout.layout_error_dialog,
                                                (ViewGroup) findViewById(R.id.layoutDialogContainer),
                                                false
                                        );
                                        builder.setView(dialogView);

                                        TextView title = dialogView.findViewById(R.id.textTitle);
                                        TextView message = dialogView.findViewById(R.id.textMessage);
                                        Button buttonAction = dialogView.findViewById(R.id.buttonAction);
                                        ImageView imageIcon = dialogView.findViewById(R.id.imageIcon);

                                        title.setText("असफल");
                                        message.setText("कृपया  एक  बार दूसरा ग्राम पंचायत  चयन  करके  फिर  से  अपना  ग्राम चयन करें  ");
                                        buttonAction.setText("बंद करें");
                                        imageIcon.setImageResource(R.drawable.file);
                                        AlertDialog dialog = builder.create();

                                        buttonAction.setOnClickListener(v -> dialog.dismiss());

                                        if (dialog.getWindow() != null) {
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }

                                        dialog.show();
                                        vibrate();
                                        return;
                                    }
                                }
                                else{
                                    // Every other case, including a state other than "22", sends
                                    // all location codes and residence as empty strings.
                                    nagarNigam = "" ;
                                    ward = "" ;
                                    block = "";
                                    panchayat = "";
                                    village = "" ;
                                    residence = "" ;
                                }




                                // Example: status "3" with income text " 12000 " is sent as 12000.
                                // Status "1" or "10" sends 0 whatever the field holds, and so does
                                // an empty field.
                                int monthlyIncome;
                                String incomeText;

                                if (employmentStatus.equals("1") || employmentStatus.equals("10")){
                                    monthlyIncome = 0 ;
                                }
                                else if(!(incomeText = income_tv.getText().toString().trim()).isEmpty()){
                                    monthlyIncome = Integer.parseInt(incomeText);
                                }
                                else{
                                    monthlyIncome = 0;
                                }

                                // Only an ST candidate keeps a PVTG answer, and specialCategoryType
                                // is cleared unless that answer is "Y", so a type chosen earlier is
                                // not sent.
                                if(!category.equals("ST")){
                                    specialCategory = "";
                                }
                                if(!specialCategory.equals("Y")){
                                    specialCategoryType  = "";
                                }


                                // overseasInterested lists the checked boxes as letters in the
                                // fixed order S (IN_STATE), C (OUT_OF_STATE), O (OTHER_C), joined
                                // by commas. Example: IN_STATE and OTHER_C checked give "S,O", and
                                // no box checked gives "".
                                if(IN_STATE.isChecked() && OUT_OF_STATE.isChecked() && (OTHER_C.isChecked())){
                                    overseasInterested ="S,C,O";
                                }
                                else if (IN_STATE.isChecked() && OUT_OF_STATE.isChecked()){
                                    overseasInterested ="S,C";
                                }
                                else if (IN_STATE.isChecked() && OTHER_C.isChecked()){
                                    overseasInterested ="S,O";
                                }
                                else if(OUT_OF_STATE.isChecked() && OTHER_C.isChecked()){
                                    overseasInterested ="C,O";
                                }
                                else if(IN_STATE.isChecked()){
                                    overseasInterested ="S";
                                }
                                else if (OUT_OF_STATE.isChecked()){
                                    overseasInterested ="C";
                                }
                                else if (OTHER_C.isChecked()){
                                    overseasInterested ="O";
                                }
                                else{
                                    overseasInterested="";
                                }

                                // An empty field or the text "nu" becomes "0". Otherwise the
                                // trimmed text is kept and later parsed to an int for
                                // disabilityPercentage. Example: "40" is sent as 40.
                                String disabilityPercent ="";

                                if (disabilityper_tv.getText().toString().trim().equals("") || disabilityper_tv.getText().toString().trim().equals("nu") || ((disabilityper_tv.getText().toString().trim() == "nu"))){
                                    disabilityPercent = "0";
                                }else{
                                    disabilityPercent = disabilityper_tv.getText().toString().trim();
                                }

                                try {

                                    // Key names, including "overseaseInterested",
                                    // "employementStatus" and "subjcectCode", go out exactly as
                                    // written, so renaming any of them changes the body the server
                                    // receives.
                                    jsonObject.put("name",username_tv.getText().toString().trim());
                                    jsonObject.put("mobNo",mobile_no_tv.getText().toString().trim());
                                    // adharRefNo, profileImagePath, profileImage and ncocode are
                                    // always sent as empty strings from this screen.
                                    jsonObject.put("adharRefNo","");
                                    jsonObject.put("profileImagePath","");
                                    jsonObject.put("profileImage","");
                                    jsonObject.put("gender",gender.trim());
                                    jsonObject.put("maritalStatus",maritalStatus.trim());
                                    jsonObject.put("fathername",fathersname.getText().toString().trim());
                                    jsonObject.put("motherName",mothersname.getText().toString().trim());
                                    // dob is the date field's text as displayed; the submit
                                    // handler neither checks nor converts it.
                                    jsonObject.put("dob",Date_of_Birth.getText().toString().trim());
                                    jsonObject.put("category",category.trim());
                                    jsonObject.put("specialCategory",specialCategory);
                                    jsonObject.put("specialCategoryType",specialCategoryType);
                                    jsonObject.put("disability",disability.trim());
                                    jsonObject.put("disabilityType",disabilityType.trim());
                                    jsonObject.put("highestQual",highestQualification);
                                    jsonObject.put("subject",subject);
                                    jsonObject.put("ncocode","");
                                    jsonObject.put("employementStatus",employmentStatus.trim());
                                    // monthlyIncome and disabilityPercentage go in as JSON
                                    // numbers, and highestQualificationList as an array. Every
                                    // other value is a string.
                                    jsonObject.put("monthlyIncome",monthlyIncome);
                                    jsonObject.put("state",stateCode.trim());
                                    jsonObject.put("dist",selectedDistrictCode.trim());
                                    jsonObject.put("residence",residence);
                                    jsonObject.put("block",block.trim());
                                    jsonObject.put("panchayat",panchayat.trim());
                                    jsonObject.put("village",village.trim());
                                    jsonObject.put("nagarNigam",nagarNigam.trim());
                                    jsonObject.put("ward",ward.trim());
                                    jsonObject.put("address",address_tv.getText().toString().trim());
                                    jsonObject.put("pincode",pincode_tv.getText().toString().trim());
                                    jsonObject.put("email",email_tv.getText().toString().trim());
                                    jsonObject.put("key","YOUR_API_KEY");
                                    jsonObject.put("overseaseInterested",overseasInterested);
                                    jsonObject.put("minorityCode",minority_code);
                                    jsonObject.put("disabilityPercentage",disabilityPercent != "" ? Integer.parseInt(disabilityPercent) : 0);

                                    // Builds one object per listdata entry, in list order, with
                                    // the qualification code, subject code and isMain flag. An
                                    // entry whose put fails is left out, and the loop continues.
                                    JSONArray jsonArray = new JSONArray();


                                    for (int i = 0 ;i < listdata.size() ; i++) {

                                        try {
                                            JSONObject entryJson = new JSONObject();
                                            entryJson.put("qualificationCode", listdata.get(i).qualificationCode.trim());
                                            entryJson.put("subjcectCode", listdata.get(i).subjectCode.trim());
                                            entryJson.put("isMain", listdata.get(i).isMain.trim());
                                            jsonArray.put(entryJson);
                                        }
                                        catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                    }

                                    jsonObject.put("highestQualificationList", jsonArray);


                                } catch (JSONException e) {
                                    // A JSONException here is only printed. The request below is
                                    // still sent with the fields that were put before the failure.
                                    e.printStackTrace();
                                }


                                final String requestBody = jsonObject.toString();
                                // The body goes as the JSONObject itself.
                                // ApplicationEditResponseHandler and ApplicationEditErrorHandler
                                // each receive this activity for the reply or the failure.
                                UpdateCandidateRequest request = new UpdateCandidateRequest(  jsonObject, new ApplicationEditResponseHandler(application_edit.this), new ApplicationEditErrorHandler(application_edit.this));
                                request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                requestQueue.add(request);
                            }
                        }
                        else{
                            vibrate();
                            error("उच्चतम  योग्यता  की  लिस्ट में  सिर्फ  एक को ही  प्राथमिकता दे  सकते हैं ");
                            return;
                        }
                    }
                    else{
                        error("कृपया उच्चतम  योग्यता  को प्राथमिकता दें !");
                        vibrate();
                        return;
                    }

                }
                else{
                    error("उच्चतम  योग्यता  का सलेक्शन करें !");
                    vibrate();
                    return;
                }


            }
        });
        // No skip counter here, so the spinner's automatic first selection also writes
        // disabilityType.
        disability_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes straight into the backing list, so the spinner's items must
                // be in the same order as dissitylist. The same holds for every spinner listener
                // below.
                disabilityType =  dissitylist.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same pattern for the PVTG type: the key at the chosen position of categorylist. Submit
        // clears it again unless specialCategory is "Y".
        pvtg_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                specialCategoryType =  categorylist.get(position).key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        higest_qualification_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // the first selection event is ignored
                if (qualificationEventCount != 0){
                    // After the first call, each choice stores the qualification code and reloads
                    // the subjects for it, passing an empty second argument.
                    highestQualification = Qualificationlist.get(position).code;
                    fetchSubjects(highestQualification,  "") ;
                }
                qualificationEventCount++;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        subject_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {


                    // subject keeps its previous value when subjectlist is empty.
                    long count = subjectlist.stream().count();

                    if (count > 0)
                    {
                        subject = subjectlist.get(position).key;
                    }


                    // Choosing the prompt adds nothing and does not advance subjectEventCount.
                    if(!(subject_sp.getSelectedItem().toString().equals("चयन करें"))){


                        String qualificationName="";

                        // Finds the display name for highestQualification. With no match, the
                        // entry is built with an empty name.
                        for (QualificationItem qualification : Qualificationlist)
                        {
                            if (qualification.code.trim().equals(highestQualification.trim()))
                            {
                                qualificationName = qualification.name;
                                break;
                            }
                        }

                        // The list holds at most five entries: a new one is built only while the
                        // count is below 5, so a sixth subject choice is ignored. `subjectEventCount` makes the
                        // prefill's selection of the stored subject do nothing here.
                        if (subjectEventCount != 0 && (listdata.stream().count() < 5))
                        {
                            // The new entry has isMain "", so adding it never changes the
                            // main-entry count that submit checks.
                            QualificationEntry entry = new QualificationEntry(
                                    qualificationName,
                                    highestQualification,
                                    subjectlist.get(position).value,
                                    subjectlist.get(position).key,
                                    "");


                            // Removes any entry for the same qualification that has a different
                            // subject before adding the new one. Example: with (Q1, S1) stored,
                            // choosing S2 for Q1 removes (Q1, S1) and adds (Q1, S2).
                            for (int i = 0; i < listdata.stream().count(); i++)
                            {
                                if (listdata.get(i).qualificationCode.toString().trim().equals(entry.qualificationCode.toString().trim()) )
                                {
                                    if (!(listdata.get(i).subjectCode.toString().equals(entry.subjectCode))){
                                        listdata.remove(i);
                                    }
                                }
                            }


                            // Adds the entry and rebuilds the adapter over the same list.
                            listdata.add(entry);
                            qualificationAdapter = new ApplicationEditQualificationAdapter(listdata);
                            rvContactList.setAdapter(qualificationAdapter);
                        }

                        // Counts every non-prompt selection, including the first one, which is the
                        // selection that the entry step above skips.
                        subjectEventCount = subjectEventCount + 1;

                    }

                }
                catch (Exception ex)
                {
                    // Any exception is printed and not rethrown, so a failing selection leaves the
                    // screen open with no error dialog.
                    ex.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the status code at the chosen position. The income field is shown for every
        // status except "1" and "10", which matches the income rules applied at submit.
        status_of_job_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                employmentStatus = statuslist.get(position).code;
                if(employmentStatus.equals("1") || employmentStatus.equals("10")){
                    income_tv_layout.setVisibility(View.GONE);
                }
                else{
                    income_tv_layout.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        state_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
               // Example: choosing a state whose code is not "22" hides every location section and
               // clears the district and sub-location codes, so a later submit sends them empty.
               stateCode = statelist.get(position).stateCode;

               if (stateCode.equals("22"))
               {
                   distll.setVisibility(View.VISIBLE);
                   urbanruralll.setVisibility(View.VISIBLE);
               }
               else
               {
                   distll.setVisibility(View.GONE);
                   urbanruralll.setVisibility(View.GONE);
                   urbanll.setVisibility(View.GONE);
                   ruralnll.setVisibility(View.GONE);

                   selectedDistrictCode = "";
                   block = "";
                   panchayat = "";
                   village = "";
                   nagarNigam = "";
                   ward = "";

               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // After the first call, stores the district's code and loads blocks when rural is checked
        // or urban bodies when urban is checked. The address and pin code are cleared on every
        // later call, even when neither residence radio is checked.
        district_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                try {

                    if(districtEventCount != 0){

                        if (rural.isChecked())
                        {
                            selectedDistrictCode = districtList.get(position).code;
                            fetchBlocksByDistrict(selectedDistrictCode);
                        }
                        else if (urban.isChecked())
                        {
                            selectedDistrictCode = districtList.get(position).code;
                            fetchNagarPanchayatList(selectedDistrictCode);
                        }
                        pincode_tv.setText("");
                        address_tv.setText("");
                    }
                    districtEventCount = districtEventCount + 1;

                }
                catch (Exception ex)

                {
                    ex.printStackTrace();
                    // The exception is printed and also shown as a short toast with its text.
                    Toast.makeText(application_edit.this,ex.toString(),Toast.LENGTH_SHORT).show();

                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // After the first call, stores the block code and posts the gram panchayat request for it.
        // GramPanchayatResponseHandler receives the reply and ApplicationEditErrorListener the
        // failures, each given this activity.
        block_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(blockEventCount != 0){
                    block =  blocklist.get(position).code;
                    progressDialog.show();
                    RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(application_edit.this);

                    JSONObject jsonobject = new JSONObject();
                    try {
                        jsonobject.put("blockId",block);
                        jsonobject.put("key","YOUR_API_KEY");
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    String rq = jsonobject.toString();

                    GramPanchayatRequest request = new GramPanchayatRequest(jsonobject,
                            new GramPanchayatResponseHandler(application_edit.this),
                            new ApplicationEditErrorListener(application_edit.this));
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(request);
                }
                blockEventCount = blockEventCount + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // After the first call, stores the panchayat code and posts the village request. This path
        // uses app.employment.VillageResponseListener, not the nested VillageResponseListener that
        // fetchVillages uses.
        panchayat_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(panchayatEventCount != 0){
                    panchayat = Panchayat_list.get(position).code;
                    progressDialog.show();
                    RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(application_edit.this);

                    JSONObject jsonobject = new JSONObject();
                    try {
                        jsonobject.put("gramPanchayatCode",panchayat);
                        jsonobject.put("key","YOUR_API_KEY");
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    String rq = jsonobject.toString();

                    VillageMasterRequest request = new VillageMasterRequest(jsonobject,
                            new app.employment.VillageResponseListener(application_edit.this),
                            new ApplicationEditVillageErrorListener(application_edit.this));
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(request);
                }
                panchayatEventCount = panchayatEventCount + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        gram_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the village code at that position of Village_list.
                village = Village_list.get(position).code;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // After the first call, stores the urban body key and loads its wards through
        // fetchWardList. The catch rethrows, so an exception still propagates out of the listener.
        nagrinikay_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    if(nagarnikayEventCount != 0){
                        nagarNigam = Nagarnikay_List.get(position).key;
                        fetchWardList(nagarNigam);
                    }
                    nagarnikayEventCount = nagarnikayEventCount + 1;
                }
                catch (Exception ex)
                {
                    throw ex;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        wardll_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the ward code at that position of Wards_List.
                ward =Wards_List.get(position).code;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // No skip counter here either. The automatic first selection also writes minority_code,
        // and submit sends minority_code as it then stands.
        minority_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                minority_code = MinurityList.get(position).code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Radio click handler. A case writes its code only when the clicked button is checked, while
     * most cases change visibility either way. The view id selects the case, and an id that
     * matches no case does nothing.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()){


            case R.id.gender_F:
                if(checked){
                    gender ="F";
                }
                break ;
            case R.id.gender_M:
                if(checked){
                    gender ="M";
                }
                break ;
            case R.id.gender_T:
                if(checked){
                    gender ="T";
                }
                break ;
            case R.id.married:
                if(checked){
                    maritalStatus="M";
                }
                break ;
            case R.id.unmarried:
                if(checked){
                    maritalStatus="U";
                }
                break ;
            case R.id.divorced:
                if(checked){
                    maritalStatus="D";
                }
                break ;
            case R.id.Widow:
                if(checked){
                    maritalStatus="W";
                }
                break ;
            // General, OBC and SC each set their category and hide the PVTG section. Only the
            // caste_ST case can show it.
            case R.id.caste_Gen:
                if(checked){
                    category="GN";
                    pvtg_ll.setVisibility(LinearLayout.GONE);
                }
                else{
                    pvtg_ll.setVisibility(LinearLayout.GONE);
                }
                break ;
            case R.id.caste_OBC:
                if(checked){
                    category="OBC";
                    pvtg_ll.setVisibility(LinearLayout.GONE);

                }
                else{
                    pvtg_ll.setVisibility(LinearLayout.GONE);
                }
                break ;
            case R.id.caste_SC:
                if(checked){
                    category="SC";
                    pvtg_ll.setVisibility(LinearLayout.GONE);

                }
                else{
                    pvtg_ll.setVisibility(LinearLayout.GONE);
                }
                break ;
            case R.id.caste_ST:
                if(checked){
                    category="ST";
                }
                if (caste_ST.isChecked()){
                    pvtg_ll.setVisibility(LinearLayout.VISIBLE);
                }
                else{
                    pvtg_ll.setVisibility(LinearLayout.GONE);
                }
                break;
            // "N" hides the PVTG type section. A type chosen earlier stays in specialCategoryType,
            // but submit clears it whenever specialCategory is not "Y".
            case R.id.pvtg_no:
                if(checked){
                    specialCategory="N";

                }
                pvtg_cat_ll.setVisibility(LinearLayout.GONE);
                break;
            // Every click on "yes" shows the type section and sends a new sub-category request.
            case R.id.pvtg_yes:
                if(checked){
                    specialCategory="Y";

                }
                pvtg_cat_ll.setVisibility(LinearLayout.VISIBLE);
                fetchSubCategories();
                break;

            // On every click, "yes" shows the percentage section, sets disability to "Y" and
            // requests the disability types again with an empty code.
            case R.id.disability_Yes:
                if(checked){
                    disability_ll.setVisibility(disability_ll.VISIBLE);
                }
                disabilityper_layout.setVisibility(disabilityper_layout.VISIBLE);
                disability="Y";
                disablityper = disabilityper_tv.getText().toString();
                fetchDisabilityTypes("");
                break;
            // "No" hides both sections and clears disabilityType, so no disability type is sent.
            case R.id.disability_NO:
                if(checked){
                    disability_ll.setVisibility(disability_ll.GONE);

                }
                disabilityper_layout.setVisibility(disabilityper_layout.GONE);
                disability="N";
                disabilityType="";
                disablityper="0";
                break;

            // The minority list is requested only while MinurityList is empty, so repeated clicks
            // do not reload it.
            case R.id.minority_yes:
                if(checked){
                    minoritycode_ll.setVisibility(minoritycode_ll.VISIBLE);
                }
                if (MinurityList.isEmpty()) {
                    fetchMinorities("");
                }
                minority="Y";
                break;

            case R.id.minority_no:
                if(checked){
                    minoritycode_ll.setVisibility(minoritycode_ll.GONE);

                }
                minority="N";
                break;

            // Rural shows the rural section and reloads the blocks of the district whose name
            // matches the spinner text, passing an empty block code. Nothing is loaded when no
            // district name matches.
            case R.id.rural:
                if(checked){
                    residence="R";
                }
                urbanll.setVisibility(urbanll.GONE);
                ruralnll.setVisibility(ruralnll.VISIBLE);

                // Reloads blocks for the district whose name matches the spinner text.
                for (DistrictItem district : districtList){
                    if (district_sp.getSelectedItem().toString().trim().equals(district.name.trim())){
                        fetchBlocks(district.code , "");
                        break;
                    }
                }

                break;
            case R.id.urban:
                if(checked){
                    residence="U";
                }
                urbanll.setVisibility(urbanll.VISIBLE);
                ruralnll.setVisibility(ruralnll.GONE);


                // The loop only confirms the spinner text matches a known district. The request
                // uses selectedDistrictCode, not the matched item's code.
                for (DistrictItem district : districtList){
                    if (district_sp.getSelectedItem().toString().trim().equals(district.name.trim())){
                        fetchNagarPanchayatList(selectedDistrictCode);
                        break;
                    }
                }

                break;

        }
    }
    public void Check_checkBox (View view){
        boolean isChecked = ((CheckBox)view).isChecked();
        int  id = view.getId();
    }

    /**
     * Requests the district master for state code "22". districtCode is the code that
     * DistrictResponseListener preselects, and each reply is appended to districtList.
     */
    public final void fetchDistricts(String districtCode){
        progressDialog.show();

        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("key","YOUR_API_KEY");

            jsonobject.put("stateCode","22");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        DistrictMasterRequest  request = new DistrictMasterRequest(jsonobject ,  new DistrictResponseListener(this,districtCode),
                new DistrictErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    /**
     * Requests the blocks of a district, and blockCode travels to BlockResponseListener with the
     * reply. fetchBlocksByDistrict sends the same body but hands the reply to
     * DistrictBlockListener.
     */
    public final void fetchBlocks(String districtCode,String blockCode) {
        progressDialog.show();

        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();

        try {

            jsonobject.put("districtId",districtCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        BlockMasterRequest request = new BlockMasterRequest(jsonobject, new BlockResponseListener(this,blockCode), new BlockErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Used by the district spinner. Same body as fetchBlocks, but DistrictBlockListener receives
     * the reply and replaces blocklist.
     */
    public final void fetchBlocksByDistrict(String districtCode) {
        progressDialog.show();

        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();

        try {

            jsonobject.put("districtId",districtCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        ApplicationEditBlockRequest request = new ApplicationEditBlockRequest(jsonobject, new DistrictBlockListener(this), new ApplicationEditBlockErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Requests the urban bodies of a district and passes ngpCode to
     * NagarPanchayatSelectResponseListener along with the reply.
     */
    public final void fetchNagarPanchayats(String districtCode,String ngpCode){

        progressDialog.show();

        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();

        try {

            jsonobject.put("districtCode",districtCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        NagarPanchayatSelectRequest request = new NagarPanchayatSelectRequest(jsonobject, new NagarPanchayatSelectResponseListener(this,ngpCode), new NagarPanchayatSelectErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    /**
     * Requests the gram panchayats of a block. GramPanchayatResponseListener appends them to
     * Panchayat_list and preselects panchayatCode.
     */
    public final void fetchGramPanchayats(String blockCode,String panchayatCode){
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("blockId",blockCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        GramPanchayatMasterRequest request = new GramPanchayatMasterRequest(jsonobject ,
                new GramPanchayatResponseListener(this,panchayatCode),
                new GramPanchayatErrorListener(this)
        );

        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);


    }

    /**
     * Requests the villages of a gram panchayat. The nested VillageResponseListener appends them
     * and preselects villageCode.
     */
    public final void fetchVillages(String panchayatCode,String villageCode){
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("gramPanchayatCode",panchayatCode);
            jsonobject.put("key","YOUR_API_KEY");

        }
        catch (JSONException e){
            e.printStackTrace();
        }
        String rq = jsonobject.toString();
        VillageRequest request = new VillageRequest(jsonobject, new VillageResponseListener(this,villageCode), new VillageErrorListener(this));

        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Requests the wards of an urban body, and wardCode travels to WardSelectResponseListener.
     * fetchWardList sends the same body without a code to select.
     */
    public final void fetchWards(String nagarNigamCode,String wardCode)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("nagarPanchayatCode",nagarNigamCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        WardMasterFetchRequest request = new WardMasterFetchRequest(jsonobject, new WardSelectResponseListener(this,wardCode), new ApplicationEditWardErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Requests sub-categories with categoryCode fixed to "ST". CategoryResponseListener receives
     * the reply and GenericErrorListener any failure.
     */
    public final void fetchSubCategories() {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {

            jsonobject.put("key","YOUR_API_KEY");
            jsonobject.put("categoryCode","ST");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        SubCategoryMasterRequest request = new SubCategoryMasterRequest(jsonobject, new CategoryResponseListener(this), new GenericErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }




    /**
     * The body holds only the "key" entry, and code is passed to HandicapTypeResponseListener with
     * the reply.
     */
    public final void fetchDisabilityTypes(String code) {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e){
            e.printStackTrace();
        }

        String requestBody = jsonObject.toString();

        HandicapTypeRequest request = new HandicapTypeRequest(jsonObject, new HandicapTypeResponseListener(this, code), new HandicapTypeErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Used by the urban body spinner. WardResponseListener receives the reply, and no code is
     * passed for preselection.
     */
    public final void fetchWardList(String nagarNigamCode)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("nagarPanchayatCode",nagarNigamCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        WardMasterRequest request = new WardMasterRequest(jsonobject, new WardResponseListener(this), new WardErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Used by the district spinner and the urban radio. Same body as fetchNagarPanchayats, but
     * NagarPanchayatResponseListener handles the reply.
     */
    public final void fetchNagarPanchayatList(String districtCode)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("districtCode",districtCode);
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        NagarPanchayatRequest request = new NagarPanchayatRequest(jsonobject, new NagarPanchayatResponseListener(this), new NagarPanchayatErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Requests all states with only the "key" entry, and stateCode goes to StateResponseListener
     * with the reply.
     */
    public final void fetchStates(String stateCode)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("key","YOUR_API_KEY");

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        StateMasterRequest request = new StateMasterRequest(jsonobject, new StateResponseListener(this,stateCode), new StateErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    /**
     * Writes highestQualification before the request is queued, so the field changes even when the
     * request later fails. name goes to SubjectResponseListener.
     */
    public final void fetchSubjects(String qualificationCode,String name)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();

        highestQualification = qualificationCode;

        try {
            jsonobject.put("key","YOUR_API_KEY");
            jsonobject.put("qualificationCode",qualificationCode);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        SubjectRequest request = new SubjectRequest(jsonobject, new SubjectResponseListener(this,name), new SubjectErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    /**
     * Requests the employment statuses, and statusCode goes to StatusResponseListener with the
     * reply.
     */
    public final void fetchStatuses(String statusCode)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        StatusRequest request = new StatusRequest(jsonobject, new StatusResponseListener(this,statusCode), new StatusErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }


    /**
     * Requests the qualification master, and the parameter goes to QualificationResponseListener
     * with the reply.
     */
    public final void fetchQualifications(String qualificationCodes)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();

        QualificationRequest request = new QualificationRequest(jsonobject, new QualificationResponseListener(this,qualificationCodes), new QualificationErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

    /**
     * Requests the minority master, and the parameter goes to MinorityResponseListener with the
     * reply.
     */
    public final void fetchMinorities(String qualificationCodes)
    {
        progressDialog.show();
        RequestQueue requestQueue = ApiRequestQueue.newRequestQueue(this);

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("key","YOUR_API_KEY");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        String rq = jsonobject.toString();


        MinorityRequest request = new MinorityRequest(jsonobject, new MinorityResponseListener(this,qualificationCodes), new MinorityErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }
    /**
     * Shows the failure dialog with the given message and a close button that dismisses it.
     */
    public final void error(String message){
        // Build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(application_edit.this);

        // The container is passed as parent with attachToRoot false, so it only supplies layout
        // parameters and the view is not added to the activity. setView then places the view in
        // the dialog.
        View dialogView = LayoutInflater.from(application_edit.this).inflate(
                R.layout.layout_error_dialog,
                (ViewGroup) findViewById(R.id.layoutDialogContainer),
                false
        );
        builder.setView(dialogView);

        TextView title = dialogView.findViewById(R.id.textTitle);
        TextView messages = dialogView.findViewById(R.id.textMessage);
        Button buttonAction = dialogView.findViewById(R.id.buttonAction);
        ImageView imageIcon = dialogView.findViewById(R.id.imageIcon);

        title.setText("असफल");
        messages.setText(message);
        buttonAction.setText("बंद करें");
        imageIcon.setImageResource(R.drawable.file);
        AlertDialog dialog = builder.create();

        // The click listener is set after create() so that the lambda can capture the dialog it
        // closes.
        buttonAction.setOnClickListener(v -> dialog.dismiss());

        // A transparent window background lets the inflated layout's own background show in place
        // of the default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Vibrates for 60 ms, paired with each validation error in the submit handler.
     */
    public final void vibrate(){
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(60);
    }

    /**
     * Dismisses the progress dialog, then shows the Volley error text in a dialog that can be
     * closed only through its OK button.
     */
    public final class BlockErrorListener implements Response.ErrorListener {
        public final application_edit applicationEdit;
        public BlockErrorListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
        @Override
        public void onErrorResponse(VolleyError error) {
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setCancelable(false);
            alertBuilder.setMessage(error.toString());
            alertBuilder.setPositiveButton("ओके", new BlockErrorDismissListener());
            alertBuilder.show();
            error.printStackTrace();
        }
    }

    /**
     * POSTs the JSON body to the BlockMaster endpoint, and getHeaders supplies the content type,
     * the fixed security headers and the Authorization entry.
     */
    public final class BlockMasterRequest extends JsonObjectRequest {
        public BlockMasterRequest(JSONObject json, BlockResponseListener listener,
                                  BlockErrorListener errorListener) {
            super(Method.POST, "https://portal.example/APP-API/api/Master/BlockMaster", json, listener, errorListener);
        }
        @Override
        public Map<String, String> getHeaders(){
            // Two entries come from newHashMap and two are put directly. putEntries and
            // putBase64Header are then given the same map, which is returned.
            HashMap<String, String> headerMap = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff");
            headerMap.put("X-XSS-Protection", "1; mode=block");
            headerMap.put("X-Frame-Options", "deny");
            MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap,
                    "Content-Security-Policy",
                    "default-src 'self'",
                    "Strict-Transport-Security",
                    "63072000; includeSubDomains; preload"),
                    "Basic ",
                    "API_USER:API_PASSWORD",
                    Base64.NO_WRAP,
                    headerMap,
                    "Authorization");
            return headerMap;
        }
    }

    /**
     * Failure path for fetchDistricts. The alert is not cancelable, so only its OK button closes
     * it.
     */
    public final class DistrictErrorListener implements Response.ErrorListener {

        private final application_edit activity;

        public DistrictErrorListener(application_edit activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Runs on any failure, so activity.progressDialog is dismissed here as well as on success.
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setCancelable(false);
            builder.setMessage(error.toString());
            builder.setPositiveButton("ओके", new OkClickListener());
            builder.show();
            error.printStackTrace();
        }

        private static final class OkClickListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Request used by fetchDistricts, POSTing the state-code body to the DistrictMaster endpoint.
     */
    public final class DistrictMasterRequest extends JsonObjectRequest {

        public DistrictMasterRequest(
                JSONObject requestBody,
                DistrictResponseListener responseListener,
                DistrictErrorListener errorListener
        ) {
            super(
                    Request.Method.POST,
                    "https://api.example/APP-API/api/Master/DistrictMaster",
                    requestBody,
                    responseListener,
                    errorListener
            );
        }

        /**
         * A later put replaces any earlier value for the same key. MediaUtils.putBase64Header returns nothing,
         * and only what ends up in headers is returned.
         */
        @Override
        public Map<String, String> getHeaders() {
            HashMap headers = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff"
            );
            headers.put("X-XSS-Protection", "1; mode=block");
            headers.put("X-Frame-Options", "deny");
            // also adds the Basic "Authorization" header
            MediaUtils.putBase64Header(
                    MediaUtils.putEntries(
                            headers,
                            "Content-Security-Policy",
                            "default-src 'self'",
                            "Strict-Transport-Security",
                            "63072000; includeSubDomains; preload"
                    ),
                    "Basic ",
                    "USERNAME:PASSWORD",
                    Base64.NO_WRAP,
                    headers,
                    "Authorization"
            );
            return headers;
        }
    }

    /**
     * Appends each district from listData to activity.districtList and binds the names to activity.district_sp. It then
     * selects the entry whose code equals selectedValue, or index 0 when none does.
     */
    public final class DistrictResponseListener implements Response.Listener {

        private final application_edit activity;
        private final String selectedValue;

        public DistrictResponseListener(application_edit activity, String selectedValue) {
            this.activity = activity;
            this.selectedValue = selectedValue;
        }

        @Override
        public void onResponse(Object response) {
            JSONObject responseObject = (JSONObject) response;
            try {
                // activity.progressDialog is dismissed on entry and again after selection. A JSONException thrown
                // after this point still finds it dismissed.
                activity.progressDialog.dismiss();
                // org.json's getJSONArray throws JSONException when "listData" is missing, and the
                // catch below reports that in an "OK" dialog.
                JSONArray array = responseObject.getJSONArray("listData");
                int selectedIndex = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DistrictItem district = new DistrictItem(item.getString("districtCode"), item.getString("districtName"));
                    activity.districtList.add(district);
                }

                // names[i] mirrors activity.districtList.get(i), and activity.districtList is not cleared, so a repeat
                // response appends.
                String[] names = new String[activity.districtList.size()];
                for (int i = 0; i < activity.districtList.size(); i++) {
                    names[i] = activity.districtList.get(i).name;
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
                activity.district_sp.setAdapter(adapter);

                // selectedName stays "" when no district code equals selectedValue, so the name
                // search finds nothing and index 0 is kept. Example: if selectedValue matches the
                // third district, the index becomes 2.
                String selectedName = "";
                for (DistrictItem district : activity.districtList) {
                    if (district.code.equals(selectedValue)) {
                        selectedName = district.name;
                        break;
                    }
                }

                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).equals(selectedName)) {
                        selectedIndex = i;
                        break;
                    }
                }
                // setSelection makes the spinner call district_sp's listener. districtEventCount
                // skips only the first such call, and later calls load blocks or urban bodies for
                // the selected district.
                activity.district_sp.setSelection(selectedIndex);
                activity.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("सन्देश !");
                builder.setMessage(e.toString());
                builder.setPositiveButton("OK", new DistrictErrorOkListener());
                builder.show();
            }
        }
    }

    /**
     * Failure path for fetchGramPanchayats. The alert is not cancelable and closes through its OK
     * button.
     */
    public final class GramPanchayatErrorListener implements Response.ErrorListener {

        private final application_edit activity;

        public GramPanchayatErrorListener(application_edit activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Runs on any failure, so activity.progressDialog is dismissed here as well as on success.
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setCancelable(false);
            builder.setMessage(error.toString());
            builder.setPositiveButton("ओके", new OkClickListener());
            builder.show();
            error.printStackTrace();
        }

        private static final class OkClickListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Request used by fetchGramPanchayats, POSTing the blockId body to the GramPanchayatMaster
     * endpoint.
     */
    public final class GramPanchayatMasterRequest extends JsonObjectRequest {

        public GramPanchayatMasterRequest(
                JSONObject requestBody,
                GramPanchayatResponseListener responseListener,
                GramPanchayatErrorListener errorListener
        ) {
            super(
                    Request.Method.POST,
                    "https://api.example/APP-API/api/Master/GramPanchayatMaster",
                    requestBody,
                    responseListener,
                    errorListener
            );
        }

        /**
         * A later put replaces any earlier value for the same key. MediaUtils.putBase64Header returns nothing,
         * and only what ends up in headers is returned.
         */
        @Override
        public Map<String, String> getHeaders() {
            HashMap headers = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff"
            );
            headers.put("X-XSS-Protection", "1; mode=block");
            headers.put("X-Frame-Options", "deny");
            // also adds the Basic "Authorization" header
            MediaUtils.putBase64Header(
                    MediaUtils.putEntries(
                            headers,
                            "Content-Security-Policy",
                            "default-src 'self'",
                            "Strict-Transport-Security",
                            "63072000; includeSubDomains; preload"
                    ),
                    "Basic ",
                    "USERNAME:PASSWORD",
                    Base64.NO_WRAP,
                    headers,
                    "Authorization"
            );
            return headers;
        }
    }

    /**
     * Appends each panchayat from listData to activity.Panchayat_list and binds the names to activity.panchayat_sp. It then
     * selects the entry whose code equals selectedValue, or index 0 when none does.
     */
    public final class GramPanchayatResponseListener implements Response.Listener {

        private final application_edit activity;
        private final String selectedValue;

        public GramPanchayatResponseListener(application_edit activity, String selectedValue) {
            this.activity = activity;
            this.selectedValue = selectedValue;
        }

        @Override
        public void onResponse(Object response) {
            JSONObject responseObject = (JSONObject) response;
            try {
                JSONArray array = responseObject.getJSONArray("listData");
                int selectedIndex = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // PanchayatItem takes the name first and the code second, unlike DistrictItem
                    // and BlockItem, which take the code first. Both values are trimmed so that
                    // they match trimmed spinner text at submit.
                    PanchayatItem panchayat = new PanchayatItem(item.getString("gramPanchayatName").trim(), item.getString("gramPanchayatLocalCode").trim());
                    // activity.Panchayat_list is not cleared first, so a second response appends to what is already
                    // there.
                    activity.Panchayat_list.add(panchayat);
                }

                String[] names = new String[activity.Panchayat_list.size()];
                for (int i = 0; i < activity.Panchayat_list.size(); i++) {
                    names[i] = activity.Panchayat_list.get(i).name;
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
                activity.panchayat_sp.setAdapter(adapter);

                String selectedName = "";
                for (PanchayatItem panchayat : activity.Panchayat_list) {
                    if (panchayat.code.equals(selectedValue)) {
                        selectedName = panchayat.name;
                        break;
                    }
                }

                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i).equals(selectedName)) {
                        selectedIndex = i;
                        break;
                    }
                }
                // The selection calls panchayat_sp's listener. After that listener's first call,
                // it loads villages for the selected panchayat.
                activity.panchayat_sp.setSelection(selectedIndex);
                activity.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("सन्देश !");
                builder.setMessage(e.toString());
                builder.setPositiveButton("OK", new GramPanchayatErrorOkListener());
                builder.show();
            }
        }
    }

    /**
     * Request used by fetchDisabilityTypes, POSTing the key-only body to the HandicapType
     * endpoint.
     */
    public final class HandicapTypeRequest extends JsonObjectRequest {

        public HandicapTypeRequest(
                JSONObject requestBody,
                HandicapTypeResponseListener responseListener,
                HandicapTypeErrorListener errorListener
        ) {
            super(
                    Request.Method.POST,
                    "https://api.example/APP-API/api/Master/HandicapType",
                    requestBody,
                    responseListener,
                    errorListener
            );
        }

        /**
         * A later put replaces any earlier value for the same key. MediaUtils.putBase64Header returns nothing,
         * and only what ends up in headers is returned.
         */
        @Override
        public Map<String, String> getHeaders() {
            HashMap headers = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff"
            );
            headers.put("X-XSS-Protection", "1; mode=block");
            headers.put("X-Frame-Options", "deny");
            // also adds the Basic "Authorization" header
            MediaUtils.putBase64Header(
                    MediaUtils.putEntries(
                            headers,
                            "Content-Security-Policy",
                            "default-src 'self'",
                            "Strict-Transport-Security",
                            "63072000; includeSubDomains; preload"
                    ),
                    "Basic ",
                    "USERNAME:PASSWORD",
                    Base64.NO_WRAP,
                    headers,
                    "Authorization"
            );
            return headers;
        }
    }

    /**
     * Failure path for fetchMinorities: dismisses the progress dialog and shows the error in a
     * non-cancelable dialog closed by its OK button.
     */
    public final class MinorityErrorListener implements Response.ErrorListener {
        public final application_edit activity;

        public MinorityErrorListener(application_edit activity) {
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setCancelable(false);
            builder.setMessage(error.toString());
            builder.setPositiveButton("ओके", new MinorityErrorDismissListener());
            builder.show();
            error.printStackTrace();
        }
    }

    /**
     * Failure path for fetchNagarPanchayatList. It dismisses the progress dialog first, so the
     * form is usable again behind the alert.
     */
    public final class NagarPanchayatErrorListener implements Response.ErrorListener {
        public final application_edit applicationEdit;
        public NagarPanchayatErrorListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
        @Override
        public void onErrorResponse(VolleyError error) {
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setCancelable(false);
            alertBuilder.setMessage(error.toString());
            alertBuilder.setPositiveButton("ओके", new NagarPanchayatErrorDismissListener());
            alertBuilder.show();
            error.printStackTrace();
        }
    }

    /**
     * Request used by fetchNagarPanchayatList, POSTing the districtCode body to the NagarPanchayat
     * endpoint.
     */
    public final class NagarPanchayatRequest extends JsonObjectRequest {
        public NagarPanchayatRequest(JSONObject json, NagarPanchayatResponseListener listener,
                              NagarPanchayatErrorListener errorListener) {
            super(Method.POST, "https://portal.example/APP-API/api/Master/NagarPanchayat", json, listener, errorListener);
        }
        @Override
        public Map<String, String> getHeaders(){
            HashMap<String, String> headerMap = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff");
            headerMap.put("X-XSS-Protection", "1; mode=block");
            headerMap.put("X-Frame-Options", "deny");
            MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap,
                    "Content-Security-Policy",
                    "default-src 'self'",
                    "Strict-Transport-Security",
                    "63072000; includeSubDomains; preload"),
                    "Basic ",
                    "API_USER:API_PASSWORD",
                    Base64.NO_WRAP,
                    headerMap,
                    "Authorization");
            return headerMap;
        }
    }

    /**
     * Failure path for fetchStates: dismisses the progress dialog and shows the error text until
     * OK is pressed.
     */
    public final class StateErrorListener implements Response.ErrorListener {
        public final application_edit applicationEdit;
        public StateErrorListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
        @Override
        public void onErrorResponse(VolleyError error) {
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setCancelable(false);
            alertBuilder.setMessage(error.toString());
            alertBuilder.setPositiveButton("ओके", new StateErrorDismissListener());
            alertBuilder.show();
            error.printStackTrace();
        }
    }

    /**
     * Request used by fetchStates, POSTing the key-only body to the StateMaster endpoint.
     */
    public final class StateMasterRequest extends JsonObjectRequest {
        public StateMasterRequest(JSONObject json, StateResponseListener listener,
                                  StateErrorListener errorListener) {
            super(Method.POST, "https://portal.example/APP-API/api/Master/StateMaster", json, listener, errorListener);
        }
        @Override
        public Map<String, String> getHeaders(){
            HashMap<String, String> headerMap = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff");
            headerMap.put("X-XSS-Protection", "1; mode=block");
            headerMap.put("X-Frame-Options", "deny");
            MediaUtils.putBase64Header(MediaUtils.putEntries(headerMap,
                    "Content-Security-Policy",
                    "default-src 'self'",
                    "Strict-Transport-Security",
                    "63072000; includeSubDomains; preload"),
                    "Basic ",
                    "API_USER:API_PASSWORD",
                    Base64.NO_WRAP,
                    headerMap,
                    "Authorization");
            return headerMap;
        }
    }

    /**
     * Failure path for fetchStatuses: dismisses the progress dialog and shows the error in a
     * non-cancelable alert.
     */
    public final class StatusErrorListener implements Response.ErrorListener {
        public final application_edit activity;

        public StatusErrorListener(application_edit activity) {
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setCancelable(false);
            builder.setMessage(error.toString());
            builder.setPositiveButton("ओके", new StatusErrorDismissListener());
            builder.show();
            error.printStackTrace();
        }
    }

    /**
     * Failure path for fetchVillages. VillageResponseListener reuses its dismiss listener for JSON
     * errors.
     */
    public final class VillageErrorListener implements Response.ErrorListener {
        public final application_edit activity;

        public VillageErrorListener(application_edit activity) {
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            activity.progressDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("सन्देश !");
            builder.setCancelable(false);
            builder.setMessage(error.toString());
            builder.setPositiveButton("ओके", new VillageErrorDismissListener());
            builder.show();
            error.printStackTrace();
        }
    }

    /**
     * Used by fetchVillages. Appends the reply's villages to Village_list, rebinds gram_sp over
     * all of them, and selects the village whose code equals value, or index 0 when none does.
     */
    public final class VillageResponseListener implements Response.Listener {
        public final application_edit activity;
        public final String value;

        public VillageResponseListener(application_edit activity, String value) {
            this.activity = activity;
            this.value = value;
        }

        @Override
        public final void onResponse(Object response) {
            String selectedName;
            JSONObject responseObject = (JSONObject) response;
            try {
                JSONArray array = responseObject.getJSONArray("listData");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject row = array.getJSONObject(i);
                    // VillageItem takes the name first and the code second. Both are trimmed so
                    // that the name matches trimmed spinner text at submit.
                    VillageItem item = new VillageItem(
                            row.getString("villageName").trim(),
                            row.getString("villageLocalBodyCode").trim()
                    );
                    // Village_list is not cleared here, so earlier entries stay ahead of the new rows.
                    activity.Village_list.add(item);
                }
                // Labels are taken in Village_list order, so adapter position i is Village_list.get(i).
                String[] names = new String[activity.Village_list.size()];
                for (int i = 0; i < activity.Village_list.size(); i++) {
                    names[i] = activity.Village_list.get(i).name;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
                activity.gram_sp.setAdapter(arrayAdapter);
                // Find the name of the village whose code was passed in
                Iterator<VillageItem> it = activity.Village_list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        VillageItem village = it.next();
                        if (village.code.equals(this.value)) {
                            selectedName = village.name;
                            break;
                        }
                    } else {
                        selectedName = "";
                        break;
                    }
                }
                int selectedIndex = 0;
                // Example: with labels "A", "B", "C" and selectedName "B", the loop stops at index
                // 1. With no match it runs past the end and resets to 0.
                while (true) {
                    if (selectedIndex >= arrayAdapter.getCount()) {
                        selectedIndex = 0;
                        break;
                    } else if (arrayAdapter.getItem(selectedIndex).equals(selectedName)) {
                        break;
                    } else {
                        selectedIndex++;
                    }
                }
                // Selecting writes village through gram_sp's listener, which has no skip counter.
                activity.gram_sp.setSelection(selectedIndex);
                activity.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("सन्देश !");
                builder.setMessage(e.toString());
                builder.setPositiveButton("OK", new VillageErrorDismissListener());
                builder.show();
            }
        }
    }

    /**
     * Failure path for fetchWardList. The progress dialog is dismissed before the alert is shown.
     */
    public final class WardErrorListener implements Response.ErrorListener {
        public final application_edit applicationEdit;
        public WardErrorListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
        @Override
        public void onErrorResponse(VolleyError error) {
            applicationEdit.progressDialog.dismiss();
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(applicationEdit);
            alertBuilder.setTitle("सन्देश !"); //add a title
            alertBuilder.setCancelable(false);
            alertBuilder.setMessage(error.toString());
            alertBuilder.setPositiveButton("ओके", new WardErrorDismissListener());
            alertBuilder.show();
            error.printStackTrace();
        }
    }

    /**
     * Request used by fetchVillages. getHeaders builds every header directly in a new map instead
     * of using MediaUtils.
     */
    public final class VillageRequest extends JsonObjectRequest {
        public VillageRequest(JSONObject requestBody, VillageResponseListener responseListener, VillageErrorListener errorListener) {
            super(Request.Method.POST, "https://portal.example/APP-API/api/Master/VillageMaster", requestBody, responseListener, errorListener);
        }

        @Override
        public final Map<String, String> getHeaders() {
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json; charset=utf-8");
            hashMap.put("X-Content-Type-Options", "nosniff");
            hashMap.put("X-XSS-Protection", "1; mode=block");
            hashMap.put("X-Frame-Options", "deny");
            hashMap.put("Content-Security-Policy", "default-src 'self'");
            hashMap.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
            // Basic authorization is "Basic " followed by the Base64 form of "user:password".
            // NO_WRAP keeps the encoded text on one line, whereas Base64.DEFAULT would end it with
            // a newline that cannot appear in a header value.
            hashMap.put("Authorization", "Basic " + Base64.encodeToString(("API_USERNAME" + ":" + "API_PASSWORD").getBytes(), Base64.NO_WRAP));
            return hashMap;
        }
    }

    /**
     * Request used by fetchWardList, POSTing the nagarPanchayatCode body to the WardMaster
     * endpoint.
     */
    public final class WardMasterRequest extends JsonObjectRequest {

        public WardMasterRequest(
                JSONObject requestBody,
                WardResponseListener responseListener,
                WardErrorListener errorListener
        ) {
            super(
                    Request.Method.POST,
                    "https://api.example/APP-API/api/Master/WardMaster",
                    requestBody,
                    responseListener,
                    errorListener
            );
        }

        /**
         * A later put replaces any earlier value for the same key. MediaUtils.putBase64Header returns nothing,
         * and only what ends up in headers is returned.
         */
        @Override
        public Map<String, String> getHeaders() {
            HashMap headers = MediaUtils.newHashMap(
                    "Content-Type",
                    "application/json; charset=utf-8",
                    "X-Content-Type-Options",
                    "nosniff"
            );
            headers.put("X-XSS-Protection", "1; mode=block");
            headers.put("X-Frame-Options", "deny");
            // also adds the Basic "Authorization" header
            MediaUtils.putBase64Header(
                    MediaUtils.putEntries(
                            headers,
                            "Content-Security-Policy",
                            "default-src 'self'",
                            "Strict-Transport-Security",
                            "63072000; includeSubDomains; preload"
                    ),
                    "Basic ",
                    "USERNAME:PASSWORD",
                    Base64.NO_WRAP,
                    headers,
                    "Authorization"
            );
            return headers;
        }
    }

    /**
     * Request used by fetchStatuses, with the same directly built header set as VillageRequest.
     */
    public final class StatusRequest extends JsonObjectRequest {
        public StatusRequest(JSONObject requestBody, StatusResponseListener responseListener, StatusErrorListener errorListener) {
            super(Request.Method.POST, "https://portal.example/APP-API/api/Master/EmployeementStatus", requestBody, responseListener, errorListener);
        }

        @Override
        public final Map<String, String> getHeaders() {
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json; charset=utf-8");
            hashMap.put("X-Content-Type-Options", "nosniff");
            hashMap.put("X-XSS-Protection", "1; mode=block");
            hashMap.put("X-Frame-Options", "deny");
            hashMap.put("Content-Security-Policy", "default-src 'self'");
            hashMap.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
            hashMap.put("Authorization", "Basic " + Base64.encodeToString(("API_USERNAME" + ":" + "API_PASSWORD").getBytes(), Base64.NO_WRAP));
            return hashMap;
        }
    }

    /**
     * Request used by fetchMinorities, with the same directly built header set as VillageRequest.
     */
    public final class MinorityRequest extends JsonObjectRequest {
        public MinorityRequest(JSONObject requestBody, MinorityResponseListener responseListener, MinorityErrorListener errorListener) {
            super(Request.Method.POST, "https://portal.example/APP-API/api/Master/MinorityMaster", requestBody, responseListener, errorListener);
        }

        @Override
        public final Map<String, String> getHeaders() {
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json; charset=utf-8");
            hashMap.put("X-Content-Type-Options", "nosniff");
            hashMap.put("X-XSS-Protection", "1; mode=block");
            hashMap.put("X-Frame-Options", "deny");
            hashMap.put("Content-Security-Policy", "default-src 'self'");
            hashMap.put("Strict-Transport-Security", "63072000; includeSubDomains; preload");
            hashMap.put("Authorization", "Basic " + Base64.encodeToString(("API_USERNAME" + ":" + "API_PASSWORD").getBytes(), Base64.NO_WRAP));
            return hashMap;
        }
    }

    /**
     * Fills the block spinner from a reply without preselecting any entry.
     */
    public final class DistrictBlockListener implements Response.Listener {
        public final application_edit applicationEdit;
        public DistrictBlockListener(application_edit applicationEdit){this.applicationEdit = applicationEdit;}
        @Override
        public void onResponse(Object responseObject) {
            JSONObject json = (JSONObject) responseObject;
            try {
                JSONArray jsonArray = json.getJSONArray("listData");
                // Every reply replaces the list instead of appending to it.
                applicationEdit.blocklist.clear();
                // An empty listData leaves blocklist empty. A later rural submit then stops with
                // the message asking for another district to be chosen first.
                if(jsonArray.length()>0){
                    for (int i=0;i < jsonArray.length();i++){
                        JSONObject item = jsonArray.getJSONObject(i);
                        // BlockItem takes the code first and the name second.
                        BlockItem block = new BlockItem(item.getString("blockCode"), item.getString("blockName"));
                        applicationEdit.blocklist.add(block);
                    }
                }
                String[] names = new String[applicationEdit.blocklist.size()];
                for(int i = 0; i<applicationEdit.blocklist.size(); i++)
                    names[i] = applicationEdit.blocklist.get(i).name;
                // SpinnerAdapter receives the names and defaultSelectPrompt. block_sp's listener
                // reads blocklist.get(position), so adapter positions must line up with blocklist.
                applicationEdit.block_sp.setAdapter(new SpinnerAdapter(applicationEdit, names, applicationEdit.defaultSelectPrompt));
                applicationEdit.progressDialog.dismiss();

            } catch (JSONException exception) {
                // On failure blocklist holds either the rows read before the failing one or, when
                // listData itself is missing, the old list, because the clear comes after
                // getJSONArray.
                exception.printStackTrace();
                applicationEdit.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(applicationEdit);
                builder.setTitle("सन्देश !");
                builder.setMessage(exception.toString());
                builder.setPositiveButton("OK", new BlockErrorDismissListener());
                builder.show();
            }
        }
    }
}
