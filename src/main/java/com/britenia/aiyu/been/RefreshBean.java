/*
 * Wraps a single account string in a nested holder object, giving a two-level shape with getters
 * and setters at each level.
 */
package com.britenia.aiyu.been;

public class RefreshBean {

    AcountObject acountObject;

    public AcountObject getAcountObject() {
        return acountObject;
    }

    public void setAcountObject(AcountObject acountObject) {
        this.acountObject = acountObject;
    }

    /**
     * Static, so it can be created without a RefreshBean; its only constructor requires the
     * account, and no no-argument constructor exists.
     */
    public static class AcountObject {
        /**
         * Public, so the account can also be read or changed directly, bypassing the setter.
         */
        public String account;

        @Override
        public String toString() {
            return "AcountObject{" +
                    "account='" + account + '\'' +
                    '}';
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public AcountObject(String account) {
            this.account = account;
        }

    }
}
