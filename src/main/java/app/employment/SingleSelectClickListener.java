package app.employment;

import android.view.View;

import java.util.ArrayList;

public final class SingleSelectClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final int position;


    public SingleSelectClickListener(SubjectAdapter subjectAdapter, int i) {
        this.adapter = subjectAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SubjectAdapter subjectAdapter = this.adapter;
        int i2 = this.position;
        for (int i3 = 0; i3 < subjectAdapter.selections.size(); i3++) {
            ArrayList<Integer> arrayList = subjectAdapter.selections;
            arrayList.set(i3, i3 == i2 ? 1 : 0);
        }
        subjectAdapter.notifyDataSetChanged();
    }

}
