/*
 * Adds the time since readStartTime to the read record's total, restarts the clock at now, and
 * saves the record.
 */
package app.service.help

import com.ho.seagull.App

class ReadTimeCoroutine {

    fun run() {
        val record = ReadBookState.readRecord
        record.readTime = record.readTime + System.currentTimeMillis() - ReadBookState.readStartTime
        ReadBookState.readStartTime = System.currentTimeMillis()
        App.db.readRecordDao.insert(record)
    }

}
