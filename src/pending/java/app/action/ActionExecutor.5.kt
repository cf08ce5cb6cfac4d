package app.action

import app.context.ActionContext
import app.output.OutputSink
import app.values.toLongValue
import app.viewaction.Binding
import app.viewaction.ClearFocusAction
import app.viewaction.EvaluateJsAction
import app.viewaction.FastForwardOrRewind
import app.viewaction.NestedViewAction
import app.viewaction.OnInfoWindow
import app.viewaction.PlayOrPause
import app.viewaction.PlaybackSpeed
import app.viewaction.Refresh
import app.viewaction.ScrollBy
import app.viewaction.ScrollByTarget
import app.viewaction.ScrollTo
import app.viewaction.ScrollToTarget
import app.viewaction.SeekTo
import app.viewaction.SetFocusItemAction
import app.viewaction.StopMedia
import app.viewaction.ZoomToBound
import app.viewaction.ZoomToMyLocation
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput

import java.util.HashMap

/**
 * Turns ZPViewAction messages into Binding UI actions. Every parameter is resolved through
 * actionContext against the packed arguments.
 */
class ActionExecutor(
    val actionContext: MethodEngine,
    val context: ActionContext
) {

    /**
     * Groups are checked in fixed order (web, scroll, list, map, media, edit), and the first
     * branch that builds a Binding wins. When a key does not resolve to a string, `return@let
     * null` only exits the innermost let, so checking continues with the later branches. Returns
     * null when nothing matches.
     */
    fun toUiAction(action: ZPViewAction, packedArgs: HashMap<String, TypedValue?>): Binding? {
        action.webViewUIAction?.let { webViewAction ->
            webViewAction.evaluateJs?.let { evalJs ->
                evalJs.webViewKey?.let { webViewKey ->
                    val resolvedKey = actionContext.resolveParamValue(webViewKey, packedArgs, null)?.stringValue ?: return@let null
                    val script = evalJs.script?.let { actionContext.resolveParamValue(it, packedArgs, null)?.stringValue } ?: ""
                    // With duplicate argument names, `associate` keeps the last one. An argument
                    // without a param is still present with a null value.
                    val args = evalJs.argument.associate { arg ->
                        arg.argumentName to arg.param_?.let { actionContext.resolveParamValue(it, packedArgs, null) }
                    }
                    return EvaluateJsAction(
                        arguments = args,
                        webviewKey = resolvedKey,
                        script = script
                    )
                }
            }
        }

        // scrollTo is checked before scrollBy, so when both are set only scrollTo is used,
        // provided its key resolves.
        action.scrollViewUIAction?.let { scrollViewAction ->
            scrollViewAction.scrollTo?.let { scrollTo ->
                scrollTo.scrollViewKey?.let { scrollViewKey ->
                    val key = actionContext.resolveParamValue(scrollViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ScrollToTarget(
                        scrollViewKey = key,
                        scrollOffset = scrollTo.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = scrollTo.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
            scrollViewAction.scrollBy?.let { scrollBy ->
                scrollBy.scrollViewKey?.let { scrollViewKey ->
                    val key = actionContext.resolveParamValue(scrollViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ScrollByTarget(
                        scrollViewKey = key,
                        scrollOffset = scrollBy.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = scrollBy.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
        }

        action.listViewUIAction?.let { listViewAction ->
            listViewAction.scrollToItem?.let { scrollToItem ->
                scrollToItem.listViewKey?.let { listViewKey ->
                    val key = actionContext.resolveParamValue(listViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ScrollTo(
                        viewKey = key,
                        index = scrollToItem.itemIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue } ?: -1,
                        offset = scrollToItem.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        isAnimated = scrollToItem.isAnimated()?.let { actionContext.resolveParamValue(it, packedArgs, null)?.boolValue } == true
                    )
                }
            }
            listViewAction.scrollBy?.let { scrollBy ->
                scrollBy.listViewKey?.let { listViewKey ->
                    val key = actionContext.resolveParamValue(listViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ScrollBy(
                        viewKey = key,
                        scrollOffset = scrollBy.scrollOffset?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = scrollBy.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
            listViewAction.refreshView?.let { refreshView ->
                refreshView.listViewKey?.let { listViewKey ->
                    val key = actionContext.resolveParamValue(listViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return Refresh(key)
                }
            }
            // Unlike the other branches, an unresolved list key or nested action returns null from
            // the whole function instead of falling through to later groups.
            listViewAction.listViewItemAction?.let { itemAction ->
                val parentViewKey = itemAction.listViewKey?.let { actionContext.resolveParamValue(it, packedArgs, null)?.stringValue } ?: return null
                return NestedViewAction(
                    parentViewKey = parentViewKey,
                    sectionIndex = itemAction.sectionIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue } ?: 0,
                    itemIndex = itemAction.itemIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue },
                    nestedActivity = itemAction.viewAction?.let { toUiAction(it, packedArgs) } ?: return null
                )
            }
        }

        action.mapViewUIAction?.let { mapAction ->
            mapAction.zoomToBound?.let { zoom ->
                zoom.mapViewKey?.let { mapViewKey ->
                    val key = actionContext.resolveParamValue(mapViewKey, packedArgs, null)?.stringValue ?: return@let null
                    val coordinateData = zoom.coordinateData ?: return@let null
                    val coordinateValue = actionContext.resolveParamValue(coordinateData, packedArgs, null) ?: return@let null
                    // Each element is bound as "$data" while its latitude and longitude are resolved
                    val coordinates = buildList {
                        // Each array element is written into packedArgs under "$data" before its
                        // latitude and longitude are resolved. The caller's map keeps the last
                        // element there after the loop, so padding and animationDuration below
                        // also resolve with it bound. A missing or non-array value gives an empty
                        // point list, and either half of a pair may be null.
                        coordinateValue.jsonArray?.values
                            ?.forEach { temp ->
                                packedArgs.put("\$data", temp)
                                add(
                                    Pair(
                                        first = zoom.coordinate?.latitude?.let {
                                            actionContext.resolveParamValue(
                                                it,
                                                packedArgs,
                                                null
                                            )?.doubleValue
                                        },
                                        second = zoom.coordinate?.longitude?.let {
                                            actionContext.resolveParamValue(
                                                it,
                                                packedArgs,
                                                null
                                            )?.doubleValue
                                        }
                                    )
                                )
                            }
                    }
                    return ZoomToBound(
                        mapViewKey = key,
                        points = coordinates,
                        padding = zoom.padding?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f,
                        animationDuration = zoom.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue } ?: 0f
                    )
                }
            }
            mapAction.onMarkerInfoWindow?.let { marker ->
                marker.mapViewKey?.let { mapViewKey ->
                    val key = actionContext.resolveParamValue(mapViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return OnInfoWindow(
                        show = marker.show?.let { actionContext.resolveParamValue(it, packedArgs, null)?.boolValue } == true,
                        mapViewKey = key,
                        index = marker.markerIndex?.let { actionContext.resolveParamValue(it, packedArgs, null)?.intValue } ?: 0
                    )
                }
            }
            mapAction.zoomToMyLocation?.let { zoomLocation ->
                zoomLocation.mapViewKey?.let { mapViewKey ->
                    val keys = actionContext.resolveParamValue(mapViewKey, packedArgs, null)?.stringValue ?: return@let null
                    return ZoomToMyLocation(
                        mapViewKey = keys,
                        animationDuration = zoomLocation.animationDuration?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue },
                        zoomLevel = zoomLocation.zoomLevel?.let { actionContext.resolveParamValue(it, packedArgs, null)?.floatValue }
                    )
                }
            }
        }

        action.mediaPlayerUIAction?.let { mediaPlayAction ->
            mediaPlayAction.playOrPauseMedia?.let { playOrPause ->
                playOrPause.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    // playMode is passed through as is; it is not resolved against packedArgs.
                    return PlayOrPause(key, playOrPause.playMode)
                }
            }
            mediaPlayAction.stopMedia?.let { stopMedia ->
                stopMedia.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return StopMedia(key)
                }
            }
            mediaPlayAction.seekTo?.let { seekTo ->
                seekTo.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key =
                        actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    // A missing or unresolved position seeks to 0L.
                    val seekToTime = seekTo.positionInMilliseconds?.let {
                        actionContext.resolveParamValue(
                            it,
                            packedArgs,
                            null
                        )?.longValue
                    } ?: 0L
                    return SeekTo(
                        playKey = key,
                        increasePlay = seekToTime
                    )
                }
            }
            mediaPlayAction.fastForwardOrRewind?.let { forward ->
                forward.mediaPlayerKey?.let { mediaPlayerKey ->
                    val keys = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return FastForwardOrRewind(
                        playKey = keys,
                        increasePlay = (forward.offsetInMilliseconds?.let {
                            actionContext.resolveParamValue(
                                it,
                                packedArgs,
                                null
                            )?.toLongValue()
                        }) ?: 0L
                    )
                }
            }
            mediaPlayAction.setPlaybackSpeed?.let { playbackSPeed ->
                playbackSPeed.mediaPlayerKey?.let { mediaPlayerKey ->
                    val key = actionContext.resolveParamValue(mediaPlayerKey, packedArgs, null)?.stringValue ?: return@let null
                    return PlaybackSpeed(
                        playKey = key,
                        increasePlay = (playbackSPeed.speedRate?.let {
                            actionContext.resolveParamValue(
                                it,
                                packedArgs,
                                null
                            )?.floatValue
                        }) ?: 1f
                    )
                }
            }
        }

        action.editViewUIAction?.let { editViewAction ->
            editViewAction.setFocusItemKey?.let { setFocusKey ->
                val key = actionContext.resolveParamValue(setFocusKey, packedArgs, null)?.stringValue ?: return@let null
                return SetFocusItemAction(key)
            }
            // The mere presence of clearFocus is enough; its contents are never read.
            editViewAction.clearFocus?.let {
                return ClearFocusAction
            }
        }
        return null
    }

    /**
     * Delegates to context, not actionContext. args may be null and is passed on unchanged.
     */
    fun applyOutput(
        args: MutableMap<String, TypedValue?>?,
        output: ZPOutput,
        result: TypedValue?,
        sink: OutputSink
    ) {
        context.applyOutput(args, output, result, sink)
    }

}
