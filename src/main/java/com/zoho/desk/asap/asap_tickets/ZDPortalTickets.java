package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.utils.ZDPTicketConfiguration;
import com.zoho.desk.asap.asap_tickets.utils.ZDTicketStatus;
import com.zoho.desk.asap.asap_tickets.utils.TicketsAuthListener;
import com.zoho.desk.asap.asap_tickets.utils.ClearDataDispatcher;
import com.zoho.desk.asap.asap_tickets.utils.TicketPushNotificationListener;
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;

/**
 * Facade for ZohoDesk Tickets module
 */

public class ZDPortalTickets {

    /**
     * Meant to change the loading json used in the app; the given json is currently not applied.
     *
     * @param newJson the json to be used for loading
     */
    public static void changeLoadingJson(String newJson) {
        if (!TicketsManager.getInstance().isInitialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (!TicketsManager.getInstance().isInitialized) {
            return;
        }
        TicketsManager.getInstance().getClass();

    }

    /**
     * Only acts when the API layer reports itself initialized. Otherwise the flag stays false, and
     * every show call logs and returns.
     */
    public static void init() {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZDPortalConfiguration.init();
            TicketsManager ticketsManager = TicketsManager.getInstance();
            ticketsManager.isInitialized = true;
            // Register the authentication and clear-data contracts only once
            if (!ticketsManager.contractsRegistered && ZohoDeskAPIImpl.getInstance() != null) {
                // When no API instance exists, the contracts are skipped but not marked as
                // registered, so a later init call can still register them. The flag stops
                // repeated calls from adding duplicate listeners.
                ZohoDeskAPIImpl.getInstance().registerAuthenticationContract(new TicketsAuthListener(ticketsManager));
                ZohoDeskAPIImpl.getInstance().registerClearDataContract(new ClearDataDispatcher(ticketsManager, 0));
                ticketsManager.contractsRegistered = true;
            }
            // A separate flag ensures the push listener is added only once, however many times
            // init runs.
            if (!ticketsManager.pushNotificationRegistered) {
                DeskCommonUtil.getInstance().addPushNotificationInterface(new TicketPushNotificationListener());
                ticketsManager.pushNotificationRegistered = true;
            }
        }
    }

    /**
     * Replaces any earlier configuration on the shared manager.
     */
    public static void setConfiguration(ZDPTicketConfiguration configuration) {
        TicketsManager.getInstance().configuration = configuration;
    }

    /**
     * <h2>Displays </h2> the tickets for the current portal user from the current active app
     *
     * @param activity the activity to launch from
     */
    public static void show(Activity activity) {
        Intent tktIntent = new Intent(activity, ZDPBaseActivity.class);
        // The onLangChanged value names the screen to open, and showTicketModule reads it back to
        // pick the launch event.
        tktIntent.putExtra("onLangChanged", "tickets");
        showTicketModule(activity, tktIntent);
    }

    /**
     * <h2>Displays </h2> the tickets from the active portal based on the {@link ZDTicketStatus}
     *
     * @param activity     the activity to launch from
     * @param ticketStatus the status of the tickets to show
     */
    public static void show(Activity activity, ZDTicketStatus ticketStatus) {
        Intent tktIntent = new Intent(activity, ZDPBaseActivity.class);
        tktIntent.putExtra("onLangChanged", "tickets");
        // A null ticketStatus throws here, before the initialization check runs.
        tktIntent.putExtra("ticketStatus", ticketStatus.name());
        showTicketModule(activity, tktIntent);
    }

    /**
     * <h2>Displays </h2> the tickets from the active portal based on the {@link ZDTicketStatus}
     * The ticket screen display title also can be configured based on the requrement
     *
     * @param activity     the activity to launch from
     * @param ticketStatus the status of the tickets to show
     * @param title customize the title to show in the screen
     */
    public static void show(Activity activity, ZDTicketStatus ticketStatus, String title) {
        Intent tktIntent = new Intent(activity, ZDPBaseActivity.class);
        tktIntent.putExtra("onLangChanged", "tickets");
        tktIntent.putExtra("ticketStatus", ticketStatus.name());
        tktIntent.putExtra("moduleTitle", title);
        showTicketModule(activity, tktIntent);
    }

    /**
     * <h2>Displays </h2> the details of specified ticket from the active portal
     *
     * @param activity : the activity to launch from
     * @param ticketId : Helps to redirect them directly to ticket details screen
     */
    public static void show(Activity activity, String ticketId) {
        Intent tktIntent = new Intent(activity, ZDPBaseActivity.class);
        tktIntent.putExtra("ticketId", ticketId);
        tktIntent.putExtra("onLangChanged", "ticketDetails");
        showTicketModule(activity, tktIntent);
    }

    /**
     * Opens the screen only for a signed-in user with My Tickets enabled. Guests are never let in,
     * and unlike submit ticket, no config sync is tried.
     */
    private static void showTicketModule(Activity currentActivity, Intent tktIntent) {
        if (!TicketsManager.getInstance().isInitialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (!TicketsManager.getInstance().isInitialized) {
            return;
        }
        boolean isuserset = ZohoDeskPrefUtil.getInstance(currentActivity.getApplicationContext()).isUserSignedIn();
        if (isuserset && ZDPCommonUtil.Companion.getInstance(currentActivity).isMyTicketsAvailable()) {
            currentActivity.startActivity(tktIntent);
            String onLangChange = tktIntent.getStringExtra("onLangChanged");
            String ticketStatus = tktIntent.getStringExtra("ticketStatus");
            String ticketId = tktIntent.getStringExtra("ticketId");
            // The event checks go from most specific to least: a list with a status, details with
            // an id, then a plain list. Details without an id raise no event.
            if (("tickets".equals(onLangChange)) && ticketStatus != null) {
                DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_LIST_LAUNCH, ZDPEvents.EventScreen.TICKETS_LIST,
                        ZDPEvents.EventSource.LAUNCH_WITH_TICKET_STATUS, ticketStatus);
            } else if (("ticketDetails".equals(onLangChange)) && ticketId != null) {
                DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_DETAIL_LAUNCH, ZDPEvents.EventScreen.TICKET_CONVERSATION, ZDPEvents.EventSource.LAUNCH_WITH_ID, ticketId);
            } else if ("tickets".equals(onLangChange)) {
                DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_LIST_LAUNCH, ZDPEvents.EventScreen.TICKETS_LIST, null, null);
            }
        } else {
            // When both checks fail, the disabled module is reported rather than the missing user.
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(!ZDPCommonUtil.Companion.getInstance(currentActivity).isMyTicketsAvailable() ? "Tickets module is disabled in ZDPortal Configuration" : "User is not set, yet");
        }
    }
}
