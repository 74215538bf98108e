package activity.press;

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
        ActivityPress activity = this.activity;
        int i  = ActivityPress.BASE_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ScaleAnimation breathAnimation;
        // Scales between 90% and 101% around the view's centre; type 1 is RELATIVE_TO_SELF, so
        // 0.5f is the midpoint.
        activity.breathAnimation = breathAnimation = new ScaleAnimation(0.9f, 1.01f, 0.9f, 1.01f, 1, 0.5f, 1, 0.5f);
        breathAnimation.setDuration(3000);
        breathAnimation = activity.breathAnimation;
        if (breathAnimation != null) {
            // -1 is INFINITE and mode 2 is REVERSE, so each 3000 ms grow is followed by a 3000 ms
            // shrink, without end.
            breathAnimation.setRepeatCount(-1);
        }
        breathAnimation = activity.breathAnimation;
        if (breathAnimation != null) {
            breathAnimation.setRepeatMode(2);
        }
        ActivityPressBinding binding;
        // A null binding means the view was never inflated; this throws instead of starting on
        // nothing.
        if ((binding = activity.binding) != null) {
            binding.breathView.startAnimation(breathAnimation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
