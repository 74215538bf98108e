package app.permission

import d.c.a.b.h_2

class DelegatingCallback(val callback: StoragePermissions.PermissionCallback) : h_2.b {
    /**
     * The tip dialog is closed before the wrapped callback runs, in both outcomes.
     */
    override fun a() {
        callback.tipDialog?.dismiss()
        callback.a()
    }

    override fun b() {
        callback.tipDialog?.dismiss()
        callback.b()
    }

}
