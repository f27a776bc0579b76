/*
 * Checks for an app update by creating and invoking a fresh AppUpdateContinuation.
 */
package app.network.repository

import com.ho.seagull.data.model.AppUpdateResp

class AppRepository {

    suspend fun checkAppUpdate(): AppUpdateResp = AppUpdateContinuation(this)()
}
