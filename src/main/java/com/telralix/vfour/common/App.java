package com.telralix.vfour.common;

import com.viterbi.common.base.VTBApplication;

/**
 * 应用入口: the application class named in the manifest.
 */
public class App extends VTBApplication {

    /** 渠道名, given to the ad loader and the privacy page. */
    public static String channel = "official";

    /** 隐私政策地址, shown on the privacy page. */
    public static String privacyPolicyUrl = "https://www.example.com/privacy.html";
}
