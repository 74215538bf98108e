/*
 * Robolectric tests of MainActivity's four tabs and its policy links. select taps a tab, lets the
 * pager settle and fetches the page fragment by the f<position> tag, and tabState reads a custom
 * tab's icon resource and text colour. Other tests wait in real time for a request to be logged
 * under the tag Rix, and follow each policy link into its WebActivity to read the address the web
 * view loaded.
 */
package com.renretix.bashfu

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.main.PolicyFragment
import app.quote.QuoteFragment
import app.webview.WebViewFragment
import com.google.android.material.tabs.TabLayout
import com.obredor.adjacen.MainActivity
import com.obredor.adjacen.web.WebActivity
import com.obredor.adjacen.web.WebBeianActivity
import com.obredor.adjacen.web.WebTwoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own freshly set up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
    private val pager = activity.findViewById<ViewPager2>(R.id.viewPager)

    private fun select(position: Int): Fragment {
        tabs.getTabAt(position)!!.select()
        // One second of looper time lets the page change settle before the current item and
        // fragment are checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(position, pager.currentItem)
        // FragmentStateAdapter tags each page fragment f plus its item id, which by default is the
        // position.
        return activity.supportFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun tabState(position: Int): Pair<Int, Int> {
        val view = tabs.getTabAt(position)!!.customView!!
        val icon = view.findViewById<ImageView>(R.id.tab_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        // createdFromResId tells which mipmap the icon drawable was built from.
        return shadowOf(icon.drawable).createdFromResId to view.findViewById<TextView>(R.id.tab_text).currentTextColor
    }

    @Test
    fun tabsSwitchPagesIconsAndColours() {
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text }
        assertEquals(listOf("便签", "灵感", "白噪音", "我的"), titles)
        // Swiping is off, so pages change only through the tabs.
        assertTrue(!pager.isUserInputEnabled)
        val selected = activity.getColor(R.color.main_tab_color_selected)
        val normal = activity.getColor(R.color.main_tab_color_normal)
        // The selected tab shows its _selected icon in the selected colour, the others their
        // _normal icon in the normal colour.
        assertEquals(R.mipmap.meijing_selected to selected, tabState(0))
        assertEquals(R.mipmap.meishi_normal to normal, tabState(1))

        assertTrue(select(1) is QuoteFragment)
        assertEquals(R.mipmap.meijing_normal to normal, tabState(0))
        assertEquals(R.mipmap.meishi_selected to selected, tabState(1))
        assertTrue(select(3) is PolicyFragment)
        assertEquals(R.mipmap.wode_selected to selected, tabState(3))
        // Moving from tab 1 to tab 3 must put tab 1 back to its normal pair.
        assertEquals(R.mipmap.meishi_normal to normal, tabState(1))
        val first = select(0) as WebViewFragment
        assertEquals(R.mipmap.meijing_selected to selected, tabState(0))
        assertEquals(R.mipmap.wode_normal to normal, tabState(3))
        // Tabs 0 and 2 both hold a WebViewFragment and are told apart by the infoId their
        // addresses end with.
        assertTrue(shadowOf(first.requireView().findViewById<WebView>(R.id.web)).lastLoadedUrl.endsWith("infoId=05dc562a3a2f47ef9c9ffd558f6defec"))
        assertTrue(shadowOf((select(2) as WebViewFragment).requireView().findViewById<WebView>(R.id.web)).lastLoadedUrl
            .endsWith("infoId=74f98d8497b64889842fb01b37429451"))
    }

    @Test
    fun timeStampRequestIsLoggedWithoutStoppingTheScreen() {
        val deadline = System.currentTimeMillis() + 20000
        // The request runs off the test thread, so the loop waits in real time, up to twenty
        // seconds, for a Rix log entry.
        while (ShadowLog.getLogsForTag("Rix").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // single requires exactly one entry; either logged outcome passes, and the activity must
        // not finish even when the request fails.
        val message = ShadowLog.getLogsForTag("Rix").single().msg
        assertTrue(message, message == "请求失败" || message.contains("请求成功"))
        assertTrue(!activity.isFinishing)
    }

    /**
     * Clicks a link, checks that it started the expected activity class, builds that activity from
     * the captured intent and returns the address its web view last loaded.
     */
    private fun openedPage(link: View, page: Class<out AppCompatActivity>): String {
        link.performClick()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        val opened = Robolectric.buildActivity(page, intent).setup().get()
        val fragment = opened.supportFragmentManager.findFragmentById(R.id.fl_container) as WebViewFragment
        return shadowOf(fragment.requireView().findViewById<WebView>(R.id.web)).lastLoadedUrl
    }

    @Test
    fun policyLinksOpenTheirPages() {
        val root = select(3).requireView()
        // Each subclass's pageUrl must reach the web view unchanged.
        assertEquals("https://content.example/agreement/privacy.html", openedPage(root.findViewById(R.id.yinsi), WebTwoActivity::class.java))
        assertEquals("https://content.example/agreement/user.html", openedPage(root.findViewById(R.id.xieyi), WebActivity::class.java))
        val beian = root.findViewById<View>(R.id.beian)
        // The beian link starts hidden; the test makes it visible only to check where it leads.
        assertEquals(View.GONE, beian.visibility)
        beian.visibility = View.VISIBLE
        assertEquals("https://beian.miit.gov.cn/", openedPage(beian, WebBeianActivity::class.java))
    }
}
