/*
 * Empty Serializable base type, so request beans extending it can be serialized.
 */
package com.britenia.aiyu.uikit.http.been.request.base;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {
}
