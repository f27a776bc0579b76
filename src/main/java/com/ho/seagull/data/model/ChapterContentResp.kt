/*
 * Server answer with a chapter's text, which may be null.
 */
package com.ho.seagull.data.model

data class ChapterContentResp(
    val chapterContent: String?
)
