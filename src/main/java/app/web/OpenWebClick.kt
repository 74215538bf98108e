/*
 * Click listener that starts WebActivity from the given AgreementDialog's context; the clicked
 * view is ignored, so any view can share one instance.
 */
package app.web

import android.content.Intent
import android.view.View
import app.privacy.ui.dialog.AgreementDialog
import com.obredor.adjacen.web.WebActivity

class OpenWebClick(val dialog: AgreementDialog) : View.OnClickListener {
    override fun onClick(widget: View?) {
        dialog.context.startActivity(
            Intent(
                dialog.context,
                WebActivity::class.java
            )
        )
    }
}
