/*
 * Builds a JSON object from a fixed shellName and the app's editionCode and posts it to the update
 * check.
 */
package app.network.repository

import app.network.client.ApiClient
import app.util.json.GsonHolder.gson
import com.ho.seagull.App
import com.ho.seagull.data.model.AppUpdateResp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap

class AppUpdateContinuation(private val repository: AppRepository) {
    suspend operator fun invoke(): AppUpdateResp {
       var hashMap=HashMap<String,String>()
        hashMap.put("shellName","00C")
        hashMap.put("editionCode", App.editionCode)
        // JSON request body from the parameter map
        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
        val json = gson.toJson(hashMap)
        // Passing a ready-made RequestBody makes Retrofit send the JSON as-is instead of running
        // it through its converters.
        val body = RequestBody.create(mediaType, json)
        return ApiClient.bookService.checkAppUpdate(body).apiData()
    }
}
