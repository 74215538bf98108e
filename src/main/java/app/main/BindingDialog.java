/*
 * Builds the privacy agreement dialog. The constructor prepares a fade-and-scale show set and a
 * matching hide set; onCreate then inflates the layout, checks each required view, sets up the
 * window and outside-tap handling, and fills the description text and the two buttons. Closing
 * always runs through the animation: cancel calls dismiss, dismiss starts the hide set on the
 * content frame, and DialogAnimationListener calls dismissImmediately when it ends, which closes
 * the window. The cancelable and canceledOnTouchOutside fields mirror the platform flags so the
 * frame's click listener can read them, and contentView stays null until onCreate finds the
 * window's content frame.
 */
package app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.main.databinding.DialogPrivacyBinding;
import app.prefs.SpannableTextBuilder;
import app.privacy.ui.dialog.AgreementDialog;
import app.web.AgreeClickListener;
import app.web.DisagreeClickListener;
import app.web.OpenWebClick;
import app.web.OpenWebTwoClick;

import com.renretix.bashfu.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Base dialog that animates its content in on show and out on dismiss. Subclasses must be
 * AgreementDialog, because onCreate casts this to it.
 */
public abstract class BindingDialog<VB extends ViewBinding> extends AppCompatDialog {
    /**
     * Holds the DialogPrivacyBinding made in onCreate through an unchecked cast to VB; it is null
     * before onCreate runs.
     */
    public VB binding;
    /**
     * Both flags start true and are kept in step by the overridden setters below. The outside-tap
     * listener cancels only when both are true.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    /**
     * Null until onCreate finds the window's content frame. dismiss and onStart test it before
     * animating.
     */
    public ViewGroup contentView;
    public AnimationSet dismissAnimation;
    public AnimationSet showAnimation;

    /**
     * The two sets mirror each other: a 100 ms fade plus a 150 ms scale between 80% and full size.
     * The show set uses a bounce interpolator and the hide set an overshoot one.
     */
    public BindingDialog(Context context) {
        super(context, R.style.common_animation_dialog);
        // FEATURE_NO_TITLE must be requested before any content is set, so it is done in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context showContext = getContext();
        AnimationSet showSet = new AnimationSet(showContext, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // The content grows from 80% to full size around its own centre.
        ScaleAnimation scaleIn = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeIn.setDuration(100L);
        scaleIn.setDuration(150L);
        showSet.addAnimation(fadeIn);
        showSet.addAnimation(scaleIn);
        showSet.setInterpolator(new BounceInterpolator());
        this.showAnimation = showSet;
        Context dismissContext = getContext();
        AnimationSet dismissSet = new AnimationSet(dismissContext, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation scaleOut = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeOut.setDuration(100L);
        scaleOut.setDuration(150L);
        dismissSet.addAnimation(fadeOut);
        dismissSet.addAnimation(scaleOut);
        dismissSet.setInterpolator(new OvershootInterpolator());
        this.dismissAnimation = dismissSet;
        // Only the hide set has a listener. The window therefore closes when the hide animation
        // ends, not when dismiss is called.
        this.dismissAnimation.setAnimationListener(new DialogAnimationListener(this));
    }

    /**
     * The layout is inflated with no parent. If any required view is missing from it, the method
     * ends in the NullPointerException at the bottom, before super.onCreate runs.
     */
    public void onCreate(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.dialog_privacy_guigang, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.NestedScrollView;
        NestedScrollView nestedScrollView = root.findViewById(R.id.NestedScrollView);
        if (nestedScrollView != null) {
            missingId = R.id.rl_content;
            ShapeRelativeLayout rlContent = root.findViewById(R.id.rl_content);
            if (rlContent != null) {
                missingId = R.id.tv_agree;
                ShapeTextView tvAgree = root.findViewById(R.id.tv_agree);
                if (tvAgree != null) {
                    missingId = R.id.tv_desc;
                    TextView tvDesc = root.findViewById(R.id.tv_desc);
                    if (tvDesc != null) {
                        missingId = R.id.tv_disagree;
                        ShapeTextView tvDisagree = root.findViewById(R.id.tv_disagree);
                        if (tvDisagree != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = root.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // The binding is put together by hand from the views found above,
                                // with the layout root as its root. The root is cast to
                                // ConstraintLayout, so a layout with another root type fails here
                                // with ClassCastException.
                                ViewBinding inflate = new DialogPrivacyBinding((ConstraintLayout) root, nestedScrollView,
                                        rlContent, tvAgree, tvDesc, tvDisagree, tvTitle);
                                this.binding = (VB) inflate;
                                setContentView(inflate.getRoot());
                                // With no window, contentView stays null and the outside-tap
                                // listener is never set, so the dialog shows and closes with no
                                // animation.
                                if (getWindow() != null) {
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    Window window = getWindow();
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    // The dialog window is as wide as the screen.
                                    attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
                                    // Dims whatever lies behind the dialog to half.
                                    attributes.dimAmount = 0.5f;
                                    window.setAttributes(attributes);
                                    window.setGravity(Gravity.CENTER);
                                    // The window's content frame. Once it is set, dismiss and
                                    // onStart use the animations.
                                    this.contentView = getWindow().getDecorView().findViewById(android.R.id.content);
                                    // Clearing the padding lets the inflated layout reach the
                                    // frame's edges.
                                    this.contentView.setPadding(0, 0, 0, 0);
                                    // The children are made clickable so a tap on them is consumed
                                    // there. Only taps on the frame's uncovered area reach the
                                    // listener set below, where they can cancel the dialog.
                                    for (int i = 0; i < this.contentView.getChildCount(); i++) {
                                        this.contentView.getChildAt(i).setClickable(true);
                                    }
                                    this.contentView.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            BindingDialog bindingDialog = BindingDialog.this;
                                            // Cancels only when both flags allow it and the dialog
                                            // is still showing. AgreementDialog turns cancelable
                                            // off further down, so in this flow such a tap does
                                            // nothing.
                                            if (bindingDialog.cancelable && bindingDialog.canceledOnTouchOutside && BindingDialog.this.isShowing()) {
                                                BindingDialog.this.cancel();
                                            }
                                        }
                                    });
                                }
                                super.onCreate(bundle);
                                // After super.onCreate, the stored outside-touch value is passed
                                // to the platform setter and written back to the field, so from
                                // here on the platform flag and the field agree.
                                boolean outside = this.canceledOnTouchOutside;
                                super.setCanceledOnTouchOutside(outside);
                                this.canceledOnTouchOutside = outside;
                                // Any cancel goes through dismiss, so a cancelled dialog also
                                // plays the hide animation.
                                setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    public void onCancel(DialogInterface dialogInterface) {
                                        BindingDialog.this.dismiss();
                                    }
                                });
                                final AgreementDialog agreementDialog = (AgreementDialog) this;
                                // This call goes through the override below, which also clears
                                // canceledOnTouchOutside, so neither the back key nor an outside
                                // tap cancels this dialog.
                                agreementDialog.setCancelable(false);
                                // The app name is placed inside the opening sentence of the
                                // description.
                                String string = agreementDialog.getContext().getString(R.string.appName);
                                TextView textView = agreementDialog.binding.tvDesc;
                                // The description is built in five pieces on one
                                // SpannableTextBuilder: grey text, a blue clickable link, grey
                                // text, a second blue link, then grey closing text. For each piece
                                // after the first, type and text are set, then a colour or a click
                                // span, and then applyLast is called.
                                SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(textView);
                                StringBuilder sb = new StringBuilder();
                                sb.append("亲爱的用户，欢迎使用");
                                sb.append(string);
                                sb.append("，为了更好地保护您的隐私和个人信息安全，我们根据国家法律规定拟定");
                                // The first piece enters through append rather than through the
                                // text field.
                                spannableTextBuilder.append(sb.toString());
                                spannableTextBuilder.foregroundColor = Color.parseColor("#333333");
                                spannableTextBuilder.applyLast();
                                spannableTextBuilder.type = 0;
                                spannableTextBuilder.text = "《用户协议》";
                                // The first link's click is handled by OpenWebClick and the second
                                // by OpenWebTwoClick, each given this dialog.
                                spannableTextBuilder.setClickSpan(Color.parseColor("#3377FF"), false, new OpenWebClick(agreementDialog));
                                spannableTextBuilder.applyLast();
                                spannableTextBuilder.type = 0;
                                spannableTextBuilder.text = "和";
                                spannableTextBuilder.foregroundColor = Color.parseColor("#333333");
                                spannableTextBuilder.applyLast();
                                spannableTextBuilder.type = 0;
                                spannableTextBuilder.text = "《隐私政策》";
                                spannableTextBuilder.setClickSpan(Color.parseColor("#3377FF"), false, new OpenWebTwoClick(agreementDialog));
                                spannableTextBuilder.applyLast();
                                spannableTextBuilder.type = 0;
                                // The closing piece is a long fixed Unicode-escaped string, shown
                                // in the same grey as the opening text.
                                spannableTextBuilder.text = "\uff0c\u8bf7\u60a8\u5728\u4f7f\u7528\u524d\u4ed4\u7ec6\u9605\u8bfb\uff0c\u8bf7\u77e5\u6089\u60a8\u70b9\u51fb\u201c\u540c\u610f\u201d\u6309\u94ae\u4ee3\u8868\u60a8\u5df2\u540c\u610f\u524d\u8ff0\u534f\u8bae\u53ca\u4ee5\u4e0b\u7ea6\u5b9a\uff1a 1.\u60a8\u540c\u610f\u9690\u79c1\u653f\u7b56\u4ec5\u4ee3\u8868\u60a8\u5df2\u4e86\u89e3\u5e94\u7528\u63d0\u4f9b\u7684\u529f\u80fd\uff0c\u4ee5\u53ca\u529f\u80fd\u8fd0\u884c\u6240\u9700\u7684\u5fc5\u8981\u4e2a\u4eba\u4fe1\u606f\uff0c\u5e76\u4e0d\u4ee3\u8868\u60a8\u5df2\u540c\u610f\u6211\u4eec\u53ef\u4ee5\u6536\u96c6\u975e\u5fc5\u8981\u4e2a\u4eba\u4fe1\u606f\uff0c\u975e\u5fc5\u8981\u4e2a\u4eba\u4fe1\u606f\u4f1a\u6839\u636e\u60a8\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u7684\u6388\u6743\u60c5\u51b5\u5355\u72ec\u5f81\u6c42\u60a8\u7684\u540c\u610f\u3002 2. \u76f8\u5e94\u8bbe\u5907\u6743\u9650\u5e76\u4e0d\u4f1a\u9ed8\u8ba4\u5f00\u542f\uff0c\u5f53\u6d89\u53ca\u91cd\u8981\u6216\u654f\u611f\u7684\u8bbe\u5907\u6743\u9650\u65f6\uff0c\u6211\u4eec\u4f1a\u5728\u60a8\u4f7f\u7528\u5230\u76f8\u5e94\u4e1a\u52a1\u529f\u80fd\u65f6\uff0c\u53e6\u884c\u5f39\u7a97\u518d\u6b21\u5f81\u5f97\u60a8\u7684\u540c\u610f\u540e\u5f00\u542f\uff1b\u6743\u9650\u5f00\u542f\u540e\uff0c\u60a8\u8fd8\u53ef\u4ee5\u968f\u65f6\u8bf5\u8ba8\u8bbe\u5907\u8bbe\u7f6e\u5173\u95ed\u6743\u9650\uff1b\u4f60\u4e0d\u540c\u610f\u5f00\u542f\u6743\u9650\uff0c\u5c06\u4e0d\u4f1a\u5f71\u54cd\u5176\u4ed6\u975e\u76f8\u5173\u4e1a\u52a1\u529f\u80fd\u7684\u6b63\u5e38\u4f7f\u7528\u3002\u9488\u5bf9\u4e2a\u4eba\u654f\u611f\u4fe1\u606f\uff0c\u6211\u4eec\u4f1a\u5355\u72ec\u5f81\u5f97\u60a8\u7684\u540c\u610f\u540e\u8fdb\u884c\u5904\u7406\u3002";
                                spannableTextBuilder.foregroundColor = Color.parseColor("#333333");
                                spannableTextBuilder.applyLast();
                                TextView builderView = spannableTextBuilder.textView;
                                // The built text is pushed to the TextView only when the builder
                                // holds one. created is set afterwards in either case.
                                if (builderView != null) {
                                    builderView.setText(spannableTextBuilder.builder);
                                }
                                spannableTextBuilder.created = true;
                                // The agree and disagree buttons each get a listener that holds
                                // this dialog.
                                agreementDialog.binding.tvAgree.setOnClickListener(new AgreeClickListener(agreementDialog));
                                agreementDialog.binding.tvDisagree.setOnClickListener(new DisagreeClickListener(agreementDialog));
                                // Returning here skips the missing-view error below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, so missingId still holds that view's id. For example,
        // if tv_desc is absent, the message ends with tv_desc's full resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts the hide animation and returns at once. The window stays up until the animation ends
     * and DialogAnimationListener calls dismissImmediately. Before onCreate has set contentView,
     * the window closes at once.
     */
    public void dismiss() {
        if (this.contentView == null || this.dismissAnimation == null) {
            super.dismiss();
        } else {
            this.contentView.startAnimation(this.dismissAnimation);
        }
    }

    /**
     * Both this method and dismissWithoutAnimation close the window at once through the platform
     * dismiss, skipping the hide animation. dismissImmediately is the one the animation listener
     * calls.
     */
    public void dismissImmediately() {
        super.dismiss();
    }

    public void dismissWithoutAnimation() {
        super.dismiss();
    }

    /**
     * The show animation plays each time the dialog starts, provided onCreate has set contentView.
     */
    public void onStart() {
        super.onStart();
        if (this.contentView != null && this.showAnimation != null) {
            this.contentView.startAnimation(this.showAnimation);
        }
    }

    /**
     * Turning cancel off also turns off outside-tap cancel, but turning it back on leaves
     * canceledOnTouchOutside false. For example, setCancelable(false) followed by
     * setCancelable(true) still ignores outside taps until setCanceledOnTouchOutside(true) is
     * called.
     */
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
        if (!cancelable) {
            this.canceledOnTouchOutside = false;
        }
    }

    /**
     * Keeps the field read by the content frame's click listener in step with the platform flag.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
