package app.main;

import android.app.Activity;
import android.view.View;

import com.obredor.adjacen.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the DetailActivity it was built with. It only calls finish and passes
 * no result back.
 */
public final class DetailFinishClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity owner = this.activity;
        int defaultValue = DetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.finish();
    }

    public DetailFinishClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

}
