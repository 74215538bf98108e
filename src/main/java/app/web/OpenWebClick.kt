package app.web

import android.content.Intent
import android.view.View
import com.obredor.adjacen.web.WebActivity

class OpenWebClick(val menu: WebLinkMenu) : View.OnClickListener {
    override fun onClick(widget: View?) {
        // Starts the activity from the dialog's context; the dialog stays open.
        menu.context.startActivity(
            Intent(
                menu.context,
                WebActivity::class.java
            )
        )
    }
}
