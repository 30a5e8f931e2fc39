/*
 * Selects a status by its long id, with a lastId marker kept as text, for a comments request.
 */
package com.britenia.aiyu.been.request;

public class CommentReqBean  {


    /**
     * statusId
     * lastId
     */
    private long statusId;
    private String lastId;

    @Override
    public String toString() {
        // No separator before lastId, so statusId 5 and lastId "9" print as
        // CommentReqBean{statusId=5lastId=9}.
        return "CommentReqBean{" +
                "statusId=" + statusId +
                "lastId="+lastId+"}";
    }

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }
}
