/*
 * Implements ZPlatformOnActionListener with an empty body, keeping every interface default.
 */
package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener

class DefaultOnActionListener : ZPlatformOnActionListener
