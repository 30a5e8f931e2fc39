/*
 * Maps each backend request to one enum constant that carries a URL path, a short Chinese label
 * and a numeric ID, all fixed when the constant is created. Callers pick a constant and read its
 * path, label or ID through the getters. Calling toString() gives the ID as a decimal string
 * rather than the constant's name. Neither IDs nor paths are unique across constants, and the list
 * is not in ID order, so code that looks a constant up by ID or path cannot rely on getting a
 * single match.
 */
package com.britenia.aiyu.uikit.http;

public enum ServiceInterface {
    /**
     * Each constant passes, in order, the path appended to the service base, a human-readable
     * label used as interfaceWord, and an int ID; hex literals written with 0x or 0X give the same
     * value, so 0x02 here is the int 2.
     */
    Vistor("/hcVistor/vistors", "我的访客", 0x02),
    AccountGet("/hcUserAccount/userAccount", "我的钱包", 0x05),
    UserUpdate("/hcUserManager/userUpdate", "用户修改", 0x09),
    BlacklistRemove("/hcBlackUserlist/removeBlackUser", "取消黑名单", 0X0B),
    BlacklistBlacklist("/hcBlackUserlist/getblackUsers", "黑名单列表", 0x0C),
    AttentionRemove("/hcAttention/removeAttention", "取消关注", 0x0D),
    WithdrawRecordList("/hcGetCash/getCashlist", "提现记录", 0x0F),
    CodeSend("/hcSmsCode/sendSmsCode", "发送验证码", 0X10),
    CodeBindMobile("/hcSmsCode/bindmobile", "绑定手机号", 0X11),
    Logout("/hcLogin/loginOut", "退出登录", 0X13),
    /**
     * This constant's label is the empty string, so callers that display getInterfaceWord() get no
     * text for it.
     */
    AnchorGet("/hcAnchor/getAnchorProperties", "", 0X14),
    AnchorMoreGet("/hcAnchor/getAnchorMoreProperties", "主播更多资料", 0X19),
    AttentionAdd("/hcAttention/addAttention", "关注", 0X15),
    ImLimit("/hcImInfo/getImInfo", "IM用量限制", 0X16),
    CodeResetpwd("/hcSmsCode/resetPassword", "重置密码", 0X17),
    PayOrder("/hcPayOrder/webChatPay", "支付", 0X18),
    LoginMissYou("/hcLogin/userLogin", "登录", 0X1C),
    AttentionAttentionlist("/hcAttention/attentionUserlist", "关注列表", 0x1F),
    AttentionFanslist("/hcAttention/fansUserlist", "粉丝列表", 0x20),
    UserRechargeList("/hcUserEarn/rechargeList", "充值记录", 0x22),
    RechargeHistoryList("/hcUserEarn/earnHistoryList", "收入记录", 0x23),
    ExpendRecordList("/hcExpend/expendList", "支出记录", 0x24),
    KeepLogin("/hcLogin/heartCheck", "心跳", 0x26),
    LoginRegist("/hcRegist/useRegist", "注册", 0x27),
    /**
     * 0x2C (44) is also given to getGiftList further down, so toString() returns "44" for both
     * constants.
     */
    StarAnchorList("/hcAnchorMenu/getAnchors", "推荐主播列表", 0x2C),
    AnchorUpdate("/hcAnchor/anchorUpdate", "主播更新", 0X2A),
    SpeedGreet("/hcChatManager/sendChatGreet", "一键打招呼", 0X2F),
    EvaluateAnchor("/hcCommentAnchor/commentAnchor", "主播评价", 0x35),
    AnchorVedioList("/hcUserEarn/anchorVedios", "主播通话列表", 0x36),
    UserVedioList("/hcExpend/userVedios", "用户通话列表", 0x37),
    FriendStatusList("/hcPublishStatus/getAnchorVedioStatus", "获取主播视频动态列表", 0x3E),
    BlackAdd("/hcBlackUserlist/addBlackUser", "加入黑名单", 0x3F),
    WxLogin("/hcLogin/wxlogin", "微信登录", 0X40),
    NotifyImCharge("/hcProcessIm/sendImCharge", "通知计费", 0X41),
    DeleteFriendStatus("/hcPublishStatus/deleteStatus", "删除动态", 0X43),
    NotifyImVedio("/hcProcessIm/notifyImCall", "用户状态通知", 0x45),
    PictureAdd("/hcFileUpload/uploadMedia", "上传单张图片", 0x44),
    hasAttention("/hcDataConfig/hasAttention", "当前用户是否关注某个用户", 0x48),
    sendMessage("/hcChatManager/sendMsg", "服务器发送消息", 0x49),
    getCityAddress("/hcAreacode/getAreacodelist", "获取城市地址", 0x4a),
    getUploadBroadcastImage("/hcImgMonitor/vedioCheckImage", "视频截图上传", 0x50),
        searchByUser("/hcUserManager/searchUser", "用户搜索", 0x51),
    chatList("/hcUserManager/rankList", "排行榜单", 0x53),
    getLoveEachOtherList("/hcAttention/friendUserList", "好友", 0x57),

    UploadComplainFile("/hcReport/userReport", "举报/投诉提交", 0X5A),
    getComplaintsReasonList("/hcReport/getReportReasons", "举报/投诉原因列表", 0X5B),
    firstInvite("/hcUserInvite/firstShare", "首次邀请接口", 0X69),
    AuthCheck("/hcAnchor/authCheck", "主播认证校验", 0x6B),
    uploadVerfyCard("/hcFileLoad/hcUploadCardNo", "上传身份证图片", 0x6C),
    AuthRealName("/hcAnchor/authRealName", "提交实名认证", 0x6D),
    AddSocialInfo("/hcAnchor/addSocialInfo", "主播添加社交账号", 0x6E),
    UploadImg("/hcFileLoad/hcUploadImg", "上传相册", 0x6F),
    AddUploadVideo("/hcFileLoad/hcUploadVideo", "视频动态上传", 0x70),
    GetQuickChatMatch("/hcChatManager/getQuickChatMatch", "抢聊厅查询", 0x71),
    CommentAdd("/hcStatusComment/addComment", "添加评论", 0x82),
    CommentGet("/hcStatusComment/getComments", "获取评论", 0x83),
    AddStatusAdmire("/hcStatusComment/addStatusAdmire", "点赞", 0x84),
    PublishStatus("/hcPublishStatus/publishStatus", "主播发表动态", 0x85),
    FeedBack("/hcFeedback/feedback", "意见反馈", 0X86),
    UserStatus("/hcPublishStatus/getUserStatus", "获取用户动态列表", 0X87),
    /**
     * The path /hcDataConfig/getChargeConfig is shared with GetChargeConfig, familyGetChargeConfig
     * and getWXNoConfig; they differ only in label and ID, so the request contents must come from
     * the caller rather than from the path.
     */
    getChargeConfig("/hcDataConfig/getChargeConfig", "VIP充值价格配置", 0X88),
    AccountWithdraw("/hcGetCash/startCash", "主播提现", 0X89),
    AccountUpdate("/hcUserAccount/updateAccount", "提现账户设置（变更）", 0X8A),
    AnchorApply("/hcAnchor/submitAnchor", "主播申请", 0X8B),
    UserDetail("/hcPersonCenter/userDetail", "用户信息获取|个人中心主界面", 0X8C),
    GetUserDetail("/hcUserManager/userDetail", "用户详情", 0X8D),
    GetUserList("/hcUserManager/getUserList", "首页用户列表", 0X8E),
    GetAnchorMedias("/hcAnchor/getAnchorMedias", "获取主播相册，社交账号等信息", 0X8F),
    /**
     * Differs from getChargeConfig above only by letter case and ID; both names are legal as
     * separate enum constants.
     */
    GetChargeConfig("/hcDataConfig/getChargeConfig", "一键打招呼话", 0X90),
    GetUserLevelList("/hcUserManager/getUserLevelList", "等级列表", 0X91),

    InviteIndexPage("/hcUserInvite/inviteIndexPage", "邀请首页", 0X92),
    GetTimeInviteRewardList("/hcUserInvite/getTimeInviteRewardList", "获取最近收益列表接口(用于首页轮播展示)", 0X93),
    GetInviteCashTotalList("/hcUserInvite/getInviteCashTotalList", "邀请明细汇总数据接口", 0X94),
    GetInviteUserCashList("/hcUserInvite/getInviteUserCashList", "获取邀请用户收益列表接口", 0X95),
    GetInviteAnchorCashList("/hcUserInvite/getInviteAnchorCashList", "获取邀请主播收益列表接口", 0X96),
    /**
     * The quick-chat group uses IDs 0x30 to 0x33, between values used elsewhere, so ID order does
     * not follow declaration order.
     */
    SpeedMatch("/hcChatManager/sendChatMatch", "一键匹配", 0X30),
    SpeedMatchTimeoutSpeedAnswer("/hcQuickChat/timeoutQuickChat", "一键匹配超时", 0X33),
    /**
     * Shares ID 0x33 (51) with SpeedMatchTimeoutSpeedAnswer on the line above, although the two
     * have different paths.
     */
    DeleteFile("/mediaFiles/deleteMediaFiles", "删除文件", 0X33),
    SpeedMatchCheckSpeedAnswer("/hcQuickChat/checkQuickChat", "接听校验", 0X32),
    SpeedMatchNotifyAnswer("/hcQuickChat/successConnect", "接听通知", 0X31),
    GetShareList("/hcUserInvite/getShareList", "分享链接接口", 0X97),
    FamilyIndex("/hcFamily/familyIndex", "家族首页", 0X98),
    GetFamliyAnchors("/hcFamily/getFamliyAnchors", "主播管理", 0X99),
    FamliyDevideRole("/hcFamily/famliyDevideRole", "家族提成费率", 0X9a),
    FamilyGetCash("/hcFamily/familyGetCash", "发起提现", 0X9b),
        /**
         * FamilyGetCash, FamilyGetCashAnchors and GETCashlist all carry 0X9b (155); GETCashlist
         * also reuses the path of WithdrawRecordList.
         */
        FamilyGetCashAnchors("/hcFamily/familyGetCashAnchors", "家族主播提现记录", 0X9b),
    GETCashlist("/hcGetCash/getCashlist", "家族主播提现记录", 0X9b),
    OperatorAnchorGetCash("/hcFamily/operatorAnchorGetCash", "家族主播提现操", 0X9c),
    FamilyIncomeList("/hcFamily/familyIncomeList", "家族每日收益流水明细", 0X9d),
    CheckVersion("/hcCheckVersion/checkVersion", "版本检测", 0x2B),
    getGiftList("/hcDataConfig/getGiftList", "礼物价格配置", 0x2C),
    /**
     * The hex IDs here run 0x9e to 0xa4 (158 to 164), past the 0x9d used by FamilyIncomeList.
     */
    familyGetChargeConfig("/hcDataConfig/getChargeConfig", "家族官方微信电话接口", 0x9e),
    faceConfig("/hcDataConfig/faceConfig", "美颜设置", 0x9f),
    getFaceConfig("/hcDataConfig/getFaceConfig", "美颜查询", 0xa0),
    getWXNoConfig("/hcDataConfig/getChargeConfig", "查询家族官方微信号", 0xa1),
    getINVATECRASH("/hcGetCash/getInviteCash", "邀请奖励提现", 0xa2),
    getFAMILYINFO("/hcFamily/getFamilyInfo", "主播家族信息", 0xa3),
    getPayOrder("/hcUserEarn/getRecentPayOrder", "最近支付订单数据", 0xa4),

    /**
     * From here the IDs restart at small values such as 0x03 and 0x04, below many of those already
     * assigned above, so the declaration order gives no ordering by ID.
     */
    GetChargeCfgList("/hcDataConfig/getChargeCfgList", "功能配置", 0x03),
    UsermediaList("/usermedia/list", "媒体文件列表", 0x04),
    FileUpload("/file/upload", "上传文件", 0x06),
    RechargeHistoryAdd("/RechargeHistory/add", "用户充值", 0x08),
    AccountAdd("/account/add", "提现账户设置（新增）", 0X0A),
    MineDetail("/mine/detail", "我的主界面", 0X0E),
    /**
     * 0X19 (25) is also the ID of AnchorMoreGet.
     */
    UsermediaAddmulty("/usermedia/addmulty", "媒体多文件增加", 0X19),
    AnchorBeforeApply("/anchor/beforeApply", "主播申请", 0X1A),
    UsermediaDelete("/usermedia/delete", "文件删除", 0X1B),
    UserList("/user/nearby", "用户列表", 0X1D),
    AnchorList("/anchor/list", "主播列表", 0X1e),
    CodeValidate("/code/validate", "验证验证码", 0x25),
    LoginRandomaccount("/login/randomaccount", "用户随机账号", 0x28),
    HotAnchorList("/anchor/hotAnchorList", "活跃主播列表", 0X2D),
    NewAnchorList("/anchor/newAnchorList", "新人主播列表", 0X2E),
    /**
     * Same path as FriendStatusList but a different ID (0x34 vs 0x3E).
     */
    getanchorvediostatus("/hcPublishStatus/getAnchorVedioStatus", "获取主播视频动态列表", 0x34),
    PushFriendStatus("/friendStatus/pushFriendStatus", "发布动态", 0X38),
    UploadVideo("/file/uploadvedio", "发布视频动态", 0X39),
    BeforeApply("/anchor/beforeApply", "主播认证前的权限", 0X3A),
    ReceviedGift("/RechargeHistory/anchorEarnGiftList", "收到的礼物", 0X3B),
    Label("/functionConfig/getChargeCfgList", "标签", 0X3C),
    FileDelete("/file/delete", "文件删除", 0X3D),
    RandomOnLineUser("/user/getRandomOnLineUser", "首页用户列表", 0X42),
    getMatchHeadImageUrls("/anchor/getHeadImgUrls", "一键匹配主播头像", 0X47),
    getUserContribution("/user/getInvitorUserContribution", "用户贡献明细", 0X4B),
    getDetailedList("/user/getInvitorUser", "推荐的用户", 0X4C),
    getDetailedAnchorList("/user/getInvitorAnchorContributionInfo", "推荐的主播", 0x4D),
    getWithdrawalsUser("/withdrawalsCashRecord/invUserWithdrawals", "推荐用户提现", 0X4E),
    getWithdrawalsAnchor("/withdrawalsCashRecord/invAnchorWithdrawals", "推荐主播提现", 0x4F),
    nearByUserList("/user/nearbyUserList", "秒配男用戶", 0x52),
    getNewByUserFriendStatus("/friendStatus/getUserFriendStatus", "用户动态列表", 0x54),
    getAccountScore("/accountScore/getAccountScore", "用户积分等级", 0x55),
    getAttentionList("/attention/attentionlist", "关注列表", 0x56),
    getUserScoreList("/score/userScoreList", "用户积分支出列表", 0x58),
    getAnchorScoreList("/score/anchorScoreList", "主播积分收入列表", 0x59),
    applyRecommend("/anchor/applyRecommend", "主播申请上热搜", 0X5C),
    notifyAnchorVedio("/anchor/notifyAnchorVedio", "用户向主播发起视频时，发系统通知告知主播", 0X5D),
    UploadVoiceFile("/file/uploadvoice", "上传主播录音文件", 0X5E),
    levelList("/functionConfig/getChatcoinLevelDesList", "获取热豆等级", 0X5F),
    miyuLoginToMiaojianLogin("/functionConfig/getMiaojianLoginSwitch", "获取登录入口", 0X60),
    getSelectFriendList("/predestination/attentionlist", "获取选择好友列表", 0X61),
    getYfDefaultMsgList("/predestination/getYfDefaultMsgList", "获取默认话术列表", 0X62),
    /**
     * Shares 0X62 (98) with getYfDefaultMsgList on the line above.
     */
    praise("/predestination/praise", "点赞/取消点赞", 0X62),
    getPredestination("/predestination/yfGiftList", "获取缘分吧数据", 0X63),
    getWechatQRCode("/wechat/getQrCode", "获取用户分享公众号信息", 0X65),
    getUserEarnGiftList("/RechargeHistory/userEarnGiftList", "获取用户收到的礼物", 0x64),
    userFeedBack("/userFeedback/add", "用户反馈", 0x66),
    signedDayMessage("/functionConfig/getChargeCfgList", "连续签到奖励", 0x67),
    addIDCard("/anchor/addIdCard", "添加身份证号码", 0x68),
    /**
     * The semicolon ends the constant list; every constant above must appear before it for the
     * fields and methods below to compile.
     */
    uploadIDCard("/file/uploadIDCard", "上传身份证图片", 0x6A);

    /**
     * Path segment for the request, for example "/hcLogin/userLogin" for LoginMissYou; these
     * fields are set only in the constructor and no shown code reassigns them.
     */
    private String interfaceName;
    /**
     * Chinese label for the request; may be empty, as with AnchorGet.
     */
    private String interfaceWord;
    /**
     * Numeric ID; duplicates exist, as noted on the constants above.
     */
    private int interfaceID;

    /**
     * Runs once per constant when the enum class is initialised, storing the three arguments
     * unchanged; the private modifier matches the implicit rule that enum constructors cannot be
     * called from outside.
     */
    private ServiceInterface(String iname, String iword, int iid) {
        this.interfaceName = iname;
        this.interfaceWord = iword;
        this.interfaceID = iid;
    }

    /**
     * Replaces the default enum toString(), which returns the constant name, so string
     * concatenation or logging of a constant yields its ID; Enum.valueOf(String) still matches on
     * the name, not on this text.
     */
    @Override
    public String toString() {
        // Concatenating with "" turns the int into its decimal form, so 0x2C gives "44" and 0X9b
        // gives "155", never a hex string.
        return "" + interfaceID;
    }

    /**
     * Returns the same number that toString() renders as text.
     */
    public int getInterfaceID() {
        return interfaceID;
    }


    /**
     * Returns the path exactly as declared, starting with "/"; callers add any host or base URL
     * themselves.
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * Returns the label exactly as declared, which may be the empty string.
     */
    public String getInterfaceWord() {
        return interfaceWord;
    }
}
