/*
 * Holds one idiom entry as plain string fields with getters and setters and no other logic, so any
 * field left unset stays null. Every value, including id, difficulty and is_use, is kept as text,
 * so callers parse numbers or flags themselves. AllusionDetailResult carries one of these beans
 * next to two int fields, and toString gives a readable dump for logging.
 */
package com.garrilix.common.bean.cytzj;

public class AllusionDetailBean {
    private String antonym;//反义词
    private String chu_cu;
    private String d_gu;
    private String difficulty;
    private String id;
    private String img;
    private String is_use;
    private String name;//名字
    private String pinyin;//拼音
    private String shiyi;//释意
    private String thesaurus;//同义词
    private String word1;//第一个单词
    private String word2;//第二个单词
    private String word3;//第三个单词
    private String word4;//第四个单词

    /**
     * Getters return the stored reference directly; a field that was never set returns null.
     */
    public String getAntonym() {
        return antonym;
    }

    public String getChu_cu() {
        return chu_cu;
    }

    public String getD_gu() {
        return d_gu;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_use() {
        return is_use;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShiyi() {
        return shiyi;
    }

    public String getThesaurus() {
        return thesaurus;
    }

    public String getWord1() {
        return word1;
    }

    public String getWord2() {
        return word2;
    }

    public String getWord3() {
        return word3;
    }

    public String getWord4() {
        return word4;
    }

    /**
     * Setters store the value as given, with no trimming or checks, so empty strings and null pass
     * through unchanged.
     */
    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }

    public void setChu_cu(String chu_cu) {
        this.chu_cu = chu_cu;
    }

    public void setD_gu(String d_gu) {
        this.d_gu = d_gu;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShiyi(String shiyi) {
        this.shiyi = shiyi;
    }

    public void setThesaurus(String thesaurus) {
        this.thesaurus = thesaurus;
    }

    public void setWord1(String word1) {
        this.word1 = word1;
    }

    public void setWord2(String word2) {
        this.word2 = word2;
    }

    public void setWord3(String word3) {
        this.word3 = word3;
    }

    public void setWord4(String word4) {
        this.word4 = word4;
    }

    @Override
    public String toString() {
        // Prints id, name, pinyin, shiyi, the four word fields, difficulty, antonym, thesaurus and
        // is_use in that order under the literal prefix AllusionBean; img, chu_cu and d_gu are not
        // included, and a null field prints as the text null, e.g. id='null'.
        return "AllusionBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", shiyi='" + shiyi + '\'' +
                ", word1='" + word1 + '\'' +
                ", word2='" + word2 + '\'' +
                ", word3='" + word3 + '\'' +
                ", word4='" + word4 + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", antonym='" + antonym + '\'' +
                ", thesaurus='" + thesaurus + '\'' +
                ", is_use='" + is_use + '\'' +
                '}';
    }
}
