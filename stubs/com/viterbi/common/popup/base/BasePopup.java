/* Stand-in for the publisher's common library (com.viterbi.common): PopupWindow base for the app's
 * popups, with the selection callback they report through. */
package com.viterbi.common.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类：点击外部关闭
 */
public class BasePopup extends PopupWindow {

    public interface OnSelectCallback {
        void onSelect(Object data);
    }

    protected Context mContext;

    public BasePopup(Context context) {
        super(context);
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
