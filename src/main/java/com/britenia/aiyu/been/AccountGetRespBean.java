/*
 * Holds one account response as plain mutable fields, each with its own getter and setter, plus a
 * toString that prints them all. Nothing is computed or checked here: every setter stores its
 * argument as given. Unset primitives read as 0 or 0.0, and unset object fields read as null. The
 * class extends BaseResponseBean, but toString does not call the superclass, so whatever that base
 * holds is left out of the printed form.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.other.app.http.resp.AccountScore;

import java.util.Date;

public class AccountGetRespBean extends BaseResponseBean {

    /**
     * A primitive long, so a response without this value leaves it at 0, and 0 cannot be told
     * apart from a missing id; the other primitive fields behave the same way.
     */
    private long id;
   /**
    * Declared as Object, so any value can be stored here, including a string, a number, a map or
    * null; callers must check its runtime type before casting, and a wrong cast fails with
    * ClassCastException. The same holds for the other Object fields below.
    */
   private Object ids;
    private long userId;
    /**
     * Stored as double, so decimal values are binary approximations: adding 0.1 and 0.2 gives
     * 0.30000000000000004, so sums or comparisons built from these getters may need rounding.
     */
    private double totalcashCount;
    private double reflectcashCount;
    private double amountSettled;
    private String accountType;
    private String accountWebchat;
    private String accountAlipay;
    private String accountBankCard;
    private String withdrawalsAccount;
    private int chatCoin;
    private int reflectcashMin;
    private int invitorAnchorCnt;
    private double invitorAnchorCashCount;
    private int invitorUserCnt;
    private double invitorUserCashCount;
    private int invitorUserPayCnt;
    /**
     * invitorAnchorCount and invitorAnchorCnt above are separate fields with separate accessors;
     * neither is derived from the other or kept in step with it.
     */
    private int invitorAnchorCount;
    private int invitorUserCount;
    private AccountScore accountScore;
  /**
   * The end value is kept as a Date, while createDate below is a raw long, so converting between
   * the two representations is left to callers.
   */
  private Date endDate;
    private int vipEndDay;
    /**
     * Package-private, unlike most fields, so code in com.britenia.aiyu.been can read and write it
     * directly without the accessors. It is held as a String, so any numeric use needs parsing,
     * which throws NumberFormatException on text that is not a number.
     */
    String sourceReChargeRate;
    /**
     * Same package-private String form as sourceReChargeRate; it must be parsed before any
     * arithmetic is done with it.
     */
    String anchorPlatFormRate;
    private long createDate;
 /**
  * lastupDate is an untyped Object while createDate above is a long, so the two cannot be compared
  * without first checking what this one actually holds.
  */
 private Object lastupDate;
 private Object accountMiyu;
private Object ext1;
private Object ext2;
    /**
     * name is a String, but toString prints it without the single quotes that wrap the other
     * String fields.
     */
    private String name;
    private Object code;
    private Object mobile;
    /**
     * Declared among the contact fields, but toString prints it near the end, after alias; its
     * setter sits at the top of the accessors and its getter near the bottom.
     */
    private String depositBank;
    private int freeVedioMts;
    private Object invitorAnchorEarnCnt;
    private int rechargeCnt;
    private Object anchorEarnCnt;
    private int subChatCoin;
   private Object alias;
   private Object giftMon;
   private Object giftDay;

    @Override
    public String toString() {
        // Concatenation turns each field into text with String.valueOf, so null prints as null.
        // Most String fields are wrapped in single quotes, so an unset accountType appears as
        // accountType='null', which looks the same as the literal text null. Object fields go
        // through their own toString. The printed order does not follow the declaration order.
        return "AccountGetRespBean{" +
                "id=" + id +
                ", ids=" + ids +
                ", userId=" + userId +
                ", totalcashCount=" + totalcashCount +
                ", reflectcashCount=" + reflectcashCount +
                ", amountSettled=" + amountSettled +
                ", accountType='" + accountType + '\'' +
                ", accountWebchat='" + accountWebchat + '\'' +
                ", accountAlipay='" + accountAlipay + '\'' +
                ", accountBankCard='" + accountBankCard + '\'' +
                ", withdrawalsAccount='" + withdrawalsAccount + '\'' +
                ", chatCoin=" + chatCoin +
                ", reflectcashMin=" + reflectcashMin +
                ", invitorAnchorCnt=" + invitorAnchorCnt +
                ", invitorAnchorCashCount=" + invitorAnchorCashCount +
                ", invitorUserCnt=" + invitorUserCnt +
                ", invitorUserCashCount=" + invitorUserCashCount +
                ", invitorUserPayCnt=" + invitorUserPayCnt +
                ", invitorAnchorCount=" + invitorAnchorCount +
                ", invitorUserCount=" + invitorUserCount +
                ", accountScore=" + accountScore +
                ", endDate=" + endDate +
                ", vipEndDay=" + vipEndDay +
                ", sourceReChargeRate='" + sourceReChargeRate + '\'' +
                ", anchorPlatFormRate='" + anchorPlatFormRate + '\'' +
                ", createDate=" + createDate +
                ", lastupDate=" + lastupDate +
                ", accountMiyu=" + accountMiyu +
                ", ext1=" + ext1 +
                ", ext2=" + ext2 +
                ", name=" + name +
                ", code=" + code +
                ", mobile=" + mobile +
                ", freeVedioMts=" + freeVedioMts +
                ", invitorAnchorEarnCnt=" + invitorAnchorEarnCnt +
                ", rechargeCnt=" + rechargeCnt +
                ", anchorEarnCnt=" + anchorEarnCnt +
                ", subChatCoin=" + subChatCoin +
                ", alias=" + alias +
                ", depositBank='" + depositBank + '\'' +
                ", giftMon=" + giftMon +
                ", giftDay=" + giftDay +
                '}';
    }

    /**
     * The only accessor placed before the getters; the matching getDepositBank is near the end of
     * the class.
     */
    public void setDepositBank(String depositBank) {
      this.depositBank = depositBank;
    }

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

    public double getTotalcashCount() {
        return totalcashCount;
    }

    public void setTotalcashCount(double totalcashCount) {
        this.totalcashCount = totalcashCount;
    }

    public double getReflectcashCount() {
        return reflectcashCount;
    }

    public void setReflectcashCount(double reflectcashCount) {
        this.reflectcashCount = reflectcashCount;
    }

    public double getAmountSettled() {
        return amountSettled;
    }

    public void setAmountSettled(double amountSettled) {
        this.amountSettled = amountSettled;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountWebchat() {
        return accountWebchat;
    }

    public void setAccountWebchat(String accountWebchat) {
        this.accountWebchat = accountWebchat;
    }

    public String getAccountAlipay() {
        return accountAlipay;
    }

    public void setAccountAlipay(String accountAlipay) {
        this.accountAlipay = accountAlipay;
    }

    public String getAccountBankCard() {
        return accountBankCard;
    }

    public void setAccountBankCard(String accountBankCard) {
        this.accountBankCard = accountBankCard;
    }

    public String getWithdrawalsAccount() {
        return withdrawalsAccount;
    }

    public void setWithdrawalsAccount(String withdrawalsAccount) {
        this.withdrawalsAccount = withdrawalsAccount;
    }

    public int getChatCoin() {
        return chatCoin;
    }

    public void setChatCoin(int chatCoin) {
        this.chatCoin = chatCoin;
    }

    public int getReflectcashMin() {
        return reflectcashMin;
    }

    public void setReflectcashMin(int reflectcashMin) {
        this.reflectcashMin = reflectcashMin;
    }

    public int getInvitorAnchorCnt() {
        return invitorAnchorCnt;
    }

    public void setInvitorAnchorCnt(int invitorAnchorCnt) {
        this.invitorAnchorCnt = invitorAnchorCnt;
    }

    public double getInvitorAnchorCashCount() {
        return invitorAnchorCashCount;
    }

    public void setInvitorAnchorCashCount(double invitorAnchorCashCount) {
        this.invitorAnchorCashCount = invitorAnchorCashCount;
    }

    public int getInvitorUserCnt() {
        return invitorUserCnt;
    }

    public void setInvitorUserCnt(int invitorUserCnt) {
        this.invitorUserCnt = invitorUserCnt;
    }

    public double getInvitorUserCashCount() {
        return invitorUserCashCount;
    }

    public void setInvitorUserCashCount(double invitorUserCashCount) {
        this.invitorUserCashCount = invitorUserCashCount;
    }

    public int getInvitorUserPayCnt() {
        return invitorUserPayCnt;
    }

    public void setInvitorUserPayCnt(int invitorUserPayCnt) {
        this.invitorUserPayCnt = invitorUserPayCnt;
    }

    public int getInvitorAnchorCount() {
        return invitorAnchorCount;
    }

    public void setInvitorAnchorCount(int invitorAnchorCount) {
        this.invitorAnchorCount = invitorAnchorCount;
    }

    public int getInvitorUserCount() {
        return invitorUserCount;
    }

    public void setInvitorUserCount(int invitorUserCount) {
        this.invitorUserCount = invitorUserCount;
    }

    public AccountScore getAccountScore() {return accountScore; }

    public void setAccountScore(AccountScore accountScore) { this.accountScore = accountScore; }

/**
 * Returns the stored Date itself, so a caller that calls setTime on the result also changes this
 * bean's endDate.
 */
public Date getEndDate() {
        return endDate;
        }

        /**
         * Keeps the caller's Date instance, so any later change the caller makes to it shows
         * through getEndDate.
         */
        public void setEndDate(Date endDate) {
        this.endDate = endDate;
        }

        public int getVipEndDay() {
        return vipEndDay;
        }

        public void setVipEndDay(int vipEndDay) {
        this.vipEndDay = vipEndDay;
        }

        public String getSourceReChargeRate() {
        return sourceReChargeRate;
        }

        public void setSourceReChargeRate(String sourceReChargeRate) {
        this.sourceReChargeRate = sourceReChargeRate;
        }

        public String getAnchorPlatFormRate() {
        return anchorPlatFormRate;
        }

        public void setAnchorPlatFormRate(String anchorPlatFormRate) {
        this.anchorPlatFormRate = anchorPlatFormRate;
        }


    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

public Object getLastupDate() {
        return lastupDate;
        }
       public void setLastupDate(Object lastupDate) {
    this.lastupDate = lastupDate;
        }
       public Object getAccountMiyu() {
    return accountMiyu;
        }
       public void setAccountMiyu(Object accountMiyu) {
    this.accountMiyu = accountMiyu;
        }
       public Object getExt1() {
    return ext1;
        }
       public void setExt1(Object ext1) {
    this.ext1 = ext1;
        }
       public Object getExt2() {
    return ext2;
        }
       public void setExt2(Object ext2) {
    this.ext2 = ext2;
        }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

public Object getCode() {
    return code;
        }

         public void setCode(Object code) {
    this.code = code;
        }
    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public int getFreeVedioMts() {
        return freeVedioMts;
    }

    public void setFreeVedioMts(int freeVedioMts) {
        this.freeVedioMts = freeVedioMts;
    }

public Object getInvitorAnchorEarnCnt() {
    return invitorAnchorEarnCnt;
        }

        public void setInvitorAnchorEarnCnt(Object invitorAnchorEarnCnt) {
    this.invitorAnchorEarnCnt = invitorAnchorEarnCnt;
        }

    public int getRechargeCnt() {
        return rechargeCnt;
    }

    public void setRechargeCnt(int rechargeCnt) {
        this.rechargeCnt = rechargeCnt;
    }

public Object getAnchorEarnCnt() {
    return anchorEarnCnt;
        }

        public void setAnchorEarnCnt(Object anchorEarnCnt) {
    this.anchorEarnCnt = anchorEarnCnt;
        }

    public int getSubChatCoin() {
        return subChatCoin;
    }

    public void setSubChatCoin(int subChatCoin) {
        this.subChatCoin = subChatCoin;
    }

public Object getAlias() {
    return alias;
        }

        public void setAlias(Object alias) {
    this.alias = alias;
        }

    /**
     * Getter for the field whose setter sits at the top of the accessor block.
     */
    public String getDepositBank() {return depositBank;}

public Object getGiftMon() {
    return giftMon;
        }

        public void setGiftMon(Object giftMon) {
    this.giftMon = giftMon;
        }

public Object getGiftDay() {
    return giftDay;
        }

        public void setGiftDay(Object giftDay) {
    this.giftDay = giftDay;
        }

}
