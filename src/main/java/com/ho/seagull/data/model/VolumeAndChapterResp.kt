/*
 * Describes one volume with its chapters, whose list may be null. Each ChapterResp names its book
 * and volume and carries create and update times, a volumeCode and an Int isVIP value.
 */
package com.ho.seagull.data.model

/**
 * A volume with its chapters, in reading order.
 */
data class VolumeAndChapterResp(
    val volumeName: String,
    val chapterList: List<ChapterResp>?
)

data class ChapterResp(
    val chapterId: Long,
    val bookId: Long,
    val chapterName: String,
    val createTimeValue: Long,
    val isVIP: Int,
    val updateDate: String?,
    val updateTimeValue: Long,
    val volumeCode: Int,
    val volumeId: Long
)
