/*
 * Closes the press screen when the attached view is clicked, by calling finish on the activity
 * held since construction.
 */
package activity.press;

import android.view.View;

import com.telsaria.disdai.activity.ActivityPress;

public final class BackClickListener implements View.OnClickListener {
    public final ActivityPress activity;

    public BackClickListener(ActivityPress activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
