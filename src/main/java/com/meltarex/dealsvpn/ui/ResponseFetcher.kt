/*
 * Runs the request synchronously on the calling thread and returns OkHttp's response.
 */
package com.meltarex.dealsvpn.ui

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ResponseFetcher(private val client: OkHttpClient, private val request: Request) {
    fun fetch(): Response = client.newCall(request).execute()
}
