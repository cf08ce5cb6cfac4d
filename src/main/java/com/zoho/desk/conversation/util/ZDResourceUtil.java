/*
 * Supplies the display text for the chat screens and a fixed list of time-zone display strings.
 * The nested enum binds each message name to a dotted string key, and a static block fills
 * defaultLabels with English text for those keys as soon as the class loads. The labels map starts
 * empty: setLabelData copies the defaults into it, and setLablesList then lays entity-supplied
 * text over them, so the order of those two calls decides which text wins. renderLabel reads only
 * labels, looks up the key of the enum constant it is given, and swaps indexed markers such as {0}
 * for the values passed in. A second static block fills timeZoneList once, in a fixed order.
 */
package com.zoho.desk.conversation.util;

import com.zoho.desk.conversation.database.ZDLabelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so the process holds one copy of each map and of the list, shared by all
 * callers; no instance is ever needed to read or change them.
 */
public class ZDResourceUtil {

    /**
     * Filled once, in order, by the second static block at class load. The field is not final, so
     * any code can replace the reference itself. Its entries are plain display strings such as
     * "(GMT+05:30) Asia/Kolkata", and nothing in this class parses them or changes their order.
     */
    public static List<String> timeZoneList = new ArrayList<>();
    /**
     * The live lookup table that renderLabel reads. It is empty after class load, and entries
     * appear only through setLabelData and setLablesList; a later put for the same key replaces
     * the earlier text. The reference is final but the contents stay mutable, and because it is a
     * HashMap, a null key or null value arriving through setLablesList is stored as given.
     */
    public static final HashMap<String, String> labels = new HashMap<>();
    /**
     * English fallback text keyed by ZDResourceName key strings, filled by the first static block
     * before any caller can touch the class. setLabelData copies it wholesale into labels, so a
     * value edited here reaches renderLabel only when no setLablesList entry overrides the same
     * key.
     */
    public static final HashMap<String, String> defaultLabels = new HashMap<>();

    /**
     * Names each message and binds it to the key string used by both maps. renderLabel takes a
     * constant, not a raw string, so it can only look up keys listed here. Strings arriving
     * through setLablesList may carry keys that no constant names; those are stored but cannot be
     * reached through renderLabel.
     */
    public enum ZDResourceName {
        /**
         * Keys in this first run begin with "im.imtalk."; the prefix is part of the literal key,
         * and HashMap lookup compares whole strings, so text supplied through setLablesList must
         * use exactly the same spelling to reach a constant.
         */
        TAP_TO_RESEND("im.imtalk.chat.message.failed.resend.tap"),
        SENDING("im.imtalk.chat.message.sending"),
        WINDOW_CLOSE("im.imtalk.chat.window.close"),
        MESSAGE_FAILED("im.imtalk.chat.message.error.failed"),
        MESSAGE_FAILED_INFO("im.imtalk.chat.message.error.failed.info"),
        MESSAGE_DISABLED("im.imtalk.chat.message.disabled"),
        /**
         * ZIA_PLACEHOLDER gets no entry in the static defaults, so after setLabelData alone its
         * lookup yields null; text for it can come only from setLablesList.
         */
        ZIA_PLACEHOLDER("im.imtalk.chat.zia.placeholder"),

        CHAT_NOW("im.imtalk.chat.agent.chatnow"),
        RESTART_CHAT("im.imtalk.chat.session.restart"),
        RESEND("im.imtalk.chat.message.failed.resend"),
        /**
         * CAMERA likewise gets no default text in the static block, unlike LIBRARY and CHAT_FILES,
         * so renderLabel on it depends on setLablesList having supplied this key.
         */
        CAMERA("im.imtalk.chat.ios.camera"),
        SESSION_EXPIRED("im.imtalk.chat.session.expire.wait"),
        YOU("im.imtalk.chat.actor.enduser"),
        CHAT_WITH_US("im.imtalk.chat.window.title"),
        DELETE("im.imtalk.chat.message.failed.delete"),
        TAP_FOR_NEW_MESSAGE("im.imtalk.chat.session.transfer.tap"),
        FULL_CONVERSATION("im.imtalk.chat.message.between.load"),

        ASK_AGENT("im.imtalk.chat.agent.connect"),
        SOMETHING_WENT_WRONG("im.imtalk.chat.error"),

        /**
         * VALUE_CANNOT_BE_EMPTY and EMPTY further down carry the identical key string, so both
         * constants read the same map entry; overriding the text for one changes what the other
         * returns as well.
         */
        VALUE_CANNOT_BE_EMPTY("gc.chat.message.empty.validate"),
        SIZE_VALIDATION("gc.chat.attachment.size.validate"),
        UPLOAD_IMAGE("gc.chat.attachment.upload.image"),
        UPLOAD_VIDEO("gc.chat.attachment.upload.video"),
        UPLOAD_AUDIO("gc.chat.attachment.upload.audio"),
        UPLOAD_FILE("gc.chat.attachment.upload.file"),

        /**
         * renderLabel and both maps go by key string, not by a constant's position in this list,
         * so grouping the constants by prefix only helps readers and does not change any lookup.
         */
        CONFIRM("gc.chat.message.button.confirm"),
        REMOVE("gc.chat.attachment.remove"),
        SKIP("gc.chat.message.button.skip"),
        SKIPPED("gc.chat.message.button.skipped"),
        TIME_ZONE("gc.chat.message.input.time.timezone"),
        EMPTY("gc.chat.message.empty.validate"),
        CANCEL("gc.chat.attachment.upload.cancel"),
        PREVIEW("gc.chat.attachment.preview"),
        SELECT_TIME_ZONE("gc.chat.message.input.time.timezone.select"),
        ACCEPTED_TYPE("gc.chat.attachment.acceptedtype"),
        CURRENCY_PLACEHOLDER("gc.chat.message.input.currency.placeholder"),
        TEXT_PLACEHOLDER("gc.chat.message.text.placeholder"),
        URL_LENGTH_VALIDATION("gc.chat.message.url.length.validate"),
        TEXT_LENGTH_VALIDATION("gc.chat.message.text.length.validate"),
        EMAIL_PLACEHOLDER("gc.chat.message.input.email.placeholder"),
        URL_PLACEHOLDER("gc.chat.message.input.url.placeholder"),
        URL_VALIDATION("gc.chat.input.url.validate"),
        EMAIL_VALIDATION("gc.chat.input.email.validate"),
        TIME_ZONE_NO_MATCH("gc.chat.message.input.time.timezone.nomatch"),

        SELECT_TIME("gc.chat.message.input.time.select"),
        SHOW_MORE("gc.chat.message.text.showmore"),
        SHOW_LESS("gc.chat.message.text.showless"),
        EMAIL_LENGTH_VALIDATION("gc.chat.message.email.length.validate"),
        /**
         * SUPPORTED_FORMAT, SELECT and the other "gc.chat." keys that follow are looked up exactly
         * like the earlier ones; the dotted segments are never split or interpreted by this class.
         */
        SUPPORTED_FORMAT("gc.chat.question.block.attachment.supported.formats"),
        VIEW_ALL("gc.chat.button.view.all"),
        BUTTON_CANCEL("gc.chat.message.button.cancel"),
        SELECT("gc.chat.choice.block.select"),
        RESULT_NOT_FOUND("gc.chat.search.result.not.found"),
        FAILED_STATUS("gc.chat.failed.status.message"),
        /**
         * END_SESSION shares its key "gc.chat.end.session" with END_CHAT further down; both
         * defaults put "End Chat", so they resolve to one entry, and any override for that key
         * changes both.
         */
        END_SESSION("gc.chat.end.session"),
        EMAIL_HINT("gc.chat.question.block.enter.email"),
        CLOSED_CONVERSATION("gc.chat.closed.conversation"),
        SEARCH_RESULT("gc.chat.search.result.different"),
        DONE("gc.chat.question.block.done"),
        CURRENCY_VALIDATION("gc.chat.input.currency.validate"),
        RETRY("gc.chat.attachment.upload.retry"),
        TEXT_VALIDATION("gc.chat.input.text.validate"),
        /**
         * UPLOAD_PERCENT's default text carries a {0} marker, so it is one of the constants meant
         * to be rendered with a value; the example is traced at its put in the static block.
         */
        UPLOAD_PERCENT("gc.chat.question.block.attachment.uploaded"),
        DECIMAL_NUMBER_HINT("gc.chat.question.block.enter.decimal.number"),
        SELECTED("gc.chat.choice.block.selected"),
        MULTI_SELECTION("gc.chat.question.block.multi.select"),
        TEXT_HINT("gc.chat.question.block.enter.text"),
        PIN_ADDRESS("gc.chat.location.block.pin"),
        SEARCH_ADDRESS("gc.chat.location.block.search"),
        SUBMIT("gc.chat.message.button.submit"),
        RESTART("gc.chat.restart.conversation"),
        SHARE("gc.chat.location.block.share"),
        NUMBER_HINT("gc.chat.question.block.enter.number"),
        SUPPORT_AGENT("gc.chat.agent.transfering"),
        END_CONVERSATION("gc.chat.end.conversation"),
        SEARCH("gc.chat.button.search.placeholder"),
        FAILED_TO_LOAD("gc.chat.failed.load.image"),

        /**
         * Keys in this group start with a third prefix; as elsewhere, the prefix is only part of
         * the literal string, and these constants need no special handling in renderLabel.
         */
        TICKET_CREATED("zia.chat.message.noanswer.ticket.success"),
        IS_HELPFUL("zia.chat.message.feedback.question"),
        THANKS_FOR_RATING("zia.chat.message.feedback.response"),
        SUBMIT_AS_TICKET("zia.chat.message.noanswer.ticket"),
        SUBMIT_TICKET("zia.chat.message.noanswer.ticket.button"),
        NO_INFO_FOUND("zia.chat.message.feedback.negative"),
        CHAT_WITH_AGENT("zia.chat.message.noanswer.toagent"),
        /**
         * From POWERED_BY onward, "gc.", "gc.flow." and "im.imtalk." keys are mixed in a single
         * run, so the prefix does not tell where a constant sits in the enum; only the exact key
         * string matters.
         */
        POWERED_BY("gc.chat.footer.poweredby"),
        UNAUTHORIZED_CONNECTION_ERROR_DESCRIPTION("gc.chat.unauthorized.connection.error.description"),
        UNAUTHORIZED_CONNECTION_ERROR_TITLE("gc.chat.unauthorized.connection.error.title"),
        MSG_SENDING("gc.chat.message.sending"),
        SESSION_EXPIRED_HEADER("gc.chat.session.end.header"),
        TRANSFERRING_BOT_INFO("gc.chat.transferring.bot.info"),
        END_CHAT_ALERT_HEADER("gc.chat.end.alert.header"),
        END_CHAT_CANCEL_TEXT("gc.flow.chat.end.conversation.cancel.text"),
        CONVERSATION_RETRY("gc.chat.conversation.retry"),
        WIDGET_END_TITLE("gc.chat.widget.end.title"),
        CHAT_ACCEPTED("gc.chat.agent.accepted.chat.info"),
        RESTART_BUTTON("gc.chat.wizard.button.restart"),
        LOADING_FAILED("gc.chat.loading.failed.description"),
        NO("gc.chat.button.no"),
        MAX_CHAR_LIMIT("gc.chat.max.char.limit.exceeded"),
        START_NEW_CHAT("gc.chat.start.new.chat.title"),
        /**
         * LIBRARY sits among "gc." constants but uses an "im.imtalk." key; its default text
         * "Library" is put in the static block like the rest.
         */
        LIBRARY("im.imtalk.chat.ios.library"),
        CHAT_END_SUCCESS_TITLE("gc.chat.end.success.title"),
        BUTTON_TEXT_VALIDATE("gc.chat.button.text.validate"),
        WIZARD_BUTTON_NEXT("gc.chat.wizard.button.next"),
        RESPONSE_LIMIT_EXCEEDED("gc.chat.json.response.limit.exceeded"),
        FLOW_DELETE_DESCRIPTION("gc.flow.chat.delete.conversation.description"),
        DOWNLOAD_BUTTON_LABEL("gc.chat.download.button.label"),
        MESSAGE_TIME_VALIDATE("gc.chat.message.time.validate"),
        SHARE_LOCATION("gc.chat.location.block.share.location"),
        FLOW_END_SUBMIT_TEXT("gc.flow.chat.end.conversation.submit.text"),
        INVALID_CHOICE_SELECTED_INFO("gc.chat.invalid.choice.selected.info"),
        CHAT_ENDED_INFO("gc.chat.agent.ended.chat.info"),
        CHAT_FILES("im.imtalk.chat.ios.files"),
        BRAND_NAME("gc.brand.name"),
        END_CHAT_ALERT_TITLE("gc.chat.end.alert.title"),
        WIDGET_END_HEADER("gc.chat.widget.end.header"),
        /**
         * OPEN_LINK's key begins "gc.char." rather than "gc.chat."; lookups use it exactly as
         * written, so text supplied through setLablesList reaches this constant only under that
         * spelling.
         */
        OPEN_LINK("gc.char.choice.block.open.link"),
        MORE_LABEL("gc.chat.truncate.more.label"),
        UNSUPPORTED_EXTENSION("gc.chat.attachment.unsupported.extension"),
        SEARCH_LOCATION("gc.chat.search.location"),
        DOWNLOAD_TRANSCRIPT("gc.chat.button.download.transcript"),
        LOCATION_SEARCH_BOX_PLACEHOLDER("gc.chat.location.search.box.placeholder"),
        FLOW_CONVERSATION_DELETE_INFO("gc.flow.chat.delete.conversation.info.text"),
        YES("gc.chat.button.yes"),
        GC_RESTART_CONVERSATION("gc.chat.button.restart.conversation"),
        SESSION_TIMEOUT_DESCRIPTION("gc.flow.chat.session.timeout.description"),
        DATETIME_INVALID("gc.chat.message.datetime.validate"),
        WIZARD_BUTTON_SKIPPED("gc.chat.wizard.button.skipped"),
        NO_OPTION_FOUND("gc.chat.button.no.option.found"),
        CLEAR_CONVERSATION_TITLE("gc.chat.clear.conversation.title"),
        PREV_BUTTON("gc.chat.wizard.button.prev"),
        CLOSE_WIDGET("gc.chat.widget.end.button.close.widget"),
        INPUT_ATTACHMENT_VALIDATE("gc.chat.input.attachment.validate"),
        CHAT_WITH_AGENT_MESSAGE("gc.chat.with.agent.message"),
        ATTACHMENT_SELECT_PLACEHOLDER("gc.chat.attachment.select.placeholder"),
        ATTACHMENT_UPLOAD_FAILED_MESSAGE("gc.chat.attachment.upload.failed.message"),
        /**
         * CLOSE_CHAT's key ends in "cancel.text" within the delete-conversation keys; the constant
         * name and the key wording differ, and only the key decides which text is returned.
         */
        CLOSE_CHAT("gc.flow.chat.delete.conversation.cancel.text"),
        ATTACHMENT_UPLOAD_EMPTY("gc.chat.attachment.upload.empty"),
        END_CONVERSATION_INFO("gc.flow.chat.end.conversation.info.text"),
        ATTACHMENT_UNSUPPORTED_EXTENSION("gc.chat.attachment.extension.not.supported"),
        ACCESS_DENIED_INFO("gc.chat.access.denied.info"),
        EMOJI_VALIDATE("gc.chat.button.emoji.validate"),
        MINIMIZE("gc.chat.button.minimize"),
        CARD_VALIDATE("gc.chat.button.card.validate"),
        NAME_VALIDATE("gc.chat.input.name.validate"),
        ATTACHMENT_BUTTON_VALIDATE("gc.chat.button.attachment.validate"),
        SIZE_MAX("gc.chat.attachment.size.max"),
        PROCEED("gc.chat.widget.end.button.proceed"),
        LOADING_FAILED_TITLE("gc.chat.loading.failed.title"),
        CLOSE("gc.chat.message.button.close"),
        LOCATION_VALIDATE("gc.chat.input.location.validate"),
        SELECT_DATE("gc.chat.message.input.date.select"),
        DATE_VALIDATION("gc.chat.input.date.validate"),
        SIZE("gc.chat.attachment.mobile.size.max"),
        SESSION_ENDED("gc.flow.chat.end.conversation.message"),
        SESSION_ENDED_INFO("gc.chat.session.ended.info"),
        RESPONSE_LIMIT_EXCEEDED_DESCRIPTION("gc.chat.json.response.limit.exceeded.description"),
        SENDING_FAILED("gc.chat.message.status.failed"),
        IMAGE_UNAVAILABLE("gc.chat.card.field.image.unavailable"),
        DELAY_INFO("gc.chat.conversation.delay.info"),
        TIME_HOURS_PLACEHOLDER("gc.chat.message.input.time.hours.placeholder"),
        DELETE_CONVERSATION_SUBMIT_TEXT("gc.flow.chat.delete.conversation.submit.text"),
        NUMBER_VALIDATE("gc.chat.input.number.validate"),
        FILE_UPLOAD_ERROR("gc.chat.attachment.upload.error"),
        TIME_MINUTES_PLACEHOLDER("gc.chat.message.input.time.minutes.placeholder"),
        CONTINUE_CHAT("gc.flow.chat.session.timeout.submit.text"),
        SESSION_TIMEOUT("gc.flow.chat.session.timeout.info.text"),
        RESTART_CHAT_INFO("gc.flow.chat.session.timeout.cancel.text"),
        MESSAGE_NOT_SENT("gc.chat.message.not.sent"),
        MORE_OPTIONS("gc.chat.widget.header.more.option.text"),
        END_CONVERSATION_DESCRIPTION("gc.flow.chat.end.conversation.description"),
        TRANSFERRING_AGENT_INFO("gc.chat.transferring.agent.info"),
        ACCESS_DENIED("gc.chat.access.denied.title"),
        SESSION_END_TITLE("gc.chat.session.end.title"),
        AUTHORIZE("gc.chat.authorized.connection.title"),
        CHAT_LANGUAGE("gc.chat.language.title"),
        RELOAD_CHAT("gc.chat.reload.session"),
        EXPORT_CHAT("gc.chat.export.session"),
        /**
         * Same key string as END_SESSION, so the two constants share one map entry and one default
         * text.
         */
        END_CHAT("gc.chat.end.session"),
        END_CHAT_ALERT_DESCRIPTION("gc.chat.end.alert.description"),
        SESSION_ENDED_ALERT_TITLE("gc.chat.session.ended.message"),
        SESSION_ENDED_ALERT_DESCRIPTION("gc.chat.language.flow.unavailable"),
        /**
         * CHOOSE_LANGUAGE ends the run of "gc.chat." keys; the six language and session constants
         * after it form their own group, and the ";" after the last BM_ constant closes the list.
         */
        CHOOSE_LANGUAGE("gc.chat.choose.language"),

        /**
         * The language-mismatch, restart-session and language-change titles and subtitles are
         * separate keys, each with its own default below, so each can be overridden on its own.
         */
        LANGUAGE_MISMATCH_TITLE("gc.chat.alert.language.mismatch.title"),
        LANGUAGE_MISMATCH_SUBTITLE("gc.chat.alert.language.mismatch.subtitle"),
        RESTART_SESSION_TITLE("gc.chat.alert.restart.session.title"),
        RESTART_SESSION_SUBTITLE("gc.chat.alert.restart.session.subtitle"),
        LANGUAGE_CHANGE_TITLE("gc.chat.alert.language.change.title"),
        LANGUAGE_CHANGE_SUBTITLE("gc.chat.alert.language.change.subtitle"),

        /**
         * The BM_ constants use "im.imtalk.chat.settings." keys. The guest and auth description
         * variants are two separate keys side by side, and this class picks neither; it only
         * stores and returns whichever one is asked for.
         */
        BM_END_CHAT("im.imtalk.chat.settings.endchat"),
        BM_END_CHAT_CANCEL("im.imtalk.chat.settings.endchat.cancel"),
        BM_END_CHAT_PROCEED("im.imtalk.chat.settings.endchat.proceed"),
        BM_END_CHAT_GUEST_USER_DESCRIPTION("im.imtalk.chat.settings.endchat.secondary.guest.user"),
        BM_END_CHAT_AUTH_USER_DESCRIPTION("im.imtalk.chat.settings.endchat.secondary.auth.user");


        /**
         * Set once by the constructor and read by every put and by renderLabel; it is the only
         * value the maps see, so two constants with equal key strings cannot be told apart through
         * renderLabel.
         */
        public final String key;

        /**
         * Runs once per constant when the enum class is initialized; that happens before the first
         * static block reads any .key, because the first access to ZDResourceName triggers it.
         */
        ZDResourceName(String key) {
            this.key = key;
        }
    }

    static {

        // First static block: Java runs static field initializers and static blocks in the order
        // written, so the three fields above already exist when this runs. Only defaultLabels is
        // filled here; labels stays empty until setLabelData is called.
        defaultLabels.put(ZDResourceName.YOU.key, "You");
        defaultLabels.put(ZDResourceName.CHAT_WITH_US.key, "Chat with us");
        defaultLabels.put(ZDResourceName.VALUE_CANNOT_BE_EMPTY.key, "Value cannot be empty");
        // Texts that contain {0} are templates for renderLabel. With labels filled from these
        // defaults, renderLabel(SIZE_VALIDATION, "5 MB") returns "File size should be less than or
        // equal to 5 MB"; called with no values, the literal {0} stays in the text.
        defaultLabels.put(ZDResourceName.SIZE_VALIDATION.key, "File size should be less than or equal to {0}");
        defaultLabels.put(ZDResourceName.TAP_TO_RESEND.key, "Tap to resend");
        defaultLabels.put(ZDResourceName.SESSION_EXPIRED.key, "Your session has expired. Please wait for a moment...");

        // The marker can sit mid-sentence: renderLabel(TICKET_CREATED, "1042") gives "Your ticket
        // (ID: 1042) was created successfully. We will respond to you as soon as possible." The
        // value is inserted verbatim, with no escaping or formatting.
        defaultLabels.put(ZDResourceName.TICKET_CREATED.key, "Your ticket (ID: {0}) was created successfully. We will respond to you as soon as possible.");
        defaultLabels.put(ZDResourceName.TAP_FOR_NEW_MESSAGE.key, "Tap to start a new message");

        defaultLabels.put(ZDResourceName.RESTART_CHAT.key, "Restart conversation");
        defaultLabels.put(ZDResourceName.UPLOAD_IMAGE.key, "Upload Image");
        defaultLabels.put(ZDResourceName.UPLOAD_VIDEO.key, "Upload Video");
        defaultLabels.put(ZDResourceName.UPLOAD_AUDIO.key, "Upload Audio");
        defaultLabels.put(ZDResourceName.UPLOAD_FILE.key, "Upload File");
        defaultLabels.put(ZDResourceName.CONFIRM.key, "Confirm");
        defaultLabels.put(ZDResourceName.REMOVE.key, "Remove");
        defaultLabels.put(ZDResourceName.SKIP.key, "Skip");
        defaultLabels.put(ZDResourceName.SKIPPED.key, "Skipped");
        defaultLabels.put(ZDResourceName.DELETE.key, "Delete");
        defaultLabels.put(ZDResourceName.TIME_ZONE.key, "Time Zone");
        // EMPTY writes the same key as VALUE_CANNOT_BE_EMPTY a few puts earlier, with the same
        // text, so this put replaces that entry instead of adding a second one; defaultLabels
        // therefore ends up with fewer entries than there are put calls.
        defaultLabels.put(ZDResourceName.EMPTY.key, "Value cannot be empty");
        defaultLabels.put(ZDResourceName.CANCEL.key, "Cancel");
        defaultLabels.put(ZDResourceName.PREVIEW.key, "Preview");
        defaultLabels.put(ZDResourceName.SENDING.key, "Sending");
        defaultLabels.put(ZDResourceName.SELECT_TIME_ZONE.key, "Select Time Zone");
        // renderLabel(ACCEPTED_TYPE, "pdf, png") yields "Type : pdf, png"; the space before the
        // colon is part of the stored text and is kept as is.
        defaultLabels.put(ZDResourceName.ACCEPTED_TYPE.key, "Type : {0}");
        defaultLabels.put(ZDResourceName.IS_HELPFUL.key, "Was this helpful?");
        // renderLabel(CURRENCY_PLACEHOLDER, "USD") yields "Enter amount in (USD)"; the parentheses
        // belong to the template, so the caller passes the bare value.
        defaultLabels.put(ZDResourceName.CURRENCY_PLACEHOLDER.key, "Enter amount in ({0})");
        defaultLabels.put(ZDResourceName.TEXT_PLACEHOLDER.key, "Enter your message here...");
        // The numbers 3000 and 1000 here, and 254 in the email message further down, are only
        // words inside the messages; nothing in this class checks any length, so changing them
        // changes only the displayed text.
        defaultLabels.put(ZDResourceName.URL_LENGTH_VALIDATION.key, "URL must be 3000 characters or less");
        defaultLabels.put(ZDResourceName.TEXT_LENGTH_VALIDATION.key, "Text must be 1000 characters or less");
        // Both placeholders are plain sample strings; nothing in this class matches input against
        // them.
        defaultLabels.put(ZDResourceName.EMAIL_PLACEHOLDER.key, "user@example.com");
        defaultLabels.put(ZDResourceName.URL_PLACEHOLDER.key, "https://www.example.com");
        defaultLabels.put(ZDResourceName.URL_VALIDATION.key, "Enter a valid URL");
        defaultLabels.put(ZDResourceName.EMAIL_VALIDATION.key, "Enter a valid email address");
        defaultLabels.put(ZDResourceName.TIME_ZONE_NO_MATCH.key, "Time zone cannot be found");

        defaultLabels.put(ZDResourceName.MESSAGE_FAILED.key, "Sorry, the message failed to send");
        defaultLabels.put(ZDResourceName.MESSAGE_FAILED_INFO.key, "Your message could not be sent. Tap Resend to try sending the message again.");
        defaultLabels.put(ZDResourceName.THANKS_FOR_RATING.key, "Thanks for the rating.");
        defaultLabels.put(ZDResourceName.SUBMIT_AS_TICKET.key, "Would you like to submit your question as a ticket?");
        defaultLabels.put(ZDResourceName.SUBMIT_TICKET.key, "Submit a Ticket");
        defaultLabels.put(ZDResourceName.NO_INFO_FOUND.key, "Sorry! I do not have sufficient information to answer your question.");
        defaultLabels.put(ZDResourceName.RESEND.key, "Resend");
        defaultLabels.put(ZDResourceName.CHAT_WITH_AGENT.key, "Chat with Agent");
        defaultLabels.put(ZDResourceName.SOMETHING_WENT_WRONG.key, "Something went wrong. Please retry");
        defaultLabels.put(ZDResourceName.FULL_CONVERSATION.key, "View Full Conversation");
        defaultLabels.put(ZDResourceName.SELECT_TIME.key, "Select Time");
        defaultLabels.put(ZDResourceName.SHOW_MORE.key, "Show More");
        defaultLabels.put(ZDResourceName.SHOW_LESS.key, "Show Less");
        defaultLabels.put(ZDResourceName.ASK_AGENT.key, "Ask our agent directly");
        defaultLabels.put(ZDResourceName.EMAIL_LENGTH_VALIDATION.key, "Email must be 254 characters or less");
        defaultLabels.put(ZDResourceName.SUPPORT_AGENT.key, "Transfering chat to support agent. Please wait.");
        defaultLabels.put(ZDResourceName.SELECT.key, "Select");
        defaultLabels.put(ZDResourceName.SELECTED.key, "Selected");
        defaultLabels.put(ZDResourceName.DONE.key, "Done");
        defaultLabels.put(ZDResourceName.SEARCH_ADDRESS.key, "Search address");
        defaultLabels.put(ZDResourceName.MULTI_SELECTION.key, "Multiple options can be selected");
        defaultLabels.put(ZDResourceName.PIN_ADDRESS.key, "Pin address");
        defaultLabels.put(ZDResourceName.SHARE.key, "Share");
        defaultLabels.put(ZDResourceName.VIEW_ALL.key, "View all");
        defaultLabels.put(ZDResourceName.TEXT_HINT.key, "Enter text");
        defaultLabels.put(ZDResourceName.NUMBER_HINT.key, "Enter number");
        defaultLabels.put(ZDResourceName.DECIMAL_NUMBER_HINT.key, "Enter number (in decimal)");
        defaultLabels.put(ZDResourceName.EMAIL_HINT.key, "Enter e-mail ID");
        defaultLabels.put(ZDResourceName.SUBMIT.key, "Submit");
        defaultLabels.put(ZDResourceName.SUPPORTED_FORMAT.key, "Supported formats");
        defaultLabels.put(ZDResourceName.CLOSED_CONVERSATION.key, "This conversation has been closed");
        defaultLabels.put(ZDResourceName.END_CONVERSATION.key, "Conversation has ended. To start a new session, select proceed.");
        defaultLabels.put(ZDResourceName.FAILED_TO_LOAD.key, "Failed to load the image");
        // RESULT_NOT_FOUND has no marker, and renderLabel only replaces {n} markers, so text
        // without them comes back unchanged whatever values are passed.
        defaultLabels.put(ZDResourceName.RESULT_NOT_FOUND.key, "No results found for");
        defaultLabels.put(ZDResourceName.SEARCH_RESULT.key, "Try a different spelling or provide alternative keywords");
        defaultLabels.put(ZDResourceName.POWERED_BY.key, "Powered by");
        defaultLabels.put(ZDResourceName.SEARCH.key, "Search here");
        defaultLabels.put(ZDResourceName.UNAUTHORIZED_CONNECTION_ERROR_DESCRIPTION.key, "The connection used requires authorization to proceed.");
        defaultLabels.put(ZDResourceName.UNAUTHORIZED_CONNECTION_ERROR_TITLE.key, "Aw, snap");
        defaultLabels.put(ZDResourceName.MSG_SENDING.key, "Sending");
        defaultLabels.put(ZDResourceName.SESSION_EXPIRED_HEADER.key, "Session expired");
        defaultLabels.put(ZDResourceName.CHAT_NOW.key, "Chat now");
        defaultLabels.put(ZDResourceName.TRANSFERRING_BOT_INFO.key, "Chat has been transferred to the bot");
        defaultLabels.put(ZDResourceName.END_CHAT_ALERT_HEADER.key, "Would you like to proceed?");
        defaultLabels.put(ZDResourceName.FAILED_STATUS.key, "Failed");
        // The END_CHAT put further down writes this same key with the same text, so the final
        // entry is identical whichever put runs last.
        defaultLabels.put(ZDResourceName.END_SESSION.key, "End Chat");

        defaultLabels.put(ZDResourceName.END_CHAT_CANCEL_TEXT.key, "Retain and restart session");
        defaultLabels.put(ZDResourceName.CONVERSATION_RETRY.key, "Retry");
        defaultLabels.put(ZDResourceName.WIDGET_END_TITLE.key, "The current conversation has ended. Please click Proceed to start a new session");
        defaultLabels.put(ZDResourceName.CHAT_ACCEPTED.key, "Chat has been accepted by an agent");
        // The capital letters are part of the stored literal; renderLabel never changes case, so
        // any casing comes from this text or from the entity value that replaces it.
        defaultLabels.put(ZDResourceName.RESTART_BUTTON.key, "RESTART");
        defaultLabels.put(ZDResourceName.WINDOW_CLOSE.key, "Cancel");
        defaultLabels.put(ZDResourceName.RETRY.key, "Try again");
        // renderLabel(UPLOAD_PERCENT, "40%") yields "(40%) uploaded"; the percent sign must be
        // part of the value, since the template supplies only the parentheses.
        defaultLabels.put(ZDResourceName.UPLOAD_PERCENT.key, "({0}) uploaded");
        defaultLabels.put(ZDResourceName.LOADING_FAILED.key, "Something went wrong. Please try again later or contact support if the problem continues.");
        defaultLabels.put(ZDResourceName.NO.key, "No");
        // renderLabel(MAX_CHAR_LIMIT, "500") yields "Max length limit exceeded (500)". The values
        // are Strings, so a numeric limit has to be turned into text before the call.
        defaultLabels.put(ZDResourceName.MAX_CHAR_LIMIT.key, "Max length limit exceeded ({0})");
        defaultLabels.put(ZDResourceName.START_NEW_CHAT.key, "Start new chat");
        defaultLabels.put(ZDResourceName.LIBRARY.key, "Library");

        defaultLabels.put(ZDResourceName.CHAT_END_SUCCESS_TITLE.key, "Thanks for chatting!");
        defaultLabels.put(ZDResourceName.BUTTON_TEXT_VALIDATE.key, "Please select the appropriate text button");
        defaultLabels.put(ZDResourceName.WIZARD_BUTTON_NEXT.key, "NEXT");
        defaultLabels.put(ZDResourceName.RESPONSE_LIMIT_EXCEEDED.key, "Response limit exceeded.");
        defaultLabels.put(ZDResourceName.FLOW_DELETE_DESCRIPTION.key, "You've reached the end of this chat session. Please proceed to start a new session");
        defaultLabels.put(ZDResourceName.DOWNLOAD_BUTTON_LABEL.key, "Download Now");
        defaultLabels.put(ZDResourceName.MESSAGE_TIME_VALIDATE.key, "Enter a valid time");
        defaultLabels.put(ZDResourceName.SHARE_LOCATION.key, "Share Location");
        defaultLabels.put(ZDResourceName.FLOW_END_SUBMIT_TEXT.key, "Start a new session");
        defaultLabels.put(ZDResourceName.INVALID_CHOICE_SELECTED_INFO.key, "There's no value available for the selected option. Please restart the chat to proceed.");
        defaultLabels.put(ZDResourceName.CHAT_ENDED_INFO.key, "Chat has been ended by the agent");
        defaultLabels.put(ZDResourceName.CHAT_FILES.key, "Files App");
        defaultLabels.put(ZDResourceName.BRAND_NAME.key, "Guided Conversations");
        defaultLabels.put(ZDResourceName.END_CHAT_ALERT_TITLE.key, "Ending this chat will clear its history.");
        defaultLabels.put(ZDResourceName.WIDGET_END_HEADER.key, "Conversation has been ended");
        defaultLabels.put(ZDResourceName.OPEN_LINK.key, "Open Link");
        defaultLabels.put(ZDResourceName.MORE_LABEL.key, "More");
        defaultLabels.put(ZDResourceName.UNSUPPORTED_EXTENSION.key, "The file wasn't attached since its extension is not supported.");
        defaultLabels.put(ZDResourceName.SEARCH_LOCATION.key, "Search Location");
        defaultLabels.put(ZDResourceName.DOWNLOAD_TRANSCRIPT.key, "Download transcript");
        defaultLabels.put(ZDResourceName.LOCATION_SEARCH_BOX_PLACEHOLDER.key, "Search or enter an address");
        defaultLabels.put(ZDResourceName.FLOW_CONVERSATION_DELETE_INFO.key, "Chat session has ended");
        defaultLabels.put(ZDResourceName.YES.key, "Yes");
        defaultLabels.put(ZDResourceName.GC_RESTART_CONVERSATION.key, "Restart conversation");
        defaultLabels.put(ZDResourceName.SESSION_TIMEOUT_DESCRIPTION.key, "Your session has timed out due to inactivity. Please select an option to continue");
        defaultLabels.put(ZDResourceName.DATETIME_INVALID.key, "Enter a valid date and time");
        defaultLabels.put(ZDResourceName.WIZARD_BUTTON_SKIPPED.key, "SKIPED");
        defaultLabels.put(ZDResourceName.NO_OPTION_FOUND.key, "No option found");
        defaultLabels.put(ZDResourceName.CLEAR_CONVERSATION_TITLE.key, "This action will clear all previous messages from this chat.");
        defaultLabels.put(ZDResourceName.PREV_BUTTON.key, "PREV");
        defaultLabels.put(ZDResourceName.CLOSE_WIDGET.key, "Close Widget");

        defaultLabels.put(ZDResourceName.INPUT_ATTACHMENT_VALIDATE.key, "Add attachment in the valid format");
        defaultLabels.put(ZDResourceName.CHAT_WITH_AGENT_MESSAGE.key, "Chat with our agent directly");
        // renderLabel(ATTACHMENT_SELECT_PLACEHOLDER, "file") yields "Drag & drop your file or";
        // the "&" is stored as plain text, since nothing here escapes markup.
        defaultLabels.put(ZDResourceName.ATTACHMENT_SELECT_PLACEHOLDER.key, "Drag & drop your {0} or");
        defaultLabels.put(ZDResourceName.ATTACHMENT_UPLOAD_FAILED_MESSAGE.key, "Oops...Upload Failed");
        defaultLabels.put(ZDResourceName.CLOSE_CHAT.key, "Close chat");
        defaultLabels.put(ZDResourceName.ATTACHMENT_UPLOAD_EMPTY.key, "No Uploads");
        defaultLabels.put(ZDResourceName.END_CONVERSATION_INFO.key, "Chat session has ended");
        // ATTACHMENT_UNSUPPORTED_EXTENSION and UNSUPPORTED_EXTENSION have different keys but the
        // same default sentence; an override for one key leaves the other's text unchanged.
        defaultLabels.put(ZDResourceName.ATTACHMENT_UNSUPPORTED_EXTENSION.key, "The file wasn't attached since its extension is not supported.");
        defaultLabels.put(ZDResourceName.ACCESS_DENIED_INFO.key, "You don't have permission to access this widget.");
        defaultLabels.put(ZDResourceName.EMOJI_VALIDATE.key, "Please select proper emoji button");
        defaultLabels.put(ZDResourceName.MINIMIZE.key, "Minimize");
        defaultLabels.put(ZDResourceName.CARD_VALIDATE.key, "Please select the appropriate card button");
        defaultLabels.put(ZDResourceName.NAME_VALIDATE.key, "Enter a valid name");
        defaultLabels.put(ZDResourceName.ATTACHMENT_BUTTON_VALIDATE.key, "Please select the appropriate attachment button");
        // renderLabel(SIZE_MAX, "10 MB") yields "Choose (Max 10 MB)"; the unit has to be part of
        // the value because the template holds only the number's position.
        defaultLabels.put(ZDResourceName.SIZE_MAX.key, "Choose (Max {0})");
        defaultLabels.put(ZDResourceName.PROCEED.key, "Proceed");
        defaultLabels.put(ZDResourceName.LOADING_FAILED_TITLE.key, "Error!");
        defaultLabels.put(ZDResourceName.CLOSE.key, "Close");
        defaultLabels.put(ZDResourceName.LOCATION_VALIDATE.key, "Please select the valid location");
        defaultLabels.put(ZDResourceName.SELECT_DATE.key, "Select Date");
        defaultLabels.put(ZDResourceName.DATE_VALIDATION.key, "Enter the date in a valid format");
        // renderLabel(SIZE, "2 MB") yields "size : 2 MB"; this template and SIZE_VALIDATION use
        // different keys, so each can carry a different wording.
        defaultLabels.put(ZDResourceName.SIZE.key, "size : {0}");
        defaultLabels.put(ZDResourceName.SESSION_ENDED.key, "Your chat session has ended. Thank you.");
        defaultLabels.put(ZDResourceName.SESSION_ENDED_INFO.key, "Your chat session has ended");
        defaultLabels.put(ZDResourceName.RESPONSE_LIMIT_EXCEEDED_DESCRIPTION.key, "You have reached the maximum number of responses displayed here. Download to view them all.");
        defaultLabels.put(ZDResourceName.SENDING_FAILED.key, "Sending failed.");
        defaultLabels.put(ZDResourceName.IMAGE_UNAVAILABLE.key, "No Image Available");
        defaultLabels.put(ZDResourceName.DELAY_INFO.key, "There is delay to get reply");
        defaultLabels.put(ZDResourceName.TIME_HOURS_PLACEHOLDER.key, "HH");
        // Same text as PROCEED and BM_END_CHAT_PROCEED, but each is a separate key, so an override
        // for one leaves the others showing "Proceed".
        defaultLabels.put(ZDResourceName.DELETE_CONVERSATION_SUBMIT_TEXT.key, "Proceed");
        defaultLabels.put(ZDResourceName.NUMBER_VALIDATE.key, "Enter a valid number");
        defaultLabels.put(ZDResourceName.FILE_UPLOAD_ERROR.key, "Invalid File");
        defaultLabels.put(ZDResourceName.TIME_MINUTES_PLACEHOLDER.key, "MM");
        defaultLabels.put(ZDResourceName.CONTINUE_CHAT.key, "Continue Chat");
        defaultLabels.put(ZDResourceName.SESSION_TIMEOUT.key, "Session timed out");

        defaultLabels.put(ZDResourceName.RESTART_CHAT_INFO.key, "Restart Chat");
        defaultLabels.put(ZDResourceName.MESSAGE_NOT_SENT.key, "Message not sent. Please check your internet connection.");
        defaultLabels.put(ZDResourceName.MORE_OPTIONS.key, "More Options");
        defaultLabels.put(ZDResourceName.END_CONVERSATION_DESCRIPTION.key, "You've reached the end of this chat session. Please choose an option to proceed");
        defaultLabels.put(ZDResourceName.TRANSFERRING_AGENT_INFO.key, "We are transferring your Chat to our Support Agent. Please wait");
        defaultLabels.put(ZDResourceName.ACCESS_DENIED.key, "Access Denied");
        defaultLabels.put(ZDResourceName.SESSION_END_TITLE.key, "Your chat session has expired. Click Proceed to start a new session");
        defaultLabels.put(ZDResourceName.AUTHORIZE.key, "Authorize");
        defaultLabels.put(ZDResourceName.CHAT_LANGUAGE.key, "Chat Language");
        defaultLabels.put(ZDResourceName.RELOAD_CHAT.key, "Reload Chat");
        defaultLabels.put(ZDResourceName.EXPORT_CHAT.key, "Export Chat");
        // Rewrites the END_SESSION key with the same "End Chat" text; if the two texts here ever
        // differed, this later put would decide the default for both constants.
        defaultLabels.put(ZDResourceName.END_CHAT.key, "End Chat");
        defaultLabels.put(ZDResourceName.END_CHAT_ALERT_DESCRIPTION.key, "Ending the session will also close the widget. Are you sure you want to continue?");
        defaultLabels.put(ZDResourceName.SESSION_ENDED_ALERT_TITLE.key, "Session Ended");
        defaultLabels.put(ZDResourceName.SESSION_ENDED_ALERT_DESCRIPTION.key, "Session has ended because the selected language flow is unavailable. Change the language to start a new session.");
        defaultLabels.put(ZDResourceName.CHOOSE_LANGUAGE.key, "Choose Language");
        // MESSAGE_DISABLED is put late even though it sits early in the enum; the order of these
        // puts matters only where two constants share a key, as with EMPTY and END_CHAT.
        defaultLabels.put(ZDResourceName.MESSAGE_DISABLED.key, "You can't post message now");

        // None of these six texts holds a marker, so renderLabel returns them exactly as stored,
        // or as replaced through setLablesList.
        defaultLabels.put(ZDResourceName.LANGUAGE_MISMATCH_TITLE.key, "Language Mismatch");
        defaultLabels.put(ZDResourceName.LANGUAGE_MISMATCH_SUBTITLE.key, "The display language has been updated and doesn't match the previous session. Do you want to clear the old chat and start a new session?");
        defaultLabels.put(ZDResourceName.RESTART_SESSION_TITLE.key, "Restart Session");
        defaultLabels.put(ZDResourceName.RESTART_SESSION_SUBTITLE.key, "Do you want to clear the previous chat and start a new session?");
        defaultLabels.put(ZDResourceName.LANGUAGE_CHANGE_TITLE.key, "Confirm Language Change");
        defaultLabels.put(ZDResourceName.LANGUAGE_CHANGE_SUBTITLE.key, "Changing the language will clear your previous conversation. Would you like to proceed with a new session?");

        // The BM_ keys reuse the words "End Chat", "Cancel" and "Proceed" found under other keys,
        // but as separate entries each one can be overridden on its own.
        defaultLabels.put(ZDResourceName.BM_END_CHAT.key, "End Chat");
        defaultLabels.put(ZDResourceName.BM_END_CHAT_CANCEL.key, "Cancel");
        defaultLabels.put(ZDResourceName.BM_END_CHAT_PROCEED.key, "Proceed");
        defaultLabels.put(ZDResourceName.BM_END_CHAT_GUEST_USER_DESCRIPTION.key, "This will clear the current conversation and start a new session.");
        defaultLabels.put(ZDResourceName.BM_END_CHAT_AUTH_USER_DESCRIPTION.key, "This will end the chat. Your conversation history will remain available.");
    }

    /**
     * Looks up the constant's key in labels, then fills markers one index at a time. With labels
     * filled by setLabelData, renderLabel(SIZE, "2 MB") turns "size : {0}" into "size : 2 MB". A
     * value whose marker is absent changes nothing, a missing value leaves its marker, such as
     * "{1}", in the result, and every occurrence of a marker is replaced, not only the first.
     */
    public static String renderLabel(ZDResourceName key, String... value) {

        // get returns null when the key was never put, for example before setLabelData has run, or
        // for a constant with no default and no entity entry. With no values that null is returned
        // as is; with one or more values the first replace call throws NullPointerException.
        String label = labels.get(key.key);
        // Fill the {0}, {1}, ... placeholders with the given values in order
        for (int i = 0; i < value.length; i++) {
            // The marker is built as text such as "{2}", and String.replace with CharSequence
            // arguments matches literally rather than as a regular expression, so the braces need
            // no escaping.
            String placeholder = "{" + i + "}";
            // Each pass works on the already-updated text, so a value that contains a later marker
            // gets filled too: with values "{1}" and "x", "{0}" first becomes "{1}" and then "x".
            // A null element in value makes replace throw NullPointerException.
            label = label.replace(placeholder, value[i]);

        }
        // Strings are immutable, so the map entry keeps its markers; only the returned copy holds
        // the substituted values, and the same template can be rendered again with other values.
        return label;
    }


    /**
     * Copies every default into labels, replacing any entry with the same key and keeping entries
     * whose keys have no default. Call it before setLablesList; called afterwards, it puts the
     * defaults back over fetched text for shared keys. Calling it again right after leaves labels
     * unchanged.
     */
    public static void setLabelData() {
        labels.putAll(defaultLabels);
    }

    /**
     * Writes each entity's key and value into labels in list order, so within one list the last
     * entity with a given key wins, and across calls the most recent call wins. It does not clear
     * labels first, so keys absent from the list keep their earlier text. An empty list changes
     * nothing; a null list makes the for-each throw NullPointerException.
     */
    public static void setLablesList(List<ZDLabelEntity> labelList) {
        for (ZDLabelEntity entity : labelList) {

            // getKey and getValue are stored as returned. HashMap accepts null for both, and a
            // null value stored here makes renderLabel return null or throw, as described there.
            // Keys need not match any ZDResourceName key; such entries are kept, but renderLabel
            // cannot reach them.
            labels.put(entity.getKey(), entity.getValue());
        }
    }

    static {
        // Second static block: runs at class load after the first one and fills timeZoneList in
        // exactly the order written. Each entry is one string, "(GMT", a signed HH:MM offset, ") "
        // and then the identifier; nothing here splits it, so the identifier alone begins after
        // the first ") ".
        timeZoneList.add("(GMT+00:00) Africa/Abidjan");
        timeZoneList.add("(GMT+00:00) Africa/Accra");
        timeZoneList.add("(GMT+03:00) Africa/Addis_Ababa");
        timeZoneList.add("(GMT+01:00) Africa/Algiers");
        timeZoneList.add("(GMT+03:00) Africa/Asmara");
        // Both the Asmara and Asmera spellings are separate entries, as with several alias pairs
        // further down; the list keeps them all, so a search over it matches both.
        timeZoneList.add("(GMT+03:00) Africa/Asmera");
        timeZoneList.add("(GMT+00:00) Africa/Bamako");
        timeZoneList.add("(GMT+01:00) Africa/Bangui");
        timeZoneList.add("(GMT+00:00) Africa/Banjul");
        timeZoneList.add("(GMT+00:00) Africa/Bissau");
        timeZoneList.add("(GMT+02:00) Africa/Blantyre");
        timeZoneList.add("(GMT+01:00) Africa/Brazzaville");
        timeZoneList.add("(GMT+02:00) Africa/Bujumbura");
        timeZoneList.add("(GMT+02:00) Africa/Cairo");
        // The entries run in ascending character-code order of identifier, so uppercase letters
        // sort before lowercase and "_" sorts before lowercase letters; that is why Fort_Wayne
        // comes before Fortaleza further down.
        timeZoneList.add("(GMT+00:00) Africa/Casablanca");
        timeZoneList.add("(GMT+02:00) Africa/Ceuta");
        timeZoneList.add("(GMT+00:00) Africa/Conakry");
        timeZoneList.add("(GMT+00:00) Africa/Dakar");
        timeZoneList.add("(GMT+03:00) Africa/Dar_es_Salaam");
        timeZoneList.add("(GMT+03:00) Africa/Djibouti");
        timeZoneList.add("(GMT+01:00) Africa/Douala");
        timeZoneList.add("(GMT+00:00) Africa/El_Aaiun");
        timeZoneList.add("(GMT+00:00) Africa/Freetown");
        timeZoneList.add("(GMT+02:00) Africa/Gaborone");
        timeZoneList.add("(GMT+02:00) Africa/Harare");
        timeZoneList.add("(GMT+02:00) Africa/Johannesburg");
        timeZoneList.add("(GMT+03:00) Africa/Juba");
        timeZoneList.add("(GMT+03:00) Africa/Kampala");
        timeZoneList.add("(GMT+03:00) Africa/Khartoum");
        timeZoneList.add("(GMT+02:00) Africa/Kigali");
        timeZoneList.add("(GMT+01:00) Africa/Kinshasa");
        timeZoneList.add("(GMT+01:00) Africa/Lagos");
        timeZoneList.add("(GMT+01:00) Africa/Libreville");
        timeZoneList.add("(GMT+00:00) Africa/Lome");
        timeZoneList.add("(GMT+01:00) Africa/Luanda");
        timeZoneList.add("(GMT+02:00) Africa/Lubumbashi");
        timeZoneList.add("(GMT+02:00) Africa/Lusaka");
        timeZoneList.add("(GMT+01:00) Africa/Malabo");
        timeZoneList.add("(GMT+02:00) Africa/Maputo");
        timeZoneList.add("(GMT+02:00) Africa/Maseru");
        timeZoneList.add("(GMT+02:00) Africa/Mbabane");
        timeZoneList.add("(GMT+03:00) Africa/Mogadishu");
        timeZoneList.add("(GMT+00:00) Africa/Monrovia");
        timeZoneList.add("(GMT+03:00) Africa/Nairobi");
        timeZoneList.add("(GMT+01:00) Africa/Ndjamena");
        timeZoneList.add("(GMT+01:00) Africa/Niamey");
        timeZoneList.add("(GMT+00:00) Africa/Nouakchott");
        timeZoneList.add("(GMT+00:00) Africa/Ouagadougou");
        timeZoneList.add("(GMT+01:00) Africa/Porto-Novo");
        timeZoneList.add("(GMT+00:00) Africa/Sao_Tome");
        timeZoneList.add("(GMT+00:00) Africa/Timbuktu");
        timeZoneList.add("(GMT+02:00) Africa/Tripoli");
        timeZoneList.add("(GMT+01:00) Africa/Tunis");
        timeZoneList.add("(GMT+01:00) Africa/Windhoek");
        // The America group starts here. The offsets are literal text, so each zone shows one
        // fixed value that never moves with daylight saving; changing one means editing its
        // string.
        timeZoneList.add("(GMT-09:00) America/Adak");
        timeZoneList.add("(GMT-08:00) America/Anchorage");
        timeZoneList.add("(GMT-04:00) America/Anguilla");
        timeZoneList.add("(GMT-04:00) America/Antigua");
        timeZoneList.add("(GMT-03:00) America/Araguaina");
        // Identifiers can have three segments, as in America/Argentina/Buenos_Aires, so the part
        // after the first slash may itself contain a slash.
        timeZoneList.add("(GMT-03:00) America/Argentina/Buenos_Aires");
        timeZoneList.add("(GMT-03:00) America/Argentina/Catamarca");
        timeZoneList.add("(GMT-03:00) America/Argentina/ComodRivadavia");
        timeZoneList.add("(GMT-03:00) America/Argentina/Cordoba");
        timeZoneList.add("(GMT-03:00) America/Argentina/Jujuy");
        timeZoneList.add("(GMT-03:00) America/Argentina/La_Rioja");
        timeZoneList.add("(GMT-03:00) America/Argentina/Mendoza");
        timeZoneList.add("(GMT-03:00) America/Argentina/Rio_Gallegos");
        timeZoneList.add("(GMT-03:00) America/Argentina/Salta");
        timeZoneList.add("(GMT-03:00) America/Argentina/San_Juan");
        timeZoneList.add("(GMT-03:00) America/Argentina/San_Luis");
        timeZoneList.add("(GMT-03:00) America/Argentina/Tucuman");
        timeZoneList.add("(GMT-03:00) America/Argentina/Ushuaia");
        timeZoneList.add("(GMT-04:00) America/Aruba");
        timeZoneList.add("(GMT-04:00) America/Asuncion");
        timeZoneList.add("(GMT-05:00) America/Atikokan");
        timeZoneList.add("(GMT-09:00) America/Atka");
        timeZoneList.add("(GMT-03:00) America/Bahia");
        timeZoneList.add("(GMT-05:00) America/Bahia_Banderas");
        timeZoneList.add("(GMT-04:00) America/Barbados");
        timeZoneList.add("(GMT-03:00) America/Belem");
        timeZoneList.add("(GMT-06:00) America/Belize");
        timeZoneList.add("(GMT-04:00) America/Blanc-Sablon");
        timeZoneList.add("(GMT-04:00) America/Boa_Vista");
        timeZoneList.add("(GMT-05:00) America/Bogota");
        timeZoneList.add("(GMT-06:00) America/Boise");
        // America/Buenos_Aires repeats, under a two-segment identifier, a zone already listed
        // under America/Argentina; both strings stay in the list as separate entries.
        timeZoneList.add("(GMT-03:00) America/Buenos_Aires");
        timeZoneList.add("(GMT-06:00) America/Cambridge_Bay");
        timeZoneList.add("(GMT-04:00) America/Campo_Grande");
        timeZoneList.add("(GMT-05:00) America/Cancun");
        timeZoneList.add("(GMT-04:00) America/Caracas");
        timeZoneList.add("(GMT-03:00) America/Catamarca");
        timeZoneList.add("(GMT-03:00) America/Cayenne");
        timeZoneList.add("(GMT-05:00) America/Cayman");
        timeZoneList.add("(GMT-05:00) America/Chicago");
        timeZoneList.add("(GMT-06:00) America/Chihuahua");
        timeZoneList.add("(GMT-05:00) America/Coral_Harbour");
        timeZoneList.add("(GMT-03:00) America/Cordoba");
        timeZoneList.add("(GMT-06:00) America/Costa_Rica");
        timeZoneList.add("(GMT-07:00) America/Creston");
        timeZoneList.add("(GMT-04:00) America/Cuiaba");
        timeZoneList.add("(GMT-04:00) America/Curacao");
        timeZoneList.add("(GMT+00:00) America/Danmarkshavn");
        timeZoneList.add("(GMT-07:00) America/Dawson");
        timeZoneList.add("(GMT-07:00) America/Dawson_Creek");
        timeZoneList.add("(GMT-06:00) America/Denver");
        timeZoneList.add("(GMT-04:00) America/Detroit");
        timeZoneList.add("(GMT-04:00) America/Dominica");
        timeZoneList.add("(GMT-06:00) America/Edmonton");
        timeZoneList.add("(GMT-05:00) America/Eirunepe");
        timeZoneList.add("(GMT-06:00) America/El_Salvador");
        timeZoneList.add("(GMT-07:00) America/Ensenada");
        timeZoneList.add("(GMT-07:00) America/Fort_Nelson");
        timeZoneList.add("(GMT-04:00) America/Fort_Wayne");
        timeZoneList.add("(GMT-03:00) America/Fortaleza");
        timeZoneList.add("(GMT-03:00) America/Glace_Bay");
        timeZoneList.add("(GMT-02:00) America/Godthab");
        timeZoneList.add("(GMT-03:00) America/Goose_Bay");
        timeZoneList.add("(GMT-04:00) America/Grand_Turk");
        timeZoneList.add("(GMT-04:00) America/Grenada");
        timeZoneList.add("(GMT-04:00) America/Guadeloupe");
        timeZoneList.add("(GMT-06:00) America/Guatemala");
        timeZoneList.add("(GMT-05:00) America/Guayaquil");
        timeZoneList.add("(GMT-04:00) America/Guyana");
        timeZoneList.add("(GMT-03:00) America/Halifax");
        timeZoneList.add("(GMT-04:00) America/Havana");
        timeZoneList.add("(GMT-07:00) America/Hermosillo");
        // The Indiana identifiers have three segments, while America/Indianapolis and
        // America/Fort_Wayne sit elsewhere in alphabetical order, so related zones need not be
        // next to each other.
        timeZoneList.add("(GMT-04:00) America/Indiana/Indianapolis");
        timeZoneList.add("(GMT-05:00) America/Indiana/Knox");
        timeZoneList.add("(GMT-04:00) America/Indiana/Marengo");
        timeZoneList.add("(GMT-04:00) America/Indiana/Petersburg");
        timeZoneList.add("(GMT-05:00) America/Indiana/Tell_City");
        timeZoneList.add("(GMT-04:00) America/Indiana/Vevay");
        timeZoneList.add("(GMT-04:00) America/Indiana/Vincennes");
        timeZoneList.add("(GMT-04:00) America/Indiana/Winamac");
        timeZoneList.add("(GMT-04:00) America/Indianapolis");
        timeZoneList.add("(GMT-06:00) America/Inuvik");
        timeZoneList.add("(GMT-04:00) America/Iqaluit");
        timeZoneList.add("(GMT-05:00) America/Jamaica");
        timeZoneList.add("(GMT-03:00) America/Jujuy");
        timeZoneList.add("(GMT-08:00) America/Juneau");
        timeZoneList.add("(GMT-04:00) America/Kentucky/Louisville");
        timeZoneList.add("(GMT-04:00) America/Kentucky/Monticello");
        timeZoneList.add("(GMT-05:00) America/Knox_IN");
        timeZoneList.add("(GMT-04:00) America/Kralendijk");
        timeZoneList.add("(GMT-04:00) America/La_Paz");
        timeZoneList.add("(GMT-05:00) America/Lima");
        timeZoneList.add("(GMT-07:00) America/Los_Angeles");
        timeZoneList.add("(GMT-04:00) America/Louisville");
        timeZoneList.add("(GMT-04:00) America/Lower_Princes");
        timeZoneList.add("(GMT-03:00) America/Maceio");
        timeZoneList.add("(GMT-06:00) America/Managua");
        timeZoneList.add("(GMT-04:00) America/Manaus");
        timeZoneList.add("(GMT-04:00) America/Marigot");
        timeZoneList.add("(GMT-04:00) America/Martinique");
        timeZoneList.add("(GMT-05:00) America/Matamoros");
        timeZoneList.add("(GMT-06:00) America/Mazatlan");
        timeZoneList.add("(GMT-03:00) America/Mendoza");
        timeZoneList.add("(GMT-05:00) America/Menominee");
        timeZoneList.add("(GMT-05:00) America/Merida");
        timeZoneList.add("(GMT-08:00) America/Metlakatla");
        timeZoneList.add("(GMT-05:00) America/Mexico_City");
        timeZoneList.add("(GMT-02:00) America/Miquelon");
        timeZoneList.add("(GMT-03:00) America/Moncton");
        timeZoneList.add("(GMT-05:00) America/Monterrey");
        timeZoneList.add("(GMT-03:00) America/Montevideo");
        timeZoneList.add("(GMT-04:00) America/Montreal");
        timeZoneList.add("(GMT-04:00) America/Montserrat");
        timeZoneList.add("(GMT-04:00) America/Nassau");
        timeZoneList.add("(GMT-04:00) America/New_York");
        timeZoneList.add("(GMT-04:00) America/Nipigon");
        timeZoneList.add("(GMT-08:00) America/Nome");
        timeZoneList.add("(GMT-02:00) America/Noronha");
        timeZoneList.add("(GMT-05:00) America/North_Dakota/Beulah");
        timeZoneList.add("(GMT-05:00) America/North_Dakota/Center");
        timeZoneList.add("(GMT-05:00) America/North_Dakota/New_Salem");
        timeZoneList.add("(GMT-06:00) America/Ojinaga");
        timeZoneList.add("(GMT-05:00) America/Panama");
        timeZoneList.add("(GMT-04:00) America/Pangnirtung");
        timeZoneList.add("(GMT-03:00) America/Paramaribo");
        timeZoneList.add("(GMT-07:00) America/Phoenix");
        timeZoneList.add("(GMT-04:00) America/Port-au-Prince");
        timeZoneList.add("(GMT-04:00) America/Port_of_Spain");
        timeZoneList.add("(GMT-05:00) America/Porto_Acre");
        timeZoneList.add("(GMT-04:00) America/Porto_Velho");
        timeZoneList.add("(GMT-04:00) America/Puerto_Rico");
        timeZoneList.add("(GMT-03:00) America/Punta_Arenas");
        timeZoneList.add("(GMT-05:00) America/Rainy_River");
        timeZoneList.add("(GMT-05:00) America/Rankin_Inlet");
        timeZoneList.add("(GMT-03:00) America/Recife");
        timeZoneList.add("(GMT-06:00) America/Regina");
        timeZoneList.add("(GMT-05:00) America/Resolute");
        timeZoneList.add("(GMT-05:00) America/Rio_Branco");
        timeZoneList.add("(GMT-03:00) America/Rosario");
        timeZoneList.add("(GMT-07:00) America/Santa_Isabel");
        timeZoneList.add("(GMT-03:00) America/Santarem");
        timeZoneList.add("(GMT-03:00) America/Santiago");
        timeZoneList.add("(GMT-04:00) America/Santo_Domingo");
        timeZoneList.add("(GMT-03:00) America/Sao_Paulo");
        timeZoneList.add("(GMT+00:00) America/Scoresbysund");
        timeZoneList.add("(GMT-06:00) America/Shiprock");
        timeZoneList.add("(GMT-08:00) America/Sitka");
        timeZoneList.add("(GMT-04:00) America/St_Barthelemy");
        // St_Johns carries a half-hour offset, -02:30, so the minutes part of an entry is not
        // always 00; offsets of :30 and :45 also appear further down.
        timeZoneList.add("(GMT-02:30) America/St_Johns");
        timeZoneList.add("(GMT-04:00) America/St_Kitts");
        timeZoneList.add("(GMT-04:00) America/St_Lucia");
        timeZoneList.add("(GMT-04:00) America/St_Thomas");
        timeZoneList.add("(GMT-04:00) America/St_Vincent");
        timeZoneList.add("(GMT-06:00) America/Swift_Current");
        timeZoneList.add("(GMT-06:00) America/Tegucigalpa");
        timeZoneList.add("(GMT-03:00) America/Thule");
        timeZoneList.add("(GMT-04:00) America/Thunder_Bay");
        timeZoneList.add("(GMT-07:00) America/Tijuana");
        timeZoneList.add("(GMT-04:00) America/Toronto");
        timeZoneList.add("(GMT-04:00) America/Tortola");
        timeZoneList.add("(GMT-07:00) America/Vancouver");
        timeZoneList.add("(GMT-04:00) America/Virgin");
        timeZoneList.add("(GMT-07:00) America/Whitehorse");
        timeZoneList.add("(GMT-05:00) America/Winnipeg");
        timeZoneList.add("(GMT-08:00) America/Yakutat");
        timeZoneList.add("(GMT-06:00) America/Yellowknife");
        // The Antarctica and Arctic entries follow America in the same character-code order, with
        // offsets written the same way.
        timeZoneList.add("(GMT+11:00) Antarctica/Casey");
        timeZoneList.add("(GMT+07:00) Antarctica/Davis");
        timeZoneList.add("(GMT+10:00) Antarctica/DumontDUrville");
        timeZoneList.add("(GMT+11:00) Antarctica/Macquarie");
        timeZoneList.add("(GMT+05:00) Antarctica/Mawson");
        timeZoneList.add("(GMT+12:00) Antarctica/McMurdo");
        timeZoneList.add("(GMT-03:00) Antarctica/Palmer");
        timeZoneList.add("(GMT-03:00) Antarctica/Rothera");
        timeZoneList.add("(GMT+12:00) Antarctica/South_Pole");
        timeZoneList.add("(GMT+03:00) Antarctica/Syowa");
        timeZoneList.add("(GMT+02:00) Antarctica/Troll");
        timeZoneList.add("(GMT+06:00) Antarctica/Vostok");
        timeZoneList.add("(GMT+02:00) Arctic/Longyearbyen");
        timeZoneList.add("(GMT+03:00) Asia/Aden");
        timeZoneList.add("(GMT+06:00) Asia/Almaty");
        timeZoneList.add("(GMT+03:00) Asia/Amman");
        timeZoneList.add("(GMT+12:00) Asia/Anadyr");
        timeZoneList.add("(GMT+05:00) Asia/Aqtau");
        timeZoneList.add("(GMT+05:00) Asia/Aqtobe");
        timeZoneList.add("(GMT+05:00) Asia/Ashgabat");
        timeZoneList.add("(GMT+05:00) Asia/Ashkhabad");
        timeZoneList.add("(GMT+05:00) Asia/Atyrau");
        timeZoneList.add("(GMT+03:00) Asia/Baghdad");
        timeZoneList.add("(GMT+03:00) Asia/Bahrain");
        timeZoneList.add("(GMT+04:00) Asia/Baku");
        timeZoneList.add("(GMT+07:00) Asia/Bangkok");
        timeZoneList.add("(GMT+07:00) Asia/Barnaul");
        timeZoneList.add("(GMT+03:00) Asia/Beirut");
        timeZoneList.add("(GMT+06:00) Asia/Bishkek");
        timeZoneList.add("(GMT+08:00) Asia/Brunei");
        // Asia/Calcutta and Asia/Kolkata are both listed, with equal offsets; the list holds
        // aliases as separate strings rather than merging them.
        timeZoneList.add("(GMT+05:30) Asia/Calcutta");
        timeZoneList.add("(GMT+09:00) Asia/Chita");
        timeZoneList.add("(GMT+08:00) Asia/Choibalsan");
        timeZoneList.add("(GMT+08:00) Asia/Chongqing");
        timeZoneList.add("(GMT+08:00) Asia/Chungking");
        timeZoneList.add("(GMT+05:30) Asia/Colombo");
        timeZoneList.add("(GMT+06:00) Asia/Dacca");
        timeZoneList.add("(GMT+03:00) Asia/Damascus");
        timeZoneList.add("(GMT+06:00) Asia/Dhaka");
        timeZoneList.add("(GMT+09:00) Asia/Dili");
        timeZoneList.add("(GMT+04:00) Asia/Dubai");
        timeZoneList.add("(GMT+05:00) Asia/Dushanbe");
        timeZoneList.add("(GMT+03:00) Asia/Famagusta");
        timeZoneList.add("(GMT+03:00) Asia/Gaza");
        timeZoneList.add("(GMT+08:00) Asia/Harbin");
        timeZoneList.add("(GMT+03:00) Asia/Hebron");
        timeZoneList.add("(GMT+07:00) Asia/Ho_Chi_Minh");
        timeZoneList.add("(GMT+08:00) Asia/Hong_Kong");
        timeZoneList.add("(GMT+07:00) Asia/Hovd");
        timeZoneList.add("(GMT+08:00) Asia/Irkutsk");
        timeZoneList.add("(GMT+03:00) Asia/Istanbul");
        timeZoneList.add("(GMT+07:00) Asia/Jakarta");
        timeZoneList.add("(GMT+09:00) Asia/Jayapura");
        timeZoneList.add("(GMT+03:00) Asia/Jerusalem");
        timeZoneList.add("(GMT+04:30) Asia/Kabul");
        timeZoneList.add("(GMT+12:00) Asia/Kamchatka");
        timeZoneList.add("(GMT+05:00) Asia/Karachi");
        timeZoneList.add("(GMT+06:00) Asia/Kashgar");
        // Kathmandu and Katmandu are another alias pair, both showing +05:45, one of the
        // quarter-hour offsets in the list.
        timeZoneList.add("(GMT+05:45) Asia/Kathmandu");
        timeZoneList.add("(GMT+05:45) Asia/Katmandu");
        timeZoneList.add("(GMT+09:00) Asia/Khandyga");
        timeZoneList.add("(GMT+05:30) Asia/Kolkata");
        timeZoneList.add("(GMT+07:00) Asia/Krasnoyarsk");
        timeZoneList.add("(GMT+08:00) Asia/Kuala_Lumpur");
        timeZoneList.add("(GMT+08:00) Asia/Kuching");
        timeZoneList.add("(GMT+03:00) Asia/Kuwait");
        timeZoneList.add("(GMT+08:00) Asia/Macao");
        timeZoneList.add("(GMT+08:00) Asia/Macau");
        timeZoneList.add("(GMT+11:00) Asia/Magadan");
        timeZoneList.add("(GMT+08:00) Asia/Makassar");
        timeZoneList.add("(GMT+08:00) Asia/Manila");
        timeZoneList.add("(GMT+04:00) Asia/Muscat");
        timeZoneList.add("(GMT+03:00) Asia/Nicosia");
        timeZoneList.add("(GMT+07:00) Asia/Novokuznetsk");
        timeZoneList.add("(GMT+07:00) Asia/Novosibirsk");
        timeZoneList.add("(GMT+06:00) Asia/Omsk");
        timeZoneList.add("(GMT+05:00) Asia/Oral");
        timeZoneList.add("(GMT+07:00) Asia/Phnom_Penh");
        timeZoneList.add("(GMT+07:00) Asia/Pontianak");
        // Pyongyang shows +08:30, another offset whose minutes are not 00.
        timeZoneList.add("(GMT+08:30) Asia/Pyongyang");
        timeZoneList.add("(GMT+03:00) Asia/Qatar");
        timeZoneList.add("(GMT+06:00) Asia/Qyzylorda");
        timeZoneList.add("(GMT+06:30) Asia/Rangoon");
        timeZoneList.add("(GMT+03:00) Asia/Riyadh");
        timeZoneList.add("(GMT+07:00) Asia/Saigon");
        timeZoneList.add("(GMT+11:00) Asia/Sakhalin");
        timeZoneList.add("(GMT+05:00) Asia/Samarkand");
        timeZoneList.add("(GMT+09:00) Asia/Seoul");
        timeZoneList.add("(GMT+08:00) Asia/Shanghai");
        timeZoneList.add("(GMT+08:00) Asia/Singapore");
        timeZoneList.add("(GMT+11:00) Asia/Srednekolymsk");
        timeZoneList.add("(GMT+08:00) Asia/Taipei");
        timeZoneList.add("(GMT+05:00) Asia/Tashkent");
        timeZoneList.add("(GMT+04:00) Asia/Tbilisi");
        timeZoneList.add("(GMT+04:30) Asia/Tehran");
        timeZoneList.add("(GMT+03:00) Asia/Tel_Aviv");
        timeZoneList.add("(GMT+06:00) Asia/Thimbu");
        timeZoneList.add("(GMT+06:00) Asia/Thimphu");
        timeZoneList.add("(GMT+09:00) Asia/Tokyo");
        timeZoneList.add("(GMT+07:00) Asia/Tomsk");
        timeZoneList.add("(GMT+08:00) Asia/Ujung_Pandang");
        timeZoneList.add("(GMT+08:00) Asia/Ulaanbaatar");
        timeZoneList.add("(GMT+08:00) Asia/Ulan_Bator");
        timeZoneList.add("(GMT+06:00) Asia/Urumqi");
        timeZoneList.add("(GMT+10:00) Asia/Ust-Nera");
        timeZoneList.add("(GMT+07:00) Asia/Vientiane");
        timeZoneList.add("(GMT+10:00) Asia/Vladivostok");
        timeZoneList.add("(GMT+09:00) Asia/Yakutsk");
        timeZoneList.add("(GMT+06:30) Asia/Yangon");
        timeZoneList.add("(GMT+05:00) Asia/Yekaterinburg");
        timeZoneList.add("(GMT+04:00) Asia/Yerevan");
        timeZoneList.add("(GMT+00:00) Atlantic/Azores");
        timeZoneList.add("(GMT-03:00) Atlantic/Bermuda");
        timeZoneList.add("(GMT+01:00) Atlantic/Canary");
        timeZoneList.add("(GMT-01:00) Atlantic/Cape_Verde");
        timeZoneList.add("(GMT+01:00) Atlantic/Faeroe");
        timeZoneList.add("(GMT+01:00) Atlantic/Faroe");
        timeZoneList.add("(GMT+02:00) Atlantic/Jan_Mayen");
        timeZoneList.add("(GMT+01:00) Atlantic/Madeira");
        timeZoneList.add("(GMT+00:00) Atlantic/Reykjavik");
        timeZoneList.add("(GMT-02:00) Atlantic/South_Georgia");
        timeZoneList.add("(GMT+00:00) Atlantic/St_Helena");
        timeZoneList.add("(GMT-03:00) Atlantic/Stanley");
        // The Australia group mixes short identifiers such as ACT, NSW and LHI with city names;
        // they are ordinary entries and sort by character code with the rest.
        timeZoneList.add("(GMT+10:00) Australia/ACT");
        timeZoneList.add("(GMT+09:30) Australia/Adelaide");
        timeZoneList.add("(GMT+10:00) Australia/Brisbane");
        timeZoneList.add("(GMT+09:30) Australia/Broken_Hill");
        timeZoneList.add("(GMT+10:00) Australia/Canberra");
        timeZoneList.add("(GMT+10:00) Australia/Currie");
        timeZoneList.add("(GMT+09:30) Australia/Darwin");
        // Eucla shows +08:45, a quarter-hour offset like Kathmandu's.
        timeZoneList.add("(GMT+08:45) Australia/Eucla");
        timeZoneList.add("(GMT+10:00) Australia/Hobart");
        timeZoneList.add("(GMT+10:30) Australia/LHI");
        timeZoneList.add("(GMT+10:00) Australia/Lindeman");
        timeZoneList.add("(GMT+10:30) Australia/Lord_Howe");
        timeZoneList.add("(GMT+10:00) Australia/Melbourne");
        timeZoneList.add("(GMT+10:00) Australia/NSW");
        timeZoneList.add("(GMT+09:30) Australia/North");
        timeZoneList.add("(GMT+08:00) Australia/Perth");
        timeZoneList.add("(GMT+10:00) Australia/Queensland");
        timeZoneList.add("(GMT+09:30) Australia/South");
        timeZoneList.add("(GMT+10:00) Australia/Sydney");
        timeZoneList.add("(GMT+10:00) Australia/Tasmania");
        timeZoneList.add("(GMT+10:00) Australia/Victoria");
        timeZoneList.add("(GMT+08:00) Australia/West");
        timeZoneList.add("(GMT+09:30) Australia/Yancowinna");
        timeZoneList.add("(GMT-05:00) Brazil/Acre");
        timeZoneList.add("(GMT-02:00) Brazil/DeNoronha");
        timeZoneList.add("(GMT-03:00) Brazil/East");
        timeZoneList.add("(GMT-04:00) Brazil/West");
        // Identifiers without a slash, such as CET and CST6CDT, are not grouped separately; they
        // fall into alphabetical place, ahead of Canada because uppercase "E" and "S" sort before
        // lowercase "a".
        timeZoneList.add("(GMT+02:00) CET");
        timeZoneList.add("(GMT-05:00) CST6CDT");
        timeZoneList.add("(GMT-03:00) Canada/Atlantic");
        timeZoneList.add("(GMT-05:00) Canada/Central");
        timeZoneList.add("(GMT-06:00) Canada/East-Saskatchewan");
        timeZoneList.add("(GMT-04:00) Canada/Eastern");
        timeZoneList.add("(GMT-06:00) Canada/Mountain");
        timeZoneList.add("(GMT-02:30) Canada/Newfoundland");
        timeZoneList.add("(GMT-07:00) Canada/Pacific");
        timeZoneList.add("(GMT-06:00) Canada/Saskatchewan");
        timeZoneList.add("(GMT-07:00) Canada/Yukon");
        timeZoneList.add("(GMT-03:00) Chile/Continental");
        timeZoneList.add("(GMT-05:00) Chile/EasterIsland");
        timeZoneList.add("(GMT-04:00) Cuba");
        timeZoneList.add("(GMT+03:00) EET");
        timeZoneList.add("(GMT-05:00) EST");
        timeZoneList.add("(GMT-04:00) EST5EDT");
        timeZoneList.add("(GMT+02:00) Egypt");
        timeZoneList.add("(GMT+01:00) Eire");
        // In the Etc group the sign in the identifier is the opposite of the displayed offset, so
        // "Etc/GMT+1" shows "(GMT-01:00)", following the POSIX convention for these names.
        timeZoneList.add("(GMT+00:00) Etc/GMT");
        timeZoneList.add("(GMT+00:00) Etc/GMT+0");
        timeZoneList.add("(GMT-01:00) Etc/GMT+1");
        timeZoneList.add("(GMT-10:00) Etc/GMT+10");
        timeZoneList.add("(GMT-11:00) Etc/GMT+11");
        // Etc/GMT+12 at GMT-12:00 is the lowest offset written in the list.
        timeZoneList.add("(GMT-12:00) Etc/GMT+12");
        timeZoneList.add("(GMT-02:00) Etc/GMT+2");
        timeZoneList.add("(GMT-03:00) Etc/GMT+3");
        timeZoneList.add("(GMT-04:00) Etc/GMT+4");
        timeZoneList.add("(GMT-05:00) Etc/GMT+5");
        timeZoneList.add("(GMT-06:00) Etc/GMT+6");
        timeZoneList.add("(GMT-07:00) Etc/GMT+7");
        timeZoneList.add("(GMT-08:00) Etc/GMT+8");
        timeZoneList.add("(GMT-09:00) Etc/GMT+9");
        // Etc/GMT-0, Etc/GMT0, Etc/GMT and Etc/GMT+0 all show +00:00; as elsewhere, each form is
        // its own entry.
        timeZoneList.add("(GMT+00:00) Etc/GMT-0");
        timeZoneList.add("(GMT+01:00) Etc/GMT-1");
        timeZoneList.add("(GMT+10:00) Etc/GMT-10");
        timeZoneList.add("(GMT+11:00) Etc/GMT-11");
        timeZoneList.add("(GMT+12:00) Etc/GMT-12");
        timeZoneList.add("(GMT+13:00) Etc/GMT-13");
        // Etc/GMT-14 shows +14:00, matching Pacific/Kiritimati further down, the highest offset
        // written in the list.
        timeZoneList.add("(GMT+14:00) Etc/GMT-14");
        timeZoneList.add("(GMT+02:00) Etc/GMT-2");
        timeZoneList.add("(GMT+03:00) Etc/GMT-3");
        timeZoneList.add("(GMT+04:00) Etc/GMT-4");
        timeZoneList.add("(GMT+05:00) Etc/GMT-5");
        timeZoneList.add("(GMT+06:00) Etc/GMT-6");
        timeZoneList.add("(GMT+07:00) Etc/GMT-7");
        timeZoneList.add("(GMT+08:00) Etc/GMT-8");
        timeZoneList.add("(GMT+09:00) Etc/GMT-9");
        timeZoneList.add("(GMT+00:00) Etc/GMT0");
        timeZoneList.add("(GMT+00:00) Etc/Greenwich");
        timeZoneList.add("(GMT+00:00) Etc/UCT");
        timeZoneList.add("(GMT+00:00) Etc/UTC");
        timeZoneList.add("(GMT+00:00) Etc/Universal");
        timeZoneList.add("(GMT+00:00) Etc/Zulu");
        timeZoneList.add("(GMT+02:00) Europe/Amsterdam");
        timeZoneList.add("(GMT+02:00) Europe/Andorra");
        timeZoneList.add("(GMT+04:00) Europe/Astrakhan");
        timeZoneList.add("(GMT+03:00) Europe/Athens");
        timeZoneList.add("(GMT+01:00) Europe/Belfast");
        timeZoneList.add("(GMT+02:00) Europe/Belgrade");
        timeZoneList.add("(GMT+02:00) Europe/Berlin");
        timeZoneList.add("(GMT+02:00) Europe/Bratislava");
        timeZoneList.add("(GMT+02:00) Europe/Brussels");
        timeZoneList.add("(GMT+03:00) Europe/Bucharest");
        timeZoneList.add("(GMT+02:00) Europe/Budapest");
        timeZoneList.add("(GMT+02:00) Europe/Busingen");
        timeZoneList.add("(GMT+03:00) Europe/Chisinau");
        timeZoneList.add("(GMT+02:00) Europe/Copenhagen");
        timeZoneList.add("(GMT+01:00) Europe/Dublin");
        timeZoneList.add("(GMT+02:00) Europe/Gibraltar");
        timeZoneList.add("(GMT+01:00) Europe/Guernsey");
        timeZoneList.add("(GMT+03:00) Europe/Helsinki");
        timeZoneList.add("(GMT+01:00) Europe/Isle_of_Man");
        timeZoneList.add("(GMT+03:00) Europe/Istanbul");
        timeZoneList.add("(GMT+01:00) Europe/Jersey");
        timeZoneList.add("(GMT+02:00) Europe/Kaliningrad");
        timeZoneList.add("(GMT+03:00) Europe/Kiev");
        timeZoneList.add("(GMT+03:00) Europe/Kirov");
        timeZoneList.add("(GMT+01:00) Europe/Lisbon");
        timeZoneList.add("(GMT+02:00) Europe/Ljubljana");
        timeZoneList.add("(GMT+01:00) Europe/London");
        timeZoneList.add("(GMT+02:00) Europe/Luxembourg");
        timeZoneList.add("(GMT+02:00) Europe/Madrid");
        timeZoneList.add("(GMT+02:00) Europe/Malta");
        timeZoneList.add("(GMT+03:00) Europe/Mariehamn");
        timeZoneList.add("(GMT+03:00) Europe/Minsk");
        timeZoneList.add("(GMT+02:00) Europe/Monaco");
        timeZoneList.add("(GMT+03:00) Europe/Moscow");
        timeZoneList.add("(GMT+03:00) Europe/Nicosia");
        timeZoneList.add("(GMT+02:00) Europe/Oslo");
        timeZoneList.add("(GMT+02:00) Europe/Paris");
        timeZoneList.add("(GMT+02:00) Europe/Podgorica");
        timeZoneList.add("(GMT+02:00) Europe/Prague");
        timeZoneList.add("(GMT+03:00) Europe/Riga");
        timeZoneList.add("(GMT+02:00) Europe/Rome");
        timeZoneList.add("(GMT+04:00) Europe/Samara");
        timeZoneList.add("(GMT+02:00) Europe/San_Marino");
        timeZoneList.add("(GMT+02:00) Europe/Sarajevo");
        timeZoneList.add("(GMT+04:00) Europe/Saratov");
        timeZoneList.add("(GMT+03:00) Europe/Simferopol");
        timeZoneList.add("(GMT+02:00) Europe/Skopje");
        timeZoneList.add("(GMT+03:00) Europe/Sofia");
        timeZoneList.add("(GMT+02:00) Europe/Stockholm");
        timeZoneList.add("(GMT+03:00) Europe/Tallinn");
        timeZoneList.add("(GMT+02:00) Europe/Tirane");
        timeZoneList.add("(GMT+03:00) Europe/Tiraspol");
        timeZoneList.add("(GMT+04:00) Europe/Ulyanovsk");
        timeZoneList.add("(GMT+03:00) Europe/Uzhgorod");
        timeZoneList.add("(GMT+02:00) Europe/Vaduz");
        timeZoneList.add("(GMT+02:00) Europe/Vatican");
        timeZoneList.add("(GMT+02:00) Europe/Vienna");
        timeZoneList.add("(GMT+03:00) Europe/Vilnius");
        timeZoneList.add("(GMT+03:00) Europe/Volgograd");
        timeZoneList.add("(GMT+02:00) Europe/Warsaw");
        timeZoneList.add("(GMT+02:00) Europe/Zagreb");
        timeZoneList.add("(GMT+03:00) Europe/Zaporozhye");
        timeZoneList.add("(GMT+02:00) Europe/Zurich");
        // GB and GB-Eire sort after the Europe group, and GMT, GMT+0, GMT-0 and GMT0 follow as
        // separate +00:00 entries.
        timeZoneList.add("(GMT+01:00) GB");
        timeZoneList.add("(GMT+01:00) GB-Eire");
        timeZoneList.add("(GMT+00:00) GMT");
        timeZoneList.add("(GMT+00:00) GMT+0");
        timeZoneList.add("(GMT+00:00) GMT-0");
        timeZoneList.add("(GMT+00:00) GMT0");
        timeZoneList.add("(GMT+00:00) Greenwich");
        timeZoneList.add("(GMT-10:00) HST");
        timeZoneList.add("(GMT+08:00) Hongkong");
        timeZoneList.add("(GMT+00:00) Iceland");
        timeZoneList.add("(GMT+03:00) Indian/Antananarivo");
        timeZoneList.add("(GMT+06:00) Indian/Chagos");
        timeZoneList.add("(GMT+07:00) Indian/Christmas");
        timeZoneList.add("(GMT+06:30) Indian/Cocos");
        timeZoneList.add("(GMT+03:00) Indian/Comoro");
        timeZoneList.add("(GMT+05:00) Indian/Kerguelen");
        timeZoneList.add("(GMT+04:00) Indian/Mahe");
        timeZoneList.add("(GMT+05:00) Indian/Maldives");
        timeZoneList.add("(GMT+04:00) Indian/Mauritius");
        timeZoneList.add("(GMT+03:00) Indian/Mayotte");
        timeZoneList.add("(GMT+04:00) Indian/Reunion");
        timeZoneList.add("(GMT+04:30) Iran");
        timeZoneList.add("(GMT+03:00) Israel");
        timeZoneList.add("(GMT-05:00) Jamaica");
        timeZoneList.add("(GMT+09:00) Japan");
        timeZoneList.add("(GMT+12:00) Kwajalein");
        timeZoneList.add("(GMT+02:00) Libya");
        timeZoneList.add("(GMT+02:00) MET");
        timeZoneList.add("(GMT-07:00) MST");
        timeZoneList.add("(GMT-06:00) MST7MDT");
        timeZoneList.add("(GMT-07:00) Mexico/BajaNorte");
        timeZoneList.add("(GMT-06:00) Mexico/BajaSur");
        timeZoneList.add("(GMT-05:00) Mexico/General");
        timeZoneList.add("(GMT+12:00) NZ");
        // NZ-CHAT and Pacific/Chatham both show +12:45.
        timeZoneList.add("(GMT+12:45) NZ-CHAT");
        timeZoneList.add("(GMT-06:00) Navajo");
        timeZoneList.add("(GMT+08:00) PRC");
        timeZoneList.add("(GMT-07:00) PST8PDT");
        timeZoneList.add("(GMT+13:00) Pacific/Apia");
        timeZoneList.add("(GMT+12:00) Pacific/Auckland");
        timeZoneList.add("(GMT+11:00) Pacific/Bougainville");
        timeZoneList.add("(GMT+12:45) Pacific/Chatham");
        timeZoneList.add("(GMT+10:00) Pacific/Chuuk");
        timeZoneList.add("(GMT-05:00) Pacific/Easter");
        timeZoneList.add("(GMT+11:00) Pacific/Efate");
        timeZoneList.add("(GMT+13:00) Pacific/Enderbury");
        timeZoneList.add("(GMT+13:00) Pacific/Fakaofo");
        timeZoneList.add("(GMT+12:00) Pacific/Fiji");
        timeZoneList.add("(GMT+12:00) Pacific/Funafuti");
        timeZoneList.add("(GMT-06:00) Pacific/Galapagos");
        timeZoneList.add("(GMT-09:00) Pacific/Gambier");
        timeZoneList.add("(GMT+11:00) Pacific/Guadalcanal");
        timeZoneList.add("(GMT+10:00) Pacific/Guam");
        timeZoneList.add("(GMT-10:00) Pacific/Honolulu");
        timeZoneList.add("(GMT-10:00) Pacific/Johnston");
        // Kiritimati at +14:00 and Etc/GMT+12 at -12:00 bound the offsets written in the list.
        timeZoneList.add("(GMT+14:00) Pacific/Kiritimati");
        timeZoneList.add("(GMT+11:00) Pacific/Kosrae");
        timeZoneList.add("(GMT+12:00) Pacific/Kwajalein");
        timeZoneList.add("(GMT+12:00) Pacific/Majuro");
        // Marquesas shows -09:30; a negative sign can also carry non-zero minutes.
        timeZoneList.add("(GMT-09:30) Pacific/Marquesas");
        timeZoneList.add("(GMT-11:00) Pacific/Midway");
        timeZoneList.add("(GMT+12:00) Pacific/Nauru");
        timeZoneList.add("(GMT-11:00) Pacific/Niue");
        timeZoneList.add("(GMT+11:00) Pacific/Norfolk");
        timeZoneList.add("(GMT+11:00) Pacific/Noumea");
        timeZoneList.add("(GMT-11:00) Pacific/Pago_Pago");
        timeZoneList.add("(GMT+09:00) Pacific/Palau");
        timeZoneList.add("(GMT-08:00) Pacific/Pitcairn");
        timeZoneList.add("(GMT+11:00) Pacific/Pohnpei");
        timeZoneList.add("(GMT+11:00) Pacific/Ponape");
        timeZoneList.add("(GMT+10:00) Pacific/Port_Moresby");
        timeZoneList.add("(GMT-10:00) Pacific/Rarotonga");
        timeZoneList.add("(GMT+10:00) Pacific/Saipan");
        timeZoneList.add("(GMT-11:00) Pacific/Samoa");
        timeZoneList.add("(GMT-10:00) Pacific/Tahiti");
        timeZoneList.add("(GMT+12:00) Pacific/Tarawa");
        timeZoneList.add("(GMT+13:00) Pacific/Tongatapu");
        timeZoneList.add("(GMT+10:00) Pacific/Truk");
        timeZoneList.add("(GMT+12:00) Pacific/Wake");
        timeZoneList.add("(GMT+12:00) Pacific/Wallis");
        timeZoneList.add("(GMT+10:00) Pacific/Yap");
        timeZoneList.add("(GMT+02:00) Poland");
        timeZoneList.add("(GMT+01:00) Portugal");
        timeZoneList.add("(GMT+08:00) ROC");
        timeZoneList.add("(GMT+09:00) ROK");
        timeZoneList.add("(GMT+08:00) Singapore");
        timeZoneList.add("(GMT+03:00) Turkey");
        timeZoneList.add("(GMT+00:00) UCT");
        timeZoneList.add("(GMT-08:00) US/Alaska");
        timeZoneList.add("(GMT-09:00) US/Aleutian");
        timeZoneList.add("(GMT-07:00) US/Arizona");
        timeZoneList.add("(GMT-05:00) US/Central");
        timeZoneList.add("(GMT-04:00) US/East-Indiana");
        timeZoneList.add("(GMT-04:00) US/Eastern");
        timeZoneList.add("(GMT-10:00) US/Hawaii");
        timeZoneList.add("(GMT-05:00) US/Indiana-Starke");
        timeZoneList.add("(GMT-04:00) US/Michigan");
        timeZoneList.add("(GMT-06:00) US/Mountain");
        timeZoneList.add("(GMT-07:00) US/Pacific");
        // US/Pacific-New is kept as an entry like any other identifier; nothing here checks
        // identifiers against the platform's time-zone data.
        timeZoneList.add("(GMT-07:00) US/Pacific-New");
        timeZoneList.add("(GMT-11:00) US/Samoa");
        timeZoneList.add("(GMT+00:00) UTC");
        timeZoneList.add("(GMT+00:00) Universal");
        timeZoneList.add("(GMT+03:00) W-SU");
        timeZoneList.add("(GMT+01:00) WET");
        // The last add; once this block finishes, the list holds every entry above in order, and
        // any later change to it comes only from code outside this class.
        timeZoneList.add("(GMT+00:00) Zulu");
    }

}
