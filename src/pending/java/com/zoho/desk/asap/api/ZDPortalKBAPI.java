package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.ArticleAttachmentDownloadRequest;
import com.zoho.desk.asap.api.repositorys.ArticleAttachmentsTask;
import com.zoho.desk.asap.api.repositorys.ArticleCommentsTask;
import com.zoho.desk.asap.api.repositorys.ArticleDetails;
import com.zoho.desk.asap.api.repositorys.ArticleDetailsTask;
import com.zoho.desk.asap.api.repositorys.ArticleFeedbackTask;
import com.zoho.desk.asap.api.repositorys.ArticleLike;
import com.zoho.desk.asap.api.repositorys.ArticlesByTagRequest;
import com.zoho.desk.asap.api.repositorys.ArticlesTask;
import com.zoho.desk.asap.api.repositorys.DislikeArticleTask;
import com.zoho.desk.asap.api.repositorys.KBCategories;
import com.zoho.desk.asap.api.repositorys.KBCategoriesTreeRequest;
import com.zoho.desk.asap.api.repositorys.KBCategoryRequest;
import com.zoho.desk.asap.api.repositorys.KbPrevNextArticlesTask;
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository;
import com.zoho.desk.asap.api.repositorys.RelatedArticlesRequest;
import com.zoho.desk.asap.api.repositorys.SearchArticlesTask;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * APIs for performing Knowledge Base related operations
 */
public class ZDPortalKBAPI {

    /**
     * Method to get the list of articles according to pagination support
     * @param asapCallback Callback to handle the request
     * @param params Search parameters
     */
    public static void getArticlesList(ZDPortalCallback.ArticlesCallback asapCallback, HashMap<String, String> params) {
        // As in every method of this class, nothing is sent and the callback is never called
        // unless checkInit() returns true. Knowledge base requests go through sendAPI rather than
        // sendAuthenticatedAPI.
        if(ZohoDeskAPIImpl.checkInit()) {
            // The repository is read from the singleton on each call and only after the init
            // check, so no method here reaches getInstance() before initialisation.
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new ArticlesTask(kbAPIRepository, params, asapCallback, asapCallback));
        }
    }

    /**
     * Method to get detailed information about the article
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     */
    public static void getArticleDetails(ZDPortalCallback.ArticleDetailsCallback asapCallback, String articleId, String locale, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // articleId and locale are passed separately from params, following the same layout as
            // the other per-article tasks in this class.
            kbAPIRepository.sendAPI(new ArticleDetails(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to get detailed information about the article based on the specified permalink
     * @param asapCallback Callback to handle the request
     * @param params Search parameters
     */
    public static void getArticleDetailsWithPermalink(ZDPortalCallback.ArticleDetailsCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // This variant takes no article id argument. The permalink can only reach the task
            // through params.
            kbAPIRepository.sendAPI(new ArticleDetailsTask(kbAPIRepository, params, asapCallback, asapCallback));
        }
    }

    /**
     * Method to like an article
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     */
    public static void likeArticle(ZDPortalCallback.ArticleUpdateVoteCallback asapCallback, String articleId, String locale, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // Likes and dislikes use separate task classes with identical argument lists. Keep the
            // two methods in step when either changes.
            kbAPIRepository.sendAPI(new ArticleLike(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to dislike an article
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     */
    public static void dislikeArticle(ZDPortalCallback.ArticleUpdateVoteCallback asapCallback, String articleId, String locale, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new DislikeArticleTask(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to get the Help Center’s root level Knowledge Base categories
     * @param asapCallback Callback to handle the request
     * @param params Search parameters
     */
    public static void geRootKBCategories(ZDPortalCallback.KBCategoriesCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // Root categories need no category id, so params is the only request input besides the
            // callback.
            kbAPIRepository.sendAPI(new KBCategories(kbAPIRepository, params, asapCallback, asapCallback));
        }
    }

    /**
     * Method to get the specified Knowledge Base category
     * @param asapCallback Callback to handle the request
     * @param categoryId Category Id
     * @param params Search parameters
     */
    public static void getKBCategoriesTree(ZDPortalCallback.KBCategoryCallback asapCallback, String categoryId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // categoryId is passed last, after both callback arguments. In the other per-item
            // tasks, the ids and locale come before the final callback.
            kbAPIRepository.sendAPI(new KBCategoriesTreeRequest(kbAPIRepository, params, asapCallback, asapCallback, categoryId));
        }
    }

    /**
     * Method to get information about a Knowledge Base category using its permalink
     * @param asapCallback Callback to handle the request
     * @param params Search parameters
     */
    public static void getKBCategoryWithPermalink(ZDPortalCallback.KBCategoryCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // As with the article permalink call, params is the only input besides the callback,
            // so the permalink must be supplied in it.
            kbAPIRepository.sendAPI(new KBCategoryRequest(kbAPIRepository, params, asapCallback, asapCallback));
        }
    }

    /**
     * Method to get details of related article(s) for the specified article
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     */
    public static void getRelatedArticles(String articleId, String locale, ZDPortalCallback.ArticlesCallback asapCallback, HashMap<String, String> params) {
        // Here and in getPrevNextArticles, the callback is the third parameter rather than the
        // first. Callers that switch between methods must reorder their arguments.
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new RelatedArticlesRequest(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to get the previous and next articles of the specified article present within the specified category
     * @param articleId Article Id
     * @param locale Locale
     * @param asapCallback Callback to handle the request
     * @param params Search parameters
     */
    public static void getPrevNextArticles(String articleId, String locale, ZDPortalCallback.KBPrevNextArticlesCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new KbPrevNextArticlesTask(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to get details of files attached to the specified article
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     */
    public static void getArticleAttachments(ZDPortalCallback.AttachmentsCallback asapCallback, String articleId, String locale, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new ArticleAttachmentsTask(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to download the specified attachment
     * @param downloadCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param attachmentId Attachment Id
     * @param params Search parameters
     */
    public static void downloadArticleAttachment(ZDPortalCallback.DownloadAttachmentCallback downloadCallback, String articleId, String locale, String attachmentId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // downloadCallback fills both callback slots. attachmentId is passed alongside
            // articleId and locale, not inside params.
            kbAPIRepository.sendAPI(new ArticleAttachmentDownloadRequest(kbAPIRepository, params, downloadCallback, articleId, locale, attachmentId, downloadCallback));
        }
    }

    /**
     * Method to create an article feedback
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     * @param customHeaders  Custom headers
     */
    public static void articleFeedback(ZDPortalCallback.ArticleFeedbackCallback asapCallback, String articleId, String locale, HashMap<String, String> params, HashMap<String, String> customHeaders) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // The argument order differs from the other tasks in this class. customHeaders takes
            // the second slot, where the other tasks pass params, and params comes after locale
            // instead. Both maps have the same type, so keep this order when editing.
            kbAPIRepository.sendAPI(new ArticleFeedbackTask(kbAPIRepository, customHeaders, asapCallback, articleId, locale, params, asapCallback));
        }
    }

    /**
     * Method to get the comments of an article
     * @param asapCallback Callback to handle the request
     * @param articleId Article Id
     * @param locale Locale
     * @param params Search parameters
     */
    public static void getArticleComments(ZDPortalCallback.ArticleCommentsCallback asapCallback, String articleId, String locale, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new ArticleCommentsTask(kbAPIRepository, params, asapCallback, articleId, locale, asapCallback));
        }
    }

    /**
     * Method to search articles in Knowledge Base based on the keyword
     * @param searchCallback Callback to handle the request
     * @param included Boolean to check the value
     * @param params Search parameters
     */
    public static void searchArticles(ZDPortalCallback.ArticlesCallback searchCallback, boolean included, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            // The included flag is passed to SearchArticlesTask unchanged. This class gives it no
            // meaning of its own, and searchCallback fills both callback slots.
            kbAPIRepository.sendAPI(new SearchArticlesTask(kbAPIRepository, params, searchCallback, included, searchCallback));
        }
    }

    /**
     * Method to search articles in Knowledge Base based on the tag
     * @param asapCallback Callback to handle the request
     * @param params Search parameters
     */
    public static void articlesSearchByTag(ZDPortalCallback.ArticlesCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            KnowledgeBaseRepository kbAPIRepository = ZohoDeskAPIImpl.getInstance().kbAPIRepository;
            kbAPIRepository.sendAPI(new ArticlesByTagRequest(kbAPIRepository, params, asapCallback, asapCallback));
        }
    }
}
