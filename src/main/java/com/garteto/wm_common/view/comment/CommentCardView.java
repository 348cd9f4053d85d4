package com.garteto.wm_common.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.wm_common.databinding.ViewCommentSubBinding;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;

/**
 * 功能页的去评价卡片：按远程配置决定是否显示，“去评价”打开应用市场，“下次再说”收起
 */
public class CommentCardView extends FrameLayout {

    private CommentFunc func;

    public CommentCardView(Context context) {
        this(context, null);
    }

    public CommentCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCommentSubBinding binding = ViewCommentSubBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvStartComment.setOnClickListener(v -> {
            if (func != null) {
                CommentControl.toComment(func);
            }
            setVisibility(View.GONE);
        });
        binding.tvCommentNextTime.setOnClickListener(v -> setVisibility(View.GONE));
    }

    public void setFuncPageName(CommentFunc func) {
        this.func = func;
        setVisibility(CommentControl.showCommentEntry(func) ? View.VISIBLE : View.GONE);
    }
}
