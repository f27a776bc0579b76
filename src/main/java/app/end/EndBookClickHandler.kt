package app.end

import android.view.View
import com.ho.seagull.data.model.BookListResp
import com.ho.seagull.ui.info.BookInfoActivity

class EndBookClickHandler(private val view: View, private val resp: BookListResp): ((View?) -> Unit) {
    override fun invoke(clicked: View?) {
        // Context comes from the bound view, not the clicked view; both ids are passed as strings.
        BookInfoActivity.start(
            view.context,
            resp.extBookId.toString(),
            resp.bookChannelId.toString()
        )
    }
}
