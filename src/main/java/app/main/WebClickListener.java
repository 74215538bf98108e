package app.main;

import android.content.Intent;
import android.view.View;

import com.obredor.adjacen.web.WebActivity;

/**
 * Opens WebActivity from the PolicyFragment. The Intent's context comes from the fragment's
 * requireContext().
 */
public final class WebClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), WebActivity.class));
    }

    public WebClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

}
