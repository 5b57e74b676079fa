/* Stand-in for the publisher's ad manager (com.viterbi.basecore.AdManager): no ad network is
 * linked, so nothing is shown; load/close callbacks fire at once and isAdShowing() is false.
 * The personalised-recommendation switch is kept in SharedPreferences. */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告管理（占位实现：不展示广告，回调立即触发）
 */
public class AdManager {

    private static final String TAG = "AdManager";
    private static final String PREFS = "viterbi_ad";
    private static final String KEY_NOTIFICATION = "notification_enabled";

    private static volatile AdManager instance;

    public interface OnAdLoadedListener {
        void onAdLoaded();
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /** No ad is ever on screen, so touches are never swallowed. */
    public boolean isAdShowing() {
        return false;
    }

    public void init(Activity activity) {
        log("init", activity);
    }

    /** Nothing to fetch: reports loaded straight away. */
    public void loadAd(Activity activity, String channel, OnAdLoadedListener listener) {
        log("loadAd channel=" + channel, activity);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void loadAd(Activity activity) {
        log("loadAd", activity);
    }

    /** No splash is shown: reports closed straight away. */
    public void showSplashAd(Activity activity, ViewGroup container, OnAdClosedListener listener) {
        log("showSplashAd", activity);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** No ad is shown: reports closed straight away, so the caller's flow goes on. */
    public void showAd(Activity activity, OnAdClosedListener listener) {
        log("showAd", activity);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** The banner slot stays empty and collapsed. */
    public void showBanner(Activity activity, ViewGroup container) {
        log("showBanner", activity);
        collapse(container);
    }

    public void showInContainer(Activity activity, ViewGroup container) {
        log("showInContainer", activity);
        collapse(container);
    }

    public void showInterstitial(Activity activity, String key) {
        log("showInterstitial " + key, activity);
    }

    public void showOnActivity(Activity activity) {
        log("showOnActivity", activity);
    }

    /** 个性化推荐开关，默认开启 */
    public boolean isNotificationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_NOTIFICATION, true);
    }

    public void setNotificationEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_NOTIFICATION, enabled).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void collapse(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    private static void log(String what, Activity activity) {
        Log.d(TAG, what + " (no ad shown) on " + (activity == null ? "null" : activity.getClass().getSimpleName()));
    }
}
