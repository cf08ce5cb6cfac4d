package com.zoho.desk.asap.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.ASAPAccounts;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.ASAPAudioCaptcha;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPContact;
import com.zoho.desk.asap.api.response.ASAPContacts;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.response.ASAPWidget;
import com.zoho.desk.asap.api.response.ArticleCommentsList;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.response.CommunityPreference;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.response.CommunityTopicComments;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;
import com.zoho.desk.asap.api.response.DeskUserProfileWrapper;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.response.KBCategoriesList;
import com.zoho.desk.asap.api.response.KBCategory;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.Layouts;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit endpoint declarations for the Desk portal API. Each method only describes a request,
 * and the Retrofit instance built from this interface turns it into an HTTP call. Every path
 * except one is relative, so it resolves against the base URL given to the Retrofit builder.
 */
public interface ZohoDeskNetworkInterface {

    /**
     * Fetches Help Center Preferences
     */
    @GET("helpCenters/{hcId}")
    Call<ZDPHCPreferences> getHCPref(@Path("hcId") String hcId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Installation ID from Desk
     */
    @GET("feed/installationId")
    Call<HashMap> getInsId(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Add push notification device token to the desk
     */
    @POST("feed/register")
    Call<ResponseBody> register(@QueryMap Map<String, String> query, @Header("isRegister") boolean isRegister, @Header("Authorization") String auth);

    /**
     * Remove push notification device registration from the desk
     */
    @DELETE("feed/register")
    Call<ResponseBody> unregister(@QueryMap Map<String, String> query, @Header("isRegister") boolean isRegister, @Header("Authorization") String auth);

    /**
     * Fetches All departments of the Current Portal
     */
    @GET("departments")
    Call<DepartmentsList> getDepartments(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Contacts by their IDs
     */
    @GET("contactsByIds")
    Call<ASAPContacts> getContactsByIds(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the Contact by email.
     */
    @GET("contacts/email/{emailId}")
    Call<ASAPContact> getContactByEmail(@Path("emailId") String emailId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Creates a new Contact in Desk
     */
    @POST("contacts")
    Call<ASAPContact> createContact(@Body JsonObject requestMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches All Accounts
     */
    @GET("accounts")
    Call<ASAPAccounts> getAccounts(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches All Products
     */
    @GET("products")
    Call<ProductsList> getProducts(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the widgets mapped to the app
     */
    @GET("web/inapp/{appId}/mappedWidgets")
    Call<List<ASAPWidget>> getWidgetsList(@Path("appId") String appId, @QueryMap Map<String, String> query);

    /**
     * Fetches Validation rules of the current portal
     */
    @GET("validationRules")
    Call<ValidationRulesList> getValidationRules(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the Current Users profile info
     */
    @GET("me")
    Call<DeskUserProfile> getProfileDetails(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the Current Users profile info
     */
    @POST("me")
    Call<DeskUserProfileWrapper> getProfileInfo(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Updates the Current Users profile info
     */
    @PUT("me")
    Call<DeskUserProfile> updateProfileInfo(@Body JsonObject requestMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /////////////////////////////////////////////////////////////////////////
    ////////////-----------COMMUNINTY NETWORK CALLS ------------//////////
    /////////////////////////////////////////////////////////////////////////



    /**
     * Fetches the Community Categories List
     */
    @GET("communityCategory")
    Call<CommunityCategoriesList> getCommunityCategoriesList(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetch a Single Community Category
     */
    @GET("communityCategory/{categoryId}")
    Call<CommunityCategory> getSingleCommunityCategory(@Path("categoryId") String catId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetch a Single Community Category
     */
    @GET("communityCategoryByPermalink")
    Call<CommunityCategory> getCommunityCategoryWithPermalink(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Follow Community Category
     */
    @POST("communityCategory/{categoryId}/follow")
    Call<ResponseBody> followCategory(@Path("categoryId") String categId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Unfollow Community Category
     */
    @POST("communityCategory/{categoryId}/unFollow")
    Call<ResponseBody> unFollowCategory(@Path("categoryId") String categId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Current user Followed Categories List
     */
    @GET("me/followedCommunityCategories")
    Call<CommunityCategoriesList> myFollowedCommunityCategories(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Followed Forums list of current user
     */
    @GET("me/followedCommunityForums")
    Call<CommunityCategoriesList> getMyFollowedForums(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the All Community Topics list
     */
    @GET("communityTopics")
    Call<DeskTopicsList> getTopicsList(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the All Community Topic list of a single user
     */
    @GET("communityUsers/{userId}/topics")
    Call<DeskTopicsList> getTopicsListByUser(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches the All Community Most Popular Topics list
     */
    @GET("mostPopularCommunityTopics")
    Call<DeskTopicsList> getMostPopularTopics(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Unreplied topics
     */
    @GET("unrepliedCommunityTopics")
    Call<DeskTopicsList> getUnrepliedTopics(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Delete a Topic using ID
     */
    @DELETE("communityTopics/{topicId}")
    Call<ResponseBody> deleteTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Like a topic
     */
    @POST("communityTopics/{topicId}/like")
    Call<ResponseBody> voteTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Unfollow a topic
     */
    @POST("communityTopics/{topicId}/unFollow")
    Call<ResponseBody> unFollowTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Follow a topic
     */
    @POST("communityTopics/{topicId}/follow")
    Call<ResponseBody> followTopic(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Most discussed topics
     */
    @GET("mostDiscussedCommunityTopics")
    Call<DeskTopicsList> getMostDiscussedTopics(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get topics followed by the current user
     */
    @GET("me/followedCommunityTopics")
    Call<DeskTopicsList> myFollowedTopics(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Topic Details
     */
    @GET("communityTopics/{forumId}")
    Call<CommunityTopic> getTopicDetails(@Path("forumId") String forumId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Topic Details with the permalink
     */
    @GET("communityTopicByPermalink")
    Call<CommunityTopic> getTopicByPermaLink(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Draft list
     */
    @GET("communityMyDraftedTopics")
    Call<DeskTopicsList> getDraftList(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Move a drafted topic
     */
    @PUT("communityMyDraftedTopics/{topicId}/move")
    Call<ResponseBody> moveTopic(@Path("topicId") String topicId, @Body JsonObject requestMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Update Topic Details
     */
    @PUT("communityTopics/{topicId}")
    Call<CommunityTopic> updateTopic(@Path("topicId") String topicId, @Body JsonObject requestMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get topic and comment trend of a user
     */
    @GET("communityUsers/{userId}/topicCommentTrend")
    Call<CommunityTrendsList> getTopicCommentTrend(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get Topic comments
     */
    @GET("communityTopics/{topicId}/comments")
    Call<List<CommunityTopicComment>> getTopicComments(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get all comment list by user
     */
    @GET("communityUsers/{userId}/comments")
    Call<CommunityTopicComments> getTopicCommentsListByUser(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Add a Community Topic Comment
     */
    @POST("communityTopics/{topicId}/comments")
    Call<CommunityTopicComment> addCommunityComment(@Body JsonObject requestMap, @Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Edit a  Community Topic Comment
     */
    @PUT("communityTopics/{topicId}/comments/{commentId}")
    Call<CommunityTopicComment> editCommunityComment(@Body JsonObject requestMap, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Delete a Existing Topic Comment
     */
    @DELETE("communityTopics/{topicId}/comments/{commentId}")
    Call<ResponseBody> deleteTopicComment(@Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Add a Reply to Topic Comment
     */
    @POST("communityTopics/{topicId}/comments/{commentId}/replies")
    Call<CommunityTopicComment> addCommunityCommentReply(@Body JsonObject requestMap, @Path("topicId") String topicId, @Path("commentId") String commentId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Edit a  Community Comment Replies
     */
    @PUT("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<CommunityTopicComment> editCommunityCommentReply(@Body JsonObject requestMap, @Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Delete a Existing Topic Comment Reply
     */
    @DELETE("communityTopics/{topicId}/comments/{commentId}/replies/{replyId}")
    Call<ResponseBody> deleteTopicCommentReply(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("replyId") String replyId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Download Attachment from the Desk Server
     */
    @GET("communityTopics/{topicId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicAttachment(@Path("topicId") String topicId, @Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Download Attachment from Comment
     */
    @GET("communityTopics/{topicId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTopicCommentAttachment(@Path("topicId") String topicId, @Path("commentId") String commentId, @Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get List of participants of the topic
     */
    @GET("communityTopics/{topicId}/participants")
    Call<ASAPUsersList> getTopicParticipants(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Add a New topic
     */
    @POST("communityTopics")
    Call<CommunityTopic> addNewTopic(@Body JsonObject requestMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Upload an attachment
     */
    @Multipart
    @POST("communityAttachments")
    Call<ASAPAttachmentUploadResponse> uploadCommunityAttachment(@Part MultipartBody.Part uploadRequest, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Delete a community attachment
     */
    @DELETE("communityAttachments/{attachId}")
    Call<ResponseBody> deleteCommunityAttachment(@Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);


    /**
     * Fetches top contributors of the community
     */
    @GET("communityTopContributors")
    Call<ASAPUsersList> getTopContributors(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetch List of Users Following Community Category
     */
    @GET("communityCategory/{categoryId}/followers")
    Call<ASAPUsersList> getCategoryFollowers(@Path("categoryId") String categId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the list of users followed by the Current User
     */
    @GET("me/followedCommunityUsers")
    Call<ASAPUsersList> myFollowedCommunityUsers(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Follow user
     */
    @POST("communityUsers/{userId}/follow")
    Call<ResponseBody> followUser(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * UnFollow user
     */
    @POST("communityUsers/{userId}/unFollow")
    Call<ResponseBody> unFollowUser(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get User details
     */
    @GET("users/{userId}")
    Call<ASAPCommunityUser> getUserDetails(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the badges earned by the user
     */
    @GET("users/{userId}/badges")
    Call<ASAPBadges> getUserBadges(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the gamicafation details of the User
     */
    @GET("users/{userId}/gameAchievements")
    Call<ASAPGameAchievement> getUserGameAchievements(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the score board of the User
     */
    @GET("users/{userId}/scoreBoard")
    Call<ASAPScoreBoards> getScoreBoard(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the statistics details of the User
     */
    @GET("communityUsers/{userId}/statistics")
    Call<ASAPUserStatistics> getUserStatistics(@Path("userId") String userId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the Communtity preferences List
     */
    @GET("communityPreferences")
    Call<CommunityPreference> getCommunityPreferences(@QueryMap Map<String, String> query, @Header("Authorization") String auth);


    /////////////////////////////////////////////////////////////////////////
    ////////////-----------KNOWLEDGE BASE NETWORK CALLS ------------//////////
    /////////////////////////////////////////////////////////////////////////

    /**
     * Fetches All Root Kb Categories
     */
    @GET("kbRootCategories")
    Call<KBCategoriesList> getKRootCategories(@QueryMap Map<String, String> query, @Header("Authorization") String auth);


    /**
     * Fetches KB Category Tree
     */
    @GET("kbRootCategories/{categId}/categoryTree")
    Call<KBCategory> getKBCategoriesTree(@Path("categId") String categId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches KB Articles
     */
    @GET("kbArticles")
    Call<KBArticlesList> getKBArticles(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches KB Search Results
     */
    @GET("kbArticles/search")
    Call<KBArticlesList> searchArticles(@QueryMap Map<String, String> query, @Header("isKeywordMetricsNeeded") boolean isKeywordMetricsNeeded, @Header("Authorization") String auth);

    /**
     * Fetches KB Articles searched with Tags
     */
    @GET("kbArticles/searchByTag")
    Call<KBArticlesList> articlesSearchByTag(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches KB Article Details
     */
    @GET("kbArticles/{id}/locale/{locale_id}")
    Call<KBArticle> getArticleDetails(@Path("id") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches KB Article Details with the permalink
     */
    @GET("kbArticles/articleByPermalink")
    Call<KBArticle> getArticleDetailsWithPermalink(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Kb Category Details using permalink
     */
    @GET("/portal/api/kbCategories/categoryTreeByPermalink")
    Call<KBCategory> getKBCategoryWithPermalink(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Related Articles of an Article
     */
    @GET("kbArticles/{articleId}/locale/{locale_id}/relatedArticles")
    Call<KBArticlesList> getRelatedArticles(@Path("articleId") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Related Articles of a community topic
     */
    @GET("communityTopics/{topicId}/relatedArticles")
    Call<KBArticlesList> getRelatedArticlesWithTopicId(@Path("topicId") String topicId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Previous & Next Articles of an Article
     */
    @GET("kbArticles/{articleId}/locale/{locale_id}/previousNextArticles")
    Call<KBPrevNextArticlesList> getPrevNextArticles(@Path("articleId") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Like KB Article
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/like")
    Call<ResponseBody> likeArticle(@Path("solutionId") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Dislike KB Article
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/dislike")
    Call<ResponseBody> dislikeArticle(@Path("solutionId") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Article Feed back
     */
    @POST("kbArticles/{solutionId}/locale/{locale_id}/feedbacks")
    Call<ResponseBody> articleFeedback(@Path("solutionId") String articleId, @Path("locale_id") String localeId, @Body JsonObject articleFeedbackMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Download an article Attachment
     */
    @GET("kbArticles/{solutionId}/locale/{locale_id}/attachments/{attachId}/content")
    Call<ResponseBody> downloadArticleAttachment(@Path("solutionId") String articleId, @Path("locale_id") String localeId, @Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches all attachments of a single article
     */
    @GET("kbArticles/{id}/locale/{locale_id}/attachments")
    Call<ASAPAttachmentsList> getArticleAttachments(@Path("id") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches all comments for a single article
     */
    @GET("kbArticles/{id}/locale/{locale_id}/comments")
    Call<ArticleCommentsList> getArticleComments(@Path("id") String articleId, @Path("locale_id") String localeId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Global search
     */
    @GET("search")
    Call<JsonObject> globalSearch(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Generate Image Captcha
     */
    @GET("generateImageCaptcha")
    Call<ASAPImageCaptcha> generateImageCaptcha(@QueryMap Map<String, String> query);

    /**
     * Generate Audio Captcha
     */
    @GET("generateAudioCaptcha")
    Call<ASAPAudioCaptcha> generateAudioCaptcha(@QueryMap Map<String, String> query);

    /////////////////////////////////////////////////////////////////////////
    ////////////-----------TICKETS NETWORK CALLS ------------//////////
    /////////////////////////////////////////////////////////////////////////

    /**
     * Fetches conversation details of the ticket
     */
    @GET("tickets/{ticketId}/conversations")
    Call<TicketConversation> getTicketConversations(@Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth,@Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    /**
     * Add a guest Ticket
     */
    @POST("addTickets")
    Call<Ticket> addGuestTicket(@Body JsonObject createTicketMap, @QueryMap Map<String, String> query);

    /**
     * Add Comment to tickets
     */
    @POST("tickets/{ticketId}/comments")
    Call<TicketComment> addTicketComment(@Body JsonObject commentMap, @Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth,@Header("skipPlainTextConversion") boolean skipPlainTextConversion);

    /**
     * Compose Ticket
     */
    @POST("composetickets")
    Call<Ticket> composeTicket(@Body JsonObject createTicketMap, @QueryMap Map<String, String> query);

    /**
     * Fetches Ticket Details
     */
    @GET("tickets/{ticketId}")
    Call<Ticket> getTicketDetails(@Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Create Ticket
     */
    @POST("tickets")
    Call<Ticket> createTicket(@Body JsonObject createTicketMap, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Update Ticket
     */
    @PUT("tickets/{ticketId}")
    Call<Ticket> updateTicket(@Body JsonObject createTicketMap, @Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches List of Ticket Templates
     */
    @GET("ticketTemplates")
    Call<ArrayList<TicketTemplate>> getTicketTemplates(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Ticket Template Details
     */
    @GET("ticketTemplates/{templateId}")
    Call<HashMap<String, Object>> getTicketTemplateDetails(@Path("templateId") String templateid, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Ticket Fields List
     */
    @GET("ticketsFields")
    Call<TicketFieldsList> getTicketFields(@QueryMap Map<String, String> query, @Header("Authorization") String auth, @Header("featureFlags") String featureFlags);

    /**
     * Fetches the Ticket Form
     */
    @GET("ticketForm")
    Call<TicketForm> getTicketForm(@QueryMap Map<String, String> query, @Header("Authorization") String auth, @Header("featureFlags") String featureFlags);

    /**
     * Fetches List of Tickets
     */
    @GET("tickets")
    Call<TicketsList> getTicketsList(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetch translated value of a translated field
     */
    @GET("translatedValues")
    Call<JsonObject> getTicketFieldsTranslatedValues(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the tickets count by field values
     */
    @GET("ticketsCountByFieldValues")
    Call<JsonObject> getTicketsCountByFieldValues(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Upload an attachment
     */
    @Multipart
    @POST("uploads")
    Call<ASAPAttachmentUploadResponse> uploadAttachment(@Part MultipartBody.Part uploadRequest, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Delete an uploaded attachment
     */
    @DELETE("uploads/{attachId}")
    Call<ResponseBody> deleteAttachment(@Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Delete the details of ticket comment with the ticket and comment Id.
     */
    @DELETE("tickets/{ticketId}/comments/{commentId}")
    Call<ResponseBody> deleteTicketComment(@Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the layouts of the current user
     */
    @GET("myLayouts")
    Call<Layouts> getLayouts(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the list of layout rules
     */
    @GET("layoutRules")
    Call<LayoutRulesList> getLayoutRules(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Download the Attachment of a ticket with the ticket and attachments Id
     */
    @GET("tickets/{ticketId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketAttachment(@Path("ticketId") String ticketId, @Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Download the Attachment of a ticket with the ticket and comment and attachments Id
     */
    @GET("tickets/{ticketId}/comments/{commentId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketCommentAttachment(@Path("ticketId") String ticketId,@Path("commentId")String commentId,@Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches all attachments of a ticket
     */
    @GET("tickets/{id}/attachments")
    Call<ASAPAttachmentsList> getTicketAttachments(@Path("id") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Ticket Resolution
     */
    @GET("tickets/{ticketId}/resolution")
    Call<TicketResolution> getTicketResolution(@Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Update a ticket Comment
     */
    @PUT("tickets/{ticketId}/comments/{commentId}")
    Call<TicketComment> updateTicketComment(@Body JsonObject commentMap, @Path("ticketId") String ticketId, @Path("commentId") String commentId, @QueryMap Map<String, String> query, @Header("Authorization") String auth,@Header("skipPlainTextConversion")  boolean skipPlainTextConversion);

    /**
     * Add a new reply to a ticket
     */
    @POST("tickets/{ticketId}/threads")
    Call<TicketThread> ticketReply(@Body JsonObject comment, @Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the details of request thread
     */
    @GET("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> getThreadDetails(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Get the list of threads of a ticket
     */
    @GET("tickets/{ticketId}/threads")
    Call<TicketThreads> getThreads(@Path("ticketId") String ticketId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Update a thread
     */
    @PUT("tickets/{ticketId}/threads/{threadId}")
    Call<TicketThread> updateThread(@Body JsonObject updateTicketMap, @Path("ticketId") String ticketId,@Path("threadId") String threadId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Download Attachmnent from Thread Details
     */
    @GET("tickets/{ticketId}/threads/{threadId}/attachments/{attachId}/content")
    Call<ResponseBody> downloadTicketThreadAttachment(@Path("ticketId") String ticketId, @Path("threadId") String threadId, @Path("attachId") String attachId, @QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Search contacts by account
     */
    @GET("contacts/searchByAccount")
    Call<ASAPContacts> searchContactsByAccount(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Fetches Ticket Search Results
     */
    @GET("tickets/search")
    Call<TicketsList> searchTickets(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Search for the topics in community with a keyword/Search Query
     */
    @GET("communityTopics/search")
    Call<DeskTopicsList> searchTopics(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

    /**
     * Search for the Products the keyword
     */
    @GET("products/search")
    Call<ProductsList> searchProducts(@QueryMap Map<String, String> query, @Header("Authorization") String auth);

}
