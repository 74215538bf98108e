/*
 * Fires one asynchronous GET to a fixed timestamp endpoint and only logs the outcome, so the
 * caller gets no result back. Each call builds a new OkHttp client, and the callbacks run on an
 * OkHttp background thread, not the caller's.
 */
package app.main

import android.content.Context
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

object TimeStampRequester {
    @JvmStatic
    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun requestTimeStamp(context: Context) {
        val client = OkHttpClient().newBuilder().build()
        val request = Request.Builder()
            .get()
            .url("https://timestamp.service.example/tool-appbase-service/open/common/getTimeStamp/155543/64")
            .build()
        // enqueue returns at once; onResponse fires for any HTTP status, errors included, while
        // onFailure covers transport failures such as no connection.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Failures while reading or logging the body are ignored
                runCatching {
                    // string() reads the whole body into memory and can be read only once per
                    // response.
                    Log.e("Rix", "请求的url:${request.url}, \n请求成功：" + response.body?.string())
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Log.e("Rix", "请求失败")
            }
        })
    }
}
