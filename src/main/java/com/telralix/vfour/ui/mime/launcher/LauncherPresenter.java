package com.telralix.vfour.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * 启动页的管理器
 */
public interface LauncherPresenter extends BasePresenter {

    /**
     * 进入APP
     */
    void proceed();
}
