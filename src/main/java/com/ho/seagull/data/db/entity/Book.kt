/*
 * Room entity for a book, with the server's fields in the constructor and the reading progress in
 * body properties, which Room also stores as columns. folderName removes characters not allowed in
 * file names and then adds the id: "A/B.C" with id 42 gives "ABC42".
 */
package com.ho.seagull.data.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ho.seagull.App

@Entity(tableName = "books")
data class Book(
    var authorPenname: String = "",
    @PrimaryKey
    var bookId: Long = 0,
    var bookName: String = "",
    var bookStatus: String = "",
    var categoryName: String? = null,
    var channelName: String? = null,
    var bookClass: String = "",
    var coverImageUrl: String? = null,
    var introduction: String? = null,
    var keyWord: String? = null,
    var lastUpdateChapterDate: String? = null,
    var type: Int = 0,
    var wordCount: Int = 0
) {
    var channelId: String = ""
    /**
     * saveProgress sets this to the time of the save, and lastReadBook orders by it.
     */
    var durChapterTime: Long = 0
    /**
     * The chapter being read; resetData copies it into ReadBookState.
     */
    var durChapterIndex: Int = 0
    var durChapterPos: Int = 0
    var durChapterTitle: String = ""
    var totalChapterNum: Int = 0
    var latestChapterTitle: String? = null

    /** Books come from the server only. */
    @Ignore
    val isLocalBook: Boolean = false

    /** The chapter cache folder of this book. */
    val folderName: String
        get() = bookName.replace(Regex("[\\\\/:*?\"<>|.]"), "") + bookId

    /**
     * Removes this book's row, matched on bookId, and returns the count removed.
     */
    fun delete(): Int = App.db.bookDao.delete(this)
}
