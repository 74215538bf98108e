/*
 * Saves a base64 image from the page's parameters as a PNG in the external pictures directory. It
 * reports the outcome by putting "code" and "msg" into the shared result object and passing its
 * string to callback.a. onGranted does the save, and onDenied reports "-1".
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.permission.StoragePermissions
import com.blankj.utilcode.util.PathUtils
import j.a.a
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * 存储权限回调：将 base64 图片保存为文件，并把结果回调给 JS
 *
 */
class SaveImageTask(
    private val params: JSONObject?,
    private val result: JSONObject,
    private val callback: a,
    private val bridge: JsBridge
) : StoragePermissions.PermissionCallback() {
    override fun onGranted() {
        val base64code = params?.getString("base64code")?:""
        // An empty "base64code" reports "-1" and returns before any file is created.
        if(TextUtils.isEmpty(base64code)){
            result.put("code","-1")
            result.put("msg","图片信息为空")
            callback.a(result.toString())
            return
        }
        val file: File = File(PathUtils.getExternalPicturesPath(), "content_" + System.currentTimeMillis()+".png")

        val fos = FileOutputStream(file)
        try {
            // Only the part after the first comma is decoded, e.g. "data:image/png;base64,<data>"
            // keeps <data>. Input with no comma throws and is reported as a failure.
            val bitmapArray = Base64.decode(base64code.split(",")[1], Base64.DEFAULT)
            fos.write(bitmapArray)
            // The media-scanner broadcast makes the new file visible to gallery apps.
            bridge.context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.absolutePath)
                )
            )
            result.put("code",0.toString())
            result.put("msg","保存成功")
        }catch (e:Exception){
            result.put("code","-1")
            result.put("msg","下载图片失败")
        }finally {
            // The result is reported on success and on failure alike, before the stream is closed.
            callback.a(result.toString())
            fos.close()
        }
    }

    override fun onDenied() {
        super.onDenied()
        result.put("code","-1")
        result.put("msg","请打开存储权限")
        callback.a(result.toString())
    }
}
