package com.garteto.scanner.module.word_recognition.bean;

import java.util.List;

/**
 * Gson target of the question search answer: the questions found for the photo, best
 * match first.
 */
public class SearchQuestionResult {

    private List<QuestionEntity> questions;

    public List<QuestionEntity> getQuestions() {
        return questions;
    }
}
