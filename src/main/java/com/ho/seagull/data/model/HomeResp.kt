package com.ho.seagull.data.model

/**
 * The book store's home data. The server fills the lists of the page asked for: the pick page's
 * (bookClass 0), the boy* ones (1) or the girl* ones (2).
 */
data class HomeResp(
    val rotationBook: List<HomeBanner>,
    val hotRank: List<HotRank>,
    val clickRank: List<ClickRank>,
    val recommendRank: List<RecommendRank>,
    val endRank: List<EndRank>,
    val guessLikeBook: List<GuessLikeBook>,
    val boyRotationBook: List<HomeBanner>,
    val boyHotRank: List<BoyHotRank>,
    val boyEndRank: List<BoyEndRank>,
    val boyHotSearchRank: List<BoySearchRank>,
    val girlRotationBook: List<HomeBanner>,
    val girlHotRank: List<GirlHotRank>,
    val girlEndRank: List<GirlEndRank>,
    val girlHotSearchRank: List<GirlSearchRank>
)
