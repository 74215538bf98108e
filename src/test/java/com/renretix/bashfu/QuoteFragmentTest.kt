/*
 * Drives the quote tab of MainActivity from the outside. openTab builds the activity, selects the
 * second tab, lets the pager settle and returns the view of the fragment at that position; the
 * helpers read texts and the picture's resource id from it. The tests check the date fields, a
 * swap allowed once a day and recorded in shared preferences under a key stamped with the date,
 * and a riddle button that moves from question to answer to a final state.
 */
package com.renretix.bashfu

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obredor.adjacen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class QuoteFragmentTest {
    /**
     * The fragment's per-day swap flag is read from this preferences file; Robolectric gives each
     * test a fresh one.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0)
    /**
     * The date is appended in yyyy_MM_dd form, so each day gets its own key.
     */
    private val todayKey = "key_change_" + SimpleDateFormat("yyyy_MM_dd").format(Date())
    /**
     * Resource ids of module139_bg1 through module139_bg12, looked up by field name in the
     * generated R class.
     */
    private val pictures = (1..12).map { R.mipmap::class.java.getField("module139_bg$it").getInt(null) }

    private fun openTab(): android.view.View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // A second of main-looper time lets the pager scroll and create the fragment before it is
        // looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // ViewPager2's fragment adapter tags each page's fragment as f plus its position, so f1 is
        // the tab at index 1.
        return activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * createdFromResId tells which mipmap the ImageView's drawable was loaded from.
     */
    private fun android.view.View.picture() = shadowOf(findViewById<ImageView>(R.id.iv_pic).drawable).createdFromResId

    @Test
    fun showsTodayAndAQuote() {
        val view = openTab()
        val now = Date()
        assertEquals(SimpleDateFormat("dd").format(now), view.text(R.id.tv_day))
        assertEquals(SimpleDateFormat("MM").format(now) + "月", view.text(R.id.tv_month))
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // seven-character string that begins with Sunday.
        val weekday = "日一二三四五六"[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
        assertEquals("周$weekday", view.text(R.id.tv_week))
        assertTrue(view.picture() in pictures)
        assertTrue(view.text(R.id.tv_content).isNotEmpty() && view.text(R.id.tv_author).isNotEmpty())
        // On a day with no stored flag the counter shows one swap of one left.
        assertEquals("偷偷换一个(1/1)", view.text(R.id.tv_change))
    }

    @Test
    fun swapsOncePerDay() {
        // A flag stored for a past day must not count against today, so the counter still shows
        // one left.
        prefs.edit().putBoolean("key_change_2000_01_01", true).commit()
        val view = openTab()
        assertEquals("偷偷换一个(1/1)", view.text(R.id.tv_change))
        view.findViewById<android.view.View>(R.id.ll_change).performClick()
        assertEquals("偷偷换一个(0/1)", view.text(R.id.tv_change))
        assertTrue(prefs.getBoolean(todayKey, false))
        val shown = view.text(R.id.tv_content) to view.picture()

        view.findViewById<android.view.View>(R.id.ll_change).performClick()
        assertEquals("今天已经用过了呢，明天再来~", ShadowToast.getTextOfLatestToast())
        // The refused swap changes neither the quote nor the picture, and reopening the tab still
        // shows the spent count.
        assertEquals(shown, view.text(R.id.tv_content) to view.picture())
        assertEquals("偷偷换一个(0/1)", openTab().text(R.id.tv_change))
    }

    @Test
    fun riddleButtonRevealsAdvancesAndFinishes() {
        val view = openTab()
        val button = view.findViewById<TextView>(R.id.tv_btn)
        // After scrolling the button into view, its window position must lie between the window's
        // top and the tab bar, so the bar does not cover it.
        button.requestRectangleOnScreen(android.graphics.Rect(0, 0, button.width, button.height), true)
        ShadowLooper.idleMainLooper()
        val top = IntArray(2).also(button::getLocationInWindow)[1]
        val barTop = IntArray(2).also(view.rootView.findViewById<TabLayout>(R.id.tabLayout)::getLocationInWindow)[1]
        assertTrue("button $top..${top + button.height}, tab bar at $barTop", top >= 0 && top + button.height <= barTop)

        fun shown() = Triple(view.text(R.id.tv_question), view.text(R.id.tv_answer), button.text.toString())
        assertEquals(Triple("春节后消费居第一", "【打一成语】", "查看答案"), shown())
        button.performClick()
        assertEquals(Triple("春节后消费居第一", "年过花甲", "下一个"), shown())
        button.performClick()
        assertEquals(Triple("过春节逢生日", "【打一称谓】", "查看答案"), shown())
        // Each riddle takes two clicks (reveal, then next), so the 2 clicks made so far plus 38
        // more pass 20 riddles and reach the end state.
        repeat(38) { button.performClick() }
        assertEquals("恭喜全部猜完啦" to "好的", view.text(R.id.tv_question) to button.text.toString())
        assertEquals(android.view.View.GONE, view.findViewById<TextView>(R.id.tv_answer).visibility)
        // A click on the end state only raises a toast.
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已全部答完啦～", ShadowToast.getTextOfLatestToast())
    }
}
