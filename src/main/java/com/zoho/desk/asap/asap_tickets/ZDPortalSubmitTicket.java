/*
 * Holds the entry points for the submit ticket screen, along with setters that pass form, field
 * and callback settings to shared singletons. show stops if the tickets module is not initialized,
 * then either syncs the portal config first or checks access at once. After a sync,
 * ASAPSyncRedirectCallback calls showSubmitTicketSynced, which reruns the access check with
 * isSyncDone true. A passing check launches ZDPBaseActivity with any configured form and fires a
 * launch event.
 */
package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;
import android.content.Intent;
import kotlin.Pair;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField;
import com.zoho.desk.asap.asap_tickets.utils.TicketsManager;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;

import java.util.List;

public class ZDPortalSubmitTicket {

    private static void startSubmitTicket(Activity activity) {
        if (!TicketsManager.getInstance().isInitialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (!TicketsManager.getInstance().isInitialized) {
            return;
        }
        // Until the initial fetch is done, the ASAP config is synced first, and the SUBMITTICKET
        // callback resumes through showSubmitTicketSynced.
        if (!ZohoDeskPrefUtil.getInstance(activity.getApplicationContext()).isInitFetchDone()) {
            initSyncAndStartSubmitTicket(activity);
        } else {
            startSubmitTicketAfterCheck(activity, false);
        }
    }

    private static void initSyncAndStartSubmitTicket(final Activity activity) {
        ZohoDeskAPIImpl zohoDeskAPI = ZohoDeskAPIImpl.getInstance(activity.getApplicationContext());
        zohoDeskAPI.checkAndSyncASAPConfig(new ASAPSyncRedirectCallback(activity, ASAPSyncRedirectCallback.SUBMITTICKET));
    }

    private static void startSubmitTicketAfterCheck(Activity activity, boolean isSyncDone) {
        ZohoDeskPrefUtil zohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(activity.getApplicationContext());
        // Opens only when adding tickets is enabled and the user is either signed in or a guest
        // allowed to submit; for example, a guest is refused when guest submission is off, even if
        // adding tickets is on.
        if ((zohoDeskPrefUtil.isUserSignedIn() || zohoDeskPrefUtil.showSubmitTicketForGuest()) && ZDPCommonUtil.Companion.getInstance(activity).isAddTicketAvailable()) {
            Intent tktIntent = new Intent(activity.getApplicationContext(), ZDPBaseActivity.class);
            tktIntent.putExtra("onLangChanged", "submitTicket");
            Pair<String, String> formToLoad = DeskCommonUtil.getInstance().getFormToLoad();
            // Department, layout and title extras are added only when DeskCommonUtil reports a
            // form to load; otherwise the screen gets just the submitTicket marker.
            if (formToLoad != null) {
                tktIntent.putExtra("departmentId", formToLoad.getFirst());
                tktIntent.putExtra("layoutId", formToLoad.getSecond());
                tktIntent.putExtra("submitTicketTitle", DeskCommonUtil.getInstance().getSubmitTicketTitle());
            }
            activity.startActivity(tktIntent);
            DeskCommonUtil.getInstance().checkAndTriggerEvent(ZDPEvents.EventName.TICKETS_ADD_TICKET_LAUNCH, ZDPEvents.EventScreen.TICKET_DEPARTMENTS_LIST, null, null);
        } else {
            // A disabled add-ticket setting is reported first; if it is enabled, reaching here
            // means a signed-out user with guest submission off.
            if (!ZDPCommonUtil.Companion.getInstance(activity).isAddTicketAvailable()) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Submit Ticket is disabled in ZDPortal Configuration.");
            } else if (!zohoDeskPrefUtil.showSubmitTicketForGuest()) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Submit Ticket is restricted for Guest users in your portal.");
            }
            // A first failure triggers one sync; the synced rerun passes true, so a check that
            // still fails ends here instead of looping.
            if (!isSyncDone) {
                initSyncAndStartSubmitTicket(activity);
            }
        }
    }

    /**
     * Used to restrict the submit ticket form to particular department and layout.
     * <p>It can be used to restrict the submit ticket form to only one department also</p>
     */

    public static void configureFormToLoad(String departmentId, String layoutId) {
        // Same as the three-argument form with a null title.
        configureFormToLoad(departmentId, layoutId, null);
    }

    public static void configureFormToLoad(String departmentId, String layoutId, String title) {
        DeskCommonUtil.getInstance().configureFormForSubmitTicket(departmentId, layoutId, title);
    }

    /**
     * Kept on the shared TicketsManager, so a later call replaces the earlier callback.
     */
    public static void setCreateTicketCallback(ZDPortalCallback.CreateTicketCallback createTicketCallback) {
        TicketsManager.getInstance().createTicketCallback = createTicketCallback;
    }

    public static void show(Activity activity) {
        startSubmitTicket(activity);
    }

    public static void preFillTicketFields(List<PreFillTicketField> preFillTicketFiledList, String departmentId, String layoutId) {
        // Uses the same store as setTicketsFieldsListTobeShown, told apart only by the last
        // argument: 2 here, 1 there.
        TicketsManager.getInstance().storeTicketFields(preFillTicketFiledList, departmentId, layoutId, 2);
    }

    public static void setTicketsFieldsListTobeShown(List<String> ticketFiledsList, String departmentId, String layoutId) {
        TicketsManager.getInstance().storeTicketFields(ticketFiledsList, departmentId, layoutId, 1);
    }


    public static void showSubmitTicketSynced(Activity activity) {
        startSubmitTicketAfterCheck(activity, true);
    }

}
