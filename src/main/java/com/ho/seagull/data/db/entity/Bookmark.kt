/*
 * Room entity for a bookmark, keyed by its creation time in milliseconds; a bookmark with the same
 * time replaces the old one.
 */
package com.ho.seagull.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey
    var time: Long = System.currentTimeMillis(),
    var bookId: Long = 0,
    var chapterIndex: Int = 0,
    var chapterName: String = "",
    var content: String = "",
    var pageIndex: Int = 0
)
