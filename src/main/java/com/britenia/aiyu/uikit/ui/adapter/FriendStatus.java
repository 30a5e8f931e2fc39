/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.britenia.aiyu.uikit.ui.adapter;

import java.io.Serializable;

public class FriendStatus implements Serializable {
}
