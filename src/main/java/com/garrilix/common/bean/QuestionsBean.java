package com.garrilix.common.bean;

import java.util.List;

/**
 * A grid question: the idioms laid in the grid, the candidate characters (answer_str), and the
 * topic shown above it (a meaning, or a picture address when type is 1).
 */
public class QuestionsBean {
    private int id;
    private int question_num;
    private int type;
    private String topic;
    private List<IdiomCharsBean> idioms;
    private List<String> answer_str;

    public int getId() {
        return id;
    }

    public int getQuestion_num() {
        return question_num;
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

    public List<String> getAnswer_str() {
        return answer_str;
    }
}
