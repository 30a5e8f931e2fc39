/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.britenia.aiyu.been;

public class StatusCommentBean {
}
