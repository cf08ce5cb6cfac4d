package com.zoho.desk.asap.api.repositorys

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.desk.asap.api.AsapEncryptionInterceptor
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskInitNetworkInterface
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.ZohoNetworkProvider
import com.zoho.desk.asap.api.util.APIProviderUtil
import com.zoho.desk.asap.api.util.SignInRequest
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.api.util.ZohoDeskUtil
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.HashMap

/**
 * Finds the desk key from preferences or from the init call, then runs request tasks with or
 * without an OAuth token.
 */
open class DeskBaseAPIRepository(@JvmField val context: Context) {

    /**
     * The encryption interceptor is added before the client is built, so every call made through
     * networkInterface passes through it. networkInterface lives in the companion, so each new
     * instance replaces it for all instances.
     */
    init {

        val httpClient = ZohoNetworkProvider.getClientBuilder()
        httpClient.interceptors().add(AsapEncryptionInterceptor(context))
        val client = httpClient.build()

        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(ZohoDeskAPIImpl.getDomainFromResponse(context) + "portal/api/")
        retrofit.addConverterFactory(GsonConverterFactory.create())
        retrofit.client(client)
        // Responses reach the callbacks on the main thread, as Retrofit's Android default does (on
        // another JVM its default would be OkHttp's threads, where the screens' LiveData refuse them).
        val mainThread = android.os.Handler(android.os.Looper.getMainLooper())
        retrofit.callbackExecutor { mainThread.post(it) }
        networkInterface = retrofit.build().create(ZohoDeskNetworkInterface::class.java)
    }

    /**
     * Guest-module tasks run at once with the key. Otherwise a user signed in through preferences
     * or IAM gets a token fetch first. With nobody signed in, authenticated tasks run carrying a
     * 403 exception and the rest run unchanged.
     */
    fun performRequest(task: BaseRequestTask, deskKey: String, isAuthenticated: Boolean, isGuestModule: Boolean) {
        if (!isGuestModule) {
            task.portalId = deskKey
            if (prefUtil.isUserSignedIn() || ZohoDeskAPIImpl.getInstance(context).isIAMLoggedIn()) {
                ZohoDeskAPIImpl.getInstance(context).startOAuthToken(IamTokenAuthCallback(task, isAuthenticated, deskKey))
            } else {
                if (isAuthenticated) task.exception = ZDPortalException(403, "Un Authenticated")
                task.run()
            }
        } else {
            task.portalId = deskKey
            task.run()
        }

    }

    fun checkAndInit(orgId: Long, appId: String) {
        prefUtil.checkAndSaveAppCredentials(orgId, appId)
        // The init fetch repeats until preferences mark it done. When a desk key is already saved,
        // aSAPConfigData returns a String and nothing more happens here.
        if (!prefUtil.isInitFetchDone()) {
            val objResult = this.aSAPConfigData
            if (objResult is Call<*>) {
                (objResult as Call<Any>).enqueue(NoOpPortalTask(context))
            }
        }
    }

    /**
     * Fetches config/constant.json under mobileServicesUrl. Any exception, including the one from
     * an unparsable url, falls back to signIn().
     */
    fun fetchIamServiceName(mobileServicesUrl: String, callback: SignInRequest) {
        try {
            val client = OkHttpClient()
            // An unparsable url leaves this null and ends in the failure path below
            val zmbConfigUrl: HttpUrl? = mobileServicesUrl.toHttpUrlOrNull()
            val configUrlBuilder = zmbConfigUrl!!.newBuilder()
            configUrlBuilder.addPathSegment("config")
            configUrlBuilder.addPathSegment("constant.json")
            val finalMobileConfigUrl = configUrlBuilder.build()
            val requestBuilder = Request.Builder()
            requestBuilder.url(finalMobileConfigUrl)
            APIProviderUtil.getHeaderParams(requestBuilder)
            client.newCall(requestBuilder.build()).enqueue(IamServiceNameCallback(callback))
        } catch (ex: Exception) {
            callback.signIn()
        }
    }

    /**
     * Returns one of three types, and sendAPI dispatches on that type: the saved desk key as a
     * String, the pending init call, or ZDPortalException(101) when offline. A new client and
     * interface are built on every read, even when the key is already saved.
     */
    val aSAPConfigData: Any?
        get() {
            val client = ZohoNetworkProvider.getClientBuilder().run { build() }
            val retrofit = Retrofit.Builder()
            retrofit.baseUrl(ZohoDeskAPIImpl.getDomain() + "portal/api/")
            retrofit.addConverterFactory(GsonConverterFactory.create())
            retrofit.client(client)
            val zDPortalConfigImpl = retrofit.build().create(ZohoDeskInitNetworkInterface::class.java)

            return if (!TextUtils.isEmpty(prefUtil.getDeskKey())) prefUtil.getDeskKey() else {
                val appId = prefUtil.getAppId()
                val orgId = prefUtil.getOrgId()
                val params = HashMap<String, String>().apply{
                    put("orgId", orgId.toString() + "")
                    put("ostype", "android")
                    put("bundleName", context.packageName)
                }
                if(ZohoDeskUtil.isConnectedToNetwork(context))
                    zDPortalConfigImpl.syncNewASAPAddOn(appId, params, 2)
                else {
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage("No Network connection")
                    return ZDPortalException(101, "No Network connection")
                }
            }
        }

    /**
     * This is set after the init block runs, so init must not read it.
     */
    @JvmField
    val prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(context)

    /**
     * Merges params into baseParams in place, with params winning on duplicate keys, and returns
     * baseParams itself. Null or empty params leave it unchanged.
     */
    fun checkAndAddParams(baseParams: HashMap<String, String>, params: HashMap<String, String>?): HashMap<String, String> {
        if (params == null || params.isEmpty()) return baseParams
        baseParams.putAll(params)
        return baseParams
    }

    /**
     * Only reports a null or missing file through callback.onException. The caller carries on
     * unless it checks the file itself.
     */
    fun checkFileExistanceAndThrowError(callback: ZDPortalCallback.UploadAttachmentCallback, file: File?) {
        if (file == null || !file.exists()) {
            callback.onException(ZDPortalException(105, "File doesn't exist"))
        }
    }

    fun getAccounts(callback: ZDPortalCallback.AccountsCallback, params: HashMap<String, String>) {
        sendAuthenticatedAPI(AccountsListTask(this, params, callback, callback))
    }

    fun getDepartments(callback: ZDPortalCallback.DepartmensCallback, params: HashMap<String, String>?) {
        sendAPI(DepartmentsTask(this, params, callback, callback))
    }

    fun getHCPref(callback: ZDPortalCallback.HCPrefCallback, params: HashMap<String, String>) {
        sendAPI(HCPrefRequest(this, params, callback, callback))
    }

    fun getInsId(callback: ZDPortalCallback.InstallationIdCallback) {
        sendAuthenticatedAPI(InstallationIdRequest(this, callback, callback))
    }

    fun getLayouts(callback: ZDPortalCallback.LayoutsCallback, params: HashMap<String, String>) {
        sendAPI(LayoutsRequest(this, params, callback, callback))
    }

    fun getProfileDetails(callback: ZDPortalCallback.UserDetailsCallback) {
        sendAuthenticatedAPI(UserProfileDetails(this, callback, callback))
    }

    fun getProfileInfo(callback: ZDPortalCallback.SetUserCallback) {
        sendAuthenticatedAPI(SetUser(this, callback, callback))
    }

    fun getWidgetsList(callback: ZDPortalCallback.WidgetsListCallback, params: HashMap<String, String>) {
        sendGuestAPI(WidgetsListTask(this, params, callback, callback))
    }

    fun globalSearch(callback: ZDPortalCallback.GlobalSearchCallback, params: HashMap<String, String>) {
        sendAPI(GlobalSearchTask(this, params, callback, callback))
    }

    /**
     * Converts the map to a JSON string and parses it back, so every value becomes a JSON string.
     */
    fun mapToJson(map: HashMap<String, String>): JsonObject {
        return Gson().run {
            fromJson(toJson(map), JsonObject::class.java) as JsonObject
        }
    }

    fun registerForPush(callback: ZDPortalCallback.PushRegisterCallback, updateRegister: Boolean, params: HashMap<String, String>) {
        sendAuthenticatedAPI(PushRegisterTask(this@DeskBaseAPIRepository, params, callback, updateRegister, callback))
    }

    fun sendAPI(task: BaseRequestTask) {
        return sendAPI(task, false, false)
    }

    /**
     * With no saved key, the task goes to RepositoryAsyncTask to run once the init call answers.
     * When offline, the task runs carrying the 101 exception.
     */
    fun sendAPI(task: BaseRequestTask, isAuthenticated: Boolean, isGuestModule: Boolean) {
        val objResult = this.aSAPConfigData

        if (objResult is String) {
            performRequest(task, objResult, isAuthenticated, isGuestModule)
        } else if (objResult is Call<*>) {
            (objResult as Call<Any>).enqueue(RepositoryAsyncTask(this, context, task, isAuthenticated, isGuestModule))
        } else if (objResult is ZDPortalException) {
            task.exception = objResult
            task.run()
        }
    }

    fun sendAuthenticatedAPI(task: BaseRequestTask) = sendAPI(task, true, false)

    fun sendGuestAPI(task: BaseRequestTask) = sendAPI(task, false, true)

    fun updateProfileDetails(callback: ZDPortalCallback.UserDetailsCallback, params: HashMap<String, String>) {
        sendAuthenticatedAPI(UpdateProfileRequest(this, callback, params, callback))
    }

    /**
     * getInstance keeps the first instance it creates. Later calls ignore the context they pass
     * in.
     */
    companion object {
        @JvmField
        var instance: DeskBaseAPIRepository? = null
        protected lateinit var networkInterface: ZohoDeskNetworkInterface

        @JvmStatic
        fun getInstance(context: Context): DeskBaseAPIRepository {
            return instance ?: DeskBaseAPIRepository(context).run {
                instance = this
                this
            }
        }
    }
}
