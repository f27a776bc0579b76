/*
 * Pairs a user id with an id token in one value; neither may be null.
 */
package com.ho.seagull.data.model

data class UserQueryReq(
    val userId: Long,
    val idToken: String
)
