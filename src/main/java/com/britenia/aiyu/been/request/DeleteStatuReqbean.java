/*
 * Holds a single String Id; the field is capitalised, while its accessors are getId and setId.
 */
package com.britenia.aiyu.been.request;

public class DeleteStatuReqbean {

    private String Id;

    @Override
    public String toString() {
        return "DeleteStatuReqbean{" +
               "Id='" + Id + '\'' +
                '}';
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
