/* Stand-in for the publisher's common library (com.viterbi.common): row/menu click callback. */
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * 列表子控件点击回调
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object item);
}
