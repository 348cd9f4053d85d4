package jiguang.chat;

public final class Const {
    /** The chat notice and auto-reply from the remote configuration. */
    public static final String CHAT_REMOTE_CONFIG = "chat_remote_config";
}
