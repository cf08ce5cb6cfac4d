/*
 * Static facade over the desk API. Every method first calls ZohoDeskAPIImpl.checkInit; if that
 * fails, it returns without invoking the callback, so callers get no answer at all before the SDK
 * is initialised. Most methods pass the callback and the caller's map unchanged to the shared
 * baseAPIRepository. The two product methods instead wrap them in a task object and hand it to the
 * tickets repository's sendAPI.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.ProductsTask;
import com.zoho.desk.asap.api.repositorys.SearchProductsTask;
import com.zoho.desk.asap.api.repositorys.TicketRepository;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.util.HashMap;

public class ZDPortalAPI {

    public static void getLayouts(ZDPortalCallback.LayoutsCallback layoutsCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getLayouts(layoutsCallback, hashMap);
        }
    }

    public static void getDepartments(ZDPortalCallback.DepartmensCallback departmensCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getDepartments(departmensCallback, hashMap);
        }
    }

    /**
     * Uses the same UserDetailsCallback type as getProfileDetails, so reads and updates report
     * through one callback kind.
     */
    public static void updateProfileDetails(ZDPortalCallback.UserDetailsCallback userDetailsCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.updateProfileDetails(userDetailsCallback, hashMap);
        }
    }

    /**
     * This is the only call without a map argument; just the callback is forwarded.
     */
    public static void getProfileDetails(ZDPortalCallback.UserDetailsCallback userDetailsCallback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getProfileDetails(userDetailsCallback);
        }
    }

    public static void getAccounts(ZDPortalCallback.AccountsCallback accountsCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getAccounts(accountsCallback, hashMap);
        }
    }

    public static void getProductsList(ZDPortalCallback.ProductsCallback productsCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // ProductsTask gets the repository, the map, and the same callback in two argument
            // positions, then is queued through sendAPI on that same repository.
            TicketRepository ticketsAPIRepository = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            ticketsAPIRepository.sendAPI(new ProductsTask(ticketsAPIRepository, hashMap, productsCallback, productsCallback));
        }
    }

    public static void searchProducts(ZDPortalCallback.ProductsCallback productsCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // This follows the same flow as getProductsList but builds a SearchProductsTask, so
            // both product calls bypass named repository methods.
            TicketRepository ticketsAPIRepository = ZohoDeskAPIImpl.getInstance().ticketsAPIRepository;
            ticketsAPIRepository.sendAPI(new SearchProductsTask(ticketsAPIRepository, hashMap, productsCallback, productsCallback));
        }
    }

    public static void globalSearch(ZDPortalCallback.GlobalSearchCallback globalSearchCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.globalSearch(globalSearchCallback, hashMap);
        }
    }

    public static void getWidgetsList(ZDPortalCallback.WidgetsListCallback widgetsListCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getWidgetsList(widgetsListCallback, hashMap);
        }
    }

    public static void getHelpCenterPreferences(ZDPortalCallback.HCPrefCallback hCPrefCallback, HashMap<String, String> hashMap) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // The public name maps to the repository's getHCPref.
            ZohoDeskAPIImpl.getInstance().baseAPIRepository.getHCPref(hCPrefCallback, hashMap);
        }
    }
}
