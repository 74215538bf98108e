package common.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The application: keeps its context for code that has no other.
 */
class AppContext : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
    }

    companion object {
        /**
         * lateinit: context() throws UninitializedPropertyAccessException if called before
         * onCreate sets app.
         */
        private lateinit var app: Application

        @JvmStatic
        fun context(): Context = app
    }
}
