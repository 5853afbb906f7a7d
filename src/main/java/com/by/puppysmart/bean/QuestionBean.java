/*
 * Pairs a title string with an answer string, both public and set by the constructor.
 */
package com.by.puppysmart.bean;

public class QuestionBean {
    public String title;
    public String answer;

    public QuestionBean(String title, String answer) {
        this.title = title;
        this.answer = answer;
    }
}
