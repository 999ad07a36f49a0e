// Stand-in for the host's HTTP client: a real GET on a worker thread, results on the main looper.
package com.yy.mobile.http

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

fun interface ResponseListener<T> {
    fun onResponse(response: T)
}

fun interface ResponseErrorListener {
    fun onErrorResponse(error: Exception)
}

object RequestManager {
    fun instance() = this

    /** GETs url with params as its query string; the listener gets the body, the error listener any failure. */
    fun submitStringQueryRequest(url: String, params: Map<String, String>,
                                 listener: ResponseListener<String>, errorListener: ResponseErrorListener) {
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            try {
                val query = params.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
                val connection = URL("$url?$query").openConnection() as HttpURLConnection
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} from $url")
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                main.post { listener.onResponse(body) }
            } catch (e: Exception) {
                main.post { errorListener.onErrorResponse(e) }
            }
        }
    }
}
