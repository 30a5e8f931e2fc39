/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.other.app.http.resp;

public class UserMediaListRespBean {
}
