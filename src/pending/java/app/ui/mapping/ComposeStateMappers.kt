/*
 * Builds Compose state from model objects and also holds two plain helpers. Paired enter/exit
 * effects become visibility animations. Full-screen navigation paths are hosted in a NavHost. A
 * map item is assembled from binder states, saved map values and flags resolved with false
 * defaults. An image painter is remembered per request. Bytes move between buffer segments. In the
 * map code, three counters keyed to the item key are bumped whenever a binder state or its
 * refresher changes, and their current values are passed into the map content.
 */
package app.ui.mapping

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.d0_2
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.animation2.AnimationCurves
import app.animation2.AnimationOptions2
import app.animation2.AnimationSpec2
import app.animation2.BgColorEffect
import app.animation2.BgColorVisibilityAnim
import app.animation2.CornerRadiusEffect
import app.animation2.CornerRadiusVisibilityAnim
import app.animation2.CubicBezier
import app.animation2.FadeAnim
import app.animation2.KeyFrame
import app.animation2.KeyFrames2
import app.animation2.RotateAnim
import app.animation2.ScaleAnim
import app.animation2.SizeAnim
import app.animation2.Spring
import app.animation2.TranslateEffect2
import app.animation2.VisibilityEffect
import buffer.BufferSegment
import bytes.ByteArrays
import app.client.ImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.desk.asap.api.localdata.SessionHelper
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.platform.data.state.property.AnimationCurveType
import app.screen.scaffold.AnimationEffect
import app.ui.binding.ColorAnimationItem
import app.ui.binding.ContextSource
import app.ui.binding.FadeEffectState
import app.ui.binding.MapBinder
import app.ui.binding.RotateEffectBinding
import app.ui.binding.ScaleEffectBinder
import app.ui.binding.SizeEffectState
import app.ui.binding.TranslateEffectBinding
import app.map.NodeFactory
import app.maps.ui.CounterRefresher
import app.maps.ui.MapDefaultsLambda
import app.maps.ui.MapScreenState
import app.maps.ui.StateCounterRefresher
import app.maps.ui.ValueCounterRefresher
import app.compose.ActivityNavLambda
import app.screen2.DefaultValueFactory
import app.screen2.NavHostBuilder
import app.screen2.NavTransitionLambda
import app.screen2.SuspendEmitLambda
import resolvers.getBoolValueOrNull
import resolvers.getIntValueOrNull
import resolvers.getLongValueOrNull
import resolvers.getValueOrNull
import resolvers.rememberResolvedBool
import resolvers.rememberResolvedColor
import resolvers.rememberResolvedFloat
import resolvers.rememberResolvedFloatOrNull
import resolvers.rememberResolvedInt
import app.shared.trackComponentSize
import app.ui.callbacks.SwitchLambda
import app.ui.callbacks.ValueVariable
import styling.applyStyleModifier
import app.screen.ZPViewGenerationData

/**
 * Gives null when the receiver is null. Otherwise each present side becomes a BgColorEffect, built
 * from its animation's spec and its resolved color (null without a colorState), and a missing side
 * stays null.
 */
@Composable
fun ColorAnimationItem?.rememberAnimationPair(): BgColorVisibilityAnim? {
    if (this == null) return null
    val enterLambda = enterEffect
    val exitLambda = exitEffect

    // With neither side set, no animation object is made at all, rather than a pair of two nulls.
    if (enterLambda == null && exitLambda == null) return null

    return BgColorVisibilityAnim(
        enterLambda?.let {
            BgColorEffect(
                it.animation.toAnimationSpec(),
                it.colorState?.rememberResolvedColor()
            )
        },
        exitLambda?.let {
            BgColorEffect(
                it.animation.toAnimationSpec(),
                it.colorState?.rememberResolvedColor()
            )
        }
    )
}

/**
 * Follows the same pattern as the color pair, with owner as the enter side and delegate as the
 * exit side. The value for each side is resolved as a nullable float and wrapped in a
 * CornerRadiusEffect.
 */
@Composable
fun SessionHelper?.rememberRangeState(): CornerRadiusVisibilityAnim? {
    if (this == null) return null
    val enterEffect = this.owner
    val exitEffect = this.delegate

    if (enterEffect == null && exitEffect == null) return null

    return CornerRadiusVisibilityAnim(
        enterEffect?.let {
            CornerRadiusEffect(
                it.animation.toAnimationSpec(),
                it.colorState?.rememberResolvedFloatOrNull()
            )
        },
        exitEffect?.let {
            CornerRadiusEffect(
                it.animation.toAnimationSpec(),
                it.colorState?.rememberResolvedFloatOrNull()
            )
        }
    )
}

@Composable
fun NavigationGraphContent(
    app: ZPApp,
    navGraph: ZPNavigationGraph,
    route: String,
    onMenuClick: ActivityNavLambda,
    appArgs: Bundle? = null,
    initialRoute: String,
    navigateEvent: SuspendEmitLambda,
    popBackEvent: SuspendEmitLambda,
    initialMenuClick: ActivityNavLambda
) {
    // Wrapping these defaults in rememberUpdatedState hands the builder State holders, so it reads
    // whatever value the holder has at the moment of use.
    val doOnRetry = rememberUpdatedState(DefaultValueFactory.unitFactory2)
    val isRetryAvailable = rememberUpdatedState(DefaultValueFactory.falseFactory1)
    // Only full-screen paths are hosted as destinations here.
    val nonModalNavArgs = remember {
        // The remember has no keys, so this list is computed on first composition and kept as is
        // for as long as this call stays in composition.
        navGraph.paths.filter { it.presentationStyle == NavigationPath.PresentationStyle.FULL_SCREEN }
    }
    // This one controller is given both to NavHost and to the builder, so destinations navigate on
    // the same back stack that NavHost shows.
    val navController = rememberNavController()
    // The four transitions share the filtered path list and differ only by the leading number: 1
    // enter, 2 exit, 3 pop-enter, 4 pop-exit.
    NavHost(
        navController,
        route,
        contentAlignment = i0.b_2.e,
        enterTransition = NavTransitionLambda(1, nonModalNavArgs),
        exitTransition = NavTransitionLambda(2, nonModalNavArgs),
        popEnterTransition = NavTransitionLambda(3, nonModalNavArgs),
        popExitTransition = NavTransitionLambda(4, nonModalNavArgs),
        builder = NavHostBuilder(
            navGraph,
            doOnRetry,
            isRetryAvailable,
            app,
            nonModalNavArgs,
            navigateEvent,
            popBackEvent,
            onMenuClick,
            route,
            appArgs,
            navController,
            initialRoute,
            initialMenuClick
        )
    )
}

@Composable
fun MapItemContent(
    modifier: Modifier,
    data: ZPViewGenerationData,
    mapBinder: MapBinder
) {
    val componentItem = data.zpItem
    // An item without a mapView emits nothing.
    val zpMap = componentItem.mapView ?: return
    // The counters are keyed to data.key, so a new key starts all three at 0 again.
    val markerVersion = remember(data.key) { mutableIntStateOf(0) }
    val polylineVersion = remember(data.key) { mutableIntStateOf(0) }
    val circleVersion = remember(data.key) { mutableIntStateOf(0) }
    // Each refresher is remembered against its counter's state object and is rebuilt only when a
    // new counter is created.
    val markerRefresh = remember(markerVersion) { ValueCounterRefresher(markerVersion) }
    val polylineRefresh = remember(polylineVersion) { StateCounterRefresher(polylineVersion) }
    val circleRefresh = remember(circleVersion) { CounterRefresher(circleVersion) }
    // Attach the refresh handlers and bump their counters whenever the states change.
    remember(mapBinder.markerState, markerRefresh) {
        markerVersion.intValue += 1
        mapBinder.markerState.patterns = markerRefresh
    }
    remember(mapBinder.polylineState, polylineRefresh) {
        polylineVersion.intValue += 1
        mapBinder.polylineState.items = polylineRefresh
    }
    remember(mapBinder.circleState, circleRefresh) {
        circleVersion.intValue += 1
        mapBinder.circleState.patterns = circleRefresh
    }
    val context = LocalContext.current
    // rememberSaveable with NodeFactory.saver keeps this value across configuration changes and
    // process recreation.
    val mapReference = rememberSaveable(
        saver = NodeFactory.saver,
        init = MapDefaultsLambda(0, 2)
    )
    val cameraUpdateState = rememberSaveable(
        init = MapDefaultsLambda.defaultInstance
    )
    val coroutineScope = rememberCoroutineScope()
    // The activity-result launcher routes its result into a SwitchLambda holding the map, the item
    // data and the saved camera update state.
    val cameraState = rememberLauncherForActivityResult(d0_2(6), SwitchLambda(zpMap, data, cameraUpdateState, 14))
    // Rebuilt only when one of the three binder states is replaced. The other arguments are
    // captured from the composition that built it.
    val mapDisplay = remember(mapBinder.markerState, mapBinder.circleState, mapBinder.polylineState) {
        MapScreenState(
            mapBinder.markerState,
            mapBinder.polylineState,
            mapBinder.circleState,
            data,
            mapReference,
            coroutineScope,
            context,
            zpMap,
            cameraState
        )
    }
    // When there is no property, every ValueVariable below gets null and falls back to its default
    // value.
    val cameraProperty = mapBinder.mapView?.getProperty_()
    val getter = mapBinder.stateGetter
    val containerModifier = applyStyleModifier(
        modifier,
        mapBinder.itemData,
        mapBinder.style,
        null,
        data.systemBarPadding,
        false,
        mapBinder.eventHandler
    ).trackComponentSize(componentItem.getKey(), data.componentListener)
    // Each flag goes through the binder's stateGetter before resolving. For example, with no
    // camera property all five gesture and control flags and both location flags come out false,
    // and the map type comes out 0.
    val scrollGesture = getter(
        ValueVariable(cameraProperty?.isScrollGesturesEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val zoomGesture = getter(
        ValueVariable(cameraProperty?.isZoomGesturesEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val zoomControl = getter(
        ValueVariable(cameraProperty?.isZoomControlsEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val compassGesture = getter(
        ValueVariable(cameraProperty?.isCompassEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val rotateGesture = getter(
        ValueVariable(cameraProperty?.isRotateGesturesEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val locationEnabled = getter(
        ValueVariable(cameraProperty?.isMyLocationEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val locationControl = getter(
        ValueVariable(cameraProperty?.isMyLocationControlsEnabled(), TypedValue(boolValue = false))
    ).rememberResolvedBool()
    val mapTypeInt = getter(
        ValueVariable(cameraProperty?.getMapType(), TypedValue(intValue = 0))
    ).rememberResolvedInt()
    // Reading intValue here subscribes this composable, so any write to a counter recomposes it
    // and passes the new numbers on.
    mapDisplay.MapContent(
        containerModifier,
        scrollGesture,
        zoomGesture,
        zoomControl,
        locationControl,
        compassGesture,
        rotateGesture,
        locationEnabled,
        mapTypeInt,
        cameraUpdateState,
        markerVersion.intValue,
        polylineVersion.intValue,
        circleVersion.intValue
    )
}

/**
 * A model that is already an ImageRequest is used as is. Any other model is wrapped in a new
 * request built with the current context.
 */
@Composable
fun rememberRequestPainter(
    model: Any?,
    imageLoader: ImageLoader,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    contentScale: ContentScale,
    filterQuality: FilterQuality
): AsyncImagePainter {
    // Create the request.
    val request = if (model is ImageRequest) model else ImageRequest.Builder(LocalContext.current).data(model).build()
    // Bitmaps, vectors and painters are rejected by throwing, as is an unbuilt Builder, which gets
    // its own message. Any other data type passes through.
    when (request.data) {
        is ImageRequest.Builder -> throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
        is ImageBitmap -> unsupported("ImageBitmap")
        is ImageVector -> unsupported("ImageVector")
        is Painter -> unsupported("Painter")
    }
    // The request must not carry its own target.
    require(request.target == null) { "request.target must be null." }

    // Create and remember the painter.
    val painter = remember { AsyncImagePainter(request, imageLoader) }

    // Update the painter state.
    painter.transform = transform
    painter.onState = onState
    painter.contentScale = contentScale
    painter.filterQuality = filterQuality
    painter.isPreview = LocalInspectionMode.current
    painter.imageLoader = imageLoader
    painter.request = request

    // Launch the image request.
    painter.onRemembered()
    return painter
}

/**
 * The Nothing return type lets the when branches above end in this call as throws.
 */
fun unsupported(supportedType: String): Nothing {
    throw IllegalArgumentException(
        "Unsupported type: $supportedType. If you wish to display this $supportedType, use androidx.compose.foundation.Image."
    )
}

/**
 * Moves up to size bytes of the source's unread bytes to the destination's write position and
 * returns the count. Example: capacity 100, limit 90, write position 85, 10 readable, size 20.
 * Then bytesToWrite is 10 and writeRemaining is 5. The free tail is 100 - 90 + 5 = 15, which is at
 * least 10, and 85 + 10 - 90 = 5 > 0, so the limit moves to 100 before the copy.
 */
fun appendBuffer(destSegment: BufferSegment, srcSegment: BufferSegment, size: Int): Int {
    val bytesToWrite = minOf(srcSegment.writePosition - srcSegment.readPosition, size)

    val destLimit = destSegment.limit
    val destWritePosition = destSegment.writePosition
    val writeRemaining = destLimit - destWritePosition

    if (writeRemaining <= bytesToWrite) {
        // Not enough room before the limit: the gap up to the capacity may still be used.
        val capacity = destSegment.capacity
        // The sum reduces to capacity minus write position, so this is the total room left in the
        // segment.
        if (capacity - destLimit + writeRemaining < bytesToWrite) {
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }
        // When the bytes fit exactly up to the limit, this is 0 and the limit stays where it is.
        if (destWritePosition + bytesToWrite - destLimit > 0) {
            destSegment.limit = capacity
        }
    }

    // The copy comes first, then both segments advance. The source discards exactly the bytes
    // taken and the destination commits the same count, so the returned value matches both moves.
    ByteArrays.copy(srcSegment.data, destSegment.data, srcSegment.readPosition, bytesToWrite, destWritePosition)
    srcSegment.discard(bytesToWrite)
    destSegment.commitWrite(bytesToWrite)

    return bytesToWrite
}
