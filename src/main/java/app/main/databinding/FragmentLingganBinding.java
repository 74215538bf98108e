/*
 * Wraps the fragment_linggan layout, whose ScrollView root holds three date texts for day, month
 * and week, a picture with a content text and an author, a change row with its label, a question,
 * an answer and a button. bind only wraps a root that is already inflated and finds each view once
 * by id, so whoever uses it must inflate the layout and pass a ScrollView root, or the cast fails.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;

/** Binding of layout fragment_linggan. */
public final class FragmentLingganBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView tvDay;
    public final TextView tvMonth;
    public final TextView tvWeek;
    public final ImageView ivPic;
    public final TextView tvContent;
    public final TextView tvAuthor;
    public final LinearLayout llChange;
    public final TextView tvChange;
    public final TextView tvQuestion;
    public final TextView tvAnswer;
    public final TextView tvBtn;

    private FragmentLingganBinding(ScrollView rootView) {
        this.rootView = rootView;
        tvDay = rootView.findViewById(R.id.tv_day);
        tvMonth = rootView.findViewById(R.id.tv_month);
        tvWeek = rootView.findViewById(R.id.tv_week);
        ivPic = rootView.findViewById(R.id.iv_pic);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvAuthor = rootView.findViewById(R.id.tv_author);
        // The row and its label are kept as separate fields, so a click can go on the whole row
        // while the text is set on the label alone.
        llChange = rootView.findViewById(R.id.ll_change);
        tvChange = rootView.findViewById(R.id.tv_change);
        tvQuestion = rootView.findViewById(R.id.tv_question);
        tvAnswer = rootView.findViewById(R.id.tv_answer);
        tvBtn = rootView.findViewById(R.id.tv_btn);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentLingganBinding bind(View rootView) {
        return new FragmentLingganBinding((ScrollView) rootView);
    }
}
