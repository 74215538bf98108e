package activity.press;

import android.view.View;

import com.telsaria.disdai.activity.ActivityPress;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final ActivityPress activity;

    public FinishClickListener(ActivityPress activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes the activity; the BASE_VALUE read only touches the static field and its value is
        // not used.
        ActivityPress activity = this.activity;
        int i = ActivityPress.BASE_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish ends the breathing session from this button, leaving any timer to the activity's
        // lifecycle.
        activity.finish();
    }
}
