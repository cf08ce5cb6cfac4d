/*
 * Turns a list of chat messages into one HTML string for a ticket description, one styled card per
 * message. getDescription drops INFO_C messages and skips DEFAULT_C ones. It builds a card for an
 * outgoing message from its HTML layouts, and for an incoming message from either an attachment or
 * the chat's message text. Each card also carries the actor's avatar URL and name and a time from
 * getDateString, with every inserted value HTML-escaped. The output stops growing before it would
 * pass 65535 characters.
 */
package com.zoho.desk.conversation.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.zoho.desk.conversation.chat.util.ZDAttachmentUtil;
import com.zoho.desk.conversation.pojo.Chat;
import com.zoho.desk.conversation.pojo.Layout;
import com.zoho.desk.conversation.pojo.Message;
import com.zoho.desk.conversation.pojo.ZDAttachment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ZDSubmitTicketUtil {

    /**
     * Works on a copy, so the caller's list keeps its order. The copy is reversed, INFO_C messages
     * are removed, and the rest are walked from the end, which visits them in the caller's
     * original order; each card is inserted at the front of the buffer, so the result lists them
     * in reverse. Example: input A, B, C is reversed to C, B, A, visited as A, B, C, and built up
     * as A, then BA, then CBA. Every message needs a non-null chat and chat type, since both are
     * dereferenced.
     */
    public static String getDescription(List<Message> realMessages){
        // Both the ArrayList copy and clone() are shallow: the list is new, but the Message
        // objects are shared with the caller.
        List<Message> messages = (List) new ArrayList<>(realMessages).clone();
        List<Message> chatMessages = new ArrayList<>();
        Collections.reverse(messages);

        for (int i = 0; i < messages.size(); ++i) {
            Message currentElement = messages.get(i);
            if (!currentElement.getChat().getType().equals(ZDConstants.INFO_C)) {
                chatMessages.add(currentElement);

            }

        }


        StringBuilder ticketDescBuffer = new StringBuilder();

        for(int i = chatMessages.size() - 1; i >= 0; --i) {
            Message message = chatMessages.get(i);
            Chat chat = message.getChat();
            // Stays empty for DEFAULT_C chats and for directions other than out and in, so the
            // insert at the end of the loop adds nothing for them.
            String descString = "";



            if (!chat.getType().equals(ZDConstants.DEFAULT_C)) {
                // Outgoing messages take their text only from HTML_C layouts; the chat's own
                // message text is not read in this branch.
                if (chat.getDirection().equals(ZDConstants.OUT)) {
                    String description = "";
                    Gson gson = new Gson();

                    // Each HTML layout overwrites description, so with several HTML layouts the
                    // last one that has a source or a text wins; a layout with neither leaves the
                    // earlier value in place.
                    for(Layout layout : message.getLayouts()) {
                        if (layout.getType().equals(ZDConstants.HTML_C)) {
                            Hashtable map = gson.fromJson(layout.getContent(), Hashtable.class);
                            // Gson returns null for empty content; break then ends the layout loop
                            // and keeps whatever an earlier layout produced.
                            if (map == null) {
                                break;
                            }

                            Object url = map.get(ZDConstants.SOURCE);
                            Object text = map.get(ZDConstants.TEXT);
                            // With both keys the card shows a link, with source as the href and
                            // text as the label; with one key it shows that value as plain escaped
                            // text. Example: a layout with only a source gives the bare escaped
                            // URL, not a link.
                            if (url != null && text != null) {
                                description = "<a href=\"" + htmlText(url) + "\">" + htmlText(text) + "</a>";
                            } else if (url != null) {
                                description = htmlText(url);
                            } else if (text != null) {
                                description = htmlText(text);
                            }

                        }
                    }

                    // An outgoing message with no usable HTML layout gets no card at all; continue
                    // skips the insert below.
                    if (description.isEmpty()) {
                        continue;
                    }


                    Chat chatObj = message.getChat();
                    // Grey bubble with its small corner at the bottom left, used for outgoing
                    // messages; description goes in without another escape because each piece of
                    // it already passed through htmlText.
                    descString = "<div style=\"width: 100%; margin-bottom: 10px; overflow: auto\">\n" +
                            "            <div style=\"display: inline-block; font-size: 0; float: bottom\">\n" +
                            "               <img src=\"" + htmlText(message.getActor().getPhotoUrl()) + "\" alt=\"Avatar\" style=\"width:30px;border-radius: 50%;object-fit: contain;display: inline-block;\">" +
                            "            </div>\n" +
                            "            <div style=\"display: inline-block; max-width: 80%; margin-left: 10px\">\n" +
                            "              <div style=\"\n" +
                            "                  margin: 7px 8px;\n" +
                            "                  color: #121212;\n" +
                            "                  font-size: 0.875rem;\n" +
                            "                  font-weight: 600;\n" +
                            "                  line-height: 18px;\n" +
                            "                \">\n" +
                            htmlText(message.getActor().getName()) + "\n" +
                            "              </div>\n" +
                            "              <div style=\"margin-bottom: 10px\">\n" +
                            "                <div style=\"\n" +
                            "                    display: inline-block;\n" +
                            "                    padding: 6px 16px;\n" +
                            "                    color: #121212;\n" +
                            "                    background: #f6f8fb;\n" +
                            "                    border-width: 1px;\n" +
                            "                    border-style: solid;\n" +
                            "                    border-color: #ebf0f5;\n" +
                            "                    box-sizing: border-box;\n" +
                            "                    border-radius: 20px 20px 20px 4px;\n" +
                            "                  \">\n" +
                            "                  <div style=\"\n" +
                            "                      margin-bottom: 4px;\n" +
                            "                      font-size: 0.875rem;\n" +
                            "                      line-height: 20px;\n" +
                            "                      letter-spacing: 0.2px;\n" +
                            "                    \">\n" +
                            description + "\n" +
                            "                  </div>\n" +
                            "                  <div style=\"\n" +
                            "                      color: #788190;\n" +
                            "                      font-size: 0.75rem;\n" +
                            "                      line-height: 20px;\n" +
                            "                    \">\n" +
                            getDateString(chatObj.getCreatedTime()) + "\n" +
                            "                  </div>\n" +
                            "                </div>\n" +
                            "              </div>\n" +
                            "              \n" +
                            "            </div>\n" +
                            "          </div>";

                    // Checked before the insert, so the buffer never passes 65535 chars. break
                    // leaves the whole loop, so this card and every message not yet visited are
                    // dropped, not just this one. Example: a buffer at 65000 and a 600-char card
                    // add up to 65600, so the loop ends and the result stays at 65000. The count
                    // is in Java chars, not bytes.
                    if (ticketDescBuffer.length() + descString.length() > 65535) {
                        break;
                    }


                } else if (chat.getDirection().equals(ZDConstants.IN)) {
                    // Incoming attachments get a file card built from ZDAttachmentUtil's result
                    // rather than from the chat text.
                    if (chat.getType().equals(ZDConstants.ATTACHMENT_C)) {


                        Chat chatObj = message.getChat();
                        // The file card links to the attached file and shows its name.
                        ZDAttachment attachment = ZDAttachmentUtil.Companion.getAttachment(message);
                        // Blue bubble with its small corner at the top left, marking incoming
                        // messages; the inline SVG is the same fixed icon for every file, and only
                        // the link target and name change.
                        descString = "<div style=\"width: 100%; margin-bottom: 10px; overflow: auto\">\n" +
                                "            <div style=\"display: inline-block; font-size: 0; float: bottom\">\n" +
                                "               <img src=\"" + htmlText(message.getActor().getPhotoUrl()) + "\" alt=\"Avatar\" style=\"width:30px;border-radius: 50%;object-fit: contain;display: inline-block;\">" +
                                "            </div>\n" +
                                "            <div style=\"display: inline-block; max-width: 80%; margin-left: 10px\">\n" +
                                "              <div style=\"\n" +
                                "                  margin: 7px 8px;\n" +
                                "                  color: #121212;\n" +
                                "                  font-size: 0.875rem;\n" +
                                "                  font-weight: 600;\n" +
                                "                  line-height: 18px;\n" +
                                "                \">\n" +
                                htmlText(message.getActor().getName()) + "\n" +
                                "              </div>\n" +
                                "              <div style=\"margin-bottom: 10px\">\n" +
                                "                <div style=\"\n" +
                                "                    display: inline-block;\n" +
                                "                    padding: 6px 16px;\n" +
                                "                    color: #121212;\n" +
                                "                    background: #edf5ff;\n" +
                                "                    border-width: 1px;\n" +
                                "                    border-style: solid;\n" +
                                "                    border-color: #cae0fa;\n" +
                                "                    box-sizing: border-box;\n" +
                                "                    border-radius: 4px 20px 20px 20px;\n" +
                                "                  \">\n" +
                                "                  <div style=\"\n" +
                                "                      margin-top: 4px;\n" +
                                "                      margin-bottom: 9px;\n" +
                                "                      border-width: 1px;\n" +
                                "                      border-style: solid;\n" +
                                "                      border-color: #c8cbdc;\n" +
                                "                      border-radius: 4px;\n" +
                                "                      overflow: auto;\n" +
                                "                    \">\n" +
                                "                    <div style=\"\n" +
                                "                        width: 50px;\n" +
                                "                        padding-top: 18px;\n" +
                                "                        padding-bottom: 18px;\n" +
                                "                        font-size: 0;\n" +
                                "                        float: left;\n" +
                                "                        text-align: center;\n" +
                                "                        box-sizing: border-box;\n" +
                                "                        border-right: 1px solid #c8cbdc;\n" +
                                "                      \">\n" +
                                "                       <svg style=\"height: 30px;width: 30px;\" viewBox=\"0 0 40 40\"><g><path d=\"M21,17H26.5L21,11.5V17ZM14,10H22L28,16V28C28,28.5304 27.7893,29.0391 27.4142,29.4142C27.0391,29.7893 26.5304,30 26,30H14C12.89,30 12,29.1 12,28V12C12,10.89 12.89,10 14,10ZM14,28H23H26V20L22,24L20,22L14,28ZM16,17C15.4696,17 14.9609,17.2107 14.5858,17.5858C14.2107,17.9609 14,18.4696 14,19C14,19.5304 14.2107,20.0391 14.5858,20.4142C14.9609,20.7893 15.4696,21 16,21C16.5304,21 17.0391,20.7893 17.4142,20.4142C17.7893,20.0391 18,19.5304 18,19C18,18.4696 17.7893,17.9609 17.4142,17.5858C17.0391,17.2107 16.5304,17 16,17Z\"></path></g></svg>" +
                                "                    </div>\n" +
                                "                    <div style=\"\n" +
                                "                        display: table;\n" +
                                "                        height: 58px;\n" +
                                "                        padding-left: 10px;\n" +
                                "                        padding-right: 7px;\n" +
                                "                        box-sizing: border-box;\n" +
                                "                      \">\n" +
                                "                      <div style=\"\n" +
                                "                          display: table-cell;\n" +
                                "                          vertical-align: middle;\n" +
                                "                          width: 146px;\n" +
                                "                          max-width: 146px;\n" +
                                "                        \">\n" +
                                "                        <div style=\"\n" +
                                "                            display: inline-block;\n" +
                                "                            width: 100%;\n" +
                                "                            color: #0a73eb;\n" +
                                "                            font-size: 0.875rem;\n" +
                                "                            font-weight: 600;\n" +
                                "                            line-height: 20px;\n" +
                                "                            letter-spacing: 0.2px;\n" +
                                "                            cursor: pointer;\n" +
                                "                            white-space: nowrap;\n" +
                                "                            overflow: hidden;\n" +
                                "                            text-overflow: ellipsis;\n" +
                                "                          \">\n" + " <a href=\"" + htmlText(attachment.getUrl()) + "\">" + htmlText(attachment.getName())
                                + "</a>\n" +
                                "                        </div>\n" +
                                "                      </div>\n" +
                                "                    </div>\n" +
                                "                  </div>\n" +
                                "\n" +
                                "                  <div style=\"\n" +
                                "                      color: #788190;\n" +
                                "                      font-size: 0.75rem;\n" +
                                "                      line-height: 20px;\n" +
                                "                    \">\n" +
                                getDateString(chatObj.getCreatedTime()) + "\n" +
                                "                  </div>\n" +
                                "                </div>\n" +
                                "              </div>\n" +
                                "            </div>\n" +
                                "          </div>";

                        // Same 65535 limit and whole-loop break as in the outgoing branch.
                        if (ticketDescBuffer.length() + descString.length() > 65535) {
                            break;
                        }


                    } else {

                        Gson gson = new Gson();
                        // The chat's type object is read as JSON, and a message entry there takes
                        // precedence over chat.getMessage(). Example: a type object holding
                        // message hi gives hi even if the chat's own message differs.
                        Hashtable map = gson.fromJson(chat.getTypeObject(), Hashtable.class);
                        String msg = null;
                        if (map != null) {
                            // The value under this key must be a JSON string for the cast to
                            // succeed.
                            msg = (String) map.get(ZDConstants.MESSAGE);
                        }

                        if (msg == null) {
                            msg = chat.getMessage();
                        }

                        // Escaped once here, so msg goes into the card below without a further
                        // htmlText call.
                        msg = TextUtils.htmlEncode(msg);
                        Chat chatObj = message.getChat();
                        descString = "<div style=\"width: 100%; margin-bottom: 10px; overflow: auto\">\n" +
                                "            <div style=\"display: inline-block; font-size: 0; float: bottom\">\n" +
                                "               <img src=\"" + htmlText(message.getActor().getPhotoUrl()) + "\" alt=\"Avatar\" style=\"width:30px;border-radius: 50%;object-fit: contain;display: inline-block;\">" +
                                "            </div>\n" +
                                "            <div style=\"display: inline-block; max-width: 80%; margin-left: 10px\">\n" +
                                "              <div style=\"\n" +
                                "                  margin: 7px 8px;\n" +
                                "                  color: #121212;\n" +
                                "                  font-size: 0.875rem;\n" +
                                "                  font-weight: 600;\n" +
                                "                  line-height: 18px;\n" +
                                "                \">\n" +
                                htmlText(message.getActor().getName()) + "\n" +
                                "              </div>\n" +
                                "              <div style=\"margin-bottom: 10px\">\n" +
                                "                <div style=\"\n" +
                                "                    display: inline-block;\n" +
                                "                    padding: 6px 16px;\n" +
                                "                    color: #121212;\n" +
                                "                    background: #edf5ff;\n" +
                                "                    border-width: 1px;\n" +
                                "                    border-style: solid;\n" +
                                "                    border-color: #cae0fa;\n" +
                                "                    box-sizing: border-box;\n" +
                                "                    border-radius: 4px 20px 20px 20px;\n" +
                                "                  \">\n" +
                                "                  <div style=\"\n" +
                                "                      margin-bottom: 4px;\n" +
                                "                      font-size: 0.875rem;\n" +
                                "                      line-height: 20px;\n" +
                                "                      letter-spacing: 0.2px;\n" +
                                "                    \">\n" +
                                msg + "\n" +
                                "                  </div>\n" +
                                "                  <div style=\"\n" +
                                "                      color: #788190;\n" +
                                "                      font-size: 0.75rem;\n" +
                                "                      line-height: 20px;\n" +
                                "                    \">\n" +
                                getDateString(chatObj.getCreatedTime()) + "\n" +
                                "                  </div>\n" +
                                "                </div>\n" +
                                "              </div>\n" +
                                "            </div>\n" +
                                "          </div>";

                        // Same limit check: a card that would overflow ends the whole loop.
                        if (ticketDescBuffer.length() + descString.length() > 65535) {
                            break;
                        }


                    }
                }
            }

            // Inserting at the front is what reverses the visiting order in the output; an empty
            // descString leaves the buffer unchanged.
            ticketDescBuffer.insert(0,descString);

        }

        return ticketDescBuffer.toString();

    }

    /**
     * Escapes HTML special characters after String.valueOf, so a null value becomes the escaped
     * text null and any other object becomes its toString text.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Parses a UTC timestamp in the fixed pattern with milliseconds and a literal Z, and
     * re-formats it in the device's default time zone as day, short month, year and a 12-hour time
     * with an AM/PM marker. A string that fails to parse, such as one without milliseconds, gives
     * an empty string instead of an exception.
     */
    public static String getDateString(String createdTime) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // The Z in the pattern is only a literal, so the zone has to be set here or the time would
        // be read as local.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            // parse reads from the start of the text and ignores any characters left after a full
            // match.
            date = format.parse(createdTime);
        } catch (ParseException e) {
            //Return default value
        }
        if (date == null) {
            return "";
        }

        // Calendar.getInstance() uses the default zone and locale, so the printed time and month
        // name follow the device settings.
        Calendar  lastMessageTime = Calendar.getInstance();
        lastMessageTime.setTime(date);
        return DateFormat.format("dd MMM yyyy hh:mm aa", lastMessageTime).toString();

    }
}
