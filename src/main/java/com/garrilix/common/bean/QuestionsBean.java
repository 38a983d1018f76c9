/*
 * Carries one question in either form, with id_type deciding whether a reader uses idiom_one or
 * idiom_two. The grid form nests lists of IdiomCharsBean inside IdiomOneBean, and answer_str lists
 * the characters offered for the blanks. A second group of fields (id, type, topic, idioms)
 * repeats the nested shapes at the top level and has getters only.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * A question. id_type 1 is the idiom grid (idiom_one, with the characters to pick in answer_str),
 * 2 a word-choice question (idiom_two, text or picture).
 */
public class QuestionsBean {
    private int question_num;
    /**
     * Read this before touching idiom_one or idiom_two. With 1, only idiom_one's shape applies;
     * with 2, only idiom_two's. An unset value is 0 and names neither form.
     */
    private int id_type;
    private IdiomOneBean idiom_one;
    private IdiomTwoBean idiom_two;
    /**
     * Null, not empty, until set, so a reader building the picker checks it first.
     */
    private List<String> answer_str;
    private String question_analysis;

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public IdiomOneBean getIdiom_one() {
        return idiom_one;
    }

    public void setIdiom_one(IdiomOneBean idiom_one) {
        this.idiom_one = idiom_one;
    }

    public IdiomTwoBean getIdiom_two() {
        return idiom_two;
    }

    public void setIdiom_two(IdiomTwoBean idiom_two) {
        this.idiom_two = idiom_two;
    }

    public List<String> getAnswer_str() {
        return answer_str;
    }

    public void setAnswer_str(List<String> answer_str) {
        this.answer_str = answer_str;
    }

    public String getQuestion_analysis() {
        return question_analysis;
    }

    public void setQuestion_analysis(String question_analysis) {
        this.question_analysis = question_analysis;
    }

    /** The idioms of the grid. */
    public static class IdiomOneBean {
        private List<IdiomCharsBean> idioms;

        public List<IdiomCharsBean> getIdioms() {
            return idioms;
        }

        public void setIdioms(List<IdiomCharsBean> idioms) {
            this.idioms = idioms;
        }
    }

    /**
     * These four have getters and no setters, unlike the fields above. On a bean made in code they
     * stay 0 or null.
     */
    private int id;
    private int type;
    private String topic;
    private List<IdiomCharsBean> idioms;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public List<IdiomCharsBean> getIdioms() {
        return idioms;
    }
}
