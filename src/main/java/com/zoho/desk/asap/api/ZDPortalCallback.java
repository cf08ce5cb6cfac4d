/*
 * Callback contracts for asynchronous portal calls. Every nested interface extends
 * ZDPortalCallback, so each one pairs onException as its failure path with its own success method.
 * An implementer must write both methods, so none of the nested interfaces can be written as a
 * Java lambda. Most success methods hand over one parsed response object. The rest take no
 * argument, and the call itself signals success.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.*;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ZDPortalCallback {

    /**
     * Shared failure path for every nested callback. The exception carries a message and, when one
     * was set, a numeric code.
     */
    void onException(ZDPortalException exception);

    /**
     * Declares two non-failure outcomes, onASAPSyncSuccess and serverHitNeeded, and an implementer
     * must handle both alongside onException.
     */
    interface ASAPSyncCallback extends ZDPortalCallback {
        void onASAPSyncSuccess();
        void serverHitNeeded();
    }

    interface AccountsCallback extends ZDPortalCallback {
        void onAccountsDownloaded(ASAPAccounts accounts);
    }

    interface ArticleCommentsCallback extends ZDPortalCallback {
        void onCommentsDownloaded(ArticleCommentsList comments);
    }

    interface ArticleDetailsCallback extends ZDPortalCallback {
        void onArticleDetailsDownloaded(KBArticle article);
    }

    /**
     * No payload: the call to onFeedbackPosted is itself the result.
     */
    interface ArticleFeedbackCallback extends ZDPortalCallback {
        void onFeedbackPosted();
    }

    interface ArticleUpdateVoteCallback extends ZDPortalCallback {
        void onArticleUpdated();
    }

    /**
     * Its onArticlesDownloaded takes KBArticlesList. KBPrevNextArticlesCallback declares a method
     * with the same name that takes KBPrevNextArticlesList, so a class implementing both
     * interfaces gets two overloads.
     */
    interface ArticlesCallback extends ZDPortalCallback {
        void onArticlesDownloaded(KBArticlesList articles);
    }

    interface ASAPContactCallback extends ZDPortalCallback {
        void onContactDownloaded(ASAPContact contact);
    }

    interface ASAPContactsCallback extends ZDPortalCallback {
        void onContactsDownloaded(ASAPContacts contacts);
    }

    /**
     * Deletion callbacks, such as this one and CommentDeleteCallback, carry no payload, so the
     * implementer must keep whatever identifies the deleted item.
     */
    interface AttachmentDeleteCallback extends ZDPortalCallback {
        void onAttachmentDeleted();
    }

    interface AttachmentsCallback extends ZDPortalCallback {
        void onAttachmentsDownloaded(ASAPAttachmentsList attachments);
    }

    /**
     * Audio and image captchas come through separate callbacks, each with its own response type.
     */
    interface AudioCaptchaCallback extends ZDPortalCallback {
        void onAudioCaptchaDownloaded(ASAPAudioCaptcha captcha);
    }

    interface BadgesCallback extends ZDPortalCallback {
        void onBadgesDownloaded(ASAPBadges badges);
    }

    interface CommentDeleteCallback extends ZDPortalCallback {
        void onCommentDeleted();
    }

    /**
     * Adding or updating a topic comment returns the resulting CommunityTopicComment.
     */
    interface CommunityAddCommentCallback extends ZDPortalCallback {
        void onTopicCommentAdded(CommunityTopicComment comment);
    }

    /**
     * Adding or updating a topic returns the resulting CommunityTopic.
     */
    interface CommunityAddTopicCallback extends ZDPortalCallback {
        void onTopicAdded(CommunityTopic topic);
    }

    interface CommunityCategoriesCallback extends ZDPortalCallback {
        void onCommunityCategoriesDownloaded(CommunityCategoriesList categories);
    }

    interface CommunityCategoryCallback extends ZDPortalCallback {
        void onCommunityCategoryDownloaded(CommunityCategory category);
    }

    interface CommunityDeleteTopicCallback extends ZDPortalCallback {
        void onTopicDeleted();
    }

    /**
     * Follow, move, vote and delete results for topics carry no payload.
     */
    interface CommunityFollowCallback extends ZDPortalCallback {
        void onFollowSuccess();
    }

    interface CommunityMoveTopicCallback extends ZDPortalCallback {
        void onTopicMoved();
    }

    interface CommunityPreferenceCallback extends ZDPortalCallback {
        void onCommunityPreferenceDownloaded(CommunityPreference preference);
    }

    /**
     * Delivers a bare List rather than a wrapper object, as WidgetsListCallback does.
     */
    interface CommunityTopicCommentsCallback extends ZDPortalCallback {
        void onCommunityTopicCommentsDownloaded(List<CommunityTopicComment> comments);
    }

    interface CommunityTopicDetailsCallback extends ZDPortalCallback {
        void onCommunityTopicDetailsDownloaded(CommunityTopic topic);
    }

    /**
     * Topic lists arrive as DeskTopicsList.
     */
    interface CommunityTopicsCallback extends ZDPortalCallback {
        void onCommunityTopicsDownloaded(DeskTopicsList topics);
    }

    interface CommunityUpdateCommentCallback extends ZDPortalCallback {
        void onTopicCommentUpdated(CommunityTopicComment comment);
    }

    interface CommunityUpdateTopicCallback extends ZDPortalCallback {
        void onTopicUpdated(CommunityTopic topic);
    }

    interface CommunityUserCallback extends ZDPortalCallback {
        void onUserDownloaded(ASAPCommunityUser user);
    }

    interface CommunityVoteTopicCallback extends ZDPortalCallback {
        void onTopicVoted();
    }

    /**
     * Both ticket-creation callbacks deliver the same Ticket type, and only the interface tells
     * which call produced it.
     */
    interface CreateGuestTicketCallback extends ZDPortalCallback {
        void onGuestTicketCreated(Ticket ticket);
    }

    interface CreateTicketCallback extends ZDPortalCallback {
        void onTicketCreated(Ticket ticket);
    }

    interface DepartmensCallback extends ZDPortalCallback {
        void onDepartmentsDownloaded(DepartmentsList departments);
    }

    /**
     * The result is an InputStream, not parsed data, and the receiver reads the bytes from it.
     */
    interface DownloadAttachmentCallback extends ZDPortalCallback {
        void onAttachmentDownloaded(InputStream stream);
    }

    /**
     * Uses org.json's JSONObject, as TicketsCountCallback does. GlobalSearchCallback uses Gson's
     * JsonObject instead, and the two are unrelated classes.
     */
    interface FieldsTranslatedValuesCallback extends ZDPortalCallback {
        void onFieldsTranslatedValuesDownloaded(JSONObject values);
    }

    interface GameAchievementCallback extends ZDPortalCallback {
        void onGameAchievementDownloaded(ASAPGameAchievement achievement);
    }

    interface GlobalSearchCallback extends ZDPortalCallback {
        void onSearchCompleted(JsonObject result);
    }

    interface HCPrefCallback extends ZDPortalCallback {
        void onHCPrefDownloaded(ZDPHCPreferences preferences);
    }

    interface ImageCaptchaCallback extends ZDPortalCallback {
        void onImageCaptchaDownloaded(ASAPImageCaptcha captcha);
    }

    /**
     * Receives a raw HashMap with no type parameters, so the reader must cast its entries.
     */
    interface InstallationIdCallback extends ZDPortalCallback {
        void onInstallationIdDownloaded(HashMap response);
    }

    interface KBCategoriesCallback extends ZDPortalCallback {
        void onKBCategoriesDownloaded(KBCategoriesList categories);
    }

    interface KBCategoryCallback extends ZDPortalCallback {
        void onKBCategoryDownloaded(KBCategory category);
    }

    interface KBPrevNextArticlesCallback extends ZDPortalCallback {
        void onArticlesDownloaded(KBPrevNextArticlesList articles);
    }

    interface LayoutRulesCallback extends ZDPortalCallback {
        void onLayoutRulesDownloaded(LayoutRulesList rules);
    }

    interface LayoutsCallback extends ZDPortalCallback {
        void onLayoutsDownloaded(Layouts layouts);
    }

    /**
     * Logout, push registration and setting the user all report success with no argument.
     */
    interface LogoutCallback extends ZDPortalCallback {
        void onLogoutSuccess();
    }

    /**
     * Has two outcome methods besides onException: onTokenFetched with the token, or
     * onTokenFetchFailed with no detail. An implementer handles both failure methods.
     */
    interface OAuthTokenCallback extends ZDPortalCallback {
        void onTokenFetched(String token);
        void onTokenFetchFailed();
    }

    interface ProductsCallback extends ZDPortalCallback {
        void onProductsDownloaded(ProductsList products);
    }

    interface PushRegisterCallback extends ZDPortalCallback {
        void onPushRegistered();
    }

    interface ScoreBoardCallback extends ZDPortalCallback {
        void onScoreBoardDownloaded(ASAPScoreBoards scoreBoards);
    }

    interface SetUserCallback extends ZDPortalCallback {
        void onUserSetSuccess();
    }

    /**
     * Details arrive as a String-to-Object map, and the payload decides the value types; nothing
     * here fixes them.
     */
    interface TemplatesDetailsCallback extends ZDPortalCallback {
        void onTemplateDetailsDownloaded(HashMap<String, Object> details);
    }

    /**
     * Declared as ArrayList rather than List, so the receiver gets the concrete list type.
     */
    interface TemplatesListCallback extends ZDPortalCallback {
        void onTemplatesListDownloaded(ArrayList<TicketTemplate> templates);
    }

    interface ThreadDetailsCallback extends ZDPortalCallback {
        void onThreadDetailsCallback(TicketThread thread);
    }

    interface ThreadsCallback extends ZDPortalCallback {
        void onThreadsDownloaded(TicketThreads threads);
    }

    interface TicketCommentCallback extends ZDPortalCallback {
        void onTicketComment(TicketComment comment);
    }

    interface TicketConversationCallback extends ZDPortalCallback {
        void onConversationDownloaded(TicketConversation conversation);
    }

    interface TicketDetailsCallback extends ZDPortalCallback {
        void onTicketDetailsCallback(Ticket ticket);
    }

    interface TicketFieldsCallback extends ZDPortalCallback {
        void onTicketFieldsDownloaded(TicketFieldsList fields);
    }

    interface TicketFormCallback extends ZDPortalCallback {
        void onTicketFormDownloaded(TicketForm form);
    }

    interface TicketResolutionCallback extends ZDPortalCallback {
        void onResolutionDownloaded(TicketResolution resolution);
    }

    interface TicketsCallback extends ZDPortalCallback {
        void onTicketsListDownloaded(TicketsList tickets);
    }

    interface TicketsCountCallback extends ZDPortalCallback {
        void onTicketsCountDownloaded(JSONObject count);
    }

    interface TopicCommentTrendCallback extends ZDPortalCallback {
        void onTopicCommentTrendDownloaded(CommunityTrendsList trends);
    }

    /**
     * Besides the final response, attachProgress reports progress as a float while the upload
     * runs, and this interface puts no range on that value.
     */
    interface UploadAttachmentCallback extends ZDPortalCallback {
        void onAttachmentUploaded(ASAPAttachmentUploadResponse response);
        void attachProgress(float progress);
    }

    /**
     * The profile arrives as DeskUserProfile, the same type that ZDPortalChatInterface.setUserPref
     * takes.
     */
    interface UserDetailsCallback extends ZDPortalCallback {
        void onUserDetailsSuccess(DeskUserProfile profile);
    }

    interface UserStatisticsCallback extends ZDPortalCallback {
        void onUserStatisticsDownloaded(ASAPUserStatistics statistics);
    }

    /**
     * Users come as ASAPUsersList, while CommunityUserCallback delivers a single user as
     * ASAPCommunityUser.
     */
    interface UsersCallback extends ZDPortalCallback {
        void onUsersDownloaded(ASAPUsersList users);
    }

    interface ValidationRulesCallback extends ZDPortalCallback {
        void onValidationRulesDownloaded(ValidationRulesList rules);
    }

    interface WidgetsListCallback extends ZDPortalCallback {
        void onWidgetsListDownloaded(List<ASAPWidget> widgets);
    }

    /**
     * Receives only a success token, so failures go through onException; OAuthTokenCallback has a
     * separate fetch-failed method.
     */
    interface ZDPortalTokenCallback extends ZDPortalCallback {
        void onTokenSuccess(String token);
    }
}
