package app.web;

import android.view.View;

import app.privacy.ui.dialog.AgreementDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AgreeClickListener implements View.OnClickListener {
    public final AgreementDialog owner;

    public AgreeClickListener(AgreementDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Agreement is persisted only on this path; dismissal happens first so the dialog is gone
        // before the listener runs.
        AgreementDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismissWithoutAnimation();
        // Mode 0 is MODE_PRIVATE; apply writes asynchronously, so a read right after still sees
        // the in-memory value.
        owner.getContext().getSharedPreferences("sp_data", 0).edit().putBoolean("agree", true).apply();
        AgreementDialog.Listener listener = owner.listener;
        if (listener != null) {
            listener.onPrimary();
        }
    }
}
