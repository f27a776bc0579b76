/*
 * Saves bookmarks and lists a book's bookmarks in chapter order.
 */
package com.ho.seagull.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ho.seagull.data.db.entity.Bookmark

@Dao
interface BookmarkDao {

    /**
     * time is the primary key, so a bookmark with an existing time replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookmark: Bookmark)

    @Query("select * from bookmarks where bookId = :bookId order by chapterIndex")
    fun getByBook(bookId: Long): List<Bookmark>
}
