package com.zoho.desk.asap.api;

import android.content.Context;

import com.zoho.desk.asap.api.response.DeskUserProfile;

public interface ZDPortalChatInterface {

    void initChat(Context context, String appKey, String accessKey, ZohoDeskPortalSDK.DataCenter dataCenter, boolean isLogsEnabled);

    void enablePush(String token, boolean isTestDevice);

    void setUserPref(DeskUserProfile deskUserProfile);
}
