/* Stand-in for the publisher's common library (com.viterbi.common): marker type of presenters. */
package com.viterbi.common.base;

/**
 * 所有 Presenter 的基础接口
 */
public interface BasePresenter {
}
