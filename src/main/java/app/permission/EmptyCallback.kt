/*
 * A permission callback that does nothing on grant or denial.
 */
package app.permission

import com.blankj.utilcode.util.PermissionUtils

class EmptyCallback : PermissionUtils.SimpleCallback {
    override fun onGranted() {}
    override fun onDenied() {}
}
