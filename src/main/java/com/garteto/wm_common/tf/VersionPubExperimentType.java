/*
 * Names version-release experiments, each pairing an experiment key with a 14-digit timestamp
 * string. The latest experiment is chosen by comparing these strings, which orders them correctly
 * only because all have the same width.
 */
package com.garteto.wm_common.tf;

public enum VersionPubExperimentType {
    VERSION_4965("VERSION_EXPERIMENT_NAME_4965", "20210708180000"),
    VERSION_4967("VERSION_EXPERIMENT_NAME_4967", "20210720100000"),
    VERSION_4968("VERSION_EXPERIMENT_NAME_4968", "20210721180000")
    ;
    private final String upgradeDate;
    private final String experimentName;

    VersionPubExperimentType(String experimentName, String upgradeDate){
        this.upgradeDate = upgradeDate;
        this.experimentName = experimentName;
    }

    public String getUpgradeDate() {
        return upgradeDate;
    }

    public String getExperimentName() {
        return experimentName;
    }

    /**
     * The experiment with the latest upgrade date.
     */
    public static VersionPubExperimentType getLatestVersionPubExperimentType() {
        VersionPubExperimentType latest = values()[0];
        for (VersionPubExperimentType type : values()) {
            // Strictly greater keeps the earlier constant on a tie; with the listed dates
            // VERSION_4968 is returned.
            if (type.upgradeDate.compareTo(latest.upgradeDate) > 0) {
                latest = type;
            }
        }
        return latest;
    }
}
