package com.zoho.desk.conversation.pojo.resources;

public class ZDIMTALK extends ZDGCBOT {
}
