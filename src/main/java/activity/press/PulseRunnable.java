/*
 * Builds a looping scale animation for the breathing circle, stores it in the activity's
 * breathAnimation field and starts it on the breath view; the press click listener posts it to
 * that view.
 */
package activity.press;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.main.databinding.ActivityPressBinding;

import com.telsaria.disdai.activity.ActivityPress;

import kotlin.jvm.internal.Intrinsics;

public final class PulseRunnable implements Runnable {
    public final ActivityPress activity;

    public PulseRunnable(ActivityPress activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ScaleAnimation breathAnimation;
        // Scales between 90% and 101% around the view's centre.
        activity.breathAnimation = breathAnimation = new ScaleAnimation(0.9f, 1.01f, 0.9f, 1.01f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        breathAnimation.setDuration(3000);
        // The field is read again before each setter, so each step acts on whatever the activity
        // holds at that moment.
        breathAnimation = activity.breathAnimation;
        if (breathAnimation != null) {
            // Each 3000 ms grow is followed by a 3000 ms shrink, without end.
            breathAnimation.setRepeatCount(Animation.INFINITE);
        }
        breathAnimation = activity.breathAnimation;
        if (breathAnimation != null) {
            breathAnimation.setRepeatMode(Animation.REVERSE);
        }
        ActivityPressBinding binding;
        // If the activity's binding is still unset, a Kotlin uninitialized-property exception
        // naming binding is thrown instead of starting the animation.
        if ((binding = activity.binding) != null) {
            binding.breathView.startAnimation(breathAnimation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
