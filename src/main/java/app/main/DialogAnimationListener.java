/*
 * Closes a BindingDialog when its hide animation ends. onAnimationEnd posts dismissImmediately to
 * the dialog's content view, so the window closes on a later pass of the UI thread rather than
 * inside the animation callback.
 */
package app.main;

import android.view.animation.Animation;

public class DialogAnimationListener implements Animation.AnimationListener {
    public final BindingDialog dialog;

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    public DialogAnimationListener(BindingDialog dialog) {
        this.dialog = dialog;
    }

    public void onAnimationEnd(Animation animation) {
        this.dialog.contentView.post(new Runnable() {
            public void run() {
                DialogAnimationListener.this.dialog.dismissImmediately();
            }
        });
    }
}
