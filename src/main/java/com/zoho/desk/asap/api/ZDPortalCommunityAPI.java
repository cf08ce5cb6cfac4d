/*
 * Exposes the portal's community features (topics, comments and replies, categories, forums,
 * attachments, follows and votes) as static calls that each send one request object. Every method
 * follows the same path: it checks ZohoDeskAPIImpl.checkInit(), builds one task from the
 * repositorys package from the community repository, the caller's header map, any identifiers or
 * converted body, and the callback, then hands that task to the same repository's sendAPI or
 * sendAuthenticatedAPI. The class itself keeps no state; everything shared lives in the
 * communityAPIRepository of the ZohoDeskAPIImpl instance. Creating, editing, deleting, following,
 * voting, moving and uploading use sendAuthenticatedAPI, as do drafts, followed lists and the
 * comment trend, while the other reads use sendAPI. Each method returns void, so results reach the
 * caller only through the callback.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.AddCommentTask;
import com.zoho.desk.asap.api.repositorys.AddTopic;
import com.zoho.desk.asap.api.repositorys.CategoryFollowersRequest;
import com.zoho.desk.asap.api.repositorys.CommunityAddCommentRequest;
import com.zoho.desk.asap.api.repositorys.CommunityAttachmentDeleteTask;
import com.zoho.desk.asap.api.repositorys.CommunityAttachmentUploadRequest;
import com.zoho.desk.asap.api.repositorys.CommunityCategoriesList2;
import com.zoho.desk.asap.api.repositorys.CommunityCategoryRequest;
import com.zoho.desk.asap.api.repositorys.CommunityCommentEditTask;
import com.zoho.desk.asap.api.repositorys.CommunityFollowRequest;
import com.zoho.desk.asap.api.repositorys.CommunityFollowTask;
import com.zoho.desk.asap.api.repositorys.CommunityForumsRequest;
import com.zoho.desk.asap.api.repositorys.CommunityPreferencesRequest;
import com.zoho.desk.asap.api.repositorys.CommunityTopicsSearchTask;
import com.zoho.desk.asap.api.repositorys.CommunityTopicsTask;
import com.zoho.desk.asap.api.repositorys.CommunityTopicDetailsTask;
import com.zoho.desk.asap.api.repositorys.DeleteTopicComment;
import com.zoho.desk.asap.api.repositorys.DeleteTopicTask;
import com.zoho.desk.asap.api.repositorys.DraftsListTask;
import com.zoho.desk.asap.api.repositorys.EditCommentReplyTask;
import com.zoho.desk.asap.api.repositorys.FollowedTopicsTask;
import com.zoho.desk.asap.api.repositorys.GetCommunityCategoryTask;
import com.zoho.desk.asap.api.repositorys.MostDiscussedTopicsRequest;
import com.zoho.desk.asap.api.repositorys.MostPopularTopics;
import com.zoho.desk.asap.api.repositorys.MoveTopicTask;
import com.zoho.desk.asap.api.repositorys.MyFollowedCommunityCategories;
import com.zoho.desk.asap.api.repositorys.RelatedArticles;
import com.zoho.desk.asap.api.repositorys.TopContributorsTask;
import com.zoho.desk.asap.api.repositorys.TopicAttachmentDownloadTask;
import com.zoho.desk.asap.api.repositorys.TopicCommentAttachmentTask;
import com.zoho.desk.asap.api.repositorys.TopicCommentTrendRequest;
import com.zoho.desk.asap.api.repositorys.TopicCommentsTask;
import com.zoho.desk.asap.api.repositorys.TopicDetailsByPermalink;
import com.zoho.desk.asap.api.repositorys.TopicParticipantsTask;
import com.zoho.desk.asap.api.repositorys.TopicsListTask;
import com.zoho.desk.asap.api.repositorys.UnrepliedTopics;
import com.zoho.desk.asap.api.repositorys.UpdateTopicRequest;
import com.zoho.desk.asap.api.repositorys.UserCommentsTask;
import com.zoho.desk.asap.api.repositorys.VoteTopicRequest;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.File;
import java.util.HashMap;

/**
 * Has no fields; each method reads the repository again through ZohoDeskAPIImpl.getInstance() on
 * every call, so there is nothing here to reset or share between calls.
 */
public class ZDPortalCommunityAPI {
    public static void getTopicCommentsByUser(ZDPortalCallback.CommunityTopicCommentsCallback callback, String userId, HashMap<String, String> headerParameters) {
        // Only when checkInit returns true is a task built and sent; otherwise the method returns
        // without calling anything on the callback, so a caller that is not yet initialised gets
        // no reply from this code.
        if(ZohoDeskAPIImpl.checkInit()) {
            // userId is the only identifier; the same callback object fills both callback slots of
            // UserCommentsTask, and the request goes out through sendAPI.
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new UserCommentsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, userId, callback));
        }
    }

    /**
     * The parameters map holds Object values and is passed through APIProviderUtil.convertToJson
     * before the task is built, so AddTopic receives the converted body rather than the map; the
     * send uses sendAuthenticatedAPI.
     */
    public static void addNewTopic(ZDPortalCallback.CommunityAddTopicCallback callback, HashMap<String, Object> parameters, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new AddTopic(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, APIProviderUtil.convertToJson(parameters), callback));
        }
    }

    /**
     * Needs both ids, topicId then commentId, after the converted body; addTopicComment below uses
     * a different task class and takes only topicId, which is how a top-level comment differs from
     * a reply.
     */
    public static void addTopicCommentReply(ZDPortalCallback.CommunityAddCommentCallback callback, HashMap<String, Object> parameters, String topicId, String commentId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityAddCommentRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, APIProviderUtil.convertToJson(parameters), topicId, commentId, callback));
        }
    }

    /**
     * Same body conversion as addNewTopic, with topicId following the converted parameters in the
     * AddCommentTask constructor.
     */
    public static void addTopicComment(ZDPortalCallback.CommunityAddCommentCallback callback, HashMap<String, Object> parameters, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new AddCommentTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, APIProviderUtil.convertToJson(parameters), topicId, callback));
        }
    }

    /**
     * Unlike most methods here, the identifier comes before the callback in the signature; inside
     * the constructor the order is back to header map, callback, categoryId, callback.
     */
    public static void getCategoryFollowers(String categoryId, ZDPortalCallback.UsersCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            // UsersCallback is shared with getTopContributors and getTopicParticipants, so one
            // callback implementation can serve all three user lists.
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CategoryFollowersRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, categoryId, callback));
        }
    }

    /**
     * Takes no identifier at all, so only the header map can vary the request; sent without
     * authentication.
     */
    public static void getMostPopularTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new MostPopularTopics(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * The three ids follow the converted body in the order topicId, commentId, replyId; swapping
     * them at the call site would address a different reply without any error from this code.
     */
    public static void editTopicCommentReply(ZDPortalCallback.CommunityUpdateCommentCallback callback, HashMap<String, Object> parameters, String topicId, String commentId, String replyId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new EditCommentReplyTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, APIProviderUtil.convertToJson(parameters), topicId, commentId, replyId, callback));
        }
    }

    /**
     * Despite the name there is no permalink argument; the task receives only the header map and
     * callback, so any value that selects the topic has to travel in headerParameters.
     */
    public static void getTopicByPermaLink(ZDPortalCallback.CommunityTopicDetailsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopicDetailsByPermalink(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * A listing, yet it goes through sendAuthenticatedAPI like the write operations, because the
     * drafts belong to the signed-in caller.
     */
    public static void getTopicDraftsList(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new DraftsListTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * No search term is passed as an argument; as with the permalink calls, the header map is the
     * only carrier of request-specific values.
     */
    public static void searchTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CommunityTopicsSearchTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Same shape as getTopics: no identifiers, a CommunityTopicsCallback, and sendAPI.
     */
    public static void getUnrepliedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new UnrepliedTopics(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Uses CommunityCategoriesList2 and the same CommunityCategoriesCallback type as
     * myFollowedCategories and myFollowedForums, so one callback can receive any of the three
     * lists.
     */
    public static void getCommunityCategories(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CommunityCategoriesList2(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * A read that still uses sendAuthenticatedAPI; topicId is the only identifier handed to
     * TopicCommentTrendRequest.
     */
    public static void getTopicCommentTrend(ZDPortalCallback.TopicCommentTrendCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new TopicCommentTrendRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, callback));
        }
    }

    /**
     * Sent through sendAuthenticatedAPI because the list is the caller's own followed categories;
     * no identifier is passed.
     */
    public static void myFollowedCategories(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new MyFollowedCommunityCategories(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Counterpart of getCommunityCategory: that one passes a categoryId, this one passes none and
     * relies on the header map, while both answer through CommunityCategoryCallback.
     */
    public static void getCommunityCategoryWithPermalink(ZDPortalCallback.CommunityCategoryCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new GetCommunityCategoryTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Body conversion first, then topicId and commentId; the reply variant is
     * editTopicCommentReply, which adds replyId after these two.
     */
    public static void editTopicComment(ZDPortalCallback.CommunityUpdateCommentCallback callback, HashMap<String, Object> parameters, String topicId, String commentId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityCommentEditTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, APIProviderUtil.convertToJson(parameters), topicId, commentId, callback));
        }
    }

    /**
     * No identifiers and sent via sendAPI, so it works without the authenticated path.
     */
    public static void getCommunityPreference(ZDPortalCallback.CommunityPreferenceCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CommunityPreferencesRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * topicId precedes attachmentId in the constructor, matching the signature; the download goes
     * through sendAPI and reports through DownloadAttachmentCallback.
     */
    public static void downloadTopicAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String attachmentId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopicAttachmentDownloadTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, attachmentId, callback));
        }
    }

    /**
     * Uses CommunityForumsRequest but returns through CommunityCategoriesCallback, so forums
     * arrive in the same callback shape as categories.
     */
    public static void myFollowedForums(ZDPortalCallback.CommunityCategoriesCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityForumsRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Following and unfollowing a category share CommunityFollowTask; the boolean is true here and
     * false in unFollowCategory, and categoryId follows it.
     */
    public static void followCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityFollowTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, true, categoryId, callback));
        }
    }

    /**
     * Shares DeleteTopicComment with deleteTopicCommentReply; passing null in the reply slot is
     * what marks this as deleting the comment itself.
     */
    public static void deleteTopicComment(ZDPortalCallback.CommentDeleteCallback callback, String topicId, String commentId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            // Argument order here differs from the other tasks: both callback slots come first,
            // then the reply id (null), then topicId and commentId. Example:
            // deleteTopicComment(cb, "t1", "c1", h) builds DeleteTopicComment(repo, h, cb, cb,
            // null, "t1", "c1").
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new DeleteTopicComment(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback, null, topicId, commentId));
        }
    }

    /**
     * Topic follows use CommunityFollowRequest, while category follows use CommunityFollowTask;
     * false here is the unfollow flag and true is passed by followTopic.
     */
    public static void unFollowTopic(ZDPortalCallback.CommunityFollowCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityFollowRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, false, topicId, callback));
        }
    }

    /**
     * topicId is the first parameter of the signature, before the callback, and is passed to
     * RelatedArticles after the callback; results arrive as ArticlesCallback.
     */
    public static void getRelatedArticlesWithTopic(String topicId, ZDPortalCallback.ArticlesCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new RelatedArticles(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, callback));
        }
    }

    /**
     * Lists comments for one topic through sendAPI; getTopicCommentsByUser uses the same callback
     * type but keys on a userId.
     */
    public static void getTopicComments(ZDPortalCallback.CommunityTopicCommentsCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopicCommentsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, callback));
        }
    }

    /**
     * The userId goes in the same constructor slot that other tasks use for topicId, right after
     * the first callback.
     */
    public static void getTopicsByUser(ZDPortalCallback.CommunityTopicsCallback callback, String userId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CommunityTopicsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, userId, callback));
        }
    }

    /**
     * Looks a topic up by id; getTopicByPermaLink answers through the same
     * CommunityTopicDetailsCallback but passes no id.
     */
    public static void getTopicDetails(ZDPortalCallback.CommunityTopicDetailsCallback callback, String id, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CommunityTopicDetailsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, id, callback));
        }
    }

    /**
     * No identifiers; one of three calls answering through UsersCallback.
     */
    public static void getTopContributors(ZDPortalCallback.UsersCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopContributorsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Same task class as unFollowTopic with the flag set to true; both go through
     * sendAuthenticatedAPI.
     */
    public static void followTopic(ZDPortalCallback.CommunityFollowCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityFollowRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, true, topicId, callback));
        }
    }

    /**
     * Only topicId is needed; the result arrives through CommunityDeleteTopicCallback, a different
     * type from the comment delete callbacks.
     */
    public static void deleteTopic(ZDPortalCallback.CommunityDeleteTopicCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new DeleteTopicTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, callback));
        }
    }

    /**
     * Caller-specific list, so it is sent through sendAuthenticatedAPI even though nothing is
     * changed.
     */
    public static void myFollowedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new FollowedTopicsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Same task as deleteTopicComment, now with replyId in the third-from-last slot. Example:
     * deleteTopicCommentReply(cb, "t1", "c1", "r1", h) builds DeleteTopicComment(repo, h, cb, cb,
     * "r1", "t1", "c1"); a null replyId here would make it a plain comment delete.
     */
    public static void deleteTopicCommentReply(ZDPortalCallback.CommentDeleteCallback callback, String topicId, String commentId, String replyId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new DeleteTopicComment(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback, replyId, topicId, commentId));
        }
    }

    /**
     * Mirrors followCategory with the boolean set to false; categoryId still follows the flag.
     */
    public static void unFollowCategory(ZDPortalCallback.CommunityFollowCallback callback, String categoryId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityFollowTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, false, categoryId, callback));
        }
    }

    /**
     * The signature takes topicId before parameters, and UpdateTopicRequest receives topicId
     * before the converted body, the reverse of the edit methods where the body comes first.
     */
    public static void updateTopic(ZDPortalCallback.CommunityUpdateTopicCallback callback, String topicId, HashMap<String, Object> parameters, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new UpdateTopicRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, APIProviderUtil.convertToJson(parameters), callback));
        }
    }

    /**
     * The only method that calls the repository before building its task; it takes a File instead
     * of a converted body.
     */
    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            // The file check receives the callback as well as the file, and the upload request
            // below is built only after this call returns normally.
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.checkFileExistanceAndThrowError(callback, file);
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityAttachmentUploadRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, file, callback));
        }
    }

    /**
     * No identifiers; sent through sendAPI and answered through CommunityTopicsCallback like the
     * other topic lists.
     */
    public static void getMostDiscussedTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new MostDiscussedTopicsRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * Three ids in the order topicId, commentId, attachmentId, the same order as the signature;
     * sent through sendAPI.
     */
    public static void downloadTopicCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String topicId, String commentId, String attachmentId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopicCommentAttachmentTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, commentId, attachmentId, callback));
        }
    }

    /**
     * The signature takes topicId then destCategory, but MoveTopicTask receives destCategory first
     * and topicId second, so call sites and this line must keep that swap.
     */
    public static void moveTopic(ZDPortalCallback.CommunityMoveTopicCallback callback, String topicId, String destCategory, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new MoveTopicTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, destCategory, topicId, callback));
        }
    }

    /**
     * Only attachmentId is passed, with no topic or comment id, so the delete is addressed by the
     * attachment id alone.
     */
    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new CommunityAttachmentDeleteTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, attachmentId, callback));
        }
    }

    /**
     * Plain topic listing with no identifiers; any filtering or paging can only come through the
     * header map.
     */
    public static void getTopics(ZDPortalCallback.CommunityTopicsCallback callback, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopicsListTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, callback));
        }
    }

    /**
     * topicId is the single identifier; participants come back as users through UsersCallback.
     */
    public static void getTopicParticipants(ZDPortalCallback.UsersCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new TopicParticipantsTask(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, callback));
        }
    }

    /**
     * Only topicId is passed, with no vote value, so any choice beyond the topic itself must
     * travel in the header map; sent through sendAuthenticatedAPI.
     */
    public static void voteTopic(ZDPortalCallback.CommunityVoteTopicCallback callback, String topicId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAuthenticatedAPI(new VoteTopicRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, topicId, callback));
        }
    }

    /**
     * Fetches one category by categoryId through sendAPI; the permalink variant above passes no
     * id.
     */
    public static void getCommunityCategory(ZDPortalCallback.CommunityCategoryCallback callback, String categoryId, HashMap<String, String> headerParameters) {
        if(ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.getClass();
            ZohoDeskAPIImpl.getInstance().communityAPIRepository.sendAPI(new CommunityCategoryRequest(ZohoDeskAPIImpl.getInstance().communityAPIRepository, headerParameters, callback, categoryId, callback));
        }
    }

}
