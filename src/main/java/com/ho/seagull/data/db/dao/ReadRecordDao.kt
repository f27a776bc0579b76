/*
 * Stores one reading record per book and lists them newest first.
 */
package com.ho.seagull.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ho.seagull.data.db.entity.ReadRecord

@Dao
interface ReadRecordDao {

    /**
     * bookId is the key, so inserting again replaces the book's record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg record: ReadRecord)

    @get:Query("select * from readRecord order by readTime desc")
    val all: List<ReadRecord>

    /**
     * Returns null when the book has no record.
     */
    @Query("select * from readRecord where bookId = :bookId")
    fun getReadRecord(bookId: Long): ReadRecord?
}
