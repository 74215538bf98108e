package app.permission

import android.Manifest
import android.content.Context
import app.util.ToastUtil
import common.util.AppContext
import d.c.a.b.f_2
import d.c.a.b.h_2

object StoragePermissions {
    @JvmField
    val STORAGE_PERMISSIONS =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    abstract class PermissionCallback : h_2.b {
        var prefKey = ""
        var tipDialog: PermissionTipDialog? = null
        var message = ""
        // Denial path: closes the tip dialog, records false under prefKey in MyPrefs, then shows
        // message if one is set.
        override fun b() {
            tipDialog?.dismiss()
            f_2.a("Rix", "取消授权")
            // An empty prefKey means no denial is stored.
            if (prefKey.isNotEmpty()) {
                val context = AppContext.context()
                val key = prefKey
                context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean(key, false)
                    .apply()
            }
            if (message.isNotEmpty()) ToastUtil.show(message, 1)
        }

        abstract override fun a()
    }
}
