/*
 * Wraps the activity_press layout, whose LinearLayout root holds three panels used in turn:
 * startLayout with the pressure reading and continue button, pressingLayout with the countdown and
 * breath prompts, and finishedLayout with the result. The constructor resolves every view once by
 * id, so the code running a session shows and hides these panels and updates their texts through
 * the fields. ActivityPressTest checks that the start, pressing and finished panels take turns
 * being visible as a session moves on.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;

/** Binding of layout activity_press. */
public final class ActivityPressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout backgroundLayout;
    public final ImageView backButton;
    /**
     * Start panel: the bar and value text show the pressure passed in, and a click on
     * continueButton starts the countdown.
     */
    public final LinearLayout startLayout;
    public final ProgressBar pressProgressBar;
    public final TextView pressValueText;
    public final TextView continueButton;
    /**
     * Session panel: secondsText changes on each tick, breathText and breathHintText switch
     * between the inhale and exhale prompts, and breathView carries the pulse animation.
     */
    public final LinearLayout pressingLayout;
    public final TextView secondsText;
    public final View breathView;
    public final TextView breathText;
    public final TextView breathHintText;
    /**
     * Result panel: finish time, result message and value, a bar set to the new value, the running
     * count of sessions and the button that closes the screen.
     */
    public final LinearLayout finishedLayout;
    public final TextView finishTimeText;
    public final TextView resultMessageText;
    public final ProgressBar resultProgressBar;
    public final TextView resultValueText;
    public final TextView pressCountText;
    public final TextView finishButton;

    private ActivityPressBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, and that null then
        // stays in the final field.
        backgroundLayout = rootView.findViewById(R.id.background_layout);
        backButton = rootView.findViewById(R.id.back_button);
        startLayout = rootView.findViewById(R.id.start_layout);
        pressProgressBar = rootView.findViewById(R.id.press_progress_bar);
        pressValueText = rootView.findViewById(R.id.press_value_text);
        continueButton = rootView.findViewById(R.id.continue_button);
        pressingLayout = rootView.findViewById(R.id.pressing_layout);
        secondsText = rootView.findViewById(R.id.seconds_text);
        breathView = rootView.findViewById(R.id.breath_view);
        breathText = rootView.findViewById(R.id.breath_text);
        breathHintText = rootView.findViewById(R.id.breath_hint_text);
        finishedLayout = rootView.findViewById(R.id.finished_layout);
        finishTimeText = rootView.findViewById(R.id.finish_time_text);
        resultMessageText = rootView.findViewById(R.id.result_message_text);
        resultProgressBar = rootView.findViewById(R.id.result_progress_bar);
        resultValueText = rootView.findViewById(R.id.result_value_text);
        pressCountText = rootView.findViewById(R.id.press_count_text);
        finishButton = rootView.findViewById(R.id.finish_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPressBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_press, null, false));
    }

    public static ActivityPressBinding bind(View rootView) {
        // The cast throws ClassCastException unless the root is a LinearLayout.
        return new ActivityPressBinding((LinearLayout) rootView);
    }
}
