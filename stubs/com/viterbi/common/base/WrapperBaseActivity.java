/* Stand-in for the publisher's common library (com.viterbi.common): base activity whose layout
 * includes the view_toolbar title bar (ids toolbar, iv_title_back, tv_title, iv_title_right). */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/**
 * 带标题栏的基础 Activity
 */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {

    /** Sets the title text; the left image closes the page. */
    protected void initToolBar(String title) {
        getTopicTitle().setText(title);
        getImageViewLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The toolbar root; an include's own id replaces the root id `toolbar`, so it is found through the title. */
    protected View getToolBar() {
        return (View) getTopicTitle().getParent();
    }

    protected void setToolBarBg(Drawable background) {
        getToolBar().setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_back);
    }

    protected TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }

    protected void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
    }

    protected ImageView getRightImageRight() {
        return findViewById(R.id.iv_title_right);
    }

    /** Routes the right image's click to onClickCallback (view id R.id.iv_title_right). */
    protected void setRightImageOnClickListener() {
        getRightImageRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallback(v);
            }
        });
    }
}
