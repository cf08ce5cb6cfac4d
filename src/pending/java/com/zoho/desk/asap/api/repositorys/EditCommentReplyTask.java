package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Edits one community comment reply. The topic, comment and reply ids together identify it, and
 * the JSON body is sent as given.
 */
public final class EditCommentReplyTask extends BaseRequestTask {

    public final JsonObject replyBody;
    public final String topicId;
    public final String commentId;
    public final String replyId;
    public final ZDPortalCallback.CommunityUpdateCommentCallback callback16;

    public EditCommentReplyTask(CommunityRepository communityRepository, HashMap hashMap, ZDPortalCallback.CommunityUpdateCommentCallback communityUpdateCommentCallback, JsonObject jsonObject, String str, String str2, String str3, ZDPortalCallback.CommunityUpdateCommentCallback communityUpdateCommentCallback2) {
        super(communityRepository, hashMap, communityUpdateCommentCallback);
        this.replyBody = jsonObject;
        this.topicId = str;
        this.commentId = str2;
        this.replyId = str3;
        this.callback16 = communityUpdateCommentCallback2;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // A setup error skips the edit, leaving the reply unchanged.
        if (this.exception != null) {
            return;
        }
        // All three ids are Strings, so passing them in the wrong order still compiles but sends
        // the wrong ids.
        DeskBaseAPIRepository.networkInterface.editCommunityCommentReply(this.replyBody, this.topicId, this.commentId, this.replyId, this.params, this.authToken).enqueue(new TopicCommentUpdateHandler(this));
    }
}
