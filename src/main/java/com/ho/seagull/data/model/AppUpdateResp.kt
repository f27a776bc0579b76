package com.ho.seagull.data.model

/**
 * isUpdate 1: a newer edition is out, at downloadUrl; isForce 1: the old one may not be used.
 */
data class AppUpdateResp(
    val isUpdate: Int,
    val isForce: Int,
    val downloadUrl: String?,
    val updateContent: String?
)
