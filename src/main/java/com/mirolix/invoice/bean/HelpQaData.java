package com.mirolix.invoice.bean;

/**
 * One question and answer of the invoice help; open tells whether its answer is shown.
 */
public class HelpQaData {

    private String question;
    private String answer;
    private boolean open;

    public HelpQaData(String question, String answer) {
        this(question, answer, false);
    }

    public HelpQaData(String question, String answer, boolean open) {
        this.question = question;
        this.answer = answer;
        this.open = open;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
