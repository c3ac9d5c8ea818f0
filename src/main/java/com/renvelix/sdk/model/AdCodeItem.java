package com.renvelix.sdk.model;

import java.util.List;

/**
 * One "codeid" entry of the init response: the code id of an ad type and its times.
 */
public class AdCodeItem {
    private String codeId;
    private int type;
    private List<Integer> times;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getAdType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }
}
