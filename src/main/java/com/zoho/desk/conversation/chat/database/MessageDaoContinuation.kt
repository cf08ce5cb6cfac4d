package com.zoho.desk.conversation.chat.database
