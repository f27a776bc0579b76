/*
 * Room entity holding one reading-time record per book, keyed by bookId.
 */
package com.ho.seagull.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "readRecord")
data class ReadRecord(
    @PrimaryKey
    var bookId: Long = 0,
    var bookName: String = "",
    var readTime: Long = 0
)
