/*
 * Declares a Retrofit GET call that downloads an attachment from a caller-supplied full URL, with
 * query parameters and headers passed as maps.
 */
package com.zoho.answerbot.chat.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AttachmentService {

    @GET
    suspend fun downloadAttachment(
        @Url attachmentUrl: String,
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Response<ResponseBody>

}
