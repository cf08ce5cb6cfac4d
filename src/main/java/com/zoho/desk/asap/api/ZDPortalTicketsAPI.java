/*
 * Exposes ticket operations as static calls that all follow one fixed sequence. Each call checks
 * that the SDK is initialised, takes the shared ticketsAPIRepository from the ZohoDeskAPIImpl
 * singleton and, when there is a body, turns the HashMap into a Gson JsonObject. It then wraps the
 * inputs in a task object and hands that task to one of the repository's three send methods.
 * Results come back only through the callback stored in the task; no method returns a value or
 * keeps state of its own. The send method splits the calls into groups: sendAuthenticatedAPI for
 * the user's tickets, threads and comments, sendGuestAPI for guest tickets and captchas, and
 * sendAPI for forms, fields, templates, rules and attachment transfer. When checkInit() returns
 * false, the method returns without building or sending anything.
 */
package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.repositorys.AddGuestTicketTask;
import com.zoho.desk.asap.api.repositorys.AddTicketCommentTask;
import com.zoho.desk.asap.api.repositorys.AttachmentDeleteTask;
import com.zoho.desk.asap.api.repositorys.AttachmentsTask;
import com.zoho.desk.asap.api.repositorys.AudioCaptchaTask;
import com.zoho.desk.asap.api.repositorys.CaptchaTask;
import com.zoho.desk.asap.api.repositorys.CommentDeleteTask;
import com.zoho.desk.asap.api.repositorys.CreateTicket;
import com.zoho.desk.asap.api.repositorys.DownloadAttachmentRequest;
import com.zoho.desk.asap.api.repositorys.DownloadAttachmentTask;
import com.zoho.desk.asap.api.repositorys.DownloadTicketAttachmentTask;
import com.zoho.desk.asap.api.repositorys.GetThreadDetailsTask;
import com.zoho.desk.asap.api.repositorys.GuestTicketComposeTask;
import com.zoho.desk.asap.api.repositorys.LayoutRulesRequest;
import com.zoho.desk.asap.api.repositorys.TemplatesListTask;
import com.zoho.desk.asap.api.repositorys.Threads;
import com.zoho.desk.asap.api.repositorys.TicketCommentUpdateTask;
import com.zoho.desk.asap.api.repositorys.TicketConversationsTask;
import com.zoho.desk.asap.api.repositorys.TicketDetails;
import com.zoho.desk.asap.api.repositorys.TicketFields;
import com.zoho.desk.asap.api.repositorys.TicketFormRequest;
import com.zoho.desk.asap.api.repositorys.TicketReplyTask;
import com.zoho.desk.asap.api.repositorys.TicketRepository;
import com.zoho.desk.asap.api.repositorys.TicketResolutionTask;
import com.zoho.desk.asap.api.repositorys.TicketTemplateDetailsTask;
import com.zoho.desk.asap.api.repositorys.TicketsCountRequest;
import com.zoho.desk.asap.api.repositorys.TicketsRequest;
import com.zoho.desk.asap.api.repositorys.TicketsSearchTask;
import com.zoho.desk.asap.api.repositorys.ThreadUpdateTask;
import com.zoho.desk.asap.api.repositorys.TranslatedFieldsTask;
import com.zoho.desk.asap.api.repositorys.UpdateTicket;
import com.zoho.desk.asap.api.repositorys.UploadAttachmentTask;
import com.zoho.desk.asap.api.repositorys.ValidationRules;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.File;
import java.util.HashMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ZDPortalTicketsAPI {

    // Adds a comment to the ticket with ticketId. The data map is converted to JSON before the
    // task is built, so the task carries the JsonObject rather than the map, while
    // sendDelayedResponse is passed through untouched. As in every method here, the same callback
    // object fills two constructor slots of the task: once right after params and once as the last
    // argument.
    public static void addComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, HashMap<String, Object> data, HashMap<String, String> params, boolean sendDelayedResponse) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            AddTicketCommentTask task = new AddTicketCommentTask(repo,params,callback,jsonObject,ticketId,sendDelayedResponse,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // Creates a ticket without a signed-in user. The body goes out through sendGuestAPI, unlike
    // createTicket, which uses the authenticated path after the same map-to-JSON step.
    public static void addGuestTicket(ZDPortalCallback.CreateGuestTicketCallback callback, HashMap<String, Object> data, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            AddGuestTicketTask task = new AddGuestTicketTask(repo,params,callback,jsonObject,callback);
            repo.sendGuestAPI(task);
        }
    }


    // Posts a reply thread on the ticket by giving the converted body and ticketId to
    // TicketReplyTask. The result arrives through ThreadDetailsCallback, the same callback type
    // used by getThreadDetails and updateThread.
    public static void addThread(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, HashMap<String, Object> data, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            TicketReplyTask task = new TicketReplyTask(repo,params,callback,jsonObject,ticketId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // Shares its callback type, argument list and guest dispatch with addGuestTicket. The two
    // differ only in the task class, which is GuestTicketComposeTask here.
    public static void composeTickets(ZDPortalCallback.CreateGuestTicketCallback callback, HashMap<String, Object> data, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            GuestTicketComposeTask task = new GuestTicketComposeTask(repo,params,callback,jsonObject,callback);
            repo.sendGuestAPI(task);
        }
    }


    // Authenticated counterpart of addGuestTicket: it does the same data-to-JSON conversion but
    // sends with sendAuthenticatedAPI and answers through CreateTicketCallback.
    public static void createTicket(ZDPortalCallback.CreateTicketCallback callback, HashMap<String, Object> data, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            CreateTicket task = new CreateTicket(repo,params,callback,jsonObject,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // No body is sent, so there is no JSON conversion. Only attachmentId and params reach the
    // task, which goes out on the authenticated path.
    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback,String attachmentId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            AttachmentDeleteTask task = new AttachmentDeleteTask(repo,params,callback,attachmentId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // The task needs both ticketId and commentId, passed in that order, the same order
    // updateComment uses.
    public static void deleteTicketComment(ZDPortalCallback.CommentDeleteCallback callback,String ticketId,String commentId,HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            CommentDeleteTask task = new CommentDeleteTask(repo,params,callback,ticketId,commentId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // The three download methods differ only in which ids they pass (ticket; ticket and comment;
    // ticket and thread) and in the task class. All of them use sendAPI and the same
    // DownloadAttachmentCallback.
    public static void downloadTicketAttachment(ZDPortalCallback.DownloadAttachmentCallback callback,String ticketId,String attachmentId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            DownloadTicketAttachmentTask task = new DownloadTicketAttachmentTask(repo,params,callback,ticketId,attachmentId,callback);
            repo.sendAPI(task);
        }
    }

    // Arguments come in the order ticketId, commentId, attachmentId, and the task constructor
    // takes them in that same order.
    public static void downloadTicketCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback callback,String ticketId,String commentId,String attachmentId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            DownloadAttachmentRequest task = new DownloadAttachmentRequest(repo,params,callback,ticketId,commentId,attachmentId,callback);
            repo.sendAPI(task);
        }
    }

    // Same shape as downloadTicketCommentAttachment, with a thread id in the middle slot and
    // DownloadAttachmentTask as the task.
    public static void downloadTicketThreadAttachment(ZDPortalCallback.DownloadAttachmentCallback callback,String ticketId,String threadId,String attachmentId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            DownloadAttachmentTask task = new DownloadAttachmentTask(repo,params,callback,ticketId,threadId,attachmentId,callback);
            repo.sendAPI(task);
        }
    }

    // Audio and image captchas both go through sendGuestAPI and take no body or ids; only params
    // and the callback reach the task.
    public static void generateAudioCaptcha(ZDPortalCallback.AudioCaptchaCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            AudioCaptchaTask task = new AudioCaptchaTask(repo,params,callback,callback);
            repo.sendGuestAPI(task);
        }
    }


    public static void generateImageCaptcha(ZDPortalCallback.ImageCaptchaCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            CaptchaTask task = new CaptchaTask(repo,params,callback,callback);
            repo.sendGuestAPI(task);
        }
    }


    // Layout rules, templates, ticket fields, translated values, the ticket form and validation
    // rules are all read through sendAPI rather than the authenticated path.
    public static void getLayoutRules(ZDPortalCallback.LayoutRulesCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            LayoutRulesRequest task = new LayoutRulesRequest(repo,params,callback,callback);
            repo.sendAPI(task);
        }
    }

    // templateId is the only input besides params and is handed to TicketTemplateDetailsTask
    // unchanged.
    public static void getTemplateDetails(ZDPortalCallback.TemplatesDetailsCallback callback,String templateId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketTemplateDetailsTask task = new TicketTemplateDetailsTask(repo,params,callback,templateId,callback);
            repo.sendAPI(task);
        }
    }

    public static void getTemplatesList(ZDPortalCallback.TemplatesListCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TemplatesListTask task = new TemplatesListTask(repo,params,callback,callback);
            repo.sendAPI(task);
        }
    }

    // Reads one thread: ticketId and threadId go to the task in that order, and the request uses
    // the authenticated path.
    public static void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback callback,String ticketId,String threadId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            GetThreadDetailsTask task = new GetThreadDetailsTask(repo,params,callback,ticketId,threadId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    public static void getTicketAttachments(ZDPortalCallback.AttachmentsCallback callback, String ticketId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            AttachmentsTask task = new AttachmentsTask(repo,params,callback,ticketId,callback);
            repo.sendAPI(task);
        }
    }

    // isGuestApi is handed to the task as a flag, but the task is still dispatched through
    // sendAuthenticatedAPI whatever the flag's value.
    public static void getTicketConversation(ZDPortalCallback.TicketConversationCallback callback, String ticketId, HashMap<String, String> params,boolean isGuestApi) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketConversationsTask task = new TicketConversationsTask(repo,params,callback,ticketId,isGuestApi,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    public static void getTicketDetails(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketDetails task = new TicketDetails(repo,params,callback,ticketId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // departmentId comes after params here and in getTicketForm, unlike the id-first order of most
    // other methods. It is passed to the task unchanged.
    public static void getTicketFields(ZDPortalCallback.TicketFieldsCallback callback, HashMap<String, String> params,String departmentId) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketFields task = new TicketFields(repo,params,callback,departmentId,callback);
            repo.sendAPI(task);
        }
    }

    public static void getTicketFieldsTranslatedValues(ZDPortalCallback.FieldsTranslatedValuesCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TranslatedFieldsTask task = new TranslatedFieldsTask(repo,params,callback,callback);
            repo.sendAPI(task);
        }
    }

    public static void getTicketForm(ZDPortalCallback.TicketFormCallback callback, HashMap<String, String> params,String departmentId) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketFormRequest task = new TicketFormRequest(repo,params,callback,departmentId,callback);
            repo.sendAPI(task);
        }
    }

    public static void getTicketResolution(ZDPortalCallback.TicketResolutionCallback callback, String ticketId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketResolutionTask task = new TicketResolutionTask(repo,params,callback,ticketId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    public static void getTicketThreads(ZDPortalCallback.ThreadsCallback callback, String ticketId, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            Threads task = new Threads(repo,params,callback,ticketId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    // Count, list and search all go through sendAuthenticatedAPI and take only params.
    // searchTickets reuses the TicketsCallback type of getTicketsList, so one callback
    // implementation can serve both.
    public static void getTicketsCountByFieldValues(ZDPortalCallback.TicketsCountCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketsCountRequest task = new TicketsCountRequest(repo,params,callback,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    public static void getTicketsList(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketsRequest task = new TicketsRequest(repo,params,callback,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }

    public static void getValidationRules(ZDPortalCallback.ValidationRulesCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            ValidationRules task = new ValidationRules(repo,params,callback,callback);
            repo.sendAPI(task);
        }
    }

    public static void searchTickets(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            TicketsSearchTask task = new TicketsSearchTask(repo,params,callback,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }


    // Converts the body to JSON first, as addComment does, and shares the same
    // TicketCommentCallback type. includeAttachments is passed straight to
    // TicketCommentUpdateTask, after ticketId and commentId.
    public static void updateComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, String commentId, HashMap<String, Object> data, HashMap<String, String> params, boolean includeAttachments) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            TicketCommentUpdateTask task = new TicketCommentUpdateTask(repo,params,callback,jsonObject,ticketId,commentId,includeAttachments,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }


    // Sends the converted data with ticketId and threadId on the authenticated path. The answer
    // comes through ThreadDetailsCallback, as it does for addThread.
    public static void updateThread(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap<String, Object> data, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            ThreadUpdateTask task = new ThreadUpdateTask(repo,params,callback,jsonObject,ticketId,threadId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }


    // The updated ticket comes back through TicketDetailsCallback, the same type getTicketDetails
    // uses, so one handler can serve both reads and updates.
    public static void updateTicket(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, Object> data, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            JsonObject jsonObject = APIProviderUtil.convertToJson(data);
            UpdateTicket task = new UpdateTicket(repo,params,callback,jsonObject,ticketId,callback);
            repo.sendAuthenticatedAPI(task);
        }
    }


    // The only method here that runs a repository check on its input before building a task; the
    // file itself, not a JSON body, is handed to UploadAttachmentTask.
    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            TicketRepository repo = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            // Runs with both the callback and the file before the task exists. If it throws, the
            // exception leaves uploadAttachment and the upload is never sent.
            repo.checkFileExistanceAndThrowError(callback, file);
            UploadAttachmentTask task = new UploadAttachmentTask(repo,params,callback,file,callback);
            repo.sendAPI(task);
        }
    }


}
