/*
 * Registers, re-registers and deregisters this device for push notifications through backend APIs
 * described by a shared ZPNotification configuration, keeping progress in a CacheHandler under
 * fixed keys. Registration resolves a push token from the cache or a provider and an auth token
 * from a caller-supplied callback. It then registers directly with a stored installation id, or
 * first calls the install API and saves the id read from its JSON response. A 2xx register or
 * re-register response sets the completed flag and stores the configured version. Each public call
 * launches a coroutine on an IO scope and returns at once, without reporting any outcome.
 */
package com.zoho.platform.base.notification

import android.os.Build

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.network3.RestApiClient

import app.storage.CacheHandler

import com.zoho.desk.platform.proto.api.ZPRestAPIResult
import com.zoho.desk.platform.proto.notification.ZPNotification
import com.zoho.desk.platform.proto.notification.ZPNotificationDeviceAPI
import com.zoho.desk.platform.proto.notification.ZPNotificationInstallAPI
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPRequestBodyType
import com.zoho.desk.platform.proto.type.ZPRestAPIResponseType

/**
 * Handles notification lifecycle management.
 *
 * This class manages registration, installation, re-registration, and deregistration
 * of push notifications by interacting with the configured `ZPNotification` APIs.
 *
 * It uses persisted storage to track registration state and versioning, and ensures
 * correct sequencing of API calls (e.g., installation before device registration).
 *
 * Also defines version-based re-registration to handle updates to notification configuration.
 */
class Notification(private val notificationRepository: CacheHandler) {

    companion object {

        private const val AUTHORIZATION_HEADER = "Authorization"

        private const val TAG = "Notification"

        /**
         * Keys under which state is persisted in notificationRepository; they are separate from
         * the query parameter names below.
         */
        private const val NOTIFICATION_TOKEN_KEY = "notificationToken"
        private const val INSTALLATION_ID_KEY = "installation_id"
        private const val NOTIFICATION_VERSION = "notification_version"
        private const val REGISTRATION_COMPLETED_KEY = "isRegistrationCompleted"

        /**
         * Query parameter names added to register, re-register and deregister calls by
         * buildQueryParams.
         */
        private const val DEVICE_KEY_PARAM = "device_key"
        private const val INSTALLATION_ID_PARAM = "installation_id"
        private const val DEVICE_INFO_PARAM = "device_info"
        private const val OS_INFO_PARAM = "os_info"
        private const val OS_TYPE_PARAM = "os_type"

        /**
         * Query key removed from device API configuration before sending; the install API overload
         * does not remove it.
         */
        private const val IOS_PACKAGE_NAME = "ios_package_name"
        private const val OS_TYPE_ANDROID = "AND"

        /**
         * Dot-path into the install response used when installationApi gives no instanceIdDotPath.
         */
        private const val DEFAULT_INSTANCE_ID_PATH = "insid"

        /**
         * Supplies the push token when none is stored yet.
         */
        @Volatile
        private var pushTokenProvider: PushTokenProvider? = null

        /**
         * The provider lives in the companion, so it is shared by every instance; it is consulted
         * only when no non-blank token is cached.
         */
        fun setPushTokenProvider(provider: PushTokenProvider?) {
            pushTokenProvider = provider
        }
    }

    /**
     * Auth callback, invoked with the configured authentication method id and an empty map; each
     * flow stops silently unless it returns a non-blank stringValue.
     */
    private var executeMethod: ((String, HashMap<String, TypedValue>) -> TypedValue?)? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Because of lazy, the configuration is read from NotificationUtils on first use and the same
     * object is reused afterwards.
     */
    private val notification: ZPNotification by lazy {
        NotificationUtils.notification
    }

    /**
     * checkAndReRegisterNotification takes no callback, so it relies on whatever was last set here
     * or by the two public calls below.
     */
    fun setExecuteMethod(executeMethod: ((String, HashMap<String, TypedValue>) -> TypedValue?)?) {
        this.executeMethod = executeMethod
    }

    /**
     * Registers a new push token with the installation.
     *
     * Runs the installation API first when no installation id is stored yet.
     */
    fun initializeNotification(executeMethod: ((String, HashMap<String, TypedValue>) -> TypedValue?)? = null) {
        // The default of null also replaces any earlier callback, and with null getAuthToken
        // yields nothing, so no request is made.
        this.executeMethod = executeMethod
        scope.launch {
            // Once the flag is set this is a no-op; configuration changes are handled by
            // checkAndReRegisterNotification instead.
            if (isRegistrationCompleted()) {
                return@launch
            }

            // The token is resolved before the auth callback runs, so a missing token aborts
            // before any network call.
            val pushToken = resolveNotificationToken() ?: return@launch
            val installationId = getInstallationId()
            val authToken = getAuthToken(executeMethod) ?: return@launch

            // A stored id skips the install API; an empty id is treated the same as a missing one.
            if (!installationId.isNullOrEmpty()) {
                registerPushNotification(authToken, pushToken, installationId)
            } else {
                installNotification(authToken)
            }
        }
    }

    /**
     * Removes the current device registration from the notification backend.
     *
     * Performs the deregister API call and, on success, resets the installation ID.
     * Does not clear the stored push token so that it can be reused on re-registration.
     */
    fun deRegisterNotification(executeMethod: ((String, HashMap<String, TypedValue>) -> TypedValue?)? = null) {
        this.executeMethod = executeMethod
        scope.launch {
            // Without the completed flag there is nothing to remove, so no request is sent.
            if (!isRegistrationCompleted()) {
                return@launch
            }

            val installationId = getInstallationId()
            val pushToken = resolveNotificationToken()

            if (installationId.isNullOrEmpty() || pushToken.isNullOrEmpty()) {
                // If any required data is missing, do not proceed with the deregistration.
                return@launch
            }

            val authToken = getAuthToken(executeMethod) ?: return@launch

            val result = triggerConfiguredNotificationApi(
                domain = notification.domain,
                api = notification.deRegisterDeviceApi,
                authToken = authToken,
                extraQueryParams = buildQueryParams(pushToken, installationId)
            )

            // A null response code aborts just like a non-2xx one, for example 404, leaving the
            // flag and installation id in place for a later attempt.
            if ((result.responseCode ?: return@launch) !in 200..299) {
                return@launch
            }

            // Clearing the flag first lets the next initializeNotification run the full flow, and
            // removing the id forces a fresh install call.
            setRegistrationCompleted(false)

            resetInstallationId()
        }
    }

    /**
     * first() takes the flow's current value once rather than collecting updates.
     */
    private suspend fun getInstallationId(): String? =
        notificationRepository.observe(INSTALLATION_ID_KEY).first()?.stringValue

    private suspend fun resetInstallationId() =
        notificationRepository.remove(INSTALLATION_ID_KEY)

    private suspend fun getNotificationVersion(): String? =
        notificationRepository.observe(NOTIFICATION_VERSION).first()?.stringValue

    private suspend fun setNotificationVersion(version: String?) =
        notificationRepository.putTypedValue(NOTIFICATION_VERSION, TypedValue(version))

    /**
     * A missing entry or an entry without boolValue true counts as not registered.
     */
    private suspend fun isRegistrationCompleted(): Boolean =
        notificationRepository.observe(REGISTRATION_COMPLETED_KEY).first()?.boolValue == true

    private suspend fun setRegistrationCompleted(value: Boolean) =
        notificationRepository.putTypedValue(
            REGISTRATION_COMPLETED_KEY,
            TypedValue(boolValue = value)
        )

    /**
     * A cached non-blank token wins, while a blank cached token falls through to the provider.
     */
    private suspend fun resolveNotificationToken(): String? {
        notificationRepository.observe(NOTIFICATION_TOKEN_KEY).first()?.stringValue
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        return withContext(Dispatchers.IO) {
            // The provider's token is cached so later calls skip the provider; a null or blank
            // result returns null and writes nothing.
            val token = pushTokenProvider?.getToken()
                ?.takeIf { it.isNotBlank() }
                ?: return@withContext null
            notificationRepository.putTypedValue(NOTIFICATION_TOKEN_KEY, TypedValue(token))
            token
        }
    }

    fun checkAndReRegisterNotification() {
        scope.launch {
            val isRegistered = isRegistrationCompleted()
            val oldVersion = getNotificationVersion()
            val newVersion = notification.notificationVersion

            // Example: stored "1" and configured "2" triggers re-registration, while a blank
            // configured version never does, whatever is stored.
            if (isRegistered && newVersion.isNotBlank() && oldVersion != newVersion) {
                val pushToken = resolveNotificationToken() ?: return@launch
                // Without a stored installation id there is no installation to re-register, so the
                // job ends.
                val installationId = getInstallationId() ?: return@launch
                val authToken = getAuthToken(executeMethod) ?: return@launch

                val result = triggerConfiguredNotificationApi(
                    domain = notification.domain,
                    api = notification.reRegisterDeviceApi,
                    authToken = authToken,
                    extraQueryParams = buildQueryParams(pushToken, installationId)
                )

                if ((result.responseCode ?: return@launch) !in 200..299) {
                    return@launch
                }

                setRegistrationCompleted(true)
                // The version is saved only after a 2xx response, so a failed attempt is retried
                // on the next call.
                setNotificationVersion(notification.notificationVersion)

            }
        }
    }

    /**
     * Yields null when the callback is absent or returns no non-blank string, and callers treat
     * that as a reason to stop.
     */
    private fun getAuthToken(executeMethod: ((String, HashMap<String, TypedValue>) -> TypedValue?)?): String? =
        executeMethod?.invoke(notification.authenticationMethodId, hashMapOf())
            ?.stringValue
            ?.takeIf { it.isNotBlank() }

    /**
     * These values are on the right of the map + in triggerConfiguredNotificationApi, so they
     * override configured query entries with the same key.
     */
    private fun buildQueryParams(pushToken: String, insId: String): Map<String, String> = mapOf(
        DEVICE_KEY_PARAM to pushToken,
        INSTALLATION_ID_PARAM to insId,
        DEVICE_INFO_PARAM to deviceInfo(),
        OS_INFO_PARAM to getOsInfo(),
        OS_TYPE_PARAM to getOsType()
    )


    /**
     * Retrieves device information (manufacturer and model)
     * joined by a space, skipping blank values.
     */
    private fun deviceInfo(): String =
        listOf(Build.MANUFACTURER, Build.MODEL)
            .filterNot { it.isBlank() }
            .joinToString(" ")

    /**
     * Retrieves the OS info to be used for API queries.
     */
    private fun getOsInfo(): String = Build.VERSION.RELEASE?.takeIf { !it.isBlank() }
        ?: Build.VERSION.SDK_INT.toString()

    private fun getOsType(): String {
        return OS_TYPE_ANDROID
    }

    /**
     * Success is judged only by finding a string at the instance id path; the response code is not
     * checked here.
     */
    private suspend fun installNotification(authToken: String) {

        val result = triggerConfiguredNotificationApi(notification.domain, notification.installationApi, authToken)

        val path = notification.installationApi?.instanceIdDotPath ?: DEFAULT_INSTANCE_ID_PATH

        // When no id is found nothing is stored, so the next initializeNotification calls the
        // install API again.
        val insId = stringAtJsonPath(result.response, path) ?: return

        notificationRepository.putTypedValue(
            INSTALLATION_ID_KEY,
            TypedValue(insId)
        )

        // The token is resolved again here and is normally served from the cache.
        val pushToken = resolveNotificationToken() ?: return

        registerPushNotification(authToken, pushToken, insId)

    }

    private suspend fun registerPushNotification(authToken: String, pushToken: String, insId: String) {
        val result = triggerConfiguredNotificationApi(
            notification.domain,
            notification.registerDeviceApi,
            authToken,
            buildQueryParams(pushToken, insId)
        )

        // A null code is treated as a failure, and the completed flag and version stay unchanged.
        if ((result.responseCode ?: return) !in 200..299) {
            return
        }

        setRegistrationCompleted(true)
        setNotificationVersion(notification.notificationVersion)
    }

    private suspend fun triggerConfiguredNotificationApi(
        domain: String,
        api: ZPNotificationDeviceAPI?,
        authToken: String,
        extraQueryParams: Map<String, String> = emptyMap()
    ): ZPRestAPIResult {

        // In Kotlin's map +, right-hand entries replace left-hand ones on duplicate keys.
        val queryParams = api?.query?.filterKeys { it != IOS_PACKAGE_NAME } ?: emptyMap()
        val mergedQueryParams = queryParams + extraQueryParams

        // A null api still sends a request, with an empty method and no paths; the request body is
        // always empty with body type none.
        return RestApiClient.send(
            appId = domain,
            method = api?.method ?: "",
            paths = ArrayList(api?.paths ?: emptyList()),
            queryParams = mergedQueryParams,
            headers = hashMapOf(AUTHORIZATION_HEADER to authToken),
            requestBody = TypedValue(),
            requestBodyType = ZPRequestBodyType.none,
            expectedResultType = ZPRestAPIResponseType.json
        )
    }

    /**
     * Example: "data.insid" reads fields["data"] and then fields["insid"]. Blank segments are
     * skipped, so "a..b" acts like "a.b", and "" returns the node's own stringValue. Any missing
     * key or non-object node gives null.
     */
    private fun stringAtJsonPath(node: TypedValue?, path: String): String? {
        var current: TypedValue? = node
        path.split(".").filterNot { it.isBlank() }.forEach { key ->
            current = current?.jsonObject?.fields?.get(key)
        }
        return current?.stringValue
    }

    /**
     * This overload is picked by the static type of api and is used only for the install call;
     * unlike the device overload, it sends the configured query unfiltered.
     */
    private suspend fun triggerConfiguredNotificationApi(
        domain: String,
        api: ZPNotificationInstallAPI?,
        authToken: String,
        extraQueryParams: Map<String, String> = emptyMap()
    ): ZPRestAPIResult {

        return RestApiClient.send(
            appId = domain,
            method = api?.method ?: "",
            paths = ArrayList(api?.paths ?: emptyList()),
            queryParams = (api?.query ?: emptyMap()) + extraQueryParams,
            headers = hashMapOf(AUTHORIZATION_HEADER to authToken),
            requestBody = TypedValue(),
            requestBodyType = ZPRequestBodyType.none,
            expectedResultType = ZPRestAPIResponseType.json
        )
    }

}
