package com.other.app.http.resp;

import com.britenia.aiyu.been.PraiseBean;

/**
 * 点赞用户，与动态的点赞列表同形
 */
public class PraiseUsers extends PraiseBean {
}
