/*
 * Glide listener for a file download started through JsBridge: on success the cached file is
 * copied into the public pictures folder and handed to the media scanner. Either callback reports
 * by a toast, which ToastUtil posts to the main thread, and both return false so Glide still goes
 * on to notify its target.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.util.ToastUtil
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * 下载完成后把图片存入相册并通知图库；成功或失败后都允许下一次下载
 */
class ImageDownloadListener(val bridge: JsBridge) : RequestListener<File> {
    override fun onResourceReady(
        resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        try {
            // The millisecond time stamp gives each save its own name, image_<millis>.jpg; copyTo
            // with overwrite true only replaces a file when two saves fall in the same
            // millisecond.
            val file = File(PathUtils.getExternalPicturesPath(), "image_" + System.currentTimeMillis() + ".jpg")
            resource.copyTo(file, true)
            bridge.context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            ToastUtil.show("图片已保存到相册", Toast.LENGTH_LONG)
        } catch (e: Exception) {
            ToastUtil.show("图片下载失败", Toast.LENGTH_LONG)
        } finally {
            // Placed in finally so the flag also clears when the copy or the broadcast throws.
            bridge.downloading.set(false)
        }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        ToastUtil.show("图片下载失败", Toast.LENGTH_LONG)
        bridge.downloading.set(false)
        return false
    }
}
