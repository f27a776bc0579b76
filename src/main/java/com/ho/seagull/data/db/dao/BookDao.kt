/*
 * Room queries and writes for the books table.
 */
package com.ho.seagull.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ho.seagull.data.db.entity.Book

@Dao
interface BookDao {

    @Query("select * from books where bookId = :bookId")
    fun getBook(bookId: String): Book?

    @get:Query("select * from books")
    val allBooks: List<Book>

    /**
     * Room re-runs this query and emits again whenever the books table changes.
     */
    @get:Query("select * from books")
    val liveBooks: LiveData<List<Book>>

    /**
     * Returns the book with the newest durChapterTime, which saveProgress sets, or null when the
     * table is empty.
     */
    @Query("select * from books order by durChapterTime desc limit 1")
    fun lastReadBook(): Book?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    /**
     * Rows are matched on bookId; a book that is not stored is left out.
     */
    @Update
    fun update(vararg book: Book)

    /** Stores a refreshed chapter list's count and latest chapter, leaving the reading progress. */
    @Query("update books set totalChapterNum = :total, latestChapterTitle = :latest where bookId = :bookId")
    fun updateToc(bookId: Long, total: Int, latest: String)

    /**
     * Returns the number of rows removed, or 0 when none matched.
     */
    @Delete
    fun delete(vararg book: Book): Int
}
