package com.nortatia.brillianceadshop.view.nodeprogress;

/**
 * One node of a NodeProgressView: its time, its text (may hold line breaks) and a status code
 * that the caller sets (refund progress uses the server's status; logistics leaves it 0).
 */
public class LogisticsData {
    private String time;
    private String content;
    /**
     * Stays 0 unless set. NodeProgressView never reads it and highlights its first node whatever
     * the status.
     */
    private int status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
