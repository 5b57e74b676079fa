/* Stand-in for the publisher's ad manager (com.viterbi.basecore): ad slot keys. */
package com.viterbi.basecore;

/**
 * 广告位 key
 */
public final class AdConstants {

    /** 主页插屏广告位 */
    public static final String KEY_MAIN = "main";

    private AdConstants() {
    }
}
