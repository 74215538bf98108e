/*
 * Exposes page-callable methods through @JavascriptInterface, each taking a JSONObject of
 * parameters, to close the host activity, open NewWebActivity with a page URL, and save images.
 * Both image methods first check every storage permission. If one is missing, they read a boolean
 * under "down_load_image_in_photo" in "MyPrefs" to choose between requesting the permissions and
 * showing a toast. The URL method hands off to downloadImage, which preloads the image through
 * Glide. The base64 method runs on a background thread and leaves the saving to SaveImageTask.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.permission.DelegatingCallback
import app.permission.EmptyCallback
import app.permission.PermissionTipDialog
import app.permission.StoragePermissions
import app.util.ToastUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.obredor.adjacen.renwu.NewWebActivity
import common.util.AppContext
import j.a.a
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class JsBridge(val context: Context) {
    /**
     * Lets only one URL download start at a time, because compareAndSet takes it. It is released
     * here only when the URL is empty; otherwise it stays set after the hand-off to downloadImage.
     */
    val downloading = AtomicBoolean(false)

    @JavascriptInterface
    fun close(jsonObject: JSONObject) {
        // If the context is not an Activity, every call below does nothing.
        val act = context as? Activity
        act?.finish()
        act?.overridePendingTransition(0, 0)
        act?.finish()
    }

    @JavascriptInterface
    fun launchSceneSdkPage(jsonObject: JSONObject) {
        LogUtils.dTag("Don", jsonObject.toString())
        // The "param" object is required, since the !! throws when it is absent; a missing
        // "htmlUrl" gives an empty string, and nothing is launched.
        val htmlUrl = jsonObject.optJSONObject("param")!!.optString("htmlUrl")
        if (htmlUrl.isNotEmpty()) {
            val intent = Intent(context, NewWebActivity::class.java).putExtra("htmlUrl",htmlUrl)
            context.startActivity(intent)
        }
    }



    /**
     * Both header getters return an empty string whatever they are given.
     */
    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject): String {
        return ""
    }

    @JavascriptInterface
    fun getAdheadString(jsonObject: JSONObject): String {
        return ""
    }




    @JavascriptInterface
    @Throws(Exception::class)
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        val storeKey = "down_load_image_in_photo"
        if (storeKey.isEmpty()) {
            throw Exception("缓存key不能为空字符串")
        }
        var hasPermission = true
        // Permission counts as held only if every storage permission is granted; the first missing
        // one ends the loop.
        for (permission in StoragePermissions.STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false
                break
            }
        }
        if (hasPermission) {
            // A second call while a download is in flight fails the compareAndSet and only shows
            // the in-progress toast.
            if (downloading.compareAndSet(false, true)) {
                val url = jsonObject?.getString("imageUrl")?:""
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.show("图片下载失败", Toast.LENGTH_LONG)
                    downloading.set(false)
                } else {
                    downloadImage(this, if (url.startsWith("http")) url else "https:$url")
                }
            } else {
                ToastUtil.show("图片正在下载中...", Toast.LENGTH_LONG)
            }
        } else {
            // An absent key reads as true, so the system request is made unless false has been
            // stored under this key.
            val allowKey = AppContext.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean(storeKey, true)
            if (allowKey){
                val request = PermissionUtils.permission(*StoragePermissions.STORAGE_PERMISSIONS)
                // Unlike the base64 path, no save task is attached to this request.
                request.callback(EmptyCallback())
                request.request()
            }else{
                ToastUtil.show("请先到设置页打开存储权限", Toast.LENGTH_LONG)
            }

        }
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(params: JSONObject?, handle: a) {
        val backgroundJob = object : ThreadUtils.SimpleTask<String?>() {
            override fun doInBackground(): String {
                val result = JSONObject()
                // The cast requires a FragmentActivity context, because the tip dialog needs its
                // supportFragmentManager; any other context throws ClassCastException.
                val activity = context as FragmentActivity
                // The task shares result and handle, writes "code" and "msg" into result and
                // passes its string to handle.a.
                val task = SaveImageTask(params,result,handle,this@JsBridge)
                val tip = "需要您开启并授权使用存储权限用于\n存储图片到相册"
                val storeKey = "down_load_image_in_photo"
                if (storeKey.isEmpty()) {
                    throw Exception("缓存key不能为空字符串")
                }
                var hasPermission = true
                for (permission in StoragePermissions.STORAGE_PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false
                        break
                    }
                }
                if (hasPermission) {
                    // With the permissions already held, the save runs directly on this background
                    // thread.
                    task.onGranted()
                } else {
                    val allowKey = AppContext.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean(storeKey, true)
                    if (allowKey) {
                        task.prefKey = storeKey
                        task.message = "请同意存储权限后才能使用该功能"
                        // 申请权限前先展示权限用途说明弹窗
                        val fragmentManager = activity.supportFragmentManager
                        val dialog = PermissionTipDialog()
                        dialog.arguments = bundleOf("key_tip" to tip)
                        dialog.show(fragmentManager, "PermissionComplianceTipDialog")
                        task.tipDialog = dialog
                        val request = PermissionUtils.permission(*StoragePermissions.STORAGE_PERMISSIONS)
                        request.callback(DelegatingCallback(task))
                        request.request()
                    } else {
                        ToastUtil.show("请先到设置页打开存储权限", Toast.LENGTH_LONG)
                    }
                }
                return ""
            }

            override fun onSuccess(result: String?) {

            }
        }
        ThreadUtils.executeByCached(backgroundJob)
    }


    companion object {
        /**
         * The image is preloaded in download-only mode, and the load result goes to an
         * ImageDownloadListener built with this bridge.
         */
        fun downloadImage(bridge: JsBridge, url: String) {
            // 下载结果由 ImageDownloadListener 处理
            Glide.with(bridge.context).downloadOnly().load(url)
                .listener(ImageDownloadListener(bridge)).preload()
        }
    }
}
