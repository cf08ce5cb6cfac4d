package com.zoho.desk.conversation.pojo.resources;

public class ZDZIABOT extends ZDGCBOT {
}
