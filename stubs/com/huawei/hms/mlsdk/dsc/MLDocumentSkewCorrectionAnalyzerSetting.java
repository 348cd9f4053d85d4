// Stand-in for Huawei ML Kit's document skew correction (HMS, not served): analyzer options (none used).
package com.huawei.hms.mlsdk.dsc;

public class MLDocumentSkewCorrectionAnalyzerSetting {
    public static class Factory {
        public MLDocumentSkewCorrectionAnalyzerSetting create() {
            return new MLDocumentSkewCorrectionAnalyzerSetting();
        }
    }
}
