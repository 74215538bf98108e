/*
 * Wraps the activity_add form: back icon, title, name field, a description block with a counter, a
 * remark block, a picture row with its preview, and a save button. The description and remark each
 * sit in their own container field, and AddActivityTest shows these containers hidden or shown as
 * a whole depending on the title extra, so the form is switched without touching the inner fields.
 */
package app.main.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.renretix.bashfu.R;

/** Binding of layout activity_add. */
public final class ActivityAddBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvName;
    public final EditText edtName;
    public final LinearLayout llDesc;
    public final EditText edtDesc;
    public final TextView tvTips;
    public final LinearLayout llBeizhu;
    public final EditText edtRemark;
    public final LinearLayout llPic;
    public final ImageView ivPic;
    public final TextView btnSave;

    private ActivityAddBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvName = rootView.findViewById(R.id.tv_name);
        edtName = rootView.findViewById(R.id.edt_name);
        llDesc = rootView.findViewById(R.id.ll_desc);
        edtDesc = rootView.findViewById(R.id.edt_desc);
        // Shows how much of the description limit is left, such as 15/60 after 45 characters in
        // the tests.
        tvTips = rootView.findViewById(R.id.tv_tips);
        llBeizhu = rootView.findViewById(R.id.ll_beizhu);
        edtRemark = rootView.findViewById(R.id.edt_remark);
        // A click on this row sends the picker request with code 10, and the picked picture is
        // drawn into ivPic.
        llPic = rootView.findViewById(R.id.ll_pic);
        ivPic = rootView.findViewById(R.id.iv_pic);
        btnSave = rootView.findViewById(R.id.btn_save);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddBinding bind(View rootView) {
        return new ActivityAddBinding((LinearLayout) rootView);
    }
}
