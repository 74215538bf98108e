/*
 * Robolectric test of DetailActivity. It launches the activity with title, description and picture
 * extras, waits for the large image to load as a bitmap, then checks the texts and that the back
 * icon finishes the activity. A second launch without extras must show empty texts and still load
 * a picture.
 */
package com.renretix.bashfu

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obredor.adjacen.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    private fun launch(intent: Intent): DetailActivity {
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.iv_big)
        val deadline = System.currentTimeMillis() + 10000
        // The picture loads asynchronously, so the loop sleeps in real time and drains the main
        // looper until a drawable appears or ten seconds pass; the assertion after the loop fails
        // on timeout.
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(image.drawable is BitmapDrawable)
        return activity
    }

    @Test
    fun showsExtrasAndPictureAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("key_extra_title", "古镇").putExtra("key_extra_desc", "小桥流水").putExtra("key_extra_pic", R.mipmap.module139_bg3)
        val activity = launch(intent)
        assertEquals("古镇", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("小桥流水", activity.findViewById<TextView>(R.id.tv_desc).text.toString())
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)

        // With no extras both texts fall back to empty strings.
        val plain = launch(Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java))
        assertEquals("", plain.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("", plain.findViewById<TextView>(R.id.tv_desc).text.toString())
    }
}
