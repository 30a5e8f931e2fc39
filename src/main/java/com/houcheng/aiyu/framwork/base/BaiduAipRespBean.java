package com.houcheng.aiyu.framwork.base;

/**
 * Result of a picture check. conclusionType: 1 合规, 2 不合规, 3 疑似, 4 审核失败. error_code is 0
 * when the check ran.
 */
public class BaiduAipRespBean {
    private int error_code;
    private int conclusionType;

    public BaiduAipRespBean(int error_code, int conclusionType) {
        this.error_code = error_code;
        this.conclusionType = conclusionType;
    }

    public int getError_code() {
        return error_code;
    }

    public int getConclusionType() {
        return conclusionType;
    }
}
