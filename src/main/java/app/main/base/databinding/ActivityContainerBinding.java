/*
 * Inflates or wraps the activity_container layout and keeps its FrameLayout root and the
 * fl_container child, which WebActivity uses as the slot its page fragment replaces.
 */
package app.main.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;

/** Binding of layout activity_container. */
public final class ActivityContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout flContainer;

    private ActivityContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        flContainer = rootView.findViewById(R.id.fl_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root comes back detached, so the caller
        // must still pass it to setContentView or add it to a parent.
        return bind(inflater.inflate(R.layout.activity_container, null, false));
    }

    public static ActivityContainerBinding bind(View rootView) {
        return new ActivityContainerBinding((FrameLayout) rootView);
    }
}
