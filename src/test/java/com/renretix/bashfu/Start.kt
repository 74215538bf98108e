/*
 * Runs the splash screen once under Robolectric and prints the texts of the dialog it shows, if
 * any. main runs this class through JUnitCore, prints each failure's trace and exits with 0 on
 * success or 1 otherwise.
 */
package com.renretix.bashfu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obredor.adjacen.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/** Starts the launcher, SplashActivity, in Robolectric (the app's host here) and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("${splash.javaClass.simpleName} shows:")
        // If no dialog is showing, the chain yields null and nothing is printed.
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { printTexts(it) }
    }

    private fun printTexts(view: View) {
        // Only visible, non-empty text views are printed, depth first in child order.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The Robolectric runner still applies because the class carries @RunWith.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
