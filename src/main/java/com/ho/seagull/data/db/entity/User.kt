/*
 * Room entity for the signed-in user. It is Serializable, so it can be put in an Intent or Bundle
 * extra; the VIP times may be null.
 */
package com.ho.seagull.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "users")
data class User(
    @PrimaryKey
    var userId: Long = 0,
    var idToken: String = "",
    var nickName: String? = null,
    var headImageUrl: String? = null,
    var email: String? = null,
    var vipStatus: Int = 0,
    var vipStartTime: Long? = null,
    var vipEndTime: Long? = null
) : Serializable
