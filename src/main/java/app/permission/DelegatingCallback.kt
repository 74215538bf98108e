/*
 * Forwards each permission result to the wrapped callback, dismissing that callback's tip dialog
 * first.
 */
package app.permission

import com.blankj.utilcode.util.PermissionUtils

class DelegatingCallback(val callback: StoragePermissions.PermissionCallback) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        callback.tipDialog?.dismiss()
        callback.onGranted()
    }

    override fun onDenied() {
        callback.tipDialog?.dismiss()
        callback.onDenied()
    }

}
