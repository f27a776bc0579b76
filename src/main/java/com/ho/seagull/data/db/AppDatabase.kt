/*
 * Room database over the five entity tables, with one DAO per table generated by Room. App builds
 * the one instance used across the app.
 */
package com.ho.seagull.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ho.seagull.data.db.dao.BookDao
import com.ho.seagull.data.db.dao.BookmarkDao
import com.ho.seagull.data.db.dao.ChapterDao
import com.ho.seagull.data.db.dao.ReadRecordDao
import com.ho.seagull.data.db.dao.UserDao
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.data.db.entity.BookChapter
import com.ho.seagull.data.db.entity.Bookmark
import com.ho.seagull.data.db.entity.ReadRecord
import com.ho.seagull.data.db.entity.User

/**
 * Any change to an entity's columns needs a higher version and a migration, or Room fails when it
 * opens the database.
 */
@Database(
    entities = [Book::class, BookChapter::class, User::class, Bookmark::class, ReadRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val bookDao: BookDao
    abstract val chapterDao: ChapterDao
    abstract val userDao: UserDao
    abstract val bookmarkDao: BookmarkDao
    abstract val readRecordDao: ReadRecordDao
}
