package com.ho.seagull.util

import com.github.houbb.opencc4j.util.ZhConverterUtil

/**
 * The server's text is in simplified script; the app shows it in traditional script.
 */
object TextConverter {

    /** Simplified -> traditional; null gives "". */
    fun convert(text: String?): String =
        if (text.isNullOrEmpty()) "" else ZhConverterUtil.toTraditional(text)

    /** Traditional -> simplified, for text sent to the server (the search key). */
    fun reverse(text: String): String = ZhConverterUtil.toSimple(text)
}
