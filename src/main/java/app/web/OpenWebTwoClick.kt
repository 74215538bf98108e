package app.web

import android.content.Intent
import android.view.View
import com.obredor.adjacen.web.WebTwoActivity

class OpenWebTwoClick(val menu: WebLinkMenu) : View.OnClickListener {
    override fun onClick(widget: View) {
        // Same launch as OpenWebClick, but opens WebTwoActivity and takes a non-null view.
        menu.context.startActivity(
            Intent(
                menu.context,
                WebTwoActivity::class.java
            )
        )
    }
}
