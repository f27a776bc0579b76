/*
 * Room entity for one chapter. The key is the pair of bookId and chapterIndex, so one index can
 * appear once per book. chapterId goes into the cache file name.
 */
package com.ho.seagull.data.db.entity

import androidx.room.Entity

@Entity(tableName = "chapters", primaryKeys = ["bookId", "chapterIndex"])
data class BookChapter(
    var chapterId: Long = 0,
    var bookId: Long = 0,
    var chapterIndex: Int = 0,
    var chapterName: String = "",
    var createTimeValue: Long = 0,
    var isVIP: Int = 0,
    var updateDate: String? = null,
    var updateTimeValue: Long = 0,
    var volumeCode: Int = 0,
    var volumeId: Long = 0
)
