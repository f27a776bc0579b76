/*
 * Reopens the last-read book in read-aloud mode. The book lookup runs on the IO dispatcher, and
 * the method returns at once if no book is found. MainActivity is started first when it is not
 * already running. ReadBookActivity is then launched with the readAloud extra set to true.
 */
package app.receiver

import android.content.Context
import android.content.Intent
import app.help.ActivityChecker
import com.ho.seagull.ui.MainActivity
import com.ho.seagull.ui.read.ReadBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadAloudCoroutine(private val context: Context) {

    suspend fun run() {
        val book = withContext(Dispatchers.IO){LastBookCoroutine.lastBook()} ?: return

        if (!ActivityChecker.isActivityRunning(MainActivity::class.java)) {
            Intent(context, MainActivity::class.java).apply {
                // NEW_TASK lets startActivity work when the given context is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
        }
        Intent(context, ReadBookActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("readAloud", true)
        }.also {
            context.startActivity(it)
        }
    }

}
