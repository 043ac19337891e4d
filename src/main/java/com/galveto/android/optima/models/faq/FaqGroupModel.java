/*
 * One FAQ entry read by Gson: summary, question, answer, pId and rating fields, plus lastPage and
 * totalCount paging values on the same object. The paging fields are primitives, so a payload
 * without them yields false and 0 rather than null. pId and ratingint are Integer and stay null
 * when absent.
 */
package com.galveto.android.optima.models.faq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqGroupModel {

    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("p_id")
    @Expose
    private Integer pId;
    /**
     * keyword and ratingstring are typed Object, so Gson fills them with whatever JSON shape
     * arrives. That can be a String, a Double for numbers, a list or a map. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("keyword")
    @Expose
    private Object keyword;
    @SerializedName("ratingint")
    @Expose
    private Integer ratingint;
    @SerializedName("ratingstring")
    @Expose
    private Object ratingstring;

    @SerializedName("lastPage")
    @Expose
    private boolean lastPage;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean getLastPage() {
        return lastPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getPId() {
        return pId;
    }

    public void setPId(Integer pId) {
        this.pId = pId;
    }

    public Object getKeyword() {
        return keyword;
    }

    public void setKeyword(Object keyword) {
        this.keyword = keyword;
    }

    public Integer getRatingint() {
        return ratingint;
    }

    public void setRatingint(Integer ratingint) {
        this.ratingint = ratingint;
    }

    public Object getRatingstring() {
        return ratingstring;
    }

    public void setRatingstring(Object ratingstring) {
        this.ratingstring = ratingstring;
    }

}
