package com.houcheng.aiyu.framwork.presenter;

import com.houcheng.aiyu.framwork.base.BaiduAipRespBean;

/**
 * A screen whose picture goes through BaiduAipCensorModel before it is used.
 */
public interface BaiduAipCensor {
    /**
     * The picture to check: a local file path.
     */
    Object aipCensorFromObject();

    /**
     * The result, on the main thread. Only error_code 0 with conclusionType 1 means it passed.
     */
    void aipCensorSuccess(BaiduAipRespBean resp);
}
