package app.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obredor.adjacen.web.WebTwoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens WebTwoActivity from the PolicyFragment. The Intent's context comes from the fragment's requireContext()
 * method.
 */
public final class WebTwoClickListener implements View.OnClickListener {
    public final PolicyFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startActivity(new Intent(owner.requireContext(), WebTwoActivity.class));
    }

    public WebTwoClickListener(PolicyFragment policyFragment) {
        this.fragment = policyFragment;
    }

}
