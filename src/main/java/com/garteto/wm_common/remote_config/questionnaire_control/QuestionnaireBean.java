/*
 * Holds the questionnaire switch that Gson parses from the remote JSON. The "flavors" array and
 * the "questionnaire_status" string map onto the two fields by their serialized names.
 */
package com.garteto.wm_common.remote_config.questionnaire_control;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionnaireBean {

    public QuestionnaireBean() {
    }

    @SerializedName("flavors")
    private List<String> flavors;

    /**
     * The status is kept as text, and the control code counts only the exact string "true" as on.
     */
    @SerializedName("questionnaire_status")
    private String questionnaireStatus;

    public List<String> getFlavors() {
        return flavors;
    }

    public String getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public void setFlavors(List<String> flavors) {
        this.flavors = flavors;
    }

    public void setQuestionnaireStatus(String questionnaireStatus) {
        this.questionnaireStatus = questionnaireStatus;
    }

    @Override
    public String toString() {
        return "QuestionnaireBean{" +
                "flavors=" + flavors +
                ", questionnaireStatus='" + questionnaireStatus + '\'' +
                '}';
    }
}
