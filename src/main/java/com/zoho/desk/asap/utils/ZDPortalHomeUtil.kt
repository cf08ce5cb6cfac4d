/*
 * Lazily created singleton that records whether the home module has been initialized, holds the
 * current home configuration and back-button listener, and links local-data clearing to the API
 * layer. Calling init marks it initialized and, if a ZohoDeskAPIImpl instance exists, registers
 * authentication and clear-data callbacks. Those callbacks delete stored home widgets and reset
 * the shared HomeWidgetRepository's cached flags and ticket widgets. checkInit only reports the
 * flag, logging a message when init has not run.
 */
package com.zoho.desk.asap.utils

import android.content.Context
import com.zoho.desk.asap.localdata.ZDPHomeDatabase
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.repositorys.HomeWidgetRepository

/**
 * @exclude
 */
class ZDPortalHomeUtil private constructor(){

    private var initialized = false
    private var contractsRegistered = false
    var currentConfig: ZDPHomeConfiguration? = null
    var homeBackButtonListener: ZDPHomeBackButtonListener? = null


    private fun registerContracts() {
        // Registration happens at most once; if ZohoDeskAPIImpl has no instance yet, nothing is
        // registered and contractsRegistered stays false, so a later init call can try again.
        if (!contractsRegistered && ZohoDeskAPIImpl.getInstance() != null) {
            contractsRegistered = true
            // Each callback asserts that the supplied context is non-null, so a null context
            // throws inside the callback.
            ZohoDeskAPIImpl.getInstance().registerAuthenticationContract { context -> clearLocalData(context!!) }
            ZohoDeskAPIImpl.getInstance().registerClearDataContract { context -> clearLocalData(context!!) }
        }
    }

    private fun clearLocalData(context: Context) {
        // Stored widgets are deleted first; the repository's loaded and requested flags and its
        // ticket-widget list are then reset to match the emptied store.
        ZDPHomeDatabase.getDatabase(context).getHomeDao().deleteAllWidgets()
        // Reuse the shared repository, creating it on first use, and reset its cached state
        var repository = HomeWidgetRepository.instance
        if (repository == null) {
            repository = HomeWidgetRepository(context)
            HomeWidgetRepository.instance = repository
        }
        repository.widgetsLoaded = false
        repository.articlesRequested = false
        repository.myTicketsWidgets.clear()
    }


    /** Checks if the SDK is initialized.
     * @return Boolean True if initialized. False other wise.
     */
    fun checkInit(): Boolean {
        if (!initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal ZDChatSDK is not yet initDesk.")
        }
        return initialized
    }

    /**
     * Marks this utility as initialized and registers the data contracts.
     */
    fun init() {
        // The flag is set before registration, so checkInit returns true even when registration is
        // put off because the API instance is missing.
        initialized = true
        if (!contractsRegistered) {
            registerContracts()
        }
    }

    fun setConfiguration(config:ZDPHomeConfiguration){
        currentConfig = config
    }

    fun setZdpHomeBackButtonListener(listener: ZDPHomeBackButtonListener) {
        homeBackButtonListener = listener
    }

    companion object {
        private var instance: ZDPortalHomeUtil? = null

        @JvmStatic
        fun getInstance(): ZDPortalHomeUtil {
            // Created on the first call; later calls return the same instance.
            if (instance == null) {
                instance = ZDPortalHomeUtil()
            }
            return instance!!
        }
    }

}
