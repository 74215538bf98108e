/*
 * Wraps the activity_wenhua layout for a detail screen: a back icon, a title, a large picture and
 * a description under a LinearLayout root. Each view is found once by id when bind wraps a root
 * that is already inflated, and a root of another type fails the cast.
 */
package app.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;

/** Binding of layout activity_wenhua. */
public final class WenhuaBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivBig;
    public final TextView tvDesc;

    private WenhuaBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivBig = rootView.findViewById(R.id.iv_big);
        tvDesc = rootView.findViewById(R.id.tv_desc);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WenhuaBinding bind(View rootView) {
        return new WenhuaBinding((LinearLayout) rootView);
    }
}
