/*
 * Click listener that finishes the AddActivity it was built with, closing the add screen without
 * saving anything; the clicked view is ignored.
 */
package app.main;

import android.view.View;

import com.obredor.adjacen.AddActivity;

public final class AddFinishClickListener implements View.OnClickListener {
    public final AddActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.finish();
    }

    public AddFinishClickListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

}
