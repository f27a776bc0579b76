/*
 * Room access to the chapters table, keyed by bookId and chapterIndex.
 */
package com.ho.seagull.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ho.seagull.data.db.entity.BookChapter

@Dao
interface ChapterDao {

    /**
     * With REPLACE, inserting a chapter list again overwrites rows with the same book and index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg chapter: BookChapter)

    @Query("select * from chapters where bookId = :bookId order by chapterIndex")
    fun getChapterList(bookId: Long): List<BookChapter>

    /**
     * Both ends are included: start 3 and end 5 return at most chapters 3, 4 and 5.
     */
    @Query("select * from chapters where bookId = :bookId and chapterIndex >= :start and chapterIndex <= :end order by chapterIndex")
    fun getChapterList(bookId: Long, start: Int, end: Int): List<BookChapter>

    /**
     * Returns null when no row has that index.
     */
    @Query("select * from chapters where bookId = :bookId and chapterIndex = :index")
    fun getChapter(bookId: Long, index: Int): BookChapter?

    @Query("select count(*) from chapters where bookId = :bookId")
    fun getChapterCount(bookId: Long): Int
}
