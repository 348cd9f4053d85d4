/*
 * Fetches the chat configuration from a remote service, saves its data object in shared
 * preferences, and later turns that saved JSON into a cached ChatConfigBean. The request and the
 * parser share state only through the Const.CHAT_REMOTE_CONFIG preference and the static
 * configBean cache. Call setChatConfigUrl before requestChatConfig to change the address. Once a
 * bean has been built, configuration saved later is not read again in this process.
 */
package jiguang.chat.utils;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.SPUtil;

import java.util.HashMap;

import jiguang.chat.Const;
import jiguang.chat.model.ChatConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRemoteConfigUtils {

    public static final String TAG = "ChatRemoteConfigUtils";
    /**
     * Set by the first parse that finds stored JSON, then returned unchanged by every later call.
     */
    public static ChatConfigBean configBean;
    public static boolean mIsShowNotice = true;
    public static String chatConfigUrl;

    /**
     * @param isShowNotice 是否展示公告
     */
    public static void requestChatConfig(boolean isShowNotice) {
        mIsShowNotice = isShowNotice;
        // Returning early sends no request and leaves any configuration saved earlier in place.
        if (!mIsShowNotice) {
            return;
        }
        // Fails at once because the app flag is the only request parameter.
        if (TextUtils.isEmpty(CommonConfig.getInstance().getRemoteConfigAppFlag())) {
            throw new IllegalArgumentException("请在ChatManager初始化之前初始化CommonConfig以及配置RemoteConfigAppFlag");
        }
        HashMap<String, Object> add = new HashMap<>();
        add.put("appFlag", CommonConfig.getInstance().getRemoteConfigAppFlag());
        // A null or empty chatConfigUrl falls back to the built-in default address.
        NetUtil.post(TextUtils.isEmpty(chatConfigUrl) ? "https://config.example/api/message/getMessage" : chatConfigUrl
                , null, add, new NetUtil.Callback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String success) {
                        LogUtil.e(TAG, success);
                        String configJson = success == null ? "" : success;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(configJson);
                            // getBoolean and getJSONObject throw when their key is missing, so a
                            // body without succ or data ends in the catch and the saved value
                            // stays unchanged.
                            boolean succ = jsonObject.getBoolean("succ");
                            if (!succ) {
                                // Clearing the key makes parseRemoteConfigInfo return null until a
                                // successful response is saved.
                                SPUtil.putString(Const.CHAT_REMOTE_CONFIG, "");
                            } else {
                                jsonObject = jsonObject.getJSONObject("data");
                                SPUtil.putString(Const.CHAT_REMOTE_CONFIG, jsonObject == null ? "" : jsonObject.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.e(TAG, error);
                    }
                });
    }

    /**
     * @return 解析聊天网络配置
     */
    public static ChatConfigBean parseRemoteConfigInfo() {
        if (configBean != null) {
            return configBean;
        }
        String configJson = SPUtil.getString(Const.CHAT_REMOTE_CONFIG);
        if (TextUtils.isEmpty(configJson)) {
            // Returning null here leaves the cache empty, so a later call can still pick up a
            // response saved after this one.
            return null;
        }
        String autoResponse = "";
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            if (jsonObject.has("autoResponse")) {
                autoResponse = jsonObject.getString("autoResponse");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String noticeTitle = "";
        String noticeContent = "";
        ChatConfigBean.NoticeBean noticeBean = null;
        try {
            // A missing notice key throws, so noticeBean stays null while autoResponse is kept.
            // For example, {"autoResponse":"hi"} gives autoResponse "hi" with a null notice, and
            // {"notice":{"noticeTitle":"T"}} gives an empty autoResponse with notice title "T" and
            // empty content.
            JSONObject notice = new JSONObject(configJson).getJSONObject("notice");
            if (notice != null) {
                if (notice.has("noticeTitle")) {
                    noticeTitle = notice.getString("noticeTitle");
                }
                if (notice.has("noticeContent")) {
                    noticeContent = notice.getString("noticeContent");
                }

            }
            noticeBean = new ChatConfigBean.NoticeBean(noticeTitle, noticeContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean is cached even when both parses failed on malformed JSON, which leaves an empty
        // autoResponse and a null notice for the rest of the process.
        configBean = new ChatConfigBean(autoResponse, noticeBean);
        LogUtil.e(TAG, configBean.toString());
        return configBean;
    }

    public static void setChatConfigUrl(String url) {
        chatConfigUrl = url;
    }
}
