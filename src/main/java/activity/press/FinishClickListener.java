/*
 * On any click it calls only finish on the held press activity, exactly as the back listener does.
 */
package activity.press;

import android.view.View;

import com.telsaria.disdai.activity.ActivityPress;

public final class FinishClickListener implements View.OnClickListener {
    public final ActivityPress activity;

    public FinishClickListener(ActivityPress activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
