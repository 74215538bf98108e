package app.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obredor.adjacen.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens WebActivity from the PolicyFragment. The Intent's context comes from the fragment's
 * requireContext().
 */
public final class WebClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startActivity(new Intent(owner.requireContext(), WebActivity.class));
    }

    public WebClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

}
