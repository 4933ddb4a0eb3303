/*
 * Holds a sign URL, a prompt text and a signed marker, exposing the marker as a boolean through
 * isSigned.
 */
package com.torlatec.jus.tabmine.profit.model;

import lib.core.common.model.BaseResponse;

import java.io.Serializable;

public class BankContactBean implements Serializable, BaseResponse {

    private String signUrl;
    private String signed;
    private String signPrompt;

    public String getSignPrompt() {
        return signPrompt;
    }

    public void setSignPrompt(String signPrompt) {
        this.signPrompt = signPrompt;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    /**
     * True only when signed is exactly "1"; null, "0" or "1 " all give false, and the
     * constant-first equals avoids a null dereference.
     */
    public boolean isSigned() {
        return "1".equals(signed);
    }

    public void setSigned(String signed) {
        this.signed = signed;
    }
}
