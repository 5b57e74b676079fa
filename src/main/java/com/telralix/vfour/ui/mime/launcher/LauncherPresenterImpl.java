/*
 * Launch-screen presenter that forwards proceed straight to the view's toMain, with no checks or
 * delay.
 */
package com.telralix.vfour.ui.mime.launcher;

/**
 * 启动页的管理器实现
 */
public class LauncherPresenterImpl implements LauncherPresenter {

    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
