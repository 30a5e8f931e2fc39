/*
 * An empty class marked Serializable; its instances carry no fields to serialize.
 */
package com.britenia.aiyu.uikit.http.been.info;

import java.io.Serializable;

public class HeadImageFileInfo implements Serializable {
}
