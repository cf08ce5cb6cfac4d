/*
 * Holds one shared ChatItemDiffCallback for every user of this class.
 */
package com.zoho.desk.conversation.chat;

public abstract class ChatDefaults
{
  public static final ChatItemDiffCallback instance = new ChatItemDiffCallback();
}
