/*
 * Holds one common-problem question: the title shown in the list and the asset URL of the page
 * that answers it.
 */
package com.garteto.scanner.module.usercenter.bean;

public class CommonProblemSecondKindBean {

    // 二级问题的名称
    public String strSecondKindName;

    // 详情页面的路径
    public String strDetailPath;

    public CommonProblemSecondKindBean(String strSecondKindName, String strDetailPath) {
        this.strSecondKindName = strSecondKindName;
        this.strDetailPath = strDetailPath;
    }
}
