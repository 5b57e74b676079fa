/*
 * Callback by which the launcher is told to move on to the main screen.
 */
package com.telralix.vfour.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

/**
 * 启动页接口
 */
public interface LauncherView extends BaseView {

    void toMain();

}
