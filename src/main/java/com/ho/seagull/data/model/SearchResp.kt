package com.ho.seagull.data.model

/**
 * A book found by search or picked for the daily recommendation: the server's book record.
 */
typealias SearchResp = BookListResp
