/*
 * Writes and reads integers in the private "MyPrefs" preferences file through the app-wide
 * context; the androidx edit extension applies writes asynchronously by default.
 */
package app.prefs

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import common.util.AppContext

object SharedPrefs {
    fun putInt(key: String, value: Int) {
        AppContext.context().getSharedPreferences("MyPrefs", MODE_PRIVATE)
            .edit {
                putInt(key, value)
            }
    }

    /**
     * Returns 0 for a key never written, so a missing key and a stored 0 look the same.
     */
    fun getInt(key: String) =
        AppContext.context().getSharedPreferences("MyPrefs", MODE_PRIVATE).getInt(key, 0)
}
