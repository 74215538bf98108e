/*
 * Covers the privacy agreement shown by SplashActivity; launch builds the activity and dialog
 * takes the latest dialog as an AgreementDialog. One test checks the styled text, the link colour
 * and targets, the full-width window, and that back or outside taps leave the dialog open. The
 * others check that agreeing stores the agree flag in sp_data, opens MainActivity and makes the
 * next launch go straight there; that disagreeing only finishes; and that dismissal waits for its
 * animation.
 */
package com.renretix.bashfu

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import app.main.databinding.DialogPrivacyBinding
import app.privacy.ui.dialog.AgreementDialog
import com.obredor.adjacen.MainActivity
import com.obredor.adjacen.SplashActivity
import com.obredor.adjacen.web.WebActivity
import com.obredor.adjacen.web.WebTwoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The next launch reads the agree flag from this file to decide whether to skip the dialog.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sp_data", 0)

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun dialog() = ShadowDialog.getLatestDialog() as AgreementDialog

    @Test
    fun firstLaunchShowsAgreementWithLinksInBlue() {
        val splash = launch()
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        val binding = dialog.binding as DialogPrivacyBinding
        val text = binding.tvDesc.text as Spanned
        assertTrue(text.startsWith("亲爱的用户，欢迎使用灵感便签，"))
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Exactly two clickable spans, in text order, each covering one of the two bracketed
        // agreement titles.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        val paint = TextPaint().also { links[0].updateDrawState(it) }
        // A ClickableSpan sets its colour in updateDrawState, so the colour is read by applying it
        // to a blank TextPaint.
        assertEquals(Color.parseColor("#3377FF"), paint.color)
        val greys = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // Three grey ForegroundColorSpans colour the plain parts of the text.
        assertEquals(3, greys.size)
        assertTrue(greys.all { it.foregroundColor == Color.parseColor("#333333") })
        // The dialog window spans the full screen width.
        assertEquals(splash.resources.displayMetrics.widthPixels, dialog.window!!.attributes.width)

        // The links open their pages and the dialog stays.
        links[0].onClick(binding.tvDesc)
        // The links start their pages through the application, so the intent is read from the
        // application's shadow and not from the activity's.
        assertEquals(WebActivity::class.java.name, shadowOf(splash.application).nextStartedActivity.component!!.className)
        links[1].onClick(binding.tvDesc)
        assertEquals(WebTwoActivity::class.java.name, shadowOf(splash.application).nextStartedActivity.component!!.className)
        assertTrue(dialog.isShowing)

        // Back and outside taps do not close it.
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // After a back key press and a tap on the content, the looper is drained so any delayed
        // close would already have run.
        dialog.contentView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun agreeStoresFlagAndOpensMainThenSkipsDialog() {
        val splash = launch()
        (dialog().binding as DialogPrivacyBinding).tvAgree.performClick()
        assertFalse(dialog().isShowing)
        assertTrue(prefs.getBoolean("agree", false))
        // MainActivity is started and the splash finishes in the same step.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // A second launch in the same test sees the stored flag and goes straight to MainActivity.
        val again = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun disagreeClosesWithoutStoring() {
        val splash = launch()
        (dialog().binding as DialogPrivacyBinding).tvDisagree.performClick()
        assertFalse(dialog().isShowing)
        assertTrue(splash.isFinishing)
        // No agree key is written at all, not even false, and no other activity starts.
        assertFalse(prefs.contains("agree"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun showAndDismissAnimationsRun() {
        launch()
        val dialog = dialog()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(dialog.showAnimation.hasStarted())
        dialog.dismiss()
        // dismiss does not close the window at once; it stays showing until the dismiss animation
        // ends during the next second of looper time.
        assertTrue(dialog.isShowing)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(dialog.dismissAnimation.hasEnded())
        assertFalse(dialog.isShowing)
    }
}
