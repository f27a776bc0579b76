package com.ho.seagull.data.model

/** A book of a pick tab. */
typealias RecommendBook = PickBook
