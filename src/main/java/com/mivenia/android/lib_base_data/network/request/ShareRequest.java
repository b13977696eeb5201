/*
 * Serializable holder for a share request, with recipient addresses, subject and message plus
 * start and max paging values, each read and written through plain getters and setters with no
 * checks or defaults.
 */
package com.mivenia.android.lib_base_data.network.request;

import java.io.Serializable;
import java.util.List;

public class ShareRequest implements Serializable {
    /**
     * Every field is a reference type, so any value left unset stays null rather than taking a
     * default.
     */
    protected List<String> emailTo;
    protected Integer max;
    protected String message;
    protected Integer start;
    protected String subject;

    public List<String> getEmailTo() {
        return this.emailTo;
    }

    public Integer getMax() {
        return this.max;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStart() {
        return this.start;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setEmailTo(List<String> emailTo) {
        this.emailTo = emailTo;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
