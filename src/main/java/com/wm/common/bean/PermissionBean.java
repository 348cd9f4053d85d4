/*
 * Pairs a permission name with a message string: the constructor stores both, and each getter
 * loops over hashed state strings until its single return hands back the field.
 */
package com.wm.common.bean;

public class PermissionBean {
    /**
     * Public and non-final, so both fields can be replaced after construction; the getters return
     * whatever is current.
     */
    public String permissionName;
    public String permissionMessage;

    /**
     * Stores both arguments as given, with no null check.
     */
    public PermissionBean(String permissionName, String permissionMessage) {
        this.permissionName = permissionName;
        this.permissionMessage = permissionMessage;
    }

    public String getPermissionName() {
        String uiStatus = "\u06d9\u06e6\u06e7\u06d8\u06e5\u06dc\u06d7\u06e5\u06e7\u06e8\u06d8\u06e1\u06d6\u06ec\u06d6\u06e8\u06e4\u06e0\u06db\u06e1\u06d8";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x22f ^ 0xf50d5e7e) {
                case -1962837936:
                    uiStatus = "\u06e7\u06dc\u06e2\u06da\u06d8\u06e1\u06d6\u06eb\u06db\u06e6\u06e7\u06d8\u06d8\u06e2\u06e6\u06e4\u06df\u06e4\u06eb\u06ec\u06df\u06e1\u06d8";
                    break;
                case 294688688:
                    // Only exit, returning the name as currently stored.
                    return permissionName;
            }
        }
    }

    public String getPermissionMessage() {
        String uiStatus = "\u06d6\u06da\u06d7\u06e2\u06e2\u06e8\u06d8\u06d6\u06eb\u06eb\u06d7\u06d6\u06d8\u06ec\u06dc\u06e7\u06d8\u06e6\u06e8\u06d6\u06d8\u06e1\u06e8\u06e8\u06dc\u06e7\u06d8\u06d8";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x7e ^ 0x2f2ba03c) {
                case -1070295517:
                    uiStatus = "\u06da\u06db\u06e6\u06d6\u06e1\u06dc\u06eb\u06d9\u06dc\u06e2\u06ec\u06dc\u06d9\u06d7\u06e6\u06d6\u06e4\u06d7\u06e4\u06e8";
                    break;
                case 1032471959:
                    // Only exit, returning the message as currently stored.
                    return permissionMessage;
            }
        }
    }
}
