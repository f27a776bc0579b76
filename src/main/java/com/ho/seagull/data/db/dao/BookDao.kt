package com.ho.seagull.data.db.dao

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

    @Query("select * from books order by durChapterTime desc limit 1")
    fun lastReadBook(): Book?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Update
    fun update(vararg book: Book)

    @Delete
    fun delete(vararg book: Book): Int
}
