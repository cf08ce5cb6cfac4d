/*
 * Callback that receives a single string result through onResult.
 */
package com.zoho.desk.conversation.chat.util;

public interface StringCallback {
    void onResult(String s);
}
