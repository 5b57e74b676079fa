/* Stand-in for the publisher's common library (com.viterbi.common): equal spacing around list and
 * grid items. */
package com.viterbi.common.widget.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：每项四周各留 dp/2，相邻两项之间合计 dp
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {

    private final int halfPx;

    public ItemDecorationPading(int dp) {
        this.halfPx = Math.round(dp * Resources.getSystem().getDisplayMetrics().density / 2f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(halfPx, halfPx, halfPx, halfPx);
    }
}
