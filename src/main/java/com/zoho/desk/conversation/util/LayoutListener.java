/*
 * Empty interface whose only shown use is as GCTextView's listener argument.
 */
package com.zoho.desk.conversation.util;

public  interface LayoutListener {
}
