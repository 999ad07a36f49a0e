// Stand-in for the material server that serves the popular label lists: JDK HttpServer on 127.0.0.1.
package com.yy.mobile.http

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** Answers GET /material/<list>/<id> with the labels it holds for that list, 404 for any other list. */
class MaterialServer(private val labelsByList: Map<String, List<String>>) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/material/") { exchange ->
            val labels = labelsByList[exchange.requestURI.path.split("/").getOrNull(2)]
            val body = Gson().toJson(mapOf("data" to labels?.map { mapOf("name" to it) })).toByteArray()
            exchange.sendResponseHeaders(if (labels == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Routes this JVM's HTTP to this server, as a proxy, whatever host a URL names. */
    fun routeHttpHere() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    fun stop() = server.stop(0)
}
