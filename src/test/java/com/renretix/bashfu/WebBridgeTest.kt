/*
 * Exercises the script bridge of NewWebActivity by calling the Dispatcher that the web view
 * registers as _bridge, the entry a page's script would use. Each test gets a fresh activity
 * opened on a test page and a mounted public Pictures folder, plus a local HTTP server for
 * downloads that is stopped after the test. Work that finishes off the main thread is awaited with
 * waitFor. Results come back as toasts, as started activities such as the permission request
 * screen, or as the last script the web view evaluated, which answer parses back into the JSON the
 * handler sent.
 */
package com.renretix.bashfu

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Base64
import android.webkit.WebView
import app.permission.PermissionTipDialog
import com.obredor.adjacen.renwu.NewWebActivity
import com.sun.net.httpserver.HttpServer
import com.blankj.utilcode.util.UtilsTransActivity
import j.a.BridgeWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The two storage permissions the download calls request together, in this order.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val activity = Robolectric.buildActivity(
        NewWebActivity::class.java, Intent(app, NewWebActivity::class.java).putExtra("htmlUrl", "https://content.example/page")
    ).setup().get()
    private val web = activity.findViewById<WebView>(R.id.web)
    private val bridge = shadowOf(web).getJavascriptInterface("_bridge") as BridgeWebView.Dispatcher
    private val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply {
        // External storage must be reported as mounted before the folder is made and before any
        // picture is saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        mkdirs()
    }
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    private fun waitFor(what: () -> Boolean) {
        // Polls for up to 10 seconds, sleeping 20 ms and draining the main looper each round so
        // posted work can run; the final assert fails the test if the condition never held.
        val deadline = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(what())
    }

    private fun toastAfter(call: () -> Unit): String {
        // Clearing old toasts means the wait can only end on a toast raised by this call.
        ShadowToast.reset()
        call()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun answer(args: String, id: String): JSONObject {
        bridge.call("downloadImageInPhotoByBase64", args, id)
        // The reply script carries the quoted callback id, which ties it to this call.
        waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("\"$id\"") == true }
        val script = shadowOf(web).lastEvaluatedJavascript
        // The script reads window._bridgeAnswer("id","data") with data a quoted JSON string; the
        // text after the first comma, minus the closing parenthesis, is that string literal (the
        // ids here have no commas). Embedding it as field a of a JSON object unquotes it, and the
        // result is parsed as JSON.
        return JSONObject(JSONObject("{\"a\":" + script.substringAfter(",").removeSuffix(")") + "}").getString("a"))
    }

    private fun permissionActivity(): UtilsTransActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UtilsTransActivity::class.java.name, intent.component!!.className)
        val request = Robolectric.buildActivity(UtilsTransActivity::class.java, intent).setup().get()
        // The request screen must ask for exactly the two storage permissions.
        assertEquals(storage.toList(), shadowOf(request).lastRequestedPermission.requestedPermissions.toList())
        // Clearing the queue lets later checks see only new starts.
        shadowOf(app).clearNextStartedActivities()
        return request
    }

    @Test
    fun pageLoadsWithScriptsAndSimpleCalls() {
        assertEquals("https://content.example/page", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        // Both header getters answer with an empty string; the Dispatcher also returns an empty
        // string for a null result.
        assertEquals("", bridge.call("getPheadString", "{}", "1"))
        assertEquals("", bridge.call("getAdheadString", "{}", "2"))
        // An empty htmlUrl starts nothing, while a non-empty one opens another NewWebActivity with
        // that address.
        bridge.call("launchSceneSdkPage", "{\"param\":{\"htmlUrl\":\"\"}}", "3")
        assertNull(shadowOf(activity).nextStartedActivity)
        bridge.call("launchSceneSdkPage", "{\"param\":{\"htmlUrl\":\"https://content.example/next\"}}", "4")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewWebActivity::class.java.name, next.component!!.className)
        assertEquals("https://content.example/next", next.getStringExtra("htmlUrl"))
        bridge.call("close", "{}", "5")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadsPictureByAddress() {
        shadowOf(app).grantPermissions(*storage)
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // Port 0 lets the system pick a free port, read back through address.port; /p.png answers
        // 200 with the five bytes.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/p.png") { it.sendResponseHeaders(200, bytes.size.toLong()); it.responseBody.use { out -> out.write(bytes) } }
            start()
        }
        // An empty image address ends in the download-failed toast.
        assertEquals("图片下载失败", toastAfter { bridge.call("downloadImageInPhoto", "{\"imageUrl\":\"\"}", "1") })
        val url = "{\"imageUrl\":\"http://127.0.0.1:${server!!.address.port}/p.png\"}"
        // The first call starts the download; a second one made while it runs gets the in-progress
        // toast.
        bridge.call("downloadImageInPhoto", url, "2")
        assertEquals("图片正在下载中...", toastAfter { bridge.call("downloadImageInPhoto", url, "3") })
        waitFor { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        // Exactly one file lands in Pictures with the served bytes, and a media-scanner broadcast
        // names its path.
        val saved = pictures.listFiles()!!.single()
        assertTrue(saved.readBytes().contentEquals(bytes))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data!!.path == saved.path })
        // A path with no context on the server gets a 404 from HttpServer, which ends in the
        // failure toast.
        assertEquals("图片下载失败", toastAfter { bridge.call("downloadImageInPhoto", "{\"imageUrl\":\"http://127.0.0.1:${server!!.address.port}/none\"}", "4") })
    }

    @Test
    fun downloadWithoutStorageAsksOrPointsToSettings() {
        // Without granted storage the call opens the permission request screen.
        bridge.call("downloadImageInPhoto", "{\"imageUrl\":\"https://content.example/p.png\"}", "1")
        ShadowLooper.idleMainLooper()
        permissionActivity()
        // With the feature's stored flag set to false, the call points to settings with a toast
        // rather than asking again.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("down_load_image_in_photo", false).commit()
        assertEquals("请先到设置页打开存储权限", toastAfter { bridge.call("downloadImageInPhoto", "{}", "2") })
    }

    @Test
    fun savesBase64Picture() {
        shadowOf(app).grantPermissions(*storage)
        val bytes = byteArrayOf(9, 8, 7)
        // The data URL prefix up to the comma is dropped and the rest decoded and saved as a png;
        // code 0 means saved.
        val saved = answer("{\"base64code\":\"data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP) + "\"}", "1")
        assertEquals("0" to "保存成功", saved.getString("code") to saved.getString("msg"))
        assertTrue(pictures.listFiles()!!.single { it.name.endsWith(".png") }.readBytes().contentEquals(bytes))
        // Empty input and input with no comma both answer code -1, each with its own message.
        val empty = answer("{\"base64code\":\"\"}", "2")
        assertEquals("-1" to "图片信息为空", empty.getString("code") to empty.getString("msg"))
        val bad = answer("{\"base64code\":\"no-comma\"}", "3")
        assertEquals("-1" to "下载图片失败", bad.getString("code") to bad.getString("msg"))
    }

    /**
     * Null while the tip dialog fragment is not attached.
     */
    private fun tipDialog() = activity.supportFragmentManager.findFragmentByTag("PermissionComplianceTipDialog") as PermissionTipDialog?

    @Test
    fun base64WithoutStorageShowsTipAndHandlesTheAnswer() {
        bridge.call("downloadImageInPhotoByBase64", "{\"base64code\":\"data:,AQI=\"}", "1")
        // Without storage the permission tip dialog appears first, and the request screen starts
        // after it.
        waitFor { tipDialog()?.dialog?.isShowing == true }
        assertEquals("需要您开启并授权使用存储权限用于 存储图片到相册", tipDialog()!!.binding.tvPermissionToast.text.toString())
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val refused = permissionActivity()
        // Denying both permissions closes the tip, stores the feature flag as false, raises a
        // toast and answers the page with code -1.
        refused.onRequestPermissionsResult(1, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        waitFor { tipDialog() == null }
        assertEquals(false, app.getSharedPreferences("MyPrefs", 0).getBoolean("down_load_image_in_photo", true))
        assertEquals("请同意存储权限后才能使用该功能", ShadowToast.getTextOfLatestToast())
        val script = shadowOf(web).lastEvaluatedJavascript
        assertTrue(script, script.contains("请打开存储权限") && script.contains("-1"))

        // Clearing preferences removes the false flag, so the next call asks for the permissions
        // again.
        app.getSharedPreferences("MyPrefs", 0).edit().clear().commit()
        bridge.call("downloadImageInPhotoByBase64", "{\"base64code\":\"data:,AQI=\"}", "2")
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val granted = permissionActivity()
        // Permissions are granted in the shadow before the result arrives, so later checks see
        // them held.
        shadowOf(app).grantPermissions(*storage)
        granted.onRequestPermissionsResult(1, storage, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitFor { shadowOf(web).lastEvaluatedJavascript.contains("保存成功") }
        // The single file in Pictures holds the bytes 1 and 2.
        assertTrue(File(pictures, pictures.list()!!.single()).readBytes().contentEquals(byteArrayOf(1, 2)))
    }
}
