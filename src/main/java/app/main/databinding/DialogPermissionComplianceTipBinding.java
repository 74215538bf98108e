/*
 * Wraps a FrameLayout root built from dialog_permission_compliance_tip and resolves its one text
 * view, tvPermissionToast, by id at construction.
 */
package app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;

/** Binding of layout dialog_permission_compliance_tip. */
public final class DialogPermissionComplianceTipBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvPermissionToast;

    private DialogPermissionComplianceTipBinding(FrameLayout rootView) {
        this.rootView = rootView;
        tvPermissionToast = rootView.findViewById(R.id.tv_permission_toast);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionComplianceTipBinding bind(View rootView) {
        // bind does not inflate: the caller passes a view already built from this layout, and a
        // root of another type fails the cast.
        return new DialogPermissionComplianceTipBinding((FrameLayout) rootView);
    }
}
