package activity.press;

import android.view.View;

import com.telsaria.disdai.activity.ActivityPress;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final ActivityPress activity;

    public BackClickListener(ActivityPress activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Back button behaves the same as the finish button: it closes the activity.
        ActivityPress activity = this.activity;
        int i = ActivityPress.BASE_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The BASE_VALUE read above is discarded; only finish has an effect.
        activity.finish();
    }
}
