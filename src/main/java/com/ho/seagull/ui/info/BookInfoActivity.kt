/*
 * Shows one book's details and a horizontal list of recommendations. It is started with string
 * extras bookId and channelId. refreshBookInfo hands the intent to the view model for both loads,
 * and observers apply the status, the book text and the shelf state as their LiveData change.
 * Click delegates handle retry, expanding the intro, adding to the shelf and reading.
 */
package com.ho.seagull.ui.info

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookinfo.AddToBookshelfClick
import app.bookinfo.BookInfoRefreshClick
import app.bookinfo.BookInfoRefreshListener
import app.bookinfo.BookTocUpdateClick
import app.bookinfo.ToggleMaxLinesClick
import app.bookinfo.ViewClickDelegate
import app.bookinfo.addToBookshelfCoroutine
import app.helper.BookKeyHelper
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.ktx.onSuccess
import com.ho.seagull.ui.read.ReadBookActivity
import kotlinx.android.synthetic.main.activity_book_info.*
import org.jetbrains.anko.startActivity

class BookInfoActivity : VMBaseActivity<BookInfoViewModel>(R.layout.activity_book_info) {

    companion object {
        /**
         * Both ids travel as strings, and refreshBookInfo later passes this intent to the view
         * model.
         */
        fun start(context: Context, bookId: String, channelId: String) {
            context.startActivity<BookInfoActivity>("bookId" to bookId, "channelId" to channelId)
        }
    }

    private val adapter = BookInfoAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        rv_recommend.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_recommend.adapter = adapter
        refresh_layout.setOnRefreshListener(BookInfoRefreshListener(this))
        view_error.setOnClickListener(ViewClickDelegate(BookInfoRefreshClick(this)))
        tv_intro.setOnClickListener(ViewClickDelegate(ToggleMaxLinesClick))
        tv_shelf.setOnClickListener(ViewClickDelegate(AddToBookshelfClick(this)))
        tv_read.setOnClickListener(ViewClickDelegate(BookTocUpdateClick(this)))
        // 2 loading, 3 shown, 4 error
        viewModel.statusLiveData.observe(this) {
            // Any status other than 2 ends the refresh spinner.
            refresh_layout.isRefreshing = it == 2
            // INVISIBLE keeps the content laid out while it is hidden, unlike GONE.
            ll_content.visibility = if (it == 4) View.INVISIBLE else View.VISIBLE
            view_error.visibility = if (it == 4) View.VISIBLE else View.GONE
        }
        viewModel.bookResp.observe(this) {
            iv_cover.load(it.coverImageUrl, it.bBookName, it.bAuthorName)
            tv_name.text = it.bBookName
            tv_author.text = it.bAuthorName
            // Integer division in units of 10,000 words: 123456 words shows 12, and anything under
            // 10,000 shows 0.
            tv_word.text = getString(R.string.word_count, it.wordCount / 10000)
            tv_intro.text = it.bIntroduction
        }
        viewModel.bookLiveData.observe(this) {
            // Only updates the shelf label; a book not in the database leaves the label unchanged.
            if (viewModel.inDatabase) onAddedToBookshelf()
        }
        viewModel.recommendLiveData.observe(this) { adapter.setList(it) }
        refreshBookInfo()
    }

    fun refreshBookInfo() {
        // Both loads read their ids from the same intent, so a refresh repeats them unchanged.
        viewModel.initData(intent)
        viewModel.getRecommend(intent)
    }

    fun onAddedToBookshelf() {
        tv_shelf.setText(R.string.in_bookshelf)
    }

    /** Stores the shown book on the shelf (a stored copy's progress kept), then opens the reader on it. */
    fun saveBook(book: Book) {
        // The shelf label and the reader start run on the main thread, and only when the job
        // reports success.
        viewModel.execute({ viewModel.addToBookshelfCoroutine() }).onSuccess {
            onAddedToBookshelf()
            startActivity<ReadBookActivity>(
                "bookId" to book.bookId.toString(),
                "key" to BookKeyHelper.createKey(book)
            )
        }
    }
}
