/*
 * Dialog built on BindingDialog with the DialogPrivacyBinding layout, holding an optional Listener
 * with onPrimary and onSecondary callbacks that callers may assign.
 */
package app.privacy.ui.dialog

import android.content.Context
import app.main.BindingDialog
import app.main.databinding.DialogPrivacyBinding

class AgreementDialog(context: Context) : BindingDialog<DialogPrivacyBinding>(context) {
    @JvmField var listener: Listener? = null


    interface Listener {
        fun onPrimary()
        fun onSecondary()
    }
}
