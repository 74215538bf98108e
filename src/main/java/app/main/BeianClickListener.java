package app.main;

import android.content.Intent;
import android.view.View;

import com.obredor.adjacen.web.WebBeianActivity;

/**
 * Opens WebBeianActivity from the PolicyFragment. The Intent's context comes from the fragment's
 * requireContext() method.
 */
public final class BeianClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), WebBeianActivity.class));
    }

    public BeianClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

}
