/*
 * Robolectric tests of AddActivity's form. The title extra chooses between a form with description
 * and remark and a food form without them, the description counter stops at sixty characters, and
 * save checks the required fields before copying the picked picture into the cache folder and
 * storing the remark in MyPrefs. The pick helper writes a 4x4 PNG and delivers its file URI as the
 * picker's result.
 */
package com.renretix.bashfu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obredor.adjacen.AddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * putExtra with a null String still adds the key, holding null, which the food form check
     * relies on.
     */
    private fun launch(title: String?) = Robolectric.buildActivity(
        AddActivity::class.java, Intent(app, AddActivity::class.java).putExtra("title", title)
    ).setup().get()

    private fun Activity.edit(id: Int) = findViewById<EditText>(id)

    /**
     * Clicks the picture row, checks that a pick request with code 10 went out, then delivers a
     * cancel, which must leave the preview unchanged, and an OK with the file URI, which must
     * replace it.
     */
    private fun pick(activity: AddActivity): File {
        activity.findViewById<View>(R.id.ll_pic).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10, request.requestCode)
        assertEquals(Intent.ACTION_PICK to MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.action to request.intent.data)
        val file = File(app.filesDir, "picked.png")
        // A 4x4 ARGB bitmap compressed as PNG gives a small, valid image file to pick.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = activity.findViewById<ImageView>(R.id.iv_pic)
        val before = image.drawable
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertSame(before, image.drawable)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertNotSame(before, image.drawable)
        return file
    }

    @Test
    fun formsFollowTheTitle() {
        val spot = launch("添加美景")
        assertEquals("添加美景", spot.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.VISIBLE, spot.findViewById<View>(R.id.ll_desc).visibility)
        assertEquals(View.VISIBLE, spot.findViewById<View>(R.id.ll_beizhu).visibility)
        assertEquals("请输入美景名称" to "请输入景点介绍", spot.edit(R.id.edt_name).hint to spot.edit(R.id.edt_desc).hint)
        // Without a title the food form appears: both extra blocks are GONE and the name hint asks
        // for a food name.
        val food = launch(null)
        assertEquals(View.GONE, food.findViewById<View>(R.id.ll_desc).visibility)
        assertEquals(View.GONE, food.findViewById<View>(R.id.ll_beizhu).visibility)
        assertEquals("请输入美食名称", food.edit(R.id.edt_name).hint)
    }

    @Test
    fun descriptionCounterStopsPastSixty() {
        val activity = launch("添加美景")
        // 45 characters leave 15 of the 60 allowed, shown as 15/60.
        activity.edit(R.id.edt_desc).setText("字".repeat(45))
        assertEquals("15/60", activity.findViewById<TextView>(R.id.tv_tips).text.toString())
        // At 61 characters a toast is raised and the counter keeps its previous value.
        activity.edit(R.id.edt_desc).setText("字".repeat(61))
        assertEquals("超出60字啦～", ShadowToast.getTextOfLatestToast())
        assertEquals("15/60", activity.findViewById<TextView>(R.id.tv_tips).text.toString())
    }

    @Test
    fun saveChecksThenCopiesPictureAndRemark() {
        val spot = launch("添加美景")
        val save = spot.findViewById<View>(R.id.btn_save)
        // Validation order: the empty name is reported first, then the empty remark.
        save.performClick()
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast())
        spot.edit(R.id.edt_name).setText("湖")
        save.performClick()
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast())
        spot.edit(R.id.edt_remark).setText("很美")
        // After reset, a save with both texts filled but no picture must raise no toast and must
        // not finish the activity.
        ShadowToast.reset()
        save.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(spot.isFinishing)
        val picked = pick(spot)
        save.performClick()
        // Idling lets posted work run before the cache file is compared byte for byte with the
        // picked one.
        ShadowLooper.idleMainLooper()
        // Saves from the 添加美景 form use the jingse prefix both in the file name
        // IMG_jingse_<name>.jpg and in the prefs key.
        assertTrue(File(spot.cacheDir, "IMG_jingse_湖.jpg").readBytes().contentEquals(picked.readBytes()))
        assertEquals("很美", app.getSharedPreferences("MyPrefs", 0).getString("jingse_湖", null))
        assertTrue(spot.isFinishing)

        // With title 美食 the food prefix is used, and with the remark block hidden the stored
        // remark is the empty string.
        val food = launch("美食")
        food.edit(R.id.edt_name).setText("面")
        pick(food)
        food.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(File(food.cacheDir, "IMG_food_面.jpg").exists())
        assertEquals("", app.getSharedPreferences("MyPrefs", 0).getString("food_面", null))
        // A name with a path separator still saves its picture inside the cache folder.
        val slash = launch("美食")
        slash.edit(R.id.edt_name).setText("米/面")
        pick(slash)
        slash.findViewById<View>(R.id.btn_save).performClick()
        // The slash in 米/面 becomes an underscore, giving IMG_food_米_面.jpg directly under the cache
        // folder.
        assertTrue(File(slash.cacheDir, "IMG_food_米_面.jpg").exists() && slash.isFinishing)

        val back = launch("添加美景")
        // The back icon only has to finish the activity; nothing is saved.
        back.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(back.isFinishing)
    }
}
