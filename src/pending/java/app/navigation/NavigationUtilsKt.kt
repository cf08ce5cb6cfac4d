/*
 * Holds Compose drawing helpers for circular and linear progress indicators, plus a few routing
 * helpers. The indeterminate indicators combine several infinite animations, and each Canvas draws
 * from their current values. It also holds a one-shot effect that calls a screen-action handler
 * whenever the app's method state changes. On the routing side, buildGraphMap groups navigation
 * paths into graphs via findPathsTo, and resolveRoute turns an id into a route against that map.
 * It also builds a Wire message adapter by reflection, and navigateTo either handles "back" or
 * hands known ids to performNavigate, which uses a deep link or a hashed destination id.
 */
package app.navigation

import D9.e_2
import E9.W_2
import U1.I_2
import U1.l_2
import U1.q_2
import U1.z_2
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.core.net.toUri
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.chat.task.AppRegistry
import apps.MethodStateHolder
import com.squareup.wire.OneOf
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.asap.localdata.DeepLinkRequest
import com.zoho.desk.conversation.chat.adapter.AdapterErrors
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import dimens.takeIfSpecified
import progress.ArcEasing
import progress.FirstHeadEasing
import progress.FirstTailEasing
import progress.SecondHeadEasing
import progress.SecondTailEasing
import s5.b_2
import s5.h_2
import screen.NavigationRequest
import screen.ScreenActionHandler
import java.util.Collections

/**
 * Draws the full track ring, then an arc whose start angle adds a linear 1 s spin to an eased 1.2
 * s spin, shifted by -90° so angle 0 is at the top. For example, at 600 ms the linear spin is 216°
 * and the sweep peaks at 300° before shrinking back to 30° at 1200 ms.
 */
@Composable
fun IndeterminateCircularProgress(
  modifier: Modifier,
  brush: Brush,
  trackBrush: Brush,
  strokeWidth: Dp,
  strokeCap: StrokeCap
) {
  // When takeIfSpecified yields null for the stroke width, nothing is composed or drawn.
  takeIfSpecified(strokeWidth) ?: return
  val transition = rememberInfiniteTransition()
  val rotation = transition.animateFloat(
    0f,
    360f,
    infiniteRepeatable(keyframes {
      durationMillis = 1000
      0f at 0
      360f at 1000
    })
  )
  val arcRotation = transition.animateFloat(0f, 360f, infiniteRepeatable(tween(1200, easing = ArcEasing)))
  val sweep = transition.animateFloat(
    30f,
    300f,
    infiniteRepeatable(keyframes {
      durationMillis = 1200
      30f at 0
      300f at 600
      30f at 1200
    })
  )
  Canvas(modifier) {
    val stroke = Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    drawArc(trackBrush, 0f, 360f, false, style = stroke)
    drawArc(brush, rotation.value + arcRotation.value - 90f, sweep.value, false, style = stroke)
  }
}

/**
 * The arc starts at the top and runs clockwise for progress × 360°, so 0.25 gives a 90° quarter.
 * Progress is not clamped here.
 */
@Composable
fun DeterminateCircularProgress(
  modifier: Modifier,
  progress: Float,
  brush: Brush,
  trackBrush: Brush,
  strokeWidth: Dp,
  strokeCap: StrokeCap
) {
  takeIfSpecified(strokeWidth) ?: return
  Canvas(modifier) {
    val stroke = Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    drawArc(trackBrush, 0f, 360f, false, style = stroke)
    drawArc(brush, -90f, progress * 360f, false, style = stroke)
  }
}

/**
 * Fires the handler once each time the app's method value changes after the current action id was
 * seeded. Nothing happens on first composition, and the function returns early when the action is
 * null or the app has no state holder.
 */
@Composable
fun ScreenActionEffect(appId: String, action: ZPScreenAction?, handler: ScreenActionHandler?) {
  if (action == null) return
  val stateHolder = remember(appId) {
    AppRegistry.get(appId)?.let { it.controller().stateHolder as MethodStateHolder? }
  } ?: return
  val currentMethod = stateHolder.methodFlow.collectAsState()
  // Re-seeded with the current method whenever methodId changes, so a new action only reacts to
  // later method changes.
  val handledMethod = remember(action.methodId) { mutableStateOf(currentMethod.value) }
  // The effect restarts on either key, and the comparison keeps a restart with an already handled
  // value from firing again.
  LaunchedEffect(action.methodId, currentMethod.value) {
    if (handledMethod.value != currentMethod.value) {
      handledMethod.value = currentMethod.value
      handler?.onAction(action)
    }
  }
}

// Recursively collects the paths that continue from the given path's target screen, followed by the path itself
fun findPathsTo(paths: List<NavigationPath>, destination: NavigationPath): List<NavigationPath> {

  val paths1 = paths.filter { it.fromScreen == destination.toScreen }
  // Each recursion gets a strictly smaller list, because matched paths are removed first. This
  // bounds the depth by the list size even if the paths form a cycle.
  val paths2 = paths.filter { !paths1.contains(it) }

  // Leaf case: no path leaves the destination's target screen.
  if (paths1.isEmpty()) return listOf(destination)

  val final = mutableListOf<NavigationPath>()

  paths1.forEach {
    final.addAll(findPathsTo(paths2, it))
  }

  // Example: with A→B (id1), B→C (id2) and B→D (id3), the call for id1 returns [id2, id3, id1].
  return final + listOf(destination)
}

@Composable
fun DeterminateLinearProgress(
  modifier: Modifier,
  progress: Float,
  brush: Brush,
  trackBrush: Brush,
  strokeCap: StrokeCap
) {
  // The line is centred vertically and as thick as the canvas is tall. On a 200 px canvas,
  // progress 0.3 fills up to x = 60.
  Canvas(modifier) {
    val y = size.height / 2
    drawLine(trackBrush, Offset(0f, y), Offset(size.width, y), size.height, strokeCap)
    drawLine(brush, Offset(0f, y), Offset(size.width * progress, y), size.height, strokeCap)
  }
}

/**
 * Runs two bar segments in one 1800 ms cycle. Each edge moves from 0 to 1 (a fraction of the
 * width) inside its own keyframe window, holds 0 before that window and 1 after it.
 */
@Composable
fun IndeterminateLinearProgress(
  modifier: Modifier,
  brush: Brush,
  trackBrush: Brush,
  strokeCap: StrokeCap
) {
  val transition = rememberInfiniteTransition("LinearProgress")
  val firstHead = transition.animateFloat(
    0f,
    1f,
    infiniteRepeatable(keyframes {
      durationMillis = 1800
      0f at 0 with FirstHeadEasing
      1f at 750
    }),
    "firstHead"
  )
  val firstTail = transition.animateFloat(
    0f,
    1f,
    infiniteRepeatable(keyframes {
      durationMillis = 1800
      0f at 333 with FirstTailEasing
      1f at 1183
    }),
    "firstTail"
  )
  val secondHead = transition.animateFloat(
    0f,
    1f,
    infiniteRepeatable(keyframes {
      durationMillis = 1800
      0f at 1000 with SecondHeadEasing
      1f at 1567
    }),
    "secondHead"
  )
  val secondTail = transition.animateFloat(
    0f,
    1f,
    infiniteRepeatable(keyframes {
      durationMillis = 1800
      0f at 1267 with SecondTailEasing
      1f at 1800
    }),
    "secondTail"
  )
  Canvas(modifier) {
    val y = size.height / 2
    drawLine(trackBrush, Offset(0f, y), Offset(size.width, y), size.height, strokeCap)
    // A segment is drawn only while its head is ahead of its tail. At 900 ms the first head has
    // reached 1 while the first tail is mid-way, so that segment runs to the right edge.
    if (firstHead.value - firstTail.value > 0f) {
      drawLine(brush, Offset(firstTail.value * size.width, y), Offset(firstHead.value * size.width, y), size.height, strokeCap)
    }
    if (secondHead.value - secondTail.value > 0f) {
      drawLine(brush, Offset(secondTail.value * size.width, y), Offset(secondHead.value * size.width, y), size.height, strokeCap)
    }
  }
}

// Builds one graph per path leaving the given screen, keyed by "<navigationId>_graph"
internal fun buildGraphMap(fromScreen: String?, paths: List<NavigationPath>): LinkedHashMap<String, List<NavigationPath>> {
  // The linked map keeps the order in which the matching paths appear in the list.
  val graph = linkedMapOf<String, List<NavigationPath>>()
  for (path in paths){
    if (path.fromScreen == fromScreen) {
      // A later path with the same navigationId replaces the earlier entry.
      graph["${path.navigationId}_graph"] = listOf(path)
    }
  }
  // Iterates a snapshot so that writing values back does not touch the map being iterated.
  for ((key, value) in graph.toList()) {
    val updatedValue = findPathsTo(paths, value.last())
    graph[key] = updatedValue
  }
  return graph
}

/**
 * Given graphs {"a_graph": [b, a]}: "a" gives "a_graph" and "b" gives "a_graph/b". An id found in
 * no graph gives "".
 */
fun String.resolveRoute(graph: LinkedHashMap<String, List<NavigationPath>>): String {
  val graphFound = graph.keys.find { it == "${this}_graph" }
  return when {
    // A graph that holds only this id's own path resolves to the bare id instead of the graph key.
    graphFound != null && graph[graphFound]?.size == 1 && graph[graphFound]?.firstOrNull()?.navigationId == this -> this
    graphFound != null -> "${this}_graph"
    else -> graph.entries.find { e -> e.value.any { it.navigationId == this } }?.let { "${it.key}/$this" }
      ?: ""
  }
}

fun createMessageAdapter(
  messageType: Class<*>,
  typeUrl: String?,
  syntax: Syntax,
  classLoader: ClassLoader? = messageType.classLoader
): h_2 {
  // Any failure while loading the nested Builder class falls back to the library type.
  val builderType = runCatching { Class.forName(messageType.name + "\$Builder") }.getOrNull()
    ?: com.squareup.wire.h_2::class.java
  // The lambda defers builder creation. It needs a public or accessible no-argument constructor.
  val newBuilderInstance = { builderType.getDeclaredConstructor().newInstance() }
  val fields = LinkedHashMap<Int, Any>()
  for (messageField in messageType.declaredFields) {
    val wireField = messageField.getAnnotation(WireField::class.java)
    if (wireField != null) {
      fields[wireField.tag] = b_2(wireField, messageType, messageField, builderType, classLoader)
    } else if (messageField.type == OneOf::class.java) {
      // A OneOf field named "choice" is read from the static field "CHOICE_KEYS". A missing field
      // makes getDeclaredField throw.
      val keysField = messageField.declaringClass.getDeclaredField("${messageField.name}_keys".uppercase())
      // The constant may be non-public, so access is opened before reading the static value with
      // get(null).
      keysField.isAccessible = true
      @Suppress("UNCHECKED_CAST")
      val keys = (keysField.get(null) as Set<OneOf.Key<*>>).iterator()
      // A OneOf field with keys is rejected
      if (keys.hasNext()) {
        throw AdapterErrors.oneOfKeyError(keys)
      }
    }
  }
  val messageBinding = W_2(
    messageType.kotlin,
    builderType,
    newBuilderInstance,
    Collections.unmodifiableMap(fields),
    typeUrl,
    syntax
  )
  return h_2(messageBinding)
}

fun sameValue(first: Int, second: Int): Boolean = first == second

/**
 * "back" goes to the callback when k() returns null and otherwise calls n(). Any other route is
 * navigated in place only when a path has that id, and ROOT transitions replace the caller's
 * options with a fixed I_2. Unknown routes go to the callback.
 */
internal fun q_2.navigateTo(
  allPaths: List<NavigationPath>,
  navigation: NavigationRequest,
  navigateTo: (NavigationRequest) -> Unit,
  navOptions: I_2?
) {
  when (navigation.route) {
    "back" -> {
      if (this.k() == null) {
        navigateTo(navigation)
      }else{
        this.n()
      }
    }
    else -> {
      // Only the first path with the matching id is used.
      allPaths.find { it.navigationId == navigation.route }?.let { path ->
        performNavigate(navigation,  if(path.transitionType == NavigationPath.TransitionType.ROOT) I_2(false, false, 0, true, false, -1, -1) else navOptions)
      } ?: run {
        navigateTo(navigation)
      }
    }
  }
}


internal fun q_2.performNavigate(navigation: NavigationRequest, navOptions: I_2?) {
  val bundle = navigation.args
  // Without arguments and start destination the route is resolved as a deep link
  if(bundle.isEmpty() && navigation.startDestination.isBlank()){
    val uri = z_2.a(navigation.route).toUri()
    val deepLinkRequest = DeepLinkRequest(uri, null, null, 9)
    val destination = this.c ?: throw IllegalArgumentException(
      "Cannot navigate to $deepLinkRequest. Navigation graph has not been set for " + "NavController $this."
    )
    val deepLinkMatch = destination.s(deepLinkRequest)
    if (deepLinkMatch != null) {
      val node = deepLinkMatch.a
      // Falls back to an empty Bundle when j returns nothing. The intent is stored under the key
      // so the destination can read the originating URI.
      val args = node.j(deepLinkMatch.b) ?: Bundle()
      args.putParcelable(
        "android-support-nav:controller:deepLinkIntent",
        Intent().apply {
          setDataAndType(uri, null)
          action = null
        })
      return this.m(node, args, navOptions)
    }
    throw IllegalArgumentException(
      "Navigation destination that matches request $deepLinkRequest cannot be found in the " + "navigation graph ${this.c}"
    )
  }
  val bundle1 = bundle.toBundle()
  // The destination id is the hash of the route's deep link URI
  val destId = ("android-app://androidx.navigation/" + navigation.route).hashCode()
  // startDestination is added to the arguments only when it is not blank.
  if(!navigation.startDestination.isBlank()) {
    bundle1.putString("startDestination", navigation.startDestination)
  }
  // Uses b of the last entry in g, or c when g is empty. When both are null, it throws.
  val currentDestination = this.g.lastOrNull()?.b ?: this.c
    ?: throw IllegalStateException(
      "No current destination found. Ensure a navigation graph has been set for " +
          "NavController $this.")
  currentDestination.q(destId)
  val finalArgs = Bundle()
  finalArgs.putAll(bundle1)
  // Only a route whose string hashes to 0 reaches this branch. With a popUpTo id other than -1,
  // the method returns after q, and b() is called only if q returns true.
  if (destId == 0 && navOptions != null) {
    val popUpToId = navOptions.c
    if (popUpToId != -1) {
      if (popUpToId != -1 && this.q(popUpToId, navOptions.d, false)) {
        this.b()
      }
      return
    }
  }
  if (destId == 0) {
    throw IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo")
  }
  // If d finds no node, the error names the destination through z_2.b.
  val node = this.d(destId)
  if (node == null) {
    val destinationName = z_2.b(destId, this.a)
    throw IllegalArgumentException(
      "Navigation action/destination $destinationName cannot be found from the current " +
          "destination $currentDestination"
    )
  }
  this.m(node, finalArgs, navOptions)
}

fun createNavOptions(navController: q_2): I_2 = e_2.I(l_2(navController, 2))

