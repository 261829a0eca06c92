package com.lanberio.cge_rozgarapp;

import android.app.AlertDialog;

import app.employment.DisabilityTypeItem;
import app.employment.SpinnerAdapter;
import com.android.volley.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills activity.C from listData and binds the names to activity.j1. When selectedValue is not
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
        // the list is filled only once
        if (activity.C.stream().count() <= 0L) {
            try {
                JSONArray array = responseObject.getJSONArray("listData");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DisabilityTypeItem disability = new DisabilityTypeItem(item.getString("code"), item.getString("handicapType"));
                    activity.C.add(disability);
                }

                // names[i] mirrors activity.C.get(i), so an adapter position is also an index into
                // activity.C.
                String[] names = new String[activity.C.size()];
                for (int i = 0; i < activity.C.size(); i++) {
                    names[i] = activity.C.get(i).handicapType;
                }

                SpinnerAdapter adapter = new SpinnerAdapter(activity, names, activity.w0);
                activity.j1.setAdapter(adapter);

                // Only the stored code is trimmed before it is compared with selectedValue. The
                // label match below trims both sides.
                if (!selectedValue.isEmpty()) {
                    String selectedLabel = "";
                    for (DisabilityTypeItem disability : activity.C) {
                        if (disability.code.trim().equals(selectedValue)) {
                            selectedLabel = disability.handicapType;
                            break;
                        }
                    }

                    // Stays at 0 when nothing matches. Matching by label picks the first entry
                    // with that label, so two types with the same name resolve to the first.
                    int selectedIndex = 0;
                    for (int i = 0; i < activity.C.stream().count(); i++) {
                        if (activity.C.get(i).handicapType.trim().equals(selectedLabel.trim())) {
                            selectedIndex = i;
                            break;
                        }
                    }
                    activity.j1.setSelection(selectedIndex);
                }

                activity.P.dismiss();
            } catch (JSONException e) {
                // Items added before the failing entry stay in activity.C, so the size check above
                // skips any later response.
                e.printStackTrace();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("सन्देश !");
                builder.setMessage(e.toString());
                builder.setPositiveButton("OK", new HandicapTypeErrorDismissListener());
                builder.show();
            }
        }
    }
}
