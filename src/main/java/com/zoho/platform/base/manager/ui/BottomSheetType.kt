/*
 * Four bottom sheet modes, splitting fixed full or auto sizing from expanding variants.
 */
package com.zoho.platform.base.manager.ui

enum class BottomSheetType { Auto, Full, PartialExpand, AutoExpand }
