package com.zoho.desk.asap.api.repositorys;

import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;

import retrofit2.Call;
import okhttp3.ResponseBody;

import java.util.HashMap;

/**
 * Deletes a topic comment, or a single reply under it. The result goes to a CommentDeleteHandler2
 * that is built on this task.
 */
public final class DeleteTopicComment extends BaseRequestTask {

    public final ZDPortalCallback.CommentDeleteCallback deleteCallback;
    public final String replyId;
    public final String topicId;
    public final String commentId;

    public DeleteTopicComment(CommunityRepository communityRepository, HashMap paramsMap, ZDPortalCallback.CommentDeleteCallback callback, ZDPortalCallback.CommentDeleteCallback deleteCallback, String replyId, String topicId, String commentId) {
        super(communityRepository, paramsMap, callback);
        this.deleteCallback = deleteCallback;
        this.replyId = replyId;
        this.topicId = topicId;
        this.commentId = commentId;
    }

    @Override
    public final void run() {
        super.run();
        // If super.run() left an exception, no delete request is sent.
        if(exception != null) return;
        CommentDeleteHandler2 listener = new CommentDeleteHandler2(this);
        Call<ResponseBody> call;
        // Without a reply id the comment itself is deleted, otherwise only the reply
        if(TextUtils.isEmpty(replyId)){
            // TextUtils.isEmpty treats both null and "" as having no reply id, so either value
            // deletes the whole comment.
            call = DeskBaseAPIRepository.networkInterface.deleteTopicComment(topicId, commentId, params, authToken);
        } else {
            call = DeskBaseAPIRepository.networkInterface.deleteTopicCommentReply(topicId, commentId, replyId, params, authToken);
        }
        call.enqueue(listener);
    }
}
