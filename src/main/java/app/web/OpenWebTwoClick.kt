/*
 * Click listener that starts WebTwoActivity from the given AgreementDialog's context; the clicked
 * view is unused, and unlike OpenWebClick its parameter is non-null.
 */
package app.web

import android.content.Intent
import android.view.View
import app.privacy.ui.dialog.AgreementDialog
import com.obredor.adjacen.web.WebTwoActivity

class OpenWebTwoClick(val dialog: AgreementDialog) : View.OnClickListener {
    override fun onClick(widget: View) {
        dialog.context.startActivity(
            Intent(
                dialog.context,
                WebTwoActivity::class.java
            )
        )
    }
}
