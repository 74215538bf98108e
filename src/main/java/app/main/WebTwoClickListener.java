package app.main;

import android.content.Intent;
import android.view.View;

import com.obredor.adjacen.web.WebTwoActivity;

/**
 * Opens WebTwoActivity from the PolicyFragment. The Intent's context comes from the fragment's requireContext()
 * method.
 */
public final class WebTwoClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), WebTwoActivity.class));
    }

    public WebTwoClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

}
