/*
 * Click listener that finishes the DetailActivity it was built with, closing that screen; the
 * clicked view is ignored.
 */
package app.main;

import android.view.View;

import com.obredor.adjacen.DetailActivity;

public final class DetailFinishClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.finish();
    }

    public DetailFinishClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

}
