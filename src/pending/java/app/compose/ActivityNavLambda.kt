/*
 * What invoke does depends on kind. Kind 0 passes the context to o_2.l and returns the object it
 * gives back. When a saved Bundle is supplied, kind 0 first restores into that object the
 * navigator state, back stack, id mapping, saved back-stack states and deep-link flag, all under
 * the "android-support-nav:controller:" keys. Kind 1 finishes the Activity only for a "back"
 * navigation id. Any other kind finishes the Activity unconditionally.
 */
package app.compose

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.screen2.NavigationInfo
import app.ui.navigation.BackStackEntryState
import kotlin.collections.ArrayDeque

class ActivityNavLambda(val context: Context, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle: Bundle? = arg as Bundle?
                val navController = com.squareup.wire.o_2.l(context)
                if (bundle != null) {
                    // The class loader is set before any read so that the Parcelable arrays can be
                    // unmarshalled into app classes.
                    bundle.setClassLoader(navController.context.classLoader)
                    navController.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStack = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val map = navController.backStackMap
                    // The map is cleared before refilling, so only states from this bundle remain.
                    map.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and string ids are paired by position, so ids [5, 9] with
                    // ["a", "b"] give 5→"a" and 9→"b". Nothing is paired unless both arrays are
                    // present.
                    if (intArray != null && stringArrayList != null) {
                        for ((index, destId) in intArray.withIndex()) {
                            val backStackIds = navController.backStackIds
                            backStackIds[destId] = stringArrayList[index]
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each saved id has its own key with the id as suffix. Ids with no
                            // stored array are skipped, and each deque keeps the stored order of
                            // its entries.
                            val array = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (array != null) {
                                val deque = ArrayDeque<BackStackEntryState>(array.size)
                                for (parcelable in array) {
                                    deque.addLast(parcelable as BackStackEntryState)
                                }
                                map[id] = deque
                            }
                        }
                    }
                    navController.deepLinkHandled =
                        bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The object is returned whether or not a bundle was given; with a null bundle it
                // is returned as o_2.l produced it.
                return navController
            }
            1 -> {
                val info = arg as NavigationInfo
                // Only the exact id "back" finishes the Activity; any other id returns without
                // doing anything.
                if (info.navigationId == "back") {
                    (context as Activity).finish()
                }
            }
            else -> {
                (context as Activity).finish()
            }
        }

        return Unit
    }
}
