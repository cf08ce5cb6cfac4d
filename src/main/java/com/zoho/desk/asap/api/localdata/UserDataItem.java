/*
 * One UserData row: a key and its value, which may be null.
 */
package com.zoho.desk.asap.api.localdata;

public class UserDataItem {

    public String key;

    public String value;
}
