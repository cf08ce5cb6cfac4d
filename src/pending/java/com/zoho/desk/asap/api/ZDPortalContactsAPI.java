package com.zoho.desk.asap.api;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.repositorys.ContactByEmail;
import com.zoho.desk.asap.api.repositorys.ContactsRequest;
import com.zoho.desk.asap.api.repositorys.ContactsSearchTask;
import com.zoho.desk.asap.api.repositorys.CreateContactTask;
import com.zoho.desk.asap.api.repositorys.DeskRepository;
import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

/**
 * APIs for performing contact related operations
 */
public class ZDPortalContactsAPI {

    /**
     * Method to check whether the contact is available in the helpdesk portal for the specified email
     * @param asapCallback Callback to handle the request
     * @param email Contact email
     * @param customHeaders Custom headers
     */
    public static void getContactByEmail(ZDPortalCallback.ASAPContactCallback asapCallback, String email, HashMap<String, String> customHeaders) {
        // When checkInit() returns false, the method returns without sending anything and never
        // invokes asapCallback, so the caller gets no response at all. The other methods here
        // follow the same rule.
        if(ZohoDeskAPIImpl.checkInit()) {
            DeskRepository contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            // Contact requests go through sendAuthenticatedAPI, unlike the knowledge base
            // requests, which use sendAPI. The same callback object fills both callback slots of
            // the task.
            contactsAPIRepository.sendAuthenticatedAPI(new ContactByEmail(contactsAPIRepository, customHeaders, asapCallback, email, asapCallback));
        }
    }

    /**
     * Method to create the contact
     * @param asapCallback Callback to handle the request
     * @param params Parameters for creating contact
     * @param customHeaders Custom headers
     */
    public static void createContact(ZDPortalCallback.ASAPContactCallback asapCallback, HashMap<String, Object> params, HashMap<String, String> customHeaders) {
        if(ZohoDeskAPIImpl.checkInit()) {
            DeskRepository contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            // The map is converted to a Gson tree only after the init check, so nothing is
            // serialised when the SDK is not initialised. The task receives the converted JSON,
            // not the original map.
            JsonObject contactJson = APIProviderUtil.convertToJson(params);
            contactsAPIRepository.sendAuthenticatedAPI(new CreateContactTask(contactsAPIRepository, customHeaders, asapCallback, contactJson, asapCallback));
        }
    }

    /**
     * Method to get contacts for the specified contact Ids
     * @param asapCallback Callback to handle the request
     * @param params Request parameters
     */
    public static void getContactsByIds(ZDPortalCallback.ASAPContactsCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            DeskRepository contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            // ContactsRequest takes no custom headers. Any filtering has to come through params.
            contactsAPIRepository.sendAuthenticatedAPI(new ContactsRequest(contactsAPIRepository, params, asapCallback, asapCallback));
        }
    }

    /**
     * Method to search for the end users in a helpdesk portal with the given search query
     * @param asapCallback Callback to handle the request
     * @param params Search query
     */
    public static void searchByAccount(ZDPortalCallback.ASAPContactsCallback asapCallback, HashMap<String, String> params) {
        if(ZohoDeskAPIImpl.checkInit()) {
            DeskRepository contactsAPIRepository = ZohoDeskAPIImpl.getInstance().contactsAPIRepository;
            contactsAPIRepository.sendAuthenticatedAPI(new ContactsSearchTask(contactsAPIRepository, params, asapCallback, asapCallback));
        }
    }
}
