/*
 * Plain serializable containers for detail data: an outer holder of six lists, and four nested
 * static element types for the status, gift, video and media lists. Every member is a private
 * field with a getter that returns the stored reference and a setter that replaces it, so no
 * method here computes, copies or validates anything. Lists stay null until their setter runs, and
 * primitive fields stay at zero, so readers must handle a null list apart from an empty one. Both
 * the outer class and each nested class implement Serializable, because Java serialization of the
 * whole object graph needs every element class to be serializable; an Object-typed field
 * serializes only if the value placed in it is serializable too.
 */
package com.britenia.aiyu.uikit.http.been;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outer holder keeps no state of its own besides the six list references, and it places no
 * rule between them: any of them may be null, empty or of any length, independently of the others.
 */
public class AnchorDetailMore implements Serializable{

    /**
     * The elements are StatusListBean entries. The field is null until setStatusList is called,
     * and nothing here builds a default list.
     */
    private ArrayList<StatusListBean> statusList;

    /**
     * This list and labelList hold raw strings, not bean objects. Nothing checks their content, so
     * empty or duplicate entries are kept as given.
     */
    private ArrayList<String> backImgListUrl;
    private ArrayList<String> labelList;
    /**
     * The elements are GiftListBean entries, each carrying its own userId, chatCoin and giftCnt
     * values.
     */
    private ArrayList<GiftListBean> giftList;
    /**
     * The field keeps an "m" prefix, and its accessors below carry it too, as getmVedioListBeans
     * and setmVedioListBeans.
     */
    private ArrayList<VedioListBean> mVedioListBeans;
    /**
     * Unlike the other list fields, this one takes its plain name from its element type,
     * UserMedia, with no "List" suffix.
     */
    private ArrayList<UserMedia> userMedia;

    /**
     * Returns the live list rather than a copy, so a caller that adds to or removes from it
     * changes this object's content directly.
     */
    public ArrayList<String> getBackImgListUrl() {
        return backImgListUrl;
    }

    /**
     * Stores the caller's reference as it is. Later changes the caller makes to that list show
     * through this object, and passing null clears the field.
     */
    public void setBackImgListUrl(ArrayList<String> backImgListUrl) {
        this.backImgListUrl = backImgListUrl;
    }

    public ArrayList<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(ArrayList<String> labelList) {
        this.labelList = labelList;
    }

    public ArrayList<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public ArrayList<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(ArrayList<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    /**
     * Returns the same list object that was stored, or null if setmVedioListBeans was never
     * called.
     */
    public ArrayList<VedioListBean> getmVedioListBeans() {
        return mVedioListBeans;
    }

    public void setmVedioListBeans(ArrayList<VedioListBean> mVedioListBeans) {
        this.mVedioListBeans = mVedioListBeans;
    }

    /**
     * Returns the stored list itself, so iterating over it while another party replaces or changes
     * it is not guarded in any way.
     */
    public ArrayList<UserMedia> getUserMedia() {
        return userMedia;
    }

    public void setUserMedia(ArrayList<UserMedia> userMedia) {
        this.userMedia = userMedia;
    }

    /**
     * One status entry. id, userId and createDate are longs and status is an int, all zero until
     * set. Most other members are typed Object, so a reader must check and cast whatever value was
     * stored. The same-named members in VedioListBean are Strings or an int, so values cannot be
     * moved between the two types without conversion.
     */
    public static class StatusListBean implements Serializable{
        private long id;
        /**
         * Typed Object, so it accepts any value, including null. Callers must cast it to its real
         * type before use.
         */
        private Object ids;
        private long userId;
        private String signTitle;
        /**
         * A long that defaults to 0 when unset. VedioListBean keeps its createDate as a String, so
         * the two types are not interchangeable.
         */
        private long createDate;
        private int status;
        private Object ext1;
        /**
         * This is the only String member besides signTitle. Every other non-numeric member of this
         * class is an untyped Object.
         */
        private String vedioImgUrl;
        private Object imgurlList;
        private Object fileId;
        private Object alias;
        private Object headImageUrl;
        /**
         * Typed Object here, while VedioListBean stores statusType as an int.
         */
        private Object statusType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getSignTitle() {
            return signTitle;
        }

        public void setSignTitle(String signTitle) {
            this.signTitle = signTitle;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns the raw int with no mapping to named states; 0 is returned both when the value
         * was set to 0 and when it was never set.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getExt1() {
            return ext1;
        }

        public void setExt1(Object ext1) {
            this.ext1 = ext1;
        }

        public String getVedioImgUrl() {
            return vedioImgUrl;
        }

        public void setVedioImgUrl(String vedioImgUrl) {
            this.vedioImgUrl = vedioImgUrl;
        }

        /**
         * Returns whatever object was stored. It may be a list, a string or null, because nothing
         * here restricts the type.
         */
        public Object getImgurlList() {
            return imgurlList;
        }

        public void setImgurlList(Object imgurlList) {
            this.imgurlList = imgurlList;
        }

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public Object getAlias() {
            return alias;
        }

        public void setAlias(Object alias) {
            this.alias = alias;
        }

        public Object getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(Object headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public Object getStatusType() {
            return statusType;
        }

        public void setStatusType(Object statusType) {
            this.statusType = statusType;
        }
    }

    /**
     * One gift entry. Only userId, chatCoin, giftCnt, giftCode and giftUrl have concrete types;
     * the other sixteen members are Object. giftUrl is declared after its accessors, which Java
     * permits because field order inside a class does not affect method access.
     */
    public static class GiftListBean implements Serializable{
        /**
         * id is Object here but a long in StatusListBean and UserMedia, and a String in
         * VedioListBean, so code comparing ids across these types must convert them first.
         */
        private Object id;
        private Object ids;
        private long userId;
        private Object vedioUserId;
        private Object rechargeChannel;
        private Object money;
        private Object rechargeTime;
        private Object rechargeProject;
        private Object promotionChannel;
        private Object systemType;
        private Object accountId;
        private Object rechargeType;
        private Object startDate;
        private Object endDate;
        /**
         * An int here, while ImLimitRespBean stores chatCoin as a double.
         */
        private int chatCoin;
        /**
         * An int count that defaults to 0. Nothing stops a negative value from being set.
         */
        private int giftCnt;
        private Object user;
        private String giftCode;
        private Object vedioTime;
        private Object settleStatus;
        private Object tableName;

        /**
         * Reads giftUrl, which is declared below this accessor. The method still sees the field
         * because Java resolves members by class, not by text order.
         */
        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        /**
         * giftUrl is a String, and it is null until setGiftUrl is called.
         */
        private String giftUrl;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public Object getVedioUserId() {
            return vedioUserId;
        }

        public void setVedioUserId(Object vedioUserId) {
            this.vedioUserId = vedioUserId;
        }

        public Object getRechargeChannel() {
            return rechargeChannel;
        }

        public void setRechargeChannel(Object rechargeChannel) {
            this.rechargeChannel = rechargeChannel;
        }

        /**
         * money is typed Object, so no arithmetic is possible on it without a cast, and its
         * numeric type is not fixed by this class.
         */
        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public Object getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(Object rechargeTime) {
            this.rechargeTime = rechargeTime;
        }

        public Object getRechargeProject() {
            return rechargeProject;
        }

        public void setRechargeProject(Object rechargeProject) {
            this.rechargeProject = rechargeProject;
        }

        public Object getPromotionChannel() {
            return promotionChannel;
        }

        public void setPromotionChannel(Object promotionChannel) {
            this.promotionChannel = promotionChannel;
        }

        public Object getSystemType() {
            return systemType;
        }

        public void setSystemType(Object systemType) {
            this.systemType = systemType;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public Object getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(Object rechargeType) {
            this.rechargeType = rechargeType;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        /**
         * Returns the int as stored; 0 means either a true zero or an unset value.
         */
        public int getChatCoin() {
            return chatCoin;
        }

        public void setChatCoin(int chatCoin) {
            this.chatCoin = chatCoin;
        }

        public int getGiftCnt() {
            return giftCnt;
        }

        public void setGiftCnt(int giftCnt) {
            this.giftCnt = giftCnt;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public String getGiftCode() {
            return giftCode;
        }

        public void setGiftCode(String giftCode) {
            this.giftCode = giftCode;
        }

        public Object getVedioTime() {
            return vedioTime;
        }

        public void setVedioTime(Object vedioTime) {
            this.vedioTime = vedioTime;
        }

        public Object getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(Object settleStatus) {
            this.settleStatus = settleStatus;
        }

        public Object getTableName() {
            return tableName;
        }

        public void setTableName(Object tableName) {
            this.tableName = tableName;
        }
    }

    /**
     * One video entry. All identifier, date and status members are Strings, while userId is a long
     * and statusType an int. fileUrl and vedioUrl are declared between the accessors, not at the
     * top with the other fields.
     */
    public static class VedioListBean implements Serializable{
        private String id;
        private String ids;
        private long userId;
        private String signTitle;
        /**
         * A String here, unlike the long createDate in StatusListBean and UserMedia, so any date
         * arithmetic requires parsing it first.
         */
        private String createDate;
        private String status;
        private String ext1;
        private String vedioImgUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        /**
         * fileUrl is null until setFileUrl is called. UserMedia has a field of the same name and
         * type.
         */
        private String fileUrl;
        private String imgurlList;
        private String fileId;
        private String alias;
        private String headImageUrl;
        /**
         * An int defaulting to 0, while StatusListBean and UserMedia type the same member as
         * Object.
         */
        private int statusType;

        /**
         * Returns vedioUrl, a String field declared just below this method.
         */
        public String getVedioUrl() {
            return vedioUrl;
        }

        public void setVedioUrl(String vedioUrl) {
            this.vedioUrl = vedioUrl;
        }

        /**
         * Distinct from fileUrl and vedioImgUrl: these are three separate String fields that are
         * set and read independently.
         */
        private String vedioUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getSignTitle() {
            return signTitle;
        }

        public void setSignTitle(String signTitle) {
            this.signTitle = signTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getVedioImgUrl() {
            return vedioImgUrl;
        }

        public void setVedioImgUrl(String vedioImgUrl) {
            this.vedioImgUrl = vedioImgUrl;
        }

        public String getImgurlList() {
            return imgurlList;
        }

        public void setImgurlList(String imgurlList) {
            this.imgurlList = imgurlList;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        /**
         * Returns a primitive, so the result is never null; an unset value reads as 0.
         */
        public int getStatusType() {
            return statusType;
        }

        public void setStatusType(int statusType) {
            this.statusType = statusType;
        }
    }

    /**
     * One media entry with more than thirty members. Numeric ids, counts and flags such as type,
     * lock, verifyStatus, isAnchorVerify, praiseCnt and commentCnt are primitives that start at
     * zero. Most other members are Object, and only imgurl and fileUrl are Strings.
     */
    public static class UserMedia implements Serializable{
        private long id;
        private Object ids;
        private long userId;
        /**
         * fileId is a long here but an Object in StatusListBean and a String in VedioListBean.
         */
        private long fileId;
        private int type;
        private long createDate;
        /**
         * A plain int field with an ordinary getter and setter, and no other meaning in this
         * class.
         */
        private int lock;
        private Object file;
        private Object title;
        private Object signId;
        private Object vedioFileId;
        private Object statusType;
        private int verifyStatus;
        private Object isHeadImg;
        /**
         * imgurl is a String, while its sibling vediourl is an untyped Object.
         */
        private String imgurl;
        private Object vediourl;
        private Object anchor;
        private Object user;
        private Object birthday;
        private Object applyDate;
        private Object verifyReason;
        private Object alias;
        private Object headImageUrl;
        private int isAnchorVerify;
        private Object voiceTime;
        /**
         * Like commentCnt, this is an int that starts at 0, and nothing prevents a negative value.
         */
        private int praiseCnt;
        private int commentCnt;
        private Object hasAttention;
        private Object isOnLine;
        private Object isComment;

        /**
         * Reads fileUrl, which is declared just below this method.
         */
        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        /**
         * Only imgurl and fileUrl carry String URLs in this class. headImageUrl and vediourl are
         * Object.
         */
        private String fileUrl;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getFileId() {
            return fileId;
        }

        public void setFileId(long fileId) {
            this.fileId = fileId;
        }

        /**
         * Returns the raw int type code; this class defines no named constants for its values.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        /**
         * file is an untyped Object, separate from both fileId and fileUrl.
         */
        public Object getFile() {
            return file;
        }

        public void setFile(Object file) {
            this.file = file;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getSignId() {
            return signId;
        }

        public void setSignId(Object signId) {
            this.signId = signId;
        }

        public Object getVedioFileId() {
            return vedioFileId;
        }

        public void setVedioFileId(Object vedioFileId) {
            this.vedioFileId = vedioFileId;
        }

        public Object getStatusType() {
            return statusType;
        }

        public void setStatusType(Object statusType) {
            this.statusType = statusType;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public Object getIsHeadImg() {
            return isHeadImg;
        }

        public void setIsHeadImg(Object isHeadImg) {
            this.isHeadImg = isHeadImg;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public Object getVediourl() {
            return vediourl;
        }

        public void setVediourl(Object vediourl) {
            this.vediourl = vediourl;
        }

        public Object getAnchor() {
            return anchor;
        }

        public void setAnchor(Object anchor) {
            this.anchor = anchor;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(Object applyDate) {
            this.applyDate = applyDate;
        }

        public Object getVerifyReason() {
            return verifyReason;
        }

        public void setVerifyReason(Object verifyReason) {
            this.verifyReason = verifyReason;
        }

        public Object getAlias() {
            return alias;
        }

        public void setAlias(Object alias) {
            this.alias = alias;
        }

        public Object getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(Object headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        /**
         * Returns an int, not a boolean, so callers compare it to a number themselves.
         */
        public int getIsAnchorVerify() {
            return isAnchorVerify;
        }

        public void setIsAnchorVerify(int isAnchorVerify) {
            this.isAnchorVerify = isAnchorVerify;
        }

        public Object getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(Object voiceTime) {
            this.voiceTime = voiceTime;
        }

        public int getPraiseCnt() {
            return praiseCnt;
        }

        public void setPraiseCnt(int praiseCnt) {
            this.praiseCnt = praiseCnt;
        }

        public int getCommentCnt() {
            return commentCnt;
        }

        public void setCommentCnt(int commentCnt) {
            this.commentCnt = commentCnt;
        }

        public Object getHasAttention() {
            return hasAttention;
        }

        public void setHasAttention(Object hasAttention) {
            this.hasAttention = hasAttention;
        }

        public Object getIsOnLine() {
            return isOnLine;
        }

        public void setIsOnLine(Object isOnLine) {
            this.isOnLine = isOnLine;
        }

        public Object getIsComment() {
            return isComment;
        }

        public void setIsComment(Object isComment) {
            this.isComment = isComment;
        }
    }
}
