package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.databinding:viewbinding (not served here): a binding gives its root view. */
public interface ViewBinding {
    View getRoot();
}
