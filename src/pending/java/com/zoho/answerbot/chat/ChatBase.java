package com.zoho.answerbot.chat;

import j.l_2;

/**
 * Declares no members of its own beyond what l_2 provides.
 */
public abstract class ChatBase extends l_2 {
}
