/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.britenia.aiyu.been;

public class PublicStatusBean {
}
