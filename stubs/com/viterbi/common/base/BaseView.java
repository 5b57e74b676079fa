/* Stand-in for the publisher's common library (com.viterbi.common): base view contract. */
package com.viterbi.common.base;

/**
 * 所有 View 的基础接口
 */
public interface BaseView {

    /** 隐藏加载框 */
    void hideLoading();
}
