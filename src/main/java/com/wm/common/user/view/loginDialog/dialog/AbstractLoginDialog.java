/*
 * Base for login dialogs. Subclasses supply the layout id, build their views in initView from the
 * activity, the third-party login config map and the UserManager callback, and record the chosen
 * login way through saveLoginType. The class holds the AlertDialog that show and dismiss act on,
 * and both do nothing while that dialog is still null.
 */
package com.wm.common.user.view.loginDialog.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.wm.common.user.AccountAdapter;
import com.wm.common.user.UserManager;

import java.util.Map;

public abstract class AbstractLoginDialog {

    //登录方式类型
    public interface LoginType {

        int VERIFICATION_LOGIN = 0;//验证码登录
        int PASSWORD_LOGIN = 1;//密码登录
        int ONE_KEY_LOGIN = 2;//一键登录
        int WEIXIN_LOGIN = 3;//微信登录
        int ZHIFUBAO_LOGIN = 4;//支付宝登录
        int WEIBO_LOGIN = 5;//微博登录
        int QQ_LOGIN = 6;//QQ登录

    }

    /**
     * Static, so one value is shared by every dialog instance rather than kept per dialog.
     */
    public static int loginWayType;
    /**
     * Stays null until a subclass assigns it, which is why show and dismiss check it first.
     */
    public AlertDialog loginDialog;
    public abstract int getDialogLayout();//获取对话框布局ID

    public AbstractLoginDialog(){

    }


    //初始化登陆框
    /**
     * @param context 页面
     * @param view 布局
     * @param accountConfigMap 第三方登录注册的配置参数
     * @param callback UserManager 返回给调用者的信息
     */
    public abstract void initView(Activity context, View view, Map<String, AccountAdapter> accountConfigMap, UserManager.Callback callback);

    public abstract void saveLoginType(int loginType);

    public void show(){
        if(loginDialog != null){
            loginDialog.show();
        }
    }

    public void dismiss(){
        if(loginDialog != null){
            loginDialog.dismiss();
        }
    }

}
