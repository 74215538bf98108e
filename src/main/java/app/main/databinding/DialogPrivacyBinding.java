/*
 * Holds the views of a privacy dialog: a constraint root, a scroll view, a shape layout for the
 * content, title and description texts, and agree and disagree buttons. It has neither bind nor
 * inflate and calls no findViewById; its public constructor only stores what it is given, so a
 * null passed in stays null in the public field.
 */
package app.main.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

/** Binding of layout dialog_privacy_guigang; BindingDialog looks its views up and builds it. */
public final class DialogPrivacyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The field carries the same name as its type, which is why the type is spelled out in full
     * wherever it appears.
     */
    public final androidx.core.widget.NestedScrollView NestedScrollView;
    public final ShapeRelativeLayout rlContent;
    public final ShapeTextView tvAgree;
    public final TextView tvDesc;
    public final ShapeTextView tvDisagree;
    public final TextView tvTitle;

    public DialogPrivacyBinding(ConstraintLayout rootView, androidx.core.widget.NestedScrollView nestedScrollView,
            ShapeRelativeLayout rlContent, ShapeTextView tvAgree, TextView tvDesc, ShapeTextView tvDisagree,
            TextView tvTitle) {
        this.rootView = rootView;
        this.NestedScrollView = nestedScrollView;
        this.rlContent = rlContent;
        this.tvAgree = tvAgree;
        this.tvDesc = tvDesc;
        this.tvDisagree = tvDisagree;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
