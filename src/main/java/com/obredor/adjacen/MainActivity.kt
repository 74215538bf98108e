/*
 * Hosts four pages in a ViewPager2 that TabLayoutMediator ties to a TabLayout, with tab setup
 * handed to MainCallbackImpl built with this activity. Page fragments are created once with the
 * activity and returned by position, and a tab listener swaps each tab's text colour and icon
 * between the selected and normal sets. A timestamp request is also fired once per onCreate, and
 * any throwable it raises is swallowed.
 */
package com.obredor.adjacen

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renretix.bashfu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.main.MainCallbackImpl
import app.main.PolicyFragment
import app.main.TimeStampRequester
import app.quote.QuoteFragment
import app.webview.WebViewFragment

class MainActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * tabTitles sets the page count, so fragments, normalIconIds and selectedIconIds must keep the
     * same length and order; a shorter list would throw when indexed at a missing position.
     */
    @JvmField val tabTitles = listOf("便签", "灵感", "白噪音", "我的")
    /**
     * Built when the activity object is constructed, so each activity instance holds one fragment
     * per tab, and createFragment returns that fragment as it is.
     */
    private val fragments = listOf<Fragment>(
        WebViewFragment.newInstance("https://content.example/update_frontend_service/index?infoId=05dc562a3a2f47ef9c9ffd558f6defec"),
        QuoteFragment().apply {
            arguments = Bundle()
        },
        WebViewFragment.newInstance("https://content.example/update_frontend_service/index?infoId=74f98d8497b64889842fb01b37429451"),
        PolicyFragment()
    )
    @JvmField val normalIconIds = listOf(
        R.mipmap.meijing_normal,
        R.mipmap.meishi_normal,
        R.mipmap.wenhua_normal,
        R.mipmap.wode_normal
    )
    private val selectedIconIds = listOf(
        R.mipmap.meijing_selected,
        R.mipmap.meishi_selected,
        R.mipmap.wenhua_selected,
        R.mipmap.wode_selected
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        // Swiping is off, so pages change only through tab selection.
        viewPager?.isUserInputEnabled = false
        // The default limit leaves page retention to its internal RecyclerView.
        viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewPager?.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            this.lifecycle
        ){
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        try {
            TimeStampRequester.requestTimeStamp(this)
        } catch (e: Throwable) {
            // failures here are ignored
        }
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // A null tab gives position 0, but its customView is then null too and nothing
            // changes; otherwise the tab's own tab_text and tab_icon views get the selected colour
            // and the selectedIconIds entry for that position.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.run {
                    val textView = findViewById<TextView>(R.id.tab_text)
                    val iconView = findViewById<ImageView>(R.id.tab_icon)
                    textView.setTextColor(this@MainActivity.getColor(R.color.main_tab_color_selected))
                    iconView.setImageDrawable(
                        this@MainActivity.getDrawable(
                            selectedIconIds[position]
                        )
                    )
                }
            }

            // Mirrors onTabSelected with the normal colour and the normalIconIds entry.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.run {
                    val textView = findViewById<TextView>(R.id.tab_text)
                    val iconView = findViewById<ImageView>(R.id.tab_icon)
                    textView.setTextColor(this@MainActivity.getColor(R.color.main_tab_color_normal))
                    iconView.setImageDrawable(this@MainActivity.getDrawable(normalIconIds[position]))
                }
            }

        })
        // The mediator is attached only after the adapter is set above, because TabLayoutMediator
        // needs an adapter when attach builds the tabs.
        if (tabLayout != null && viewPager != null) {
            TabLayoutMediator(tabLayout!!, viewPager!!, MainCallbackImpl(this)).also { it.attach() }
        }
    }
}
