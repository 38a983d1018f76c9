/*
 * Holds one idiom's record as plain fields, each with a getter and setter: an int id and status,
 * and strings for name, word, pinyin, shiyi, thesaurus, antonym and word1 through word4.
 * ToolHomeBean lists these records and ToolIdiomDetailBean carries one as info. Unset strings read
 * null and unset ints read 0.
 */
package com.garrilix.common.bean.jlccy;

/**
 * An idiom of the dictionary.
 */
public class IdiomBean {
    private int id;
    private String name;
    private String word;
    private String pinyin;
    private String shiyi;
    private String thesaurus;
    private String antonym;
    /**
     * No meaning of status is fixed in this class. Since 0 is also its unset value, a missing
     * status and a status of 0 read the same.
     */
    private int status;
    /**
     * word1 to word4 are four separate fields, not an array, so code that walks them must name
     * each one and check each for null.
     */
    private String word1;
    private String word2;
    private String word3;
    private String word4;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShiyi() {
        return shiyi;
    }

    public void setShiyi(String shiyi) {
        this.shiyi = shiyi;
    }

    public String getThesaurus() {
        return thesaurus;
    }

    public void setThesaurus(String thesaurus) {
        this.thesaurus = thesaurus;
    }

    public String getAntonym() {
        return antonym;
    }

    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWord1() {
        return word1;
    }

    public void setWord1(String word1) {
        this.word1 = word1;
    }

    public String getWord2() {
        return word2;
    }

    public void setWord2(String word2) {
        this.word2 = word2;
    }

    public String getWord3() {
        return word3;
    }

    public void setWord3(String word3) {
        this.word3 = word3;
    }

    public String getWord4() {
        return word4;
    }

    public void setWord4(String word4) {
        this.word4 = word4;
    }
}
