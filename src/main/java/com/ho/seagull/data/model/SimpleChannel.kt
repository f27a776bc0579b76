/*
 * Carries a channel id and name; @Parcelize generates the Parcelable code, so it can be put into
 * an Intent or Bundle.
 */
package com.ho.seagull.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimpleChannel(
    val channelId: Long,
    val channelName: String
) : Parcelable
