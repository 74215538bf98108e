/*
 * Holds the read and write storage permission pair and a base callback. On denial it dismisses the
 * tip dialog, stores false under prefKey in "MyPrefs", and shows message as a long toast.
 * Subclasses supply only onGranted.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.widget.Toast
import app.util.ToastUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import common.util.AppContext

object StoragePermissions {
    @JvmField
    val STORAGE_PERMISSIONS =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    abstract class PermissionCallback : PermissionUtils.SimpleCallback {
        var prefKey = ""
        var tipDialog: PermissionTipDialog? = null
        var message = ""
        override fun onDenied() {
            tipDialog?.dismiss()
            LogUtils.dTag("Rix", "取消授权")
            // An empty key or message skips that step, so callers opt in by setting them before
            // the request.
            if (prefKey.isNotEmpty()) {
                val context = AppContext.context()
                val key = prefKey
                context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean(key, false)
                    .apply()
            }
            if (message.isNotEmpty()) ToastUtil.show(message, Toast.LENGTH_LONG)
        }

        abstract override fun onGranted()
    }
}
