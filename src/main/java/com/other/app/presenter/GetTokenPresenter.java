/*
 * Holds an Activity for the CommentPresenter base; requestToken has an empty body and sends
 * nothing.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;

public class GetTokenPresenter extends CommentPresenter {

    public GetTokenPresenter(Activity activity) {
        super(activity);
    }

    public void requestToken() {
    }
}
