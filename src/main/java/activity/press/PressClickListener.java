/*
 * Switches the press screen from its start state to the breathing state: inhale text and hint,
 * darker background, pressing layout in place of the start layout, then the timer and the pulse
 * animation.
 */
package activity.press;

import android.graphics.Color;
import android.view.View;

import app.main.databinding.ActivityPressBinding;

import com.telsaria.disdai.activity.ActivityPress;

public final class PressClickListener implements View.OnClickListener {
    public final ActivityPress activity;

    public PressClickListener(ActivityPress activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityPressBinding binding;
        (binding = activity.binding).breathText.setText("吸气");
        binding.breathHintText.setText("腹部慢慢鼓起");
        binding.backgroundLayout.setBackgroundColor(Color.parseColor("#3F4750"));
        binding.startLayout.setVisibility(View.GONE);
        binding.pressingLayout.setVisibility(View.VISIBLE);
        activity.timer.start();
        // Posting runs the animation later from the view's message queue, after these layout
        // changes.
        binding.breathView.post(new PulseRunnable(activity));
    }
}
