package app.web

import android.content.Context
import app.main.BindingDialog
import app.main.databinding.DialogPrivacyBinding

class WebLinkMenu(context: Context) : BindingDialog<DialogPrivacyBinding>(context) {
    @JvmField var listener: Listener? = null


    /**
     * Callbacks for the dialog's two actions; the listener may be null.
     */
    interface Listener {
        fun onPrimary()
        fun onSecondary()
    }
}
