/*
 * Keeps process-wide ticket state in one lazily created instance and offers static helpers for the
 * ticket screens. The instance holds configuration flags, two nested maps of field lists filled
 * through storeTicketFields, and a TicketsRepository created on the first getRepository call.
 * clearTicketData empties the local ticket tables and, when that repository exists, its in-memory
 * caches. The static helpers format server dates for display, evaluate numbered and/or conditions,
 * map a channel name to an accessibility string and an icon, and check a value against a field's
 * maximum length.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;
import android.text.TextUtils;


import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TicketsManager {

    /**
     * Shared instance; getInstance creates it on first use and returns the same object on every
     * later call.
     */
    public static TicketsManager INSTANCE;
    public ZDPTicketConfiguration configuration;
    public boolean isInitialized = false;
    public boolean isFieldsFetched = false;
    public boolean isDataLoaded = false;
    public boolean contractsRegistered = false;
    public boolean pushNotificationRegistered = false;
    /**
     * Keyed first by org-level or department id, then by layout id; storeTicketFields writes here
     * when the identifier is 1.
     */
    public final HashMap<String, HashMap<String,List<String>>> fieldListsPrimary = new HashMap<>();
    /**
     * Uses the same two-level keys as fieldListsPrimary and is written when the identifier is 2.
     */
    public final HashMap<String, HashMap<String,List<PreFillTicketField>>> fieldListsSecondary = new HashMap<>();
    public ZDPortalCallback.CreateTicketCallback createTicketCallback;
    public TicketsRepository repository = null;

    public TicketsManager() {
        TimeZone.getDefault();
    }

    public static TicketsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TicketsManager();
        }
        return INSTANCE;
    }

    /**
     * Tries two routes. First, DeskCommonUtil turns the string into epoch milliseconds, which are
     * formatted as dd-MM-yyyy with a 12-hour clock and AM/PM, or with a 24-hour clock when the
     * device uses 24-hour time. If that throws and the device is in 24-hour mode, the string
     * itself is read with the 12-hour pattern and rewritten, so 02:30 PM becomes 14:30 with the
     * same day part. In every other case, including null or empty input, the input comes back
     * unchanged.
     */
    public static String formatDisplayTime(android.content.Context context, String str) {
        DateFormat inputFormat;
        if (TextUtils.isEmpty(str)) return str;
        try {
            long timeInMillis = DeskCommonUtil.getInstance().getDisplayTime(context,str);
            Date date = new Date(timeInMillis);
            inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            if (android.text.format.DateFormat.is24HourFormat(context)) {
                inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            }
            return inputFormat.format(date);
        } catch (Exception ignore) {
            // ignore
        }
        try {
            if (android.text.format.DateFormat.is24HourFormat(context)) {
                inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                Date date = inputFormat.parse(str);
                inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                return inputFormat.format(date);
            }
        } catch (Exception ignore) {
            // ignore
        }
        return str;
    }

    /**
     * Reads a UTC timestamp with milliseconds and a literal Z, in GMT. The Date is created before
     * parsing, so text that does not match yields the current time rather than null.
     */
    public static Date parseGmtDate(String utcData) {
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = dateFormat.parse(utcData);
        } catch (ParseException ignore) {
            // ignore
        }
        return date;
    }

    /**
     * Reorders a yyyy-MM-dd value into dd-MM-yyyy; when parsing fails, the original string is
     * returned untouched.
     */
    public static String formatDateOnly(String str) {
        try {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(str);
            inputFormat = new SimpleDateFormat("dd-MM-yyyy");
            str = inputFormat.format(date);
        } catch (ParseException ignore) {
            // ignore
        }
        return str;
    }

    /**
     * Substitutes each numbered placeholder with its value and evaluates the resulting and/or expression.
     */
    public static boolean evaluateCondition(String condition, ArrayList conditionValue) {
        // Each run of digits is a placeholder: n is replaced by the string form of conditionValue
        // at index n-1, and a number with no matching index stays as it is. Example: "(1 and 2) or
        // 3" with values [1, 0, 1] becomes "(1 and 0) or 1".
        Matcher matcher = Pattern.compile("\\d+").matcher(condition);
        StringBuffer substituted = new StringBuffer();
        while (matcher.find()) {
            String token = matcher.group();
            for (int i = 0; i < conditionValue.size(); i++) {
                if (token.equals(String.valueOf(i + 1))) {
                    token = String.valueOf(conditionValue.get(i));
                    break;
                }
            }
            matcher.appendReplacement(substituted, Matcher.quoteReplacement(token));
        }
        matcher.appendTail(substituted);
        condition = substituted.toString();
        // The word operators become single characters only after substitution, so the scan below
        // sees "(1 & 0) | 1".
        condition = condition.replace("and", "&");
        condition = condition.replace("or", "|");
        char[] tokens = condition.toCharArray();

        Stack<Boolean> values = new Stack<>();
        Stack<Character> operators = new Stack<>();

        // Only '1', '0', '(', ')', '&' and '|' take part, and spaces and any other characters are
        // skipped. Values must therefore print as 1 or 0, and a multi-digit text such as 10 would
        // push two separate values.
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i] == '1' || tokens[i] == '0') {
                values.push(tokens[i] == '1');
            } else if (tokens[i] == '(') {
                operators.push(tokens[i]);
            } else if (tokens[i] == ')') {
                while (operators.peek() != '(') {
                    // The first pop is the right operand; the order does not matter because both
                    // operators are commutative. In the example, this reduces 1 & 0 to false at
                    // the closing parenthesis.
                    values.push(evaluateOperator(operators.pop(), values.pop(), values.pop()));
                }
                operators.pop();
            } else if (tokens[i] == '&' || tokens[i] == '|') {
                // Pending operators are applied before a new one is pushed, so & and | have equal
                // precedence and combine left to right. For example, "1 | 0 & 0" is evaluated as
                // (1 | 0) & 0, which is false.
                while (!operators.isEmpty() && operators.peek() != '(' && operators.peek() != ')') {
                    values.push(evaluateOperator(operators.pop(), values.pop(), values.pop()));
                }
                operators.push(tokens[i]);
            }
        }

        // Applies any operators left after the scan; for the example, this computes false | true
        // and returns true.
        while (!operators.isEmpty()) {
            values.push(evaluateOperator(operators.pop(), values.pop(), values.pop()));
        }

        return values.pop();
    }

    /**
     * Returns a result value based on the given operator.
     *
     * @param condition          '&' for AND, '|' for OR
     * @param conditionFirstVal  condition value
     * @param conditionSecondVal condition value
     * @return results after applying given condition
     */
    public static boolean evaluateOperator(char condition, boolean conditionFirstVal, boolean conditionSecondVal) {
        if (condition == '&') {
            return conditionFirstVal && conditionSecondVal;
        } else if (condition == '|') {
            return conditionFirstVal || conditionSecondVal;
        }
        // Any other character gives false.
        return false;
    }

    /**
     * Matches exactly and is case-sensitive. Calling equals on the literal lets a null channel
     * fall through to the web label, as any unknown name does.
     */
    public static int getChannelAccessibilityLabel(String channel) {
        if ("Phone".equals(channel)) {
            return R.string.DeskPortal_Accessibility_telephone;
        } else if ("Twitter".equals(channel)) {
            return R.string.DeskPortal_Accessibility_twitter;
        } else if ("Email".equals(channel)) {
            return R.string.DeskPortal_Accessibility_email;
        } else if ("Facebook".equals(channel)) {
            return R.string.DeskPortal_Accessibility_facebook;
        } else if ("Web".equals(channel)) {
            return R.string.DeskPortal_Accessibility_web;
        } else if ("Chat".equals(channel)) {
            return R.string.DeskPortal_Accessibility_Chat;
        } else if ("Forums".equals(channel)) {
            return R.string.DeskPortal_Accessibility_forum;
        } else if ("Feedback Widget".equals(channel)) {
            return R.string.DeskPortal_Accessibility_feedbackWidget;
        } else {
            return R.string.DeskPortal_Accessibility_web;
        }
    }

    /**
     * Uses the same channel names and fallback as getChannelAccessibilityLabel but returns the
     * matching drawable.
     */
    public static int getChannelIcon(String channel) {
        if ("Phone".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_telephone;
        } else if ("Twitter".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_twitter;
        } else if ("Email".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_mail;
        } else if ("Facebook".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_facebook;
        } else if ("Web".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_web;
        } else if ("Chat".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_chat;
        } else if ("Forums".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_forum;
        } else if ("Feedback Widget".equals(channel)) {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_feedback_widget;
        } else {
            return com.zoho.desk.asap.asap_tickets.R.drawable.zdp_ic_channel_web;
        }
    }

    /**
     * Counts UTF-16 chars through String.length, and a value exactly at the maximum passes. With a
     * maximum of 10, ten characters return true, and eleven log a message naming the field and
     * type and return false.
     */
    public static boolean isValidLength(TicketField field, String value) {
        if (value.length() <= field.getMaxLength()) {
            return true;
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is " + field.getType() + ". The given value exceeds the Maximum length.");
            return false;
        }
    }

    /**
     * Deletes the stored ticket lists, threads and comments from the local database first, then
     * resets the repository caches. If no repository has been created yet, there are no caches to
     * reset.
     */
    public final void clearTicketData(Context context) {
        DeskTicketsDatabase database = DeskTicketsDatabase.getDatabase(context);
        database.ticketsDao().deleteTicketsList();
        database.ticketThreadDao().deleteTicketThreads();
        database.ticketCommentDao().deleteTicketComments();
        if (repository != null) {
            repository.setDepartmentsCache(new ArrayList<>());
            repository.getDraftCache().clear();
            repository.getTemplatesCache().clear();
            repository.getThreadDetailsCache().clear();
            repository.getLookupCache().clear();
            repository.getFormCache().clear();
            repository.getTicketFieldsCache().clear();
            repository.getAccountsCache().clear();
            repository.getProductsCache().clear();
        }
    }

    public final void storeTicketFields(List<?> fields, String orgLevelOrDeptId, String layoutId, int fieldIdentifier) {
        TicketsManager instance = TicketsManager.getInstance();
        // Checks the shared instance's flag rather than this object's; the two are the same when
        // the manager is reached through getInstance. Nothing is stored before initialization or
        // for a null or empty list, and identifiers other than 1 or 2 are ignored.
        if (!instance.isInitialized){
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (instance.isInitialized) {
            if (fields == null || fields.isEmpty()) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Trying to set an empty list to Ticket fields List");
            } else {
                if (fieldIdentifier == 1) {
                    HashMap<String,List<String>> map = new HashMap<>();
                    // Reuses the existing inner map so other layouts under the same id are kept,
                    // and only the list for this layoutId is replaced. Storing layout A and then
                    // layout B under id D leaves both in D's map.
                    if(fieldListsPrimary.get(orgLevelOrDeptId)!=null){
                        map = fieldListsPrimary.get(orgLevelOrDeptId);
                    }
                    // The cast is unchecked, so element types are not verified here; a list of the
                    // wrong type fails only when its elements are later read as strings.
                    map.put(layoutId,(List<String>) fields);
                    fieldListsPrimary.put(orgLevelOrDeptId,map);
                } else if (fieldIdentifier == 2) {
                    HashMap<String,List<PreFillTicketField>> map = new HashMap<>();
                    if(fieldListsSecondary.get(orgLevelOrDeptId)!=null){
                        map = fieldListsSecondary.get(orgLevelOrDeptId);
                    }
                    map.put(layoutId,(List<PreFillTicketField>) fields);
                    fieldListsSecondary.put(orgLevelOrDeptId,map);
                }
            }
        }
    }

    /**
     * Built with the first context passed in; later calls return that repository and ignore their
     * own context.
     */
    public final TicketsRepository getRepository(Context context) {
        if (repository == null) {
            repository = new TicketsRepository(context);
        }
        return repository;
    }

}
