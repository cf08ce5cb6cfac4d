/*
 * Acts as the SDK's single shared entry point, holding its data repositories, the chosen data
 * center, the accounts credentials and the current user's identity keys. Sign-in, token fetch,
 * logout, push registration and screen launches all run through it. Many flows first call
 * getASAPConfigData. A String result lets the flow continue at once, a Call is enqueued with a
 * task that carries the flow on, and a ZDPortalException goes back to the caller. Optional modules
 * are reached only by reflection, so modules that are not on the classpath are skipped without
 * error. iamUserId, deskKey and userToken are shared state: initIAMSDK and setUserToken set them,
 * and clearDeskPortalData and checkAndClearIAM reset them.
 */
package com.zoho.desk.asap.api.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import retrofit2.Call;

import com.zoho.accounts.externalportal.DBHelper;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.RevokeTokenTask;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalChatInterface;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.repositorys.CommunityRepository;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.api.repositorys.DeskRepository;
import com.zoho.desk.asap.api.repositorys.KnowledgeBaseRepository;
import com.zoho.desk.asap.api.repositorys.PortalRepository;
import com.zoho.desk.asap.api.repositorys.TicketRepository;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.response.DeskUserProfile;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton. getInstance(Context) creates it once, and getInstance() returns null
 * until that has happened.
 */
public class ZohoDeskAPIImpl {

    /**
     * Serves config fetches, profile lookups, service-name fetches, installation ids and push
     * registration for the methods below.
     */
    public DeskBaseAPIRepository baseAPIRepository;
    public PortalRepository usersAPIRepository;
    public DeskRepository contactsAPIRepository;
    public TicketRepository ticketsAPIRepository;
    public KnowledgeBaseRepository kbAPIRepository;
    public CommunityRepository communityAPIRepository;
    public final IAMClientSDK iamClientSDK;
    /**
     * Stays null until getInstance(Context) runs. checkInit, getNetworkCacheDir and several
     * instance methods test or read it.
     */
    public static ZohoDeskAPIImpl instance;
    public final ZohoDeskPrefUtil prefUtil;
    /**
     * Read by getDomain and passed to chat init. setDC and init overwrite it, and US as well as
     * any center not listed in getDomain maps to the default host.
     */
    public static ZohoDeskPortalSDK.DataCenter dataCenter = ZohoDeskPortalSDK.DataCenter.US;
    /**
     * setAccountDetails sets these four together. When client id, secret and portal id are all
     * non-empty, initIAMSDK starts the accounts-based sign-in, and a non-empty client id lets
     * getCurrentToken skip its config fetch.
     */
    public static String accountsClientId;
    public static String accountsClientSecret;
    public static String accountsPortalId;
    public static String accountsServiceName;
    public ZDPortalChatInterface chatInterface;
    /**
     * Grows with every setRefererHeader call, because that method appends instead of replacing.
     */
    public static String refererHeader = "ZohoDeskPortalSDKAndroid";
    public Context context = null;
    /**
     * Copy-on-write, so triggerCleardataContract iterates a snapshot while other threads may still
     * register contracts.
     */
    public CopyOnWriteArrayList<APIProviderContract.ClearDataContract> clearDataContracts = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<APIProviderContract.AuthenticationContract> authenticationContractList = new CopyOnWriteArrayList<>();
    /**
     * Set only by triggerCleardataContract when no contract was registered yet. While it is true,
     * each newly registered contract clears its data as soon as it arrives.
     */
    public boolean clearDataPending;
    public DepartmentsList departmentList = null;
    /**
     * Identifier handed to the IAM SDK for token lookups and revocation. startOAuthToken fails at
     * once while it is empty, and clearDeskPortalData and checkAndClearIAM null it.
     */
    public String iamUserId;
    /**
     * Emptiness of this in-memory key, compared with the key saved in preferences, decides whether
     * token and user flows must fetch config first or report that authentication is not set up.
     */
    public String deskKey;
    /**
     * Stored by setUserToken and exchanged again by startOAuthToken whenever the IAM SDK reports
     * no signed-in user.
     */
    public String userToken;
    /**
     * Remembers the sign-up choice from the last setUserToken, so later token refreshes pass the
     * same flag to fetchTokenAsync.
     */
    public boolean signUpFlag = false;

    /**
     * Each repository reuses its class's static instance when one is set and otherwise creates one
     * with this context and stores it there, so other code reading those static fields gets the
     * same objects. The context is kept for the singleton's whole life because
     * getInstance(Context) builds only once.
     */
    public ZohoDeskAPIImpl(Context context) {
        this.context = context;
        iamClientSDK = IAMClientSDK.getInstance(context);
        baseAPIRepository = DeskBaseAPIRepository.getInstance(context);
        if (KnowledgeBaseRepository.instance == null) {
            KnowledgeBaseRepository.instance = new KnowledgeBaseRepository(context);
        }
        kbAPIRepository = KnowledgeBaseRepository.instance;
        if (CommunityRepository.instance == null) {
            CommunityRepository.instance = new CommunityRepository(context);
        }
        communityAPIRepository = CommunityRepository.instance;
        if (TicketRepository.instance == null) {
            TicketRepository.instance = new TicketRepository(context);
        }
        ticketsAPIRepository = TicketRepository.instance;
        if (DeskRepository.instance == null) {
            DeskRepository.instance = new DeskRepository(context);
        }
        contactsAPIRepository = DeskRepository.instance;
        if (PortalRepository.instance == null) {
            PortalRepository.instance = new PortalRepository(context);
        }
        usersAPIRepository = PortalRepository.instance;
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
    }


    public static ZohoDeskAPIImpl getInstance() {
        return instance;
    }

    /**
     * Returns the "response-cache" folder under the application cache directory and creates it if
     * absent. Returns null when the singleton has not been built, so callers must check for null.
     */
    public static File getNetworkCacheDir() {
        File cacheDir = null;
        if (instance != null) {
            cacheDir = new File(instance.context.getApplicationContext().getCacheDir(), "response-cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }

    /**
     * getNetworkCacheDir recreates the folder whenever it is missing, so the check passes whenever
     * the singleton exists. The folder is then deleted with everything in it.
     */
    public static void checkAndClearNetworkCache() {
        if (getNetworkCacheDir() != null && getNetworkCacheDir().exists()) {
            deleteDir(getNetworkCacheDir());
        }

    }

    public static boolean checkInit() {

        if (instance == null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage( "Zoho Desk ASAP is not yet initDesk.");
        }

        return instance != null;
    }

    /**
     * Depth-first: each child is removed recursively before the directory itself, because
     * File.delete fails on a non-empty directory. The first failing child stops the walk and
     * returns false, leaving the remaining entries in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Only the first call's context is used. Later calls ignore their argument and return the
     * existing object.
     */
    public static ZohoDeskAPIImpl getInstance(Context context) {

        if (instance == null) {
            instance = new ZohoDeskAPIImpl(context);
        }

        return instance;
    }

    /**
     * Prefers the desk domain saved in preferences and falls back to the data-center mapping when
     * that value is null or empty.
     */
    public static String getDomainFromResponse(Context context) {
        String domain = ZohoDeskPrefUtil.getInstance(context).getDeskDomain();
        return !TextUtils.isEmpty(domain) ? domain : getDomain();
    }

    /**
     * A "desk_domain" system property overrides the data-center mapping completely. Without it,
     * for example, dataCenter EU selects the EU host below.
     */
    public static String getDomain() {
        if (System.getProperty("desk_domain", null) != null) {
            return System.getProperty("desk_domain");
        }

        switch (dataCenter) {
            case EU:
                return "https://desk.zoho.eu/";
            case IN:
                return "https://desk.zoho.in/";
            case INEC:
                return "https://desk.zohohq.in/";
            case CN:
                return "https://desk.zoho.com.cn/";
            case AU:
                return "https://desk.zoho.com.au/";
            case JP:
                return "https://desk.zoho.jp/";
            case SA:
                return "https://desk.zoho.sa/";
            case UAE:
                return "https://desk.zoho.ae/";
            case CA:
                return "https://desk.zohocloud.ca/";
            case SG:
                return "https://desk.zoho.sg/";
            default:
                return "https://desk.zoho.com/";
        }

    }

    public static void setDC(ZohoDeskPortalSDK.DataCenter dataCenter1){
        dataCenter = dataCenter1;
    }

    /**
     * Stores the values with no validation. initIAMSDK later checks client id, secret and portal
     * id for emptiness.
     */
    public static void setAccountDetails(String clientId, String clientSecret, String portalId, String serviceName) {
        accountsClientId = clientId;
        accountsClientSecret = clientSecret;
        accountsPortalId = portalId;
        accountsServiceName = serviceName;
    }

    public static String getRefererHeader(){
        return refererHeader;
    }

    /**
     * Appends with a space: after setRefererHeader("App") the header reads
     * "ZohoDeskPortalSDKAndroid App", and a second call with "X" gives "ZohoDeskPortalSDKAndroid
     * App X".
     */
    public static void setRefererHeader(String header){
        refererHeader = refererHeader + " " + header;
    }

    // Initialises the optional modules that are present on the classpath
    public void init(long orgId, String accountsDomain, ZohoDeskPortalSDK.DataCenter dataCenter1) {
        // Replaces the static data center, so any getDomain call made after this point resolves
        // against the new center.
        dataCenter = dataCenter1;
        baseAPIRepository.checkAndInit(orgId, accountsDomain);
        // Each block loads a module class by name and invokes its no-argument static init. The
        // class object passed as receiver is ignored for static methods. Any failure, such as a
        // missing class, a missing method or an exception thrown inside init, is swallowed so that
        // the next module still initialises.
        try {
            Class<?> liveChatSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.withchat.ZDPortalHome");
            Method init = liveChatSDK.getDeclaredMethod("init");
            init.invoke(liveChatSDK);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> asapSdk = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.ZDPortalHome");
            Method init = asapSdk.getDeclaredMethod("init");
            init.invoke(asapSdk);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> asapSdk = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.siq.ZohoDeskPortalSalesIQ");
            Method init = asapSdk.getDeclaredMethod("init");
            init.invoke(asapSdk);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> ticketsSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalTickets");
            Method init = ticketsSDK.getDeclaredMethod("init");
            init.invoke(ticketsSDK);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> communitySDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.asap_community.ZDPortalCommunity");
            Method init = communitySDK.getDeclaredMethod("init");
            init.invoke(communitySDK);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> kbSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.kb.ZDPortalKB");
            Method init = kbSDK.getDeclaredMethod("init");
            init.invoke(kbSDK);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> configSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.common.ZDPortalConfiguration");
            Method init = configSDK.getDeclaredMethod("init");
            init.invoke(configSDK);
        } catch (Exception e) {//No Sonar
        }

        // The second phase calls the init(Context) overloads. getDeclaredMethod matches by
        // parameter types, so these lookups find only the overload that takes a Context, even on
        // classes whose no-argument init already ran above.
        try {
            Class<?> configSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.chatkit.ZohoDeskPortalChatKit");
            Method init = configSDK.getDeclaredMethod("init", Context.class);
            init.invoke(configSDK, context);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> liveChatSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.ZDPortalHome");
            Method init = liveChatSDK.getDeclaredMethod("init", Context.class);
            init.invoke(liveChatSDK, context);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> liveChatSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.siq.ZohoDeskPortalSalesIQ");
            Method init = liveChatSDK.getDeclaredMethod("init", Context.class);
            init.invoke(liveChatSDK, context);
        } catch (Exception e) {//No Sonar
        }

        try {
            Class<?> liveChatSDK = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.withchat.ZDPortalHome");
            Method init = liveChatSDK.getDeclaredMethod("init", Context.class);
            init.invoke(liveChatSDK, context);
        } catch (Exception e) {//No Sonar
        }
    }

    public ZohoDeskPrefUtil getPrefUtil() {

        return prefUtil;
    }

    public boolean isLoggedInAfterScopeEnhanced() {
        // The stored counter counts as logged in after the migration for any value of 1 or more.
        return getPrefUtil().getNewLoginAfterScopeMigration() >= 1;
    }

    public void registerClearDataContract(APIProviderContract.ClearDataContract clearDataContract) {

        // A clear that was requested before any contract existed is applied to the late registrant
        // first, and only then is the contract added to the list.
        if (clearDataPending) {
            clearDataContract.clearData(context);
        }

        clearDataContracts.add(clearDataContract);
    }

    public void registerAuthenticationContract(APIProviderContract.AuthenticationContract contract) {
        authenticationContractList.add(contract);
    }

    /**
     * With contracts present, each one clears using the given context and the pending flag is left
     * unchanged. With none, the flag takes updateErrorLogMsg. For example, clearDeskPortalData
     * passes false, which cancels any pending clear when the list is empty.
     */
    public void triggerCleardataContract(Context context, boolean updateErrorLogMsg) {
        if (!clearDataContracts.isEmpty()) {
            for (APIProviderContract.ClearDataContract contract : clearDataContracts) {
                contract.clearData(context);
            }
        } else {
            clearDataPending = updateErrorLogMsg;
        }

    }

    /**
     * Only tries a token fetch when preferences record a signed-in user. OAuthTokenFetchCallback
     * adapts the portal callback to the IAM callback type.
     */
    public void checkAndFetchOAuth(final ZDPortalCallback.OAuthTokenCallback oAuthTokenCallback) {
        if (prefUtil.isUserSignedIn()) {
            startOAuthToken(new OAuthTokenFetchCallback(oAuthTokenCallback));
        } else {
            oAuthTokenCallback.onTokenFetchFailed();
        }
    }

    public void showKbDetails(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            // For a path such as ".../articles/reset-password" the permalink passed is
            // "reset-password". A null path, a URL with no article segment or a missing KB module
            // ends in the catch, and nothing is shown.
            if (uri.getPath().contains("/articles/")) {
                List<String> pathSegments = uri.getPathSegments();
                Class<?> kbClass = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.kb.ZDPortalKB");
                Method show = kbClass.getDeclaredMethod("showArticleWithPermalink", Activity.class, String.class);
                // The last path segment is the article permalink
                show.invoke(kbClass, activity, pathSegments.get(pathSegments.size() - 1));
            }
        } catch (Exception e) {//No Sonar

        }
    }

    /**
     * Opens the chat screen by reflection and does nothing when the chat module is not present.
     */
    public void showSaleIqChat(Activity activity) {
        try {
            Class<?> siqClass = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.siq.ZohoDeskPortalSalesIQ");
            Method show = siqClass.getDeclaredMethod("show", Activity.class);
            show.invoke(siqClass, activity);
        } catch (Exception e) {//No Sonar

        }
    }

    public void showSubmitTicket(Activity activity, String subject, String description, ZDPortalCallback.CreateTicketCallback callback) {

        try {
            // Builds the subject and description prefill objects by reflection. Departments are
            // then fetched with empty params, and CreateTicketDepartmentsCallback carries on with
            // the ticket class and prefills. If either class is missing, the exception is
            // swallowed and the callback is never called.
            Class<?> preFillCls = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField");
            Class<?> ticketCls = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket");
            Object instance = preFillCls.getConstructor(String.class, Object.class).newInstance("subject", subject);
            Object instance1 = preFillCls.getConstructor(String.class, Object.class).newInstance("description", description);

            final ArrayList<Object> preFill = new ArrayList<>();
            preFill.add(instance);
            preFill.add(instance1);

            ZDPortalAPI.getDepartments(new CreateTicketDepartmentsCallback(this, ticketCls, preFill, callback, activity), new HashMap<String, String>());

        } catch (Exception ignored) {//No Sonar

        }
    }

    public boolean isIAMLoggedIn() {
        // True when the IAM SDK has any signed-in user. Otherwise, currentUser must be non-null
        // before the zuid is read, and the SDK must hold a user matching iamUserId and that zuid.
        return instance.iamClientSDK.isUserSignedIn() || (IAMClientSDK.currentUser != null
                && instance.iamClientSDK.hasUser(iamUserId, IAMClientSDK.currentUser.zuid));
    }

    /**
     * Three paths. A logged-in IAM user gets an access token for iamUserId and the current zuid.
     * Otherwise the stored userToken is exchanged, passing signUpFlag. A missing instance or empty
     * iamUserId reports general_error synchronously.
     */
    public void startOAuthToken(final IAMTokenCallback oAuthTokenCallback) {
        if (instance != null && !TextUtils.isEmpty(iamUserId)) {
            if (isIAMLoggedIn()) {
                instance.iamClientSDK.getAccessToken(iamUserId, IAMClientSDK.currentUser.zuid, oAuthTokenCallback);
            } else if (signUpFlag) {
                instance.iamClientSDK.fetchTokenAsync(userToken, oAuthTokenCallback, iamUserId, true);
            } else {
                instance.iamClientSDK.fetchTokenAsync(userToken, oAuthTokenCallback, iamUserId, false);
            }
        } else {
            oAuthTokenCallback.onTokenFetchFailed(IAMErrorCodes.general_error);
        }
    }


    /**
     * Does nothing, and never calls the callback, when the singleton is not yet built.
     */
    public void getToken(ZDPortalCallback.ZDPortalTokenCallback oAuthTokenCallback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            getInstance().getCurrentToken(oAuthTokenCallback);
        }
    }

    public void getCurrentToken(final ZDPortalCallback.ZDPortalTokenCallback oAuthTokenCallback) {

        TokenCallbackAdapter iamTokenCallback = new TokenCallbackAdapter(oAuthTokenCallback);

        // A desk key saved in preferences with no key in memory and no accounts client id means
        // authentication was never set up for this run, so the request fails at once.
        if (!TextUtils.isEmpty(prefUtil.getDeskKey()) && TextUtils.isEmpty(instance.deskKey)
                && TextUtils.isEmpty(accountsClientId)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Accounts key is not valid. Authentication is not setup for this app.");
            oAuthTokenCallback.onException(new ZDPortalException("Accounts key is not valid. Authentication is not setup for this app."));
        } else if (TextUtils.isEmpty(instance.deskKey) && TextUtils.isEmpty(accountsClientId)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Initiating Accounts");
            if (ZohoDeskUtil.isConnectedToNetwork(context)) {
                Object response = baseAPIRepository.getASAPConfigData();
                if (response instanceof Call) {
                    ((Call) response).enqueue(new OAuthTokenTask(this, context, oAuthTokenCallback, iamTokenCallback));
                }
            } else {
                oAuthTokenCallback.onException(new ZDPortalException("No Internet connection"));
            }
        } else {
            startOAuthToken(iamTokenCallback);
        }
    }

    public void clearDeskPortalData() {
        // Passing false means that, when no contract is registered, no clear stays pending. After
        // the keys are nulled, startOAuthToken fails until initIAMSDK sets iamUserId again.
        triggerCleardataContract(context, false);
        deskKey = null;
        userToken = null;
        iamUserId = null;
    }

    public void checkAndSyncASAPConfig(ZDPortalCallback.ASAPSyncCallback asapSyncCallback) {
        Object response = baseAPIRepository.getASAPConfigData();
        // A String result means the config is already available, so success is reported without a
        // network call. A Call means a fetch is in flight and serverHitNeeded is
        // reported before the callback is attached.
        if (response instanceof String) {
            asapSyncCallback.onASAPSyncSuccess();
        } else if (response instanceof Call) {
            asapSyncCallback.serverHitNeeded();
            ((Call) response).enqueue(new ASAPSyncTask(context, asapSyncCallback));
        } else if (response instanceof ZDPortalException) {
            asapSyncCallback.onException((ZDPortalException) response);
        }
    }

    public void checkAndClearIAM() {
        try {
            // The old id is kept locally because the fields are cleared before revocation starts.
            // If currentUser is null, reading the zuid throws into the catch, and the method ends
            // with the keys already cleared.
            String userId = iamUserId;
            deskKey = null;
            iamUserId = null;
            if (iamClientSDK != null) {
                String zuid = IAMClientSDK.currentUser.zuid;
                LogoutLogListener logoutListener = new LogoutLogListener();
                if (iamClientSDK.hasUser(userId, zuid)) {
                    DBHelper.getInstance(iamClientSDK.context);
                    UserWithToken userWithToken = DBHelper.instance.userDao().getUserWithToken(userId, zuid);
                    if (userWithToken != null) {
                        // Revocation runs on a new single-thread executor, with a main-looper
                        // Handler so that the listener can be called back on the main thread. The
                        // executor is also handed to the task.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(new RevokeTokenTask(iamClientSDK, userWithToken, userId, handler, logoutListener, zuid, true,
                                executor));
                    }
                }
            }
        } catch (Exception e) {//No Sonar
        }
    }

    public void removeUser() {

        // Acts only when the IAM SDK holds a user matching iamUserId and the current zuid, and
        // otherwise does nothing at all.
        if (instance != null && instance.iamClientSDK != null && IAMClientSDK.currentUser != null && instance.iamClientSDK.hasUser(iamUserId, IAMClientSDK.currentUser.zuid)) {
            IAMClientSDK sdk = instance.iamClientSDK;
            String userId = iamUserId;
            String zuid = IAMClientSDK.currentUser.zuid;
            LogoutLogListener logoutListener = new LogoutLogListener();
            if (sdk.hasUser(userId, zuid)) {
                DBHelper.getInstance(sdk.context);
                UserWithToken userWithToken = DBHelper.instance.userDao().getUserWithToken(userId, zuid);
                if (userWithToken != null) {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new RevokeTokenTask(sdk, userWithToken, userId, handler, logoutListener, zuid, true,
                            executor));
                } else {
                    // With no stored token row there is nothing to revoke, so logout success is
                    // reported straight to the listener.
                    logoutListener.onLogoutSuccess();
                }
            } else {
                logoutListener.onLogoutSuccess();
            }
        }
    }

    public final void logoutUser(ZDPortalCallback.LogoutCallback logoutCallback) {

        // Requires a matching IAM user. Otherwise the caller gets "User not signed in, yet".
        if (iamClientSDK != null && IAMClientSDK.currentUser != null && iamClientSDK.hasUser(iamUserId, IAMClientSDK.currentUser.zuid)) {
            LogoutRunnable logoutRunnable = new LogoutRunnable(this, logoutCallback);
            // When push is registered, registration is sent again with needToUpdateIns false, and
            // the logout runnable is handed to the push callback. Otherwise logout runs at once on
            // the calling thread.
            if (ZohoDeskPrefUtil.getInstance(context).isPushRegistered()) {
                registerForPush(ZohoDeskPrefUtil.getInstance(context).getFcmToken(), ZohoDeskPrefUtil.getInstance(context).getInsId(), false, logoutRunnable);
            } else {
                logoutRunnable.run();
            }
        } else {
            logoutCallback.onException(new ZDPortalException("User not signed in, yet"));
        }
    }

    public void removeUser(ZDPortalCallback.LogoutCallback logoutCallback) {

        // Same config gate as the other flows: cached config logs out now, a pending Call
        // continues through LogoutTask, and a config error is passed on.
        Object response = baseAPIRepository.getASAPConfigData();
        if (response instanceof String) {
            logoutUser(logoutCallback);
        } else if (response instanceof Call) {
            ((Call) response).enqueue(new LogoutTask(this, context, logoutCallback));
        } else if (response instanceof ZDPortalException) {
            logoutCallback.onException((ZDPortalException) response);
        }

    }

    public boolean initIAMSDK(String key, String secret, String apiKey, String postUrl, String serviceName) {
        // The accounts step and the key step below are independent and can both run. When both do,
        // the later assignment leaves iamUserId set to apiKey.
        if (!TextUtils.isEmpty(accountsClientId) && !TextUtils.isEmpty(accountsClientSecret) && !TextUtils.isEmpty(accountsPortalId)) {
            String helpCenterURL = prefUtil.getHelpCenterURL();
            String deskUrl;
            // This org signs in on the host of its help center URL
            if (!TextUtils.isEmpty(helpCenterURL) && 60006847101L == prefUtil.getOrgId()) {
                try {
                    URL url = new URL(helpCenterURL);
                    deskUrl = url.getProtocol() + "://" + url.getHost();
                } catch (MalformedURLException ignore) {
                    deskUrl = postUrl;
                }
            } else {
                deskUrl = postUrl;
            }

            iamUserId = accountsPortalId;
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Accounts initDesk");
            String serviceN = ZohoDeskAPIImpl.accountsServiceName;
            baseAPIRepository.fetchIamServiceName(serviceName, new SignInRequest(deskUrl, serviceN, accountsClientId, accountsClientSecret, iamUserId));
        }

        boolean isDifferentOrg = false;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
            iamUserId = apiKey;
            deskKey = key;
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Accounts initDesk");
            baseAPIRepository.fetchIamServiceName(serviceName, new SignInRequest(postUrl, "", key, secret, iamUserId));

            // Reconciles the two sign-in records. IAM signed in without preferences triggers a
            // profile fetch. Preferences signed in without IAM triggers a silent logout whose
            // outcome is ignored.
            if (!prefUtil.isUserSignedIn() && instance.iamClientSDK.isUserSignedIn()) {
                baseAPIRepository.getProfileInfo(new UserSignedInCallback(this));
            } else if (prefUtil.isUserSignedIn() && !instance.iamClientSDK.isUserSignedIn()) {
                removeUser(new EmptyLogoutCallback());
            }
        }

        // Returns true only when no key and no accounts client id were given while preferences
        // still show a signed-in user. In that case all portal data is cleared first.
        isDifferentOrg = TextUtils.isEmpty(key) && TextUtils.isEmpty(ZohoDeskAPIImpl.accountsClientId) && prefUtil.isUserSignedIn();

        if (isDifferentOrg) {
            clearDeskPortalData();
        }

        return isDifferentOrg;
    }

    public void handleIAMRedirection(Activity activity) {
        iamClientSDK.handleRedirect(activity);
    }

    /**
     * Empty tokens are rejected first. The two key checks then mirror getCurrentToken, except that
     * an accounts client id does not bypass them here.
     */
    public void setUserToken(final String token, final ZDPortalCallback.SetUserCallback setUserCallback, final boolean signUp) {
        if (TextUtils.isEmpty(token)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("User token cannot be empty");
            setUserCallback.onException(new ZDPortalException("User token cannot be empty"));
        } else {
            if (!TextUtils.isEmpty(prefUtil.getDeskKey()) && TextUtils.isEmpty(instance.deskKey)) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Accounts key is not valid. Authentication is not setup for this app.");
                setUserCallback.onException(new ZDPortalException("Accounts key is not valid. Authentication is not setup for this app."));
            } else if (TextUtils.isEmpty(instance.deskKey)) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Initiating Accounts");
                if (ZohoDeskUtil.isConnectedToNetwork(context)) {
                    Object response = baseAPIRepository.getASAPConfigData();
                    // SetUserTask receives the token and sign-up flag, so the flow can resume
                    // after config loads.
                    if (response instanceof Call) {
                        ((Call) response).enqueue(new SetUserTask(this, context, setUserCallback, token, signUp));
                    }
                } else {
                    setUserCallback.onException(new ZDPortalException("No Internet connection"));
                }
            } else {
                this.userToken = token;
                // An existing signed-in user is logged out first, then this method calls itself
                // with the same arguments. The retry reaches the token exchange only once
                // preferences no longer report a signed-in user.
                if (iamClientSDK != null && prefUtil.isUserSignedIn()) {
                    removeUser(new ZDPortalCallback.LogoutCallback() {
                        @Override
                        public void onLogoutSuccess() {
                            setUserToken(token, setUserCallback, signUp);
                        }

                        @Override
                        public void onException(ZDPortalException exception) {
                            setUserCallback.onException(exception);
                        }
                    });
                } else {
                    // Saved so that later refreshes in startOAuthToken use the same sign-up mode.
                    // ProfileFetchCallback continues with the profile once the token arrives.
                    signUpFlag = signUp;
                    final ProfileFetchCallback iamTokenCallback = new ProfileFetchCallback(this, setUserCallback);
                    if(!signUp) {
                        iamClientSDK.fetchTokenAsync(token, iamTokenCallback, iamUserId, false);
                    }else{
                        iamClientSDK.fetchTokenAsync(token, iamTokenCallback, iamUserId, true);
                    }
                }
            }
        }
    }

    /**
     * Two independent steps: enable chat push when chat has been initiated, then request an
     * installation id if the user is signed in, push is allowed and push is not yet registered.
     * InstallationIdCallbackImpl continues with insId. When push is allowed and already
     * registered, nothing is logged.
     */
    public void checkAndRegister(String insId) {

        if (prefUtil.isLiveChatInitiated() && chatInterface != null) {
            chatInterface.enablePush(insId, true);
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Live chat is not initiated");
        }

        if (prefUtil.isUserSignedIn() && prefUtil.isPushAllowed() && !prefUtil.isPushRegistered()) {

            baseAPIRepository.getInsId(new InstallationIdCallbackImpl(this, insId));

        } else if (!prefUtil.isPushAllowed()) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Push Notifications is not yet configured in your portal");
        }
    }

    public void registerForPush(String fcmToken, String insId, boolean needToUpdateIns, final Runnable runnable) {
        final String appId = prefUtil.getAppId();
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("nfChannel", "CNS");
        params.put("bundleId", context.getPackageName());
        params.put("nfId", fcmToken);
        params.put("sInfo", Build.VERSION.RELEASE);
        // With manufacturer "maker" and model "m1", dInfo becomes "maker_m1". sInfo carries the OS
        // release string.
        params.put("dInfo", Build.MANUFACTURER + "_" + Build.MODEL);
        params.put("insId", insId);
        params.put("osCode", "android"); // no i18n

        // needToUpdateIns and the runnable travel with the callback, so the caller's follow-up
        // step, such as logout, is handled from there.
        PushRegisterCallbackImpl pushRegisterCallback = new PushRegisterCallbackImpl(this, needToUpdateIns, runnable);

        baseAPIRepository.registerForPush(pushRegisterCallback, needToUpdateIns, params);

    }

    public void checkAndSetUserDetailsToChat(DeskUserProfile profile) {
        // The profile reaches chat only when chat has been initiated and an interface is set.
        if (prefUtil.isLiveChatInitiated() && chatInterface != null) {
            chatInterface.setUserPref(profile);
        }
    }

    public void checkAndInitLiveChat(String appKey, String accessKey) {
        if (chatInterface != null) {
            // Uses the caller's keys and passes true, unlike setChatInterface, which uses the
            // saved keys and passes false.
            chatInterface.initChat(context, appKey, accessKey, dataCenter, true);
        }
    }

    /**
     * Replaces the interface and initialises it at once with the chat keys saved in preferences. A
     * null argument would fail on the initChat call.
     */
    public void setChatInterface(ZDPortalChatInterface chatInterface) {
        this.chatInterface = chatInterface;
        this.chatInterface.initChat(context, prefUtil.getChatSDKAppKey(), prefUtil.getChatSDKAccessKey(), dataCenter, false);
    }

    public void presentSignUpScreen(int portalId, String portalUrl, String mdomain, ZDPortalCallback.SetUserCallback setUserCallback) {
        // Before the first config fetch, the config is synced first, and SignupSyncCallback
        // re-enters with the same arguments.
        if (ZohoDeskPrefUtil.getInstance(context).isInitFetchDone()) {
            String currentUrl = portalUrl;
            if (!TextUtils.isEmpty(prefUtil.getHelpCenterURL())) {
                // With help center URL H and mdomain m the target becomes H + m + "/signup?".
                // Without a help center URL, portalUrl is used unchanged.
                currentUrl = prefUtil.getHelpCenterURL() + mdomain + "/signup?";
            }
            HashMap<String, String> additionalParams = new HashMap<>();
            iamClientSDK.launchCustomSignIn(context,new SignupTokenCallback(this, setUserCallback), currentUrl, portalId, additionalParams);
        } else {
            getInstance(context).checkAndSyncASAPConfig(new SignupSyncCallback(this, portalId, portalUrl, mdomain, setUserCallback));
        }
    }

    public void presentLoginScreen(int portalId, String serviceLanguage, ZDPortalCallback.SetUserCallback setUserCallback) {
        // Cached config launches sign-in immediately. Otherwise the config is synced first, and
        // PresentLoginAfterSync continues with the same arguments.
        Object response = baseAPIRepository.getASAPConfigData();
        if (response instanceof String) {
            presentLoginScreenAfterCheck(portalId, serviceLanguage, setUserCallback);
        } else {
            getInstance(context).checkAndSyncASAPConfig(new PresentLoginAfterSync(this, portalId, serviceLanguage, setUserCallback));
        }


    }

    public void presentLoginScreenAfterCheck(int portalId, String serviceLanguage, ZDPortalCallback.SetUserCallback setUserCallback) {
        HashMap<String, String> additionalParams = new HashMap<>();
        // service_language is sent only when the value is non-null and non-blank. Otherwise
        // sign-in launches with empty params.
        if (serviceLanguage != null && !serviceLanguage.trim().isEmpty()) {
            additionalParams.put("service_language", serviceLanguage);
        }
        iamClientSDK.launchSignIn(context, new LoginTokenCallback(this, setUserCallback), portalId, additionalParams);
    }

}
