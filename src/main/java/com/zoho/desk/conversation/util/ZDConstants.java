/*
 * Shared string constants for chat handling: direction values, chat and layout type names, key
 * names, button labels and a database file name. Each is a compile-time constant, so Java copies
 * its value into every class that uses it, and a changed value only takes effect in those classes
 * after they are recompiled. Names ending in _C hold upper-case values; the rest are mostly
 * lower-case or title-case words.
 */
package com.zoho.desk.conversation.util;

public class ZDConstants {

    /**
     * DESK_GC_BOT_C and DESK_ZIA_BOT_C repeat JSON keys used in ZDResources, whose annotations
     * carry their own literals, so editing these constants does not change that mapping.
     */
    public static final String DESK_GC_BOT_C = "DESK_GC_BOT";
    public static final String BOT_C = "BOT";
    public static final String ZIA_BOT_C = "ZIA_BOT";
    public static final String DESK_ZIA_BOT_C = "DESK_ZIA_BOT";
    /**
     * ZDSubmitTicketUtil compares Chat.getDirection() against OUT and IN with equals, so the match
     * is exact and case-sensitive; any other direction produces no card.
     */
    public static final String OUT = "out";
    public static final String IN = "in";
    public static final String TYPE = "type";
    /**
     * TEXT and SOURCE are the keys ZDSubmitTicketUtil reads from an HTML layout's JSON content as
     * the link label and the link target.
     */
    public static final String TEXT = "text";
    public static final String IMAGE = "image";
    public static final String FILE = "file";
    public static final String LOCATION_C = "LOCATION";
    public static final String FILENAME = "fileName";
    public static final String PATH = "path";
    public static final String CHAT_TRANSFER_C = "CHAT_TRANSFER";
    /**
     * A chat of type DEFAULT_C gets no card in ZDSubmitTicketUtil.
     */
    public static final String DEFAULT_C = "DEFAULT";
    public static final String BUTTON = "button";
    public static final String CARD_C = "CARD";
    public static final String CAROUSEL = "carousel";
    public static final String FILE_C = "FILE";
    public static final String LAYOUT = "layout";
    public static final String DATE = "date";
    /**
     * Incoming chats of this type get a file card instead of a text card in ZDSubmitTicketUtil.
     */
    public static final String ATTACHMENT_C = "ATTACHMENT";

    public static final String ZD_ANDROID = "ZDAndroid";
    public static final String ZD_ATTACHMENTS = "ZDAttachments";

    public static final String GC_CONVERSATION_ENDED_C = "GC_CONVERSATION_ENDED";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String UP = "up";
    public static final String DOWN = "down";
    public static final String POS = "pos";
    public static final String ITEM_CHANGED = "itemChanged";
    public static final String URL_BUTTON = "url_button";
    public static final String URL_BUTTON_C = "URL_BUTTON";

    /**
     * BOT_ID and APP_ID hold the same text, appId, so either constant names the same key.
     */
    public static final String BOT_ID = "appId";
    public static final String SESSION_ID = "sessionId";

    public static final String ACTION = "action";

    public static final String ACTION_C = "ACTION";

    public static final String ID = "id";

    public static final String RATING = "rating";
    public static final String LABELS = "labels";

    public static final String STEP = "step";
    public static final String MIN = "min";
    public static final String MAX = "max";

    public static final String TIME = "time";

    public static final String ZONE = "zone";
    public static final String AUDIO_C = "AUDIO";
    public static final String ANIMATION_C = "ANIMATION";

    public static final String IMAGE_C = "IMAGE";
    public static final String TEXT_C = "TEXT";
    public static final String RECEIVED_SUCCESS = "receivedSuccess";
    public static final String SOURCE = "source";
    public static final String URL_C = "URL";
    public static final String EMAIL_C = "EMAIL";
    public static final String NUMBER_C = "NUMBER";

    public static final String AUDIO = "audio";
    public static final String VIDEO = "video";
    public static final String CHAT_DATABASE_NAME = "zd_chat.db";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String DATETIME_C = "DATETIME";
    public static final String TIME_C = "TIME";
    public static final String CURRENCY = "currency";
    public static final String EMOJI = "emoji";
    public static final String CURRENCY_C = "CURRENCY";
    public static final String EMOJI_C = "EMOJI";
    public static final String VIDEO_C = "VIDEO";
    public static final String LAYOUT_C = "LAYOUT";
    /**
     * HTML_C marks the only layouts ZDSubmitTicketUtil reads for outgoing messages, and INFO_C
     * marks the messages it removes before building any card.
     */
    public static final String HTML_C = "HTML";
    public static final String INFO_C = "INFO";
    public static final String BUTTON_C = "BUTTON";
    public static final String INPUT_C = "INPUT";
    public static final String SELECT_C = "SELECT";
    public static final String REPLY_C = "REPLY";
    public static final String SUBMIT_C = "SUBMIT";
    public static final String SLIDER_C = "SLIDER";
    public static final String DATE_C = "DATE";

    /**
     * Key looked up in a chat's type object for the text of an incoming message card.
     */
    public static final String MESSAGE = "message";

    public static final String SUBMIT_TICKET = "submitTicket";
    public static final String DESK_KB_ARTICLE_TRANSLATION_ID_C = "DESK_KB_ARTICLE_TRANSLATION_ID";
    public static final String EXTERNAL_INFO_C = "EXTERNAL_INFO";

    /**
     * Title-case words, unlike the lower-case keys around them.
     */
    public static final String DONE = "Done";
    public static final String CANCEL = "Cancel";
    public static final String PROCEED = "Proceed";
    public static final String MESSAGE_ID = "messageId";
    public static final String ARRANGEMENT = "arrangement";
    public static final String ACCEPT = "accept";
    public static final String CONFIRM = "confirm";
    public static final String OK = "ok";
    public static final String TICKET_C = "TICKET";

    public static final String MISSED_C = "MISSED";
    public static final String IN_PROGRESS_C = "IN_PROGRESS";

    public static final String APP_ID = "appId";
    public static final String POSITION = "position";
    public static final String VALUE = "value";
}
