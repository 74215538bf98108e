package app.web;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AgreeClickListener implements View.OnClickListener {
    public final WebLinkMenu owner;

    public AgreeClickListener(WebLinkMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Agreement is persisted only on this path; dismissal happens first so the menu is gone
        // before the listener runs.
        WebLinkMenu owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismissWithoutAnimation();
        // Mode 0 is MODE_PRIVATE; apply writes asynchronously, so a read right after still sees
        // the in-memory value.
        owner.getContext().getSharedPreferences("sp_data", 0).edit().putBoolean("agree", true).apply();
        WebLinkMenu.Listener listener = owner.listener;
        if (listener != null) {
            listener.onPrimary();
        }
    }
}
