package com.garteto.scanner.module.word_recognition.bean;

/**
 * One question found by the photo question search: its text, answer, analysis and knowledge
 * points (HTML fragments the bundled page renders).
 */
public class QuestionEntity {

    private String id;
    private String content;
    private String answer;
    private String analysis;
    private String knowledge;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getKnowledge() {
        return knowledge;
    }
}
