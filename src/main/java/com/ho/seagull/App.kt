/*
 * Application class that opens the Room database and loads the stored user into UserSession at
 * startup. It exposes the instance and the database through companion fields, for code that has no
 * Context. Main-thread queries are allowed, so DAO calls run synchronously on whatever thread
 * makes them.
 */
package com.ho.seagull

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.room.Room
import app.service.help.ReadBookState
import app.session.UserSession
import app.ui.read.saveProgressIfInBookshelf
import com.ho.seagull.data.db.AppDatabase

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        db = Room.databaseBuilder(this, AppDatabase::class.java, "seagull.db")
            .allowMainThreadQueries()
            .build()
        UserSession.user = db.userDao.getUser()
    }

    /**
     * Added when a book is opened from the shelf: once the whole app goes to the background the
     * reading progress is saved.
     */
    class ApplicationObserverInRead : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            if (ReadBookState.book != null) saveProgressIfInBookshelf()
        }
    }

    companion object {
        /**
         * Both fields are lateinit, so reading INSTANCE or db before onCreate throws.
         */
        lateinit var INSTANCE: App

        lateinit var db: AppDatabase

        val version: String = BuildConfig.VERSION_NAME
        val editionCode: String = BuildConfig.VERSION_CODE.toString()
    }
}
