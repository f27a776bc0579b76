/*
 * Fills the bookshelf's recommendation panel whenever a new value is observed. The value is cast
 * to SearchResp, and its cover URL, title and introduction are shown. The background, cover and
 * title each get a click listener that opens BookInfoActivity with the recommendation's extBookId
 * and bookChannelId as strings.
 */
package app.bookshelf.handlers

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ho.seagull.R
import com.ho.seagull.data.model.SearchResp
import com.ho.seagull.ui.info.BookInfoActivity
import com.ho.seagull.ui.main.bookshelf.BookshelfFragment
import com.ho.seagull.ui.widget.image.CoverImageView

/**
 * 推薦書籍のオブザーバー。
 * @property fragment 本棚画面。
 */
class RecommendObserver(private val fragment: BookshelfFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not a SearchResp makes this cast throw ClassCastException.
        val recommend = value as SearchResp
        val imageCover = fragment.requireView().findViewById<CoverImageView>(R.id.image_recommend_cover)
        imageCover.load(recommend.coverImageUrl, "", "")
        val textViewTitle = fragment.requireView().findViewById<TextView>(R.id.tv_recommend_title)
        textViewTitle.text = recommend.bBookName
        val textViewIntroduction = fragment.requireView().findViewById<TextView>(R.id.tv_recommend_info)
        textViewIntroduction.text = recommend.bIntroduction
        val view = fragment.requireView().findViewById<View>(R.id.v_recommend_bg)
        // setOnClickListener replaces the previous listener, and each lambda captures this
        // update's recommend. A tap therefore opens the most recently observed recommendation.
        view.run { setOnClickListener(FunctionClickListener{
            // The context is looked up when the view is clicked, not when the listener is set.
            val context = fragment.requireContext()
            BookInfoActivity.start(
                context,
                recommend.extBookId.toString(),
                recommend.bookChannelId.toString()
            )
        })
        }
        imageCover.run { setOnClickListener(FunctionClickListener{
            val context = fragment.requireContext()
            BookInfoActivity.start(
                context,
                recommend.extBookId.toString(),
                recommend.bookChannelId.toString()
            )
        })
        }

        textViewTitle.run { setOnClickListener(FunctionClickListener{
            val context = fragment.requireContext()
            BookInfoActivity.start(
                context,
                recommend.extBookId.toString(),
                recommend.bookChannelId.toString()
            )
        })
        }

    }
}
