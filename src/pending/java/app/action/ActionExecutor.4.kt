package app.action

import app.action2.ParamUtils
import app.action3.ActionLogEntry
import app.action3.ActionLogger
import app.action3.GetFont
import app.action3.GetThemeModeAction
import app.action3.LogEvent
import app.action3.SetThemeModeAction
import app.action3.SetUIState
import app.action3.ToggleAlertDialog
import app.action3.ToggleBottomSheetAction
import app.action3.ToggleDrawerAction
import app.action3.ValueConverters
import app.params.OutputSink
import app.params.ParamBinding
import app.proto.FontResources
import app.proto.FontStyle
import app.proto.OpenBottomSheet
import app.proto.ThemeResources
import app.proto.TypeSingletons
import app.proto.UiStateMethod
import app.ui.binding.CameraPickerRequest
import app.ui.binding.FilePickerRequest
import app.ui.binding.MediaPickerRequest
import app.ui.binding.ShadowSource
import app.ui.binding.SystemPickerRequest
import app.viewaction.Binding
import M8.X_2
import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.base.manager.ui.BottomSheetPosition
import com.zoho.platform.base.manager.ui.BottomSheetType
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import com.zoho.platform.data.data.ZPlatformThemeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs one ZPUIAction against actionContext. actionParams are the executor's own parameters, while
 * each dispatch call supplies its own receivedParamMap for resolving values.
 */
class ActionExecutor(
    val actionContext: ActionBinding2,
    val actionParams: HashMap<String, TypedValue>,
    val flowId: Long?
) {

    /**
     * Action kinds are checked in a fixed order and most branches return after handling theirs.
     * The order therefore decides which kind runs when a ZPUIAction sets more than one.
     * clearImageCache is checked last.
     */
    fun dispatchUiAction(
        uiAction: ZPUIAction,
        receivedParamMap: HashMap<String, TypedValue>,
        text: String,
        contentUiId: String?
    ) {
        var optionIndex: Long? = null
        // recordAction returns the key of this action's pending log entry under
        // ActionLogger.pendingEntries[flowId]. Each branch below fills that entry's data, notifies
        // the flow's observers and removes it, so an entry is reported at most once. With no
        // flowId, optionIndex stays null.
        flowId?.let { fid ->
            optionIndex = (actionContext.listener as ActionLogger?)?.recordAction(
                flowId = fid,
                categoryName = text,
                actionType = "uiAction",
                contentUiId = contentUiId
            )
        }

        uiAction.toggleDrawer?.let { toggleDrawer ->
            if (actionContext.listener != null) {
                val drawerState = ToggleDrawerAction(toggleDrawer.showDrawer)
                // store the result on the pending log entry, notify the flow's observers and drop the entry
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                // With no pending entry, for example when there is no flowId, nothing is logged
                // but the drawer still toggles.
                if (entry != null) {
                    entry.data = drawerState
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.TOGGLE_DRAWER)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
            }
            if (toggleDrawer.showDrawer) actionContext.uiHandler.triggerAction(
                "openDrawer",
                "",
                null
            ) else actionContext.uiHandler.closeDrawer("")
            return
        }

        uiAction.bottomSheetAction?.let { bottomSheetAction ->
            val key = bottomSheetAction.bottomSheetKey?.let {
                // An unresolved key becomes an empty string so the log entry always has a key.
                actionContext.resolveParam(it, receivedParamMap, null)?.stringValue
            } ?: ""

            if (actionContext.listener != null) {
                // Every bottom sheet action is logged with the hide state, whatever open, toggle
                // or close it carries.
                val sheetState = ToggleBottomSheetAction(ToggleUI.SheetState.hide, key)
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.data = sheetState
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.TOGGLE_BOTTOM_SHEET)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
            }

            val action =
                when {
                    // The checks run in a fixed order: open wins over toggle, and toggle wins over
                    // close, even when several are set.
                    bottomSheetAction.open_ != null -> {
                        val sheetType =
                            when (bottomSheetAction.open_?.type) {
                                // An unrecognised or missing type falls back to Auto, and Partial
                                // maps to PartialExpand.
                                ZPBottomSheetUIAction.ZPBottomSheetType.Auto -> BottomSheetType.Auto
                                ZPBottomSheetUIAction.ZPBottomSheetType.Full -> BottomSheetType.Full
                                ZPBottomSheetUIAction.ZPBottomSheetType.Partial -> BottomSheetType.PartialExpand
                                ZPBottomSheetUIAction.ZPBottomSheetType.AutoExpand -> BottomSheetType.AutoExpand
                                else -> BottomSheetType.Auto
                            }
                        val position =
                            when (bottomSheetAction.open_?.position) {
                                // An unrecognised or missing position falls back to Partial.
                                ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.Partial -> BottomSheetPosition.Partial
                                ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.Full -> BottomSheetPosition.Full
                                else -> BottomSheetPosition.Partial
                            }
                        OpenBottomSheet(sheetType, position)
                    }

                    bottomSheetAction.toggle != null -> TypeSingletons.SECOND
                    bottomSheetAction.close != null -> TypeSingletons.FIRST
                    // unknown bottom sheet action: fall through to the next action kind
                    else -> null
                }

            // Only a recognised open, toggle or close ends dispatch here. Otherwise the later
            // action kinds are still checked.
            action?.let {
                // The handler receives the raw bottomSheetKey parameter; the resolved string key
                // above is used only for the log entry.
                val sheetKey = bottomSheetAction.bottomSheetKey
                actionContext.uiHandler.handleBottomSheet(it, sheetKey)
                return
            }
        }

        uiAction.toggleAlertDialog?.let { alertDialog ->
            val dialogKey = alertDialog.uiKey?.let {
                actionContext.resolveParam(it, receivedParamMap, null)
            }?.stringValue

            // This branch needs a non-null flowId as well as a listener before it logs, unlike the
            // other branches.
            if (flowId != null && actionContext.listener != null) {
                val dialogState = ToggleAlertDialog(alertDialog.state, dialogKey)
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.data = dialogState
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.TOGGLE_ALERT_DIALOG)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
            }
            // Any state other than show closes the dialog.
            if (alertDialog.state == ToggleUI.SheetState.show) {
                actionContext.uiHandler.toggleAlertDialog(dialogKey, true)
            } else {
                actionContext.uiHandler.toggleAlertDialog(dialogKey, false)
            }
            return
        }

        uiAction.setTheme?.let { setTheme ->
            val themeColors = hashMapOf<String, ZPThemeColor>()
            setTheme.themeId?.let { themeIdParam ->
                val id = actionContext.resolveParam(themeIdParam, receivedParamMap, null)
                val theme = id?.stringValue?.let { themeString ->
                    val overrideColors = setTheme.colorsToOverride.mapNotNull { resourceFromAction ->
                        val param = resourceFromAction.param_
                        val color =
                            if (param == null) {
                                null
                            } else if (param.scope == ZPScope.Resource) {
                                (actionContext.resourceProvider.resources().themeResources as ThemeResources)
                                    .colors.value[param.name] as ZPThemeColor?
                            } else
                                actionContext.resolveParam(param, receivedParamMap, null)?.colorValue
                        color?.let { resourceFromAction.argumentName to it }
                    }.toMap(LinkedHashMap())
                    themeColors.putAll(overrideColors)
                    ZPlatformTheme(themeString, ZPlatformThemeData(overrideColors))
                } ?: ZPlatformTheme.default

                // runBlocking holds the calling thread until setTheme finishes, so the theme is
                // applied before dispatch returns.
                runBlocking {
                    actionContext.uiHandler.setTheme(theme)
                }
            }
            // This returns even when themeId is absent, in which case nothing is applied.
            return
        }

        uiAction.setThemeMode?.let { setThemeMode ->
            if (actionContext.listener != null) {
                val themeModeState = SetThemeModeAction(setThemeMode)
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.data = themeModeState
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.SET_THEME_MODE)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
            }
            runBlocking {
                actionContext.uiHandler.setThemeMode(setThemeMode)
            }
            return
        }

        uiAction.getTheme?.let { getTheme ->
            val themeColors = hashMapOf<String, ZPThemeColor>()
            val themeRes = actionContext.resourceProvider.resources().themeResources as ThemeResources
            val currentThemeId = TypedValue(themeRes.themeId.value as String?)
            applyOutput(receivedParamMap, getTheme.currentThemeId, currentThemeId, null)

            // Every requested color gets an output. A color missing from the current theme is
            // written as a TypedValue with a null colorValue.
            getTheme.colorsFromCurrentTheme.forEach {
                val themeRes1 = themeRes.colors.value[it.argumentName] as ZPThemeColor?
                themeRes1?.let { color -> themeColors[it.argumentName] = color }

                val typedVal = TypedValue(colorValue = themeRes1)
                applyOutput(receivedParamMap, it.value_, typedVal, null)
            }
            return
        }

        uiAction.getThemeMode?.let { getThemeMode ->
            val themeMode =
                (actionContext.resourceProvider.resources().themeResources as ThemeResources).themeMode.value as ZPThemeMode
            // The mode is exposed as the enum constant's name string.
            val themeModeValue = TypedValue(themeMode.name)

            // The sink is built before logging so the logged values describe the same output that
            // applyOutput writes afterwards.
            val opti: OutputSink =
                OutputSink("themeMode", themeModeValue, getThemeMode.name, getThemeMode.scope)

            if (actionContext.listener != null) {
                val themeModeResult = GetThemeModeAction(ValueConverters.toLogValues(opti))
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.data = themeModeResult
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.GET_THEME_MODE)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
            }
            applyOutput(receivedParamMap, getThemeMode, themeModeValue, opti)
            return
        }

        uiAction.getFont?.let { getFont ->
            val options = OutputSink("getFont", null, null, null)
            val fontsFromCurrentFontStyle = hashMapOf<String, String>()
            val fontRes = actionContext.resourceProvider.resources().fontResources as FontResources
            val currentFont = TypedValue(fontRes.fontId.value as String?)
            // Only the current font id goes through the options sink. The per-style names reach
            // the log through fontsFromCurrentFontStyle instead.
            applyOutput(receivedParamMap, getFont.currentFontId, currentFont, options)
            getFont.fontsFromCurrentFontStyle.forEach { font ->
                val uiResFont1 = fontRes.fonts[font.argumentName] as FontStyle?
                uiResFont1?.let { fontStyle ->
                    fontsFromCurrentFontStyle[font.argumentName] = fontStyle.fontName
                }
                // A style missing from the font resources is still written, with a null string.
                val typedValue = TypedValue(uiResFont1?.fontName)
                applyOutput(receivedParamMap, font.value_, typedValue, null)
            }
            if (actionContext.listener != null) {
                val fontResult = GetFont(ValueConverters.toLogValues(options), fontsFromCurrentFontStyle)
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.data = fontResult
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.GET_FONT)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
                return
            }
        }

        uiAction.setFont?.let { setFont ->
            val options = ParamBinding("setFont", null, null, null)
            val fontsToOverride = hashMapOf<String, String>()
            setFont.fontId?.let { fontIdParam ->
                val typedVal: TypedValue? = actionContext.resolveParam(fontIdParam, receivedParamMap, options)
                // Overrides whose parameter is absent or does not resolve to a string are dropped.
                // An unresolved font id falls back to ZPlatformFont.default.
                val fontVal = typedVal?.stringValue?.let { fontId ->
                    val resMap = setFont.fontsToOverride.mapNotNull { res ->
                        val typedVal = res.param_?.let {
                            actionContext.resolveParam(it, receivedParamMap, null)
                        }
                        typedVal?.stringValue?.let { res.argumentName to it }
                    }.toMap(LinkedHashMap())
                    fontsToOverride.putAll(resMap)
                    ZPlatformFont(fontId, resMap)
                } ?: ZPlatformFont.default

                // runBlocking waits for setFont to finish before dispatch continues.
                runBlocking {
                    actionContext.uiHandler.setFont(fontVal)
                }
            }
            if (actionContext.listener != null) {
                return
            }
        }

        uiAction.setUIState?.let { uiState ->
            val uiStateParam = uiState.uiState ?: return
            val stateParam = actionContext.resolveParam(uiStateParam, receivedParamMap, null)?.stringValue ?: return
            // The state is added unless showUIState resolves to a boolean; an absent or
            // non-boolean value means true.
            val shouldAdd =
                uiState.showUIState?.let {
                    actionContext.resolveParam(it, receivedParamMap, null)?.boolValue
                } ?: true
            val uiMap = uiState.methods.map { (key, method) ->
                key to UiStateMethod(method.methodId, method.arguments)
            }.toMap()
            val argumentMap = uiState.arguments

            // Rendering happens before logging, so observers are notified only after the UI has
            // been asked to change.
            actionContext.uiHandler.renderUIState(
                shouldAdd,
                stateParam,
                uiMap,
                argumentMap
            )
            if (actionContext.listener != null) {
                val uiStateResult = SetUIState(stateParam, shouldAdd)
                val entry = ActionLogger.pendingEntries[flowId]?.get(optionIndex)
                if (entry != null) {
                    entry.data = uiStateResult
                    ActionLogger.flows[flowId]?.observers?.let { observers ->
                        ActionLogger.notify(observers, entry, LogEvent.SET_UI_STATE)
                    }
                    (ActionLogger.pendingEntries[flowId] as MutableMap<Long?, ActionLogEntry>?)?.remove(optionIndex)
                }
                return
            }
        }

        uiAction.viewAction?.let { viewAction ->
            val bindingData: Binding? = createViewAction(viewAction, receivedParamMap)
            bindingData?.let { binding -> actionContext.uiHandler.performViewAction(binding) }
            return
        }

        uiAction.showSnackBar?.let { snackBar ->
            CoroutineScope(X_2.c).launch {
                actionContext.uiHandler.showSnackBar(snackBar)
            }
            return
        }

        uiAction.dismissSnackBar?.let { snackBar ->
            val position = snackBar.position
            actionContext.uiHandler.dismissSnackBar(position)
            return
        }

        uiAction.showToast?.let { toast ->
            var toastText = ""
            // The toast text defaults to an empty string when the text parameter is absent or does
            // not resolve.
            toast.text?.let { textParam ->
                val param = actionContext.resolveParam(textParam, receivedParamMap, null)
                param?.let { ParamUtils.toDisplayString(it) }?.let {
                    toastText = it
                }
            }
            val duration = toast.duration
            actionContext.uiHandler.showToast(toastText, duration)
            return
        }

        uiAction.showSystemPicker?.let { sysPicker ->
            val filePicker = sysPicker.filePicker
            // File, media and camera pickers are checked in that order, and the first one present
            // is used. With none present, nothing is shown but dispatch still ends.
            val pickerRequest: SystemPickerRequest? = if (filePicker != null) {
                // mime types are resolved against the executor's own params
                val mimeTypes = filePicker.allowedMimeTypes?.let { allowed ->
                    actionContext.resolveParam(allowed, actionParams, null)?.jsonArray?.values
                        ?.mapNotNull { it.stringValue } ?: emptyList()
                } ?: emptyList()
                // An absent or non-boolean value means single selection.
                val allowMultiple = filePicker.allowMultipleSelection?.let {
                    actionContext.resolveParam(it, receivedParamMap, null)?.boolValue
                } ?: false
                // Unlike the media and camera requests, the file request also carries the
                // executor's own params.
                FilePickerRequest(mimeTypes, allowMultiple, sysPicker.onSuccess, sysPicker.onFailure, actionParams)
            } else {
                val mediaPicker = sysPicker.mediaPicker
                if (mediaPicker != null) {
                    val mediaType = mediaPicker.mediaType
                    val selectionLimit = mediaPicker.selectionLimit?.let {
                        actionContext.resolveParam(it, receivedParamMap, null)?.intValue
                    } ?: 1
                    MediaPickerRequest(mediaType, selectionLimit, sysPicker.onSuccess, sysPicker.onFailure)
                } else {
                    val cameraPicker = sysPicker.cameraPicker
                    if (cameraPicker != null) {
                        val mediaType = cameraPicker.mediaType
                        val fileName = cameraPicker.fileName?.let {
                            actionContext.resolveParam(it, receivedParamMap, null)?.stringValue
                        }?.takeIf { it.isNotEmpty() }
                        CameraPickerRequest(mediaType, fileName, sysPicker.onSuccess, sysPicker.onFailure)
                    } else {
                        null
                    }
                }
            }
            pickerRequest?.let {
                actionContext.uiHandler.showSystemPicker(it)
            }
            return
        }

        uiAction.showPreview?.let { preview ->
            val localFileUrl = preview.localFileUrl?.let {
                actionContext.resolveParam(it, receivedParamMap, null)
            }
            // The preview is shown only when localFileUrl is present and resolves.
            val shadowSource = localFileUrl?.let { param -> ShadowSource(param) }
            shadowSource?.let { actionContext.uiHandler.showPreview(it) }
            return
        }

        uiAction.launchInAppBrowser?.let { inAppBrowser ->
            val urlParam = inAppBrowser.url ?: return
            val url = actionContext.resolveParam(urlParam, receivedParamMap, null)?.stringValue ?: return
            actionContext.uiHandler.launchInAppBrowser(url, inAppBrowser.navigationBarBGColor, inAppBrowser.controlsTintColor)
            return
        }

        uiAction.setOrientation?.let { setOrientation ->
            actionContext.uiHandler.setOrientation(setOrientation.orientation)
            return
        }

        if (uiAction.clearImageCache != null) {
            actionContext.uiHandler.clearImageCache()
        }
    }

}
