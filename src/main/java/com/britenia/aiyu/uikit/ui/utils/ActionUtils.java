/*
 * Collects the action strings used to open app screens, plus one service, through implicit
 * intents; each string only resolves if a component declares a matching action in its intent
 * filter. SocailUtils uses the VIP and recharge actions.
 */
package com.britenia.aiyu.uikit.ui.utils;

public class ActionUtils {
    public static final String HOME_ACTION = "com.britenia.aiyu.MainActivity";
    public static final String MYVIDEO_ACTION = "com.britenia.aiyu.MyVideoAct";
    public static final String MEILIACTIVITY_ACTION = "com.britenia.aiyu.VipPrivilegeActivity";
    /**
     * SocailUtils opens the VIP page with this one; its value names VipTQActivity, while
     * MEILIACTIVITY_ACTION above holds the VipPrivilegeActivity action.
     */
    public static final String VIPPRIVILEGEACTIVITY_ACTION = "com.britenia.aiyu.VipTQActivity";
    public static final String INVITATIONAWARDACT_ACTION = "com.britenia.aiyu.InvitationAwardAct";
    public static final String ANCHORDETAIL_ACTION = "com.britenia.aiyu.AnchorDetailActivity";
    public static final String ANCHORDETAIL2_ACTION = "com.britenia.aiyu.AnchorDetailActivity2";
    public static final String REPORTACT_ACTION = "com.britenia.aiyu.ReportAct";
    public static final String PHOROS_ACTION = "com.britenia.aiyu.PhotoDetailActivity";
    public static final String SOCAILLOOK_ACTION = "com.britenia.aiyu.SocailPreviewActivity";
    public static final String GREETSERVICE_ACTION = "com.britenia.aiyu.service.GreetService";
    public static final String GOLDRECHARGEACT_ACTION = "com.britenia.aiyu.GoldRechargeAct";
    public static final String MATCHWAIT_ACTION = "com.britenia.aiyu.MatchWaitActivity";

}
