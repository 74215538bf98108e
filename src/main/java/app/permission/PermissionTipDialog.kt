/*
 * Shows HTML-formatted tip text from the "key_tip" argument in a dialog pinned to the top of the
 * screen. onCreateView binds the layout and styles the window, and onViewCreated then fills the
 * text, so binding is set before it is read.
 */
package app.permission

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import app.main.databinding.DialogPermissionComplianceTipBinding
import com.renretix.bashfu.R

class PermissionTipDialog : AppCompatDialogFragment() {
    lateinit var binding: DialogPermissionComplianceTipBinding
    /**
     * Read once on first use; a missing or non-string argument gives an empty tip.
     */
    private val tipText by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("key_tip") as? String ?: ""
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflater.inflate(R.layout.dialog_permission_compliance_tip, null, false).run {
            binding = DialogPermissionComplianceTipBinding.bind(this)
        }
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)

            // 19dp in pixels using the system density: at density 3.0, 57 + 0.5 = 57.5, truncated
            // to 57.
            val padding = (Resources.getSystem().displayMetrics.density * 19 + 0.5f).toInt()
            window.decorView.setPadding(padding, 0, padding, 0)

            val layoutParams = window.attributes.apply {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = layoutParams
        }
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // Back is consumed by this listener, so despite setCancelable(true) only a touch
            // outside cancels.
            setOnKeyListener(BackKeyListener())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvPermissionToast.run {
            // Html.fromHtml(String) is deprecated from API 24, so the overload that takes a mode
            // is used there.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                tipText, Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(tipText)
        }
    }
}
