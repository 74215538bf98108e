package app.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obredor.adjacen.web.WebBeianActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens WebBeianActivity from the PolicyFragment. The Intent's context comes from the fragment's
 * requireContext() method.
 */
public final class BeianClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startActivity(new Intent(owner.requireContext(), WebBeianActivity.class));
    }

    public BeianClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

}
