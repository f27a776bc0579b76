/*
 * Wraps a single User database entity under the field name user.
 */
package com.ho.seagull.data.model

import com.ho.seagull.data.db.entity.User

data class UserResp(
    val user: User
)
