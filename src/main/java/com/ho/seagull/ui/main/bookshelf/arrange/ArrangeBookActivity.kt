/*
 * Shows the books from the book DAO's allBooks in a vertical list and lets the user delete one
 * after a confirmation dialog. The activity is the adapter's callback, so a delete request comes
 * back here. The handler removes the row, reloads the list into the view model's LiveData, which
 * the observer redraws from, and posts an event for other screens.
 */
package com.ho.seagull.ui.main.bookshelf.arrange

import android.os.Bundle
import app.ui.bookshelf.arrange.ArrangeBookObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.VMBaseActivity
import com.ho.seagull.data.db.entity.Book
import com.ho.seagull.lib.ATH
import com.ho.seagull.lib.dialogs.alert
import com.ho.seagull.lib.dialogs.okButton
import com.ho.seagull.ui.widget.VerticalDivider
import com.ho.seagull.utils.applyTint
import com.ho.seagull.utils.getViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.activity_arrange_book.*

class ArrangeBookActivity : VMBaseActivity<ArrangeBookViewModel>(R.layout.activity_arrange_book),
    ArrangeBookAdapter.CallBack {

    override val viewModel: ArrangeBookViewModel
        get() = getViewModel(ArrangeBookViewModel::class.java)

    lateinit var adapter: ArrangeBookAdapter

    override fun onActivityCreated(bundle: Bundle?) {
        ATH.applyEdgeEffectColor(recycler_view)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addItemDecoration(VerticalDivider(this))
        adapter = ArrangeBookAdapter(this)
        recycler_view.adapter = adapter
        adapter.setEmptyView(R.layout.view_bookshelf_empty)
        // Drops observers this activity already holds, so a repeated call leaves only one
        // ArrangeBookObserver on the list.
        viewModel.books.removeObservers(this)
        // The value is set before observing; the new observer gets this list as soon as the
        // activity is active.
        viewModel.books.value = App.db.bookDao.allBooks
        viewModel.books.observe(this, ArrangeBookObserver(this))
    }

    override fun onDeleteRequested(book: Book) {
        alert(titleResource = R.string.draw, messageResource = R.string.sure_del) {
            okButton {
                App.db.bookDao.delete(book)
                // Reloading into the same LiveData makes the observer redraw without the deleted
                // book.
                viewModel.books.value = App.db.bookDao.allBooks
                // notify other screens that the shelf changed
                LiveEventBus.get<Long>("upBookToc").post(0L)
            }
        }.show().applyTint()
    }

}
