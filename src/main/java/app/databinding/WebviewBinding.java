/*
 * Wraps an already inflated layout whose root is a FrameLayout and finds its BridgeWebView once,
 * so callers reach the page view through the web field instead of searching again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;
import j.a.BridgeWebView;

/** Binding of layout fragment_new_webview. */
public final class WebviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BridgeWebView web;

    private WebviewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        web = rootView.findViewById(R.id.web);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebviewBinding bind(View rootView) {
        // The cast throws ClassCastException unless the given root is a FrameLayout.
        return new WebviewBinding((FrameLayout) rootView);
    }
}
