package com.zoho.answerbot.chat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares no members of its own beyond what AppCompatActivity provides.
 */
public abstract class ChatBase extends AppCompatActivity {
}
