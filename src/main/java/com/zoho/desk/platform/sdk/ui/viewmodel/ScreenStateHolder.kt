package com.zoho.desk.platform.sdk.ui.viewmodel

/**
 * The state store a classic screen fragment keeps for its lifetime.
 */
class ScreenStateHolder
