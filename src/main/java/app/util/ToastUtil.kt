package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import common.util.AppContext

object ToastUtil {
    /**
     * Shows the toast on the main thread, so callers on other threads may use it too.
     */
    @JvmStatic
    fun show(text: CharSequence, duration: Int) {
        // Posting delays the toast even on the main thread; show returns before it appears.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(AppContext.context(), text, duration).show()
        }
    }
}
