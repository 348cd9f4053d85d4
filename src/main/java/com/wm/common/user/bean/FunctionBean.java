package com.wm.common.user.bean;

/**
 * One bought function of the user: by time ("subscribe"), by count ("times") or both.
 */
public class FunctionBean {
    public String functionId;
    public String purchasingType;
    public String timeStart;
    public String timeExpire;
    public int useNumber;

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getPurchasingType() {
        return purchasingType;
    }

    public void setPurchasingType(String purchasingType) {
        this.purchasingType = purchasingType;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public int getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(int useNumber) {
        this.useNumber = useNumber;
    }

    public boolean hasUseNum() {
        return useNumber > 0;
    }
}
