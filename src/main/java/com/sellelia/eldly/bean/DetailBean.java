/*
 * Holds the values of one JSON object as Gson maps them, with keys Q1 to Q9, Q5a to Q5k and score.
 * Every field is an Integer or a String, so a key that is missing or null in the JSON leaves its
 * field null rather than 0. The getters and setters only read and write the fields, with no checks
 * or conversion.
 */
package com.sellelia.eldly.bean;

import com.google.gson.annotations.SerializedName;

public class DetailBean {

    /**
     * The SerializedName value must match the JSON key, not the field name. Renaming a field is
     * harmless, but changing an annotation string stops that key from mapping.
     */
    @SerializedName("Q1")
    private String q1;
    @SerializedName("Q2")
    private Integer q2;
    @SerializedName("Q3")
    private String q3;
    @SerializedName("Q4")
    private Integer q4;
    @SerializedName("Q5a")
    private Integer q5a;
    @SerializedName("Q5b")
    private Integer q5b;
    @SerializedName("Q5c")
    private Integer q5c;
    @SerializedName("Q5d")
    private Integer q5d;
    @SerializedName("Q5e")
    private Integer q5e;
    @SerializedName("Q5f")
    private Integer q5f;
    @SerializedName("Q5g")
    private Integer q5g;
    @SerializedName("Q5h")
    private Integer q5h;
    @SerializedName("Q5i")
    private Integer q5i;
    @SerializedName("Q5j")
    private Integer q5j;
    /**
     * Q5k is a String while Q5a to Q5j are Integer. A non-numeric string under one of the Integer
     * keys makes Gson throw during parsing.
     */
    @SerializedName("Q5k")
    private String q5k;
    @SerializedName("Q6")
    private Integer q6;
    @SerializedName("Q7")
    private Integer q7;
    @SerializedName("Q8")
    private Integer q8;
    @SerializedName("Q9")
    private Integer q9;
    /**
     * score is read from the JSON like the other keys; nothing here computes it from them.
     */
    @SerializedName("score")
    private Integer score;

    /**
     * Any getter may return null when its key was absent, and unboxing such an Integer into an int
     * throws NullPointerException.
     */
    public String getQ1() {
        return q1;
    }

    public void setQ1(String q1) {
        this.q1 = q1;
    }

    public Integer getQ2() {
        return q2;
    }

    public void setQ2(Integer q2) {
        this.q2 = q2;
    }

    public String getQ3() {
        return q3;
    }

    public void setQ3(String q3) {
        this.q3 = q3;
    }

    public Integer getQ4() {
        return q4;
    }

    public void setQ4(Integer q4) {
        this.q4 = q4;
    }

    public Integer getQ5a() {
        return q5a;
    }

    public void setQ5a(Integer q5a) {
        this.q5a = q5a;
    }

    public Integer getQ5b() {
        return q5b;
    }

    public void setQ5b(Integer q5b) {
        this.q5b = q5b;
    }

    public Integer getQ5c() {
        return q5c;
    }

    public void setQ5c(Integer q5c) {
        this.q5c = q5c;
    }

    public Integer getQ5d() {
        return q5d;
    }

    public void setQ5d(Integer q5d) {
        this.q5d = q5d;
    }

    public Integer getQ5e() {
        return q5e;
    }

    public void setQ5e(Integer q5e) {
        this.q5e = q5e;
    }

    public Integer getQ5f() {
        return q5f;
    }

    public void setQ5f(Integer q5f) {
        this.q5f = q5f;
    }

    public Integer getQ5g() {
        return q5g;
    }

    public void setQ5g(Integer q5g) {
        this.q5g = q5g;
    }

    public Integer getQ5h() {
        return q5h;
    }

    public void setQ5h(Integer q5h) {
        this.q5h = q5h;
    }

    public Integer getQ5i() {
        return q5i;
    }

    public void setQ5i(Integer q5i) {
        this.q5i = q5i;
    }

    public Integer getQ5j() {
        return q5j;
    }

    public void setQ5j(Integer q5j) {
        this.q5j = q5j;
    }

    public String getQ5k() {
        return q5k;
    }

    public void setQ5k(String q5k) {
        this.q5k = q5k;
    }

    public Integer getQ6() {
        return q6;
    }

    public void setQ6(Integer q6) {
        this.q6 = q6;
    }

    public Integer getQ7() {
        return q7;
    }

    public void setQ7(Integer q7) {
        this.q7 = q7;
    }

    public Integer getQ8() {
        return q8;
    }

    public void setQ8(Integer q8) {
        this.q8 = q8;
    }

    public Integer getQ9() {
        return q9;
    }

    public void setQ9(Integer q9) {
        this.q9 = q9;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
