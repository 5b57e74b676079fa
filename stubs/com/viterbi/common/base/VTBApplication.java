/* Stand-in for the publisher's common library (com.viterbi.common): base Application that keeps
 * the open activities (for exitApp) and starts the third-party SDKs only after privacy consent. */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.privacy.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 Application
 */
public class VTBApplication extends Application {

    private static VTBApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // utilcodex is a plain utility library (toasts, threads), needed before consent too
        Utils.init(this);
        // 已同意隐私政策时直接初始化，否则等用户同意后由启动页调用
        if (PermissionUtils.isGranted(this)) {
            initSdk();
        }
    }

    /** 初始化需要隐私授权的 SDK（广告） */
    public void initSdk() {
        AdManager.getInstance().init(this);
    }

    /** 关闭所有页面 */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
