package app.web;

import android.content.Context;
import android.view.View;

import app.privacy.ui.dialog.AgreementDialog;

public final class AgreeClickListener implements View.OnClickListener {
    public final AgreementDialog owner;

    public AgreeClickListener(AgreementDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Agreement is persisted only on this path; dismissal happens first so the dialog is gone
        // before the listener runs.
        owner.dismissWithoutAnimation();
        // apply writes asynchronously, so a read right after still sees the in-memory value.
        owner.getContext().getSharedPreferences("sp_data", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
        AgreementDialog.Listener listener = owner.listener;
        if (listener != null) {
            listener.onPrimary();
        }
    }
}
