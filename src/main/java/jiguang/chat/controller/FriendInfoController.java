/*
 * Routes clicks on FriendInfoActivity's views back to that activity: the chat button opens a chat,
 * the friend photo opens the avatar viewer, and the return button closes the screen. The activity
 * must register this controller as each view's click listener. flags and friendInfo are only
 * stored here.
 */
package jiguang.chat.controller;

import android.view.View;

import cn.jpush.im.android.api.model.UserInfo;

import jiguang.chat.R;
import jiguang.chat.activity.FriendInfoActivity;

/**
 * 用来监听FriendInfoActivity的控件点击事件
 */
public class FriendInfoController implements View.OnClickListener {

    public FriendInfoActivity mContext;
    public int flags;
    public UserInfo friendInfo;

    /**
     * @param flags          标记，这里仅保存
     * @param friendInfoActy 监听FriendInfoActivity的点击事件
     */
    public FriendInfoController(int flags, FriendInfoActivity friendInfoActy) {
        this.mContext = friendInfoActy;
        this.flags = flags;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_goToChat) {
            mContext.startChatActivity();
        } else if (id == R.id.iv_friendPhoto) {
            mContext.startBrowserAvatar();
        } else if (id != R.id.jmui_commit_btn && id == R.id.return_btn) {
            mContext.finish();
        }
    }

    public void setFriendInfo(UserInfo friendInfo) {
        this.friendInfo = friendInfo;
    }
}
