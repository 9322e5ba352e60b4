package com.sellelia.eldly.view;

/**
 * The training games; the name travels as the "game_name" extra.
 */
public enum GameType {
    ZhiNaoQiXing, Zhuyilixunlian, JiYilixunlian, Yuyannenglixunlian, Linghuoxingxunlian, Jisuannenglixunlian, Kongjianganxunlian
}
