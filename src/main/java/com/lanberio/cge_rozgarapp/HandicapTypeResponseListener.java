package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import app.employment.DisabilityTypeItem;
import app.employment.SpinnerAdapter;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills activity.dissitylist from listData and binds the names to activity.disability_sp. When selectedValue is not
 * empty, it also preselects the entry with that code. selectedValue must not be null.
 */
public final class HandicapTypeResponseListener implements Response.Listener {

    private final application_edit activity;
    private final String selectedValue;

    public HandicapTypeResponseListener(application_edit activity, String selectedValue) {
        this.activity = activity;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseObject = (JSONObject) response;
        // the list is filled only once; a later reply only closes the progress dialog its
        // request opened
        if (activity.dissitylist.stream().count() <= 0L) {
            try {
                JSONArray array = responseObject.getJSONArray("listData");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DisabilityTypeItem disability = new DisabilityTypeItem(item.getString("code"), item.getString("handicapType"));
                    activity.dissitylist.add(disability);
                }

                // names[i] mirrors activity.dissitylist.get(i), so an adapter position is also an index into
                // activity.dissitylist.
                String[] names = new String[activity.dissitylist.size()];
                for (int i = 0; i < activity.dissitylist.size(); i++) {
                    names[i] = activity.dissitylist.get(i).handicapType;
                }

                SpinnerAdapter adapter = new SpinnerAdapter(activity, names, activity.defaultSelectPrompt);
                activity.disability_sp.setAdapter(adapter);

                // Only the stored code is trimmed before it is compared with selectedValue. The
                // label match below trims both sides.
                if (!selectedValue.isEmpty()) {
                    String selectedLabel = "";
                    for (DisabilityTypeItem disability : activity.dissitylist) {
                        if (disability.code.trim().equals(selectedValue)) {
                            selectedLabel = disability.handicapType;
                            break;
                        }
                    }

                    // Stays at 0 when nothing matches. Matching by label picks the first entry
                    // with that label, so two types with the same name resolve to the first.
                    int selectedIndex = 0;
                    for (int i = 0; i < activity.dissitylist.stream().count(); i++) {
                        if (activity.dissitylist.get(i).handicapType.trim().equals(selectedLabel.trim())) {
                            selectedIndex = i;
                            break;
                        }
                    }
                    activity.disability_sp.setSelection(selectedIndex);
                }

                activity.progressDialog.dismiss();
            } catch (JSONException e) {
                // Items added before the failing entry stay in activity.dissitylist, so the size check above
                // skips any later response.
                e.printStackTrace();
                activity.progressDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("सन्देश !");
                builder.setMessage(e.toString());
                builder.setPositiveButton("OK", new GenericErrorDismissListener());
                builder.show();
            }
        } else {
            activity.progressDialog.dismiss();
        }
    }
}
