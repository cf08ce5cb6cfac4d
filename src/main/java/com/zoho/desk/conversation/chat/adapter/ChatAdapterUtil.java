/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.zoho.desk.conversation.chat.adapter;

public final class ChatAdapterUtil {}
