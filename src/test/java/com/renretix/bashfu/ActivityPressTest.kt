/*
 * Robolectric tests that run ActivityPress through whole breathing sessions. Each session launches
 * with a press extra, presses continue, advances the main looper in small steps while recording
 * the breath prompts, then reads the result panel. The MyPrefs values key_extra_press and
 * key_extra_press_count carry over between launches within the test, so the second session sees
 * the count the first one left. The choreographer is paused so the repeating pulse animation only
 * moves when the test moves the clock.
 */
package com.renretix.bashfu

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.telsaria.disdai.activity.ActivityPress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ActivityPressTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0)

    /**
     * setup takes the activity through create, start and resume; a null press leaves the extra out
     * so the default can be checked.
     */
    private fun start(press: Int?) = Robolectric.buildActivity(ActivityPress::class.java,
        Intent(RuntimeEnvironment.getApplication(), ActivityPress::class.java).apply { if (press != null) putExtra("press", press) }
    ).setup()

    private fun launch(press: Int?) = start(press).get()

    private fun ActivityPress.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ActivityPress.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Used by both sessions; it returns with the activity on its finished panel.
     */
    private fun runSession(activity: ActivityPress) {
        // The pulse animation repeats forever: frames may only run when the test moves the clock.
        ShadowChoreographer.setPaused(true)
        activity.findViewById<View>(R.id.continue_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown(R.id.pressing_layout) && !activity.shown(R.id.start_layout))
        assertEquals("吸气" to "腹部慢慢鼓起", activity.text(R.id.breath_text) to activity.text(R.id.breath_hint_text))
        assertEquals(activity.breathAnimation, activity.findViewById<View>(R.id.breath_view).animation)
        // The breath texts after each tick, told apart by the countdown they show.
        val breaths = mutableListOf<String>()
        var seconds = activity.text(R.id.seconds_text)
        // Polls in 100 ms steps and records the prompt only when the seconds text changes, so each
        // tick adds one entry and seven ticks are collected.
        while (breaths.size < 7) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (activity.text(R.id.seconds_text) != seconds) {
                seconds = activity.text(R.id.seconds_text)
                breaths += activity.text(R.id.breath_text) + "/" + activity.text(R.id.breath_hint_text)
            }
        }
        val (inhale, exhale) = "吸气/腹部慢慢鼓起" to "呼气/腹部渐渐下沉"
        // The prompt holds for three ticks, switches to exhale for three, then starts over with
        // inhale on the seventh.
        assertEquals(listOf(inhale, inhale, inhale, exhale, exhale, exhale, inhale), breaths)
        // A minute of clock is then given, after which the finished panel must be the one showing.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertTrue(activity.shown(R.id.finished_layout) && !activity.shown(R.id.pressing_layout))
    }

    @Test
    fun sessionCountsAndLowersStoredPress() {
        // Without a press extra the value text shows 0.
        val missing = launch(null)
        assertEquals("0", missing.text(R.id.press_value_text))
        // commit writes at once, so the activity launched next reads 25 as the stored value.
        prefs.edit().putInt("key_extra_press", 25).commit()
        val activity = launch(30)
        assertEquals(30, activity.findViewById<ProgressBar>(R.id.press_progress_bar).progress)
        assertEquals("30", activity.text(R.id.press_value_text))
        assertTrue(activity.shown(R.id.start_layout) && !activity.shown(R.id.pressing_layout) && !activity.shown(R.id.finished_layout))
        runSession(activity)
        // The result comes from the stored 25, not the intent's 30: 25 minus 10 gives the 15 shown
        // in the text and on the result bar.
        assertEquals("压力值 -10" to "15", activity.text(R.id.result_message_text) to activity.text(R.id.result_value_text))
        assertEquals(15, activity.findViewById<ProgressBar>(R.id.result_progress_bar).progress)
        assertEquals("1次", activity.text(R.id.press_count_text))
        assertTrue(activity.text(R.id.finish_time_text).matches(Regex("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}")))
        activity.findViewById<View>(R.id.finish_button).performClick()
        // Finishing sets no result, so the code stays RESULT_CANCELED, which is 0.
        assertEquals(0, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        // With 8 stored and 8 passed in, the value is not lowered: the message shows a change of
        // 0, the value stays 8 and the stored value is still 8 afterwards.
        prefs.edit().putInt("key_extra_press", 8).commit()
        val controller = start(8)
        val second = controller.get()
        runSession(second)
        assertEquals("继续保持0" to "8", second.text(R.id.result_message_text) to second.text(R.id.result_value_text))
        // The session count was kept in prefs, so the second session shows 2次.
        assertEquals("2次", second.text(R.id.press_count_text))
        assertEquals(8, prefs.getInt("key_extra_press", 0))
        val animation = second.breathAnimation!!
        second.findViewById<View>(R.id.back_button).performClick()
        assertTrue(second.isFinishing)
        controller.pause().stop().destroy()
        // After teardown the animation taken before leaving must report a start time of
        // Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, animation.startTime)

        // Leaving mid-session stops the countdown, so that session is not counted.
        val left = start(8)
        left.get().findViewById<View>(R.id.continue_button).performClick()
        // Torn down right after continue is pressed, before any tick; the minute of clock that
        // follows would otherwise be long enough to finish a session.
        left.pause().stop().destroy()
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(2, prefs.getInt("key_extra_press_count", 0))
    }
}
