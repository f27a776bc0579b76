/*
 * Builds the body of a chapter-range dialog and, on confirm, starts CacheBookService for that
 * range. invoke sets up the builder: it clears the view, installs the view factory, and adds the
 * confirm and cancel buttons. The factory inflates the layout and keeps it in the shared `view`
 * field. It also prefills both range fields. The confirm handler reads the fields back from that
 * stored view, so if the factory never ran, `view` is null and no service is started.
 */
package app.ui.read

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.lib.dialog.AlertDialogBuilder
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.service.CacheBookService
import common.ext.customView
import common.ext.readBackgroundColor

@SuppressLint("InflateParams")
class CacheRangeDialog(
    private val book: Book,
    private val context: Context
) : (AlertDialogBuilder<out DialogInterface>) -> Unit {
    
    /**
     * Written by the factory and read by the confirm handler. invoke resets it, so a confirm only
     * sees a view inflated for the current builder.
     */
    private var view: View? = null
    
    private inner class CacheRangeViewFactory : () -> View {
        override fun invoke(): View {
            val view = LayoutInflater.from(context).inflate(R.layout.view_cache_range, null)
            this@CacheRangeDialog.view = view
            view.setBackgroundColor(context.readBackgroundColor)
            
            val editStart = view.findViewById<EditText>(R.id.edit_start)
            // durChapterIndex is 0-based and the field is 1-based, so index 4 shows as 5.
            editStart.setText((book.durChapterIndex + 1).toString())
            
            val editEnd = view.findViewById<EditText>(R.id.edit_end)
            // The end defaults to the chapter count, which is the last chapter as a 1-based
            // number. This database read runs on the thread that builds the view.
            editEnd.setText(App.db.chapterDao.getChapterCount(book.bookId).toString())
            
            return view
        }
    }
    
    private inner class CacheRangeConfirm : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            view?.let {
                val editStart = it.findViewById<EditText>(R.id.edit_start)
                val editEnd = it.findViewById<EditText>(R.id.edit_end)
                
                // The 0 fallback applies when the field is not found, empty or not a number.
                var start = editStart?.text?.toString()?.toIntOrNull() ?: 0
                // If the end field can't be read, the chapter count is used. After the decrement
                // below it becomes the last index, so 120 chapters give end 119.
                var end = editEnd?.text?.toString()?.toIntOrNull() ?: App.db.chapterDao.getChapterCount(book.bookId)
                
                // The fields show 1-based chapter numbers; the service expects 0-based indices.
                start--
                end--
                
                val intent = Intent(context, CacheBookService::class.java)
                // Fields showing 5 and 120 send start 4 and end 119 along with the book id.
                intent.action = "start"
                intent.putExtra("bookId", book.bookId)
                intent.putExtra("start", start)
                intent.putExtra("end", end)
                context.startService(intent)
            }
        }
    }
    
    override fun invoke(builder: AlertDialogBuilder<out DialogInterface>) {
        // Drops any view from an earlier dialog, so confirm never reads fields that belong to
        // another builder.
        view = null
        builder.customView(CacheRangeViewFactory())
        builder.positiveButton(R.string.sure, CacheRangeConfirm())
        builder.negativeButton(R.string.cancel, null)
    }
}
