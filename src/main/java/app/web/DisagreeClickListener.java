package app.web;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DisagreeClickListener implements View.OnClickListener {
    public final WebLinkMenu owner;

    public DisagreeClickListener(WebLinkMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Declining stores nothing, so the menu decides again next time whether to show itself.
        WebLinkMenu owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Dismissal precedes the callback so the listener never acts with the menu still showing.
        owner.dismissWithoutAnimation();
        WebLinkMenu.Listener listener = owner.listener;
        if (listener != null) {
            listener.onSecondary();
        }
    }
}
