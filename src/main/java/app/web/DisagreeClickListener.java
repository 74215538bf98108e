package app.web;

import android.view.View;

import app.privacy.ui.dialog.AgreementDialog;

public final class DisagreeClickListener implements View.OnClickListener {
    public final AgreementDialog owner;

    public DisagreeClickListener(AgreementDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Declining stores nothing, so the dialog shows again on the next launch.
        // Dismissal precedes the callback so the listener never acts with the dialog still showing.
        owner.dismissWithoutAnimation();
        AgreementDialog.Listener listener = owner.listener;
        if (listener != null) {
            listener.onSecondary();
        }
    }
}
