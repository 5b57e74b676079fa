/* Stand-in for the publisher's ad manager (com.viterbi.basecore.AdManager): no ad network is linked,
 * so nothing is shown; load/close callbacks fire at once and isAdShowing() is false. The
 * recommendation switch is kept in SharedPreferences. */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告管理（占位实现：不展示广告，回调立即触发）
 */
public class AdManager {

    private static final String TAG = "AdManager";
    private static final AdManager INSTANCE = new AdManager();

    public interface OnAdLoadedListener {
        void onAdLoaded();
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdShowing() {
        return false;
    }

    public void init(Context context) {
        log("init", context);
    }

    public void loadAd(Activity activity, String channel, OnAdLoadedListener listener) {
        log("loadAd " + channel, activity);
        // Runs the listener at once on the calling thread, before loadAd returns, instead of after
        // an ad network answers.
        listener.onAdLoaded();
    }

    public void loadAd(Activity activity) {
        // Only logs; nothing is preloaded.
        log("loadAd", activity);
    }

    public void showSplashAd(Activity activity, ViewGroup container, OnAdClosedListener listener) {
        showAd(activity, listener);
    }

    public void showAd(Activity activity, OnAdClosedListener listener) {
        log("showAd", activity);
        listener.onAdClosed();
    }

    /** The ad slot stays empty and collapsed. */
    public void showBanner(Activity activity, ViewGroup container) {
        log("showBanner", activity);
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void showInContainer(Activity activity, ViewGroup container) {
        showBanner(activity, container);
    }

    public void showInterstitial(Activity activity, String key) {
        // Only logs; no interstitial is shown for the key.
        log("showInterstitial " + key, activity);
    }

    public void showOnActivity(Activity activity) {
        log("showOnActivity", activity);
    }

    /** 个性化推荐开关，默认开启 */
    public boolean isNotificationEnabled(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("notification", true);
    }

    public void setNotificationEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("notification", enabled).apply();
    }

    private static void log(String what, Context context) {
        Log.d(TAG, what + " (no ad shown) on " + context.getClass().getSimpleName());
    }
}
