/*
 * Carries an index, a count and an optional postMoney amount, filled in by one of three
 * constructors or by the setters.
 */
package com.nortatia.brillianceadshop.model.msg;

public class EventIdCountMsg {

    private int index;
    private int count;
    /**
     * Boxed Double, so it is null after the no-argument or two-argument constructor; callers that
     * unbox it must check for null first.
     */
    private Double postMoney;


    public Double getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(Double postMoney) {
        this.postMoney = postMoney;
    }

    public EventIdCountMsg() {
    }

    public EventIdCountMsg(int index, int count) {
        this.index = index;
        this.count = count;
    }



    public EventIdCountMsg(int index, int count, Double postMoney) {
        this.index = index;
        this.count = count;
        this.postMoney = postMoney;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
