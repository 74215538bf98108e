package app.main;

import android.app.Activity;
import android.view.View;

import com.obredor.adjacen.AddActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the AddActivity it was built with; it saves nothing.
 */
public final class AddFinishClickListener implements View.OnClickListener {
    public final AddActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity owner = this.activity;
        int defaultValue = AddActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Finishing returns to the previous screen with no result set.
        owner.finish();
    }

    public AddFinishClickListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

}
