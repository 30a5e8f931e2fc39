/*
 * Declares no fields or methods; implementing Serializable only lets instances go where
 * Serializable is required.
 */
package com.other.app.http.resp;

import java.io.Serializable;

public class AccountScore implements Serializable {
}
