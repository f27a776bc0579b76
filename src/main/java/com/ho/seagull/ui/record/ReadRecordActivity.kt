/*
 * Shows the stored read records: when the activity is created it reads readRecordDao.all once and
 * hands the list to ReadRecordAdapter, which binds each record's book name and reading time into
 * the shared name-value row layout.
 */
package com.ho.seagull.ui.record

import android.os.Bundle
import android.text.format.DateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ho.seagull.App
import com.ho.seagull.R
import com.ho.seagull.base.BaseActivity
import com.ho.seagull.data.db.entity.ReadRecord
import com.ho.seagull.lib.ATH
import kotlinx.android.synthetic.main.activity_read_record.*

class ReadRecordActivity : BaseActivity(R.layout.activity_read_record) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ATH.applyEdgeEffectColor(rlv_record)
        rlv_record.layoutManager = LinearLayoutManager(this)
        val adapter = ReadRecordAdapter()
        rlv_record.adapter = adapter
        // The list is read only here, so records saved while this screen is open appear only when
        // it is created again.
        adapter.setList(App.db.readRecordDao.all)
    }
}

/** A read record: the book's name and the minutes spent reading it. */
class ReadRecordAdapter : BaseQuickAdapter<ReadRecord, BaseViewHolder>(R.layout.item_name_value) {

    override fun convert(holder: BaseViewHolder, item: ReadRecord) {
        // readTime is divided by DateUtils.MINUTE_IN_MILLIS (60000); with a whole-number readTime
        // the remainder is dropped, so 150000 ms shows as 2 minutes and anything under 60000 ms
        // shows as 0.
        holder.setText(R.id.tv_name, item.bookName)
            .setText(R.id.tv_value, context.getString(R.string.read_minutes, item.readTime / DateUtils.MINUTE_IN_MILLIS))
    }
}
