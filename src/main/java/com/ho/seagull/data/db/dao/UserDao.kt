/*
 * Stores the signed-in user. getUser returns any one row, or null when the table is empty.
 */
package com.ho.seagull.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ho.seagull.data.db.entity.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUser(user: User)

    @Query("select * from users limit 1")
    fun getUser(): User?

    @Query("delete from users")
    fun deleteAll()
}
