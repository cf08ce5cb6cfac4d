/*
 * Runs one of many unrelated deferred UI tasks selected by an integer kind, casting the payload to
 * whatever type that kind expects and calling into it. Each branch is self-contained and shares no
 * state with the others; the only contract is that the payload's runtime type matches the kind it
 * was created with, or the cast throws ClassCastException. Typical jobs include clearing a
 * "posted" flag before acting, so a later post is not suppressed, and re-running layout, semantics
 * diffing or lifecycle dispatch. Kinds 14 and 17 have no branch of their own and fall into the
 * final default case.
 */
package app.runner

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.compose.ui.contentcapture.c_2
import androidx.compose.ui.text.g_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.V_2
import androidx.recyclerview.widget.D0_2
import app.articles.RelatedArticlesLoader
import app.callbacks.PairRunnable
import app.chat.ChatBaseHolder
import app.emoji.EmojiFontLoader
import app.errors.ErrorReporter
import app.fontio.FontBufferUtils
import app.layout.LayoutTask
import app.pending.PendingAction
import app.pending.PendingRunner
import app.platform.actions.ComposeRootDispatcher
import app.platform.actions.ComposeRootView
import app.platform.actions.SemanticsRecord
import app.platform.actions.SemanticsSnapshot
import app.queue.TaskQueue
import app.recreate.ActivityRestarter
import app.recreate.RecreateCallbacks
import app.selection.SelectableItem
import app.selection.SelectionListener
import app.semantics.SemanticsProperties
import app.sheet.ChipItem
import app.tasks.DeferredAction
import app.textfield.DropdownBinder
import app.textfield.ExpandableHolder
import app.textfield.IsEditAvailable
import app.typeface.TypefaceFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.zoho.desk.asap.api.localdata.SessionHelper
import com.zoho.desk.conversation.carousel.ZDCarouselActivity
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformScreenFragment
import com.zoho.desk.ui.datetimepicker.date.CalendarLayoutManager
import com.zoho.gc.chat.database.MultiCallbackHandler

/**
 * Both values are fixed at construction, so a given instance always runs the same branch on every
 * run() call.
 */
class DispatchRunnable(
    val payload: Any,
    val kind: Int
) : Runnable {

    /**
     * Every branch casts payload unchecked, so a mismatched kind and payload fails at run time,
     * not when the runnable is built.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val helper = payload as SessionHelper
                // A null owner skips the callback entirely, while the other three fields are cast
                // only when owner is present.
                val owner = helper.owner as SelectionListener?
                owner?.onSelectionChanged(
                    helper.delegate as SelectableItem,
                    helper.state as View,
                    true
                )
            }

            1 -> {
                val owner = payload as ComposeRootView
                // The pending flag is cleared before the event is checked, so it stays cleared
                // even if the check below throws.
                owner.hoverExitPending = false
                val event = owner.lastHoverEvent!!
                // The stored event must still be a hover-exit; anything else means it was replaced
                // after this task was posted, and the task fails loudly instead of dispatching a
                // stale event.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                owner.dispatchHoverExit(event)
            }

            2 -> {
                val dispatcher = payload as ComposeRootDispatcher
                Trace.beginSection("measureAndLayout")
                try {
                    // Remeasuring first lets the semantics check below see the tree after layout
                    // rather than before it.
                    dispatcher.root.remeasure(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    dispatcher.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is reset only after both traced steps return; if either throws, the
                // flag stays set.
                dispatcher.semanticsCheckPending = false
            }

            3 -> {
                val loader = payload as EmojiFontLoader
                // Bails out without loading when no callback is registered, such as after cleanup
                // has already run.
                synchronized(loader.lock) {
                    if (loader.loaderCallback == null) return
                }
                try {
                    val font = loader.retrieveFontInfo()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                    // Any non-zero code, including 2, is turned into an exception that the outer
                    // catch reports through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    val repo: MultiCallbackHandler
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        // The typeface and the mapped font buffer are built from the same font
                        // info, and both must succeed before the metadata repository is created.
                        val typeface = TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(font), 0)
                        val buffer = FontBufferUtils.mapFontFile(loader.context, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            repo = MultiCallbackHandler(typeface, FontBufferUtils.loadMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was being loaded outside the lock.
                    synchronized(loader.lock) {
                        val callback = loader.loaderCallback
                        callback?.onLoaded(repo)
                    }
                    // cleanUp runs on both the success and failure paths, each time after the
                    // callback has been notified.
                    loader.cleanUp()
                } catch (th: Throwable) {
                    // Any Throwable from loading, including the result-code and file-open
                    // exceptions thrown above, ends up here.
                    synchronized(loader.lock) {
                        val callback = loader.loaderCallback
                        callback?.onFailed(th)
                    }
                    loader.cleanUp()
                }
            }

            4 -> {
                val tracker = payload as ChipItem
                // Clearing the flag first allows settleTo to post this task again while settling
                // continues.
                tracker.settlePosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                // While continueSettling on T reports more movement, settleTo is called again with
                // the same target state. Otherwise, when S equals 2, the target state is passed to
                // c.
                if (behavior.T?.continueSettling() == true) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.S == 2) {
                    behavior.c(tracker.targetState)
                }
            }

            5 -> {
                val holder = payload as ExpandableHolder
                holder.setExpanded(true)
            }

            6 -> {
                val binder = payload as DropdownBinder
                // The popup's current visibility is both applied and saved, so a later comparison
                // with popupWasShowing sees the state set here.
                val showing = binder.dropdownView.isPopupShowing
                binder.setDropdownShown(showing)
                binder.popupWasShowing = showing
            }

            7 -> {
                val layout = payload as TextInputLayout
                layout.d.requestLayout()
            }

            8 -> {
                LayoutTask.execute(payload as LayoutTask)
            }

            // Kinds 9 and 10 are handled the same way.
            9 -> {
                val action = payload as DeferredAction
                action.invoke()
            }

            10 -> {
                val action = payload as DeferredAction
                action.invoke()
            }

            11 -> {
                // Diffs text semantics against saved per-node snapshots, reports changed text
                // through m, and then rebuilds the snapshots. Nothing happens unless d() returns
                // true.
                val manager = payload as c_2
                if (manager.d()) {
                    val view = manager.a
                    // Remeasuring before the root is passed to n and l makes those calls, and the
                    // diff below, work on the updated tree.
                    view.remeasure(true)
                    manager.n(view.semanticsOwner.rootNode(), manager.o)
                    manager.l(view.semanticsOwner.rootNode(), manager.o)
                    val current = manager.c()
                    val keys = current.keys
                    val metadata = current.metadata
                    var group = 0
                    // Each metadata word covers eight slots. With 3 words, lastGroup is 1, so
                    // groups 0 and 1 are scanned; an array shorter than two words skips the scan.
                    val lastGroup = metadata.size - 2
                    val snapshots = manager.n
                    if (lastGroup >= 0) {
                        // Walks the map's control bytes eight slots at a time; a byte below 0x80 marks a filled slot
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // The value is 8 for every group before the last and 7 for the
                                // last one. For group 0 with lastGroup 1, the inverse of -1 is 0,
                                // which shifts to 0, giving 8. For group 1, the inverse of 0 is
                                // -1, whose top bit gives 1, leaving 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 255L) < 128L) {
                                        // The key index is group times eight plus the slot, so
                                        // slot 3 of group 2 reads key 19.
                                        val id = keys[(group shl 3) + slot]
                                        val snapshot = snapshots.get(id) as SemanticsSnapshot?
                                        val record = current.get(id) as SemanticsRecord?
                                        val node = record?.node
                                            ?: run {
                                                // A filled slot with no record is reported and then
                                                // aborts the task with NullPointerException.
                                                ErrorReporter.fail("no value for specified key")
                                                throw NullPointerException()
                                            }
                                        val config = node.config
                                        val nodeId = node.id
                                        val props = config.props
                                        // A node with no saved snapshot is new, so its first Text
                                        // value is always reported. An existing node is reported
                                        // only when its first Text value differs from the
                                        // snapshot's.
                                        if (snapshot == null) {
                                            for (entry in config) {
                                                if (entry.key == SemanticsProperties.Text) {
                                                    val text = props[SemanticsProperties.Text] as List<*>?
                                                    manager.m(nodeId, (text?.firstOrNull() as g_2?).toString())
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                if (entry.key == SemanticsProperties.Text) {
                                                    val oldText = snapshot.config.props[SemanticsProperties.Text] as List<*>?
                                                    val oldValue = oldText?.firstOrNull() as g_2?
                                                    val newText = props[SemanticsProperties.Text] as List<*>?
                                                    val newValue = newText?.firstOrNull() as g_2?
                                                    if (oldValue != newValue) {
                                                        manager.m(nodeId, newValue.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting moves the next slot's control byte into the low
                                    // eight bits for the test above.
                                    slots = slots shr 8
                                }
                                // A short count means the final group was just scanned, so the
                                // walk stops.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Old snapshots are dropped only after the diff, so every comparison above
                    // used the previous state.
                    snapshots.clear()
                    // The map is read again to rebuild the snapshots, and each one is paired with
                    // a further c() result.
                    val updated = manager.c()
                    val updatedKeys = updated.keys
                    val values = updated.values
                    val updatedMetadata = updated.metadata
                    val lastUpdatedGroup = updatedMetadata.size - 2
                    if (lastUpdatedGroup >= 0) {
                        var updatedGroup = 0
                        while (true) {
                            var slots = updatedMetadata[updatedGroup]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((updatedGroup - lastUpdatedGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 255L) < 128L) {
                                        val position = (updatedGroup shl 3) + slot
                                        // Here the value array is indexed by slot position
                                        // directly, while the diff pass looks records up by key.
                                        val record = values[position] as SemanticsRecord
                                        snapshots.set(
                                            updatedKeys[position],
                                            SemanticsSnapshot(
                                                record.node,
                                                manager.c()
                                            )
                                        )
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (updatedGroup == lastUpdatedGroup) {
                                break
                            }
                            updatedGroup++
                        }
                    }
                    // The root snapshot is replaced last, after the per-node snapshots have been
                    // rebuilt.
                    manager.o = SemanticsSnapshot(view.semanticsOwner.rootNode(), manager.c())
                    manager.p = false
                }
            }

            12 -> {
                val owner = payload as V_2
                val resumedCount = owner.b
                // With b at 0, c is set and ON_PAUSE is sent. If a is also 0, ON_STOP follows in
                // the same run, so pause is always dispatched before stop.
                if (resumedCount == 0) {
                    owner.c = true
                    owner.f.f(Lifecycle.Event.ON_PAUSE)
                }
                // Because c may have been set just above, both events can fire from a single run.
                if (owner.a == 0 && owner.c) {
                    owner.f.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            13 -> {
                val delegate = payload as e_2
                delegate.c()
            }

            15 -> {
                val carousel = payload as ZDCarouselActivity
                // Throws NullPointerException if the view pager has not been set when this runs.
                carousel.viewPager!!.setCurrentItem(carousel.position)
            }

            16 -> {
                val behavior = payload as BottomSheetBehavior<*>
                // Passes the hidden-state constant to t.
                behavior.t(BottomSheetBehavior.STATE_HIDDEN)
            }


            18 -> {
                PlatformScreenFragment.handlePosted(payload as PlatformScreenFragment)
            }

            19 -> {
                // The action is cleared after it runs, so running the same PendingAction again
                // does nothing.
                val pending = payload as PendingAction
                pending.action?.run()
                pending.action = null
            }

            20 -> {
                PendingRunner.execute(payload as PendingRunner)
            }

            21 -> {
                val activity = payload as Activity
                // A finishing activity is left alone, and no recreate is attempted.
                if (!activity.isFinishing) {
                    // From API 28 on, the platform recreate() is used directly; the reflective
                    // path below runs only on older releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the reflective relaunch method is required. On every
                        // pre-28 release, at least one of the two stop methods must resolve, or
                        // the code falls straight to the plain recreate() at the end.
                        val relaunchNeeded = Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 26
                        val method = ActivityRestarter.relaunchMethod
                        if ((!relaunchNeeded || method != null) &&
                            (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)
                        ) {
                            run attempt@{
                                val token: Any
                                val activityThread: Any
                                val application: Application
                                val callbacks: RecreateCallbacks
                                try {
                                    // A missing token or activity-thread value abandons the
                                    // attempt and uses the plain recreate().
                                    token = ActivityRestarter.tokenField.get(activity) ?: return@attempt
                                    activityThread = ActivityRestarter.mainThreadField.get(activity) ?: return@attempt
                                    application = activity.application
                                    callbacks = RecreateCallbacks(activity)
                                    // Registering happens inside this try, so a failure here also
                                    // abandons the attempt before anything is posted.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                } catch (e: Throwable) {
                                    return@attempt
                                }
                                val handler = ActivityRestarter.mainHandler
                                try {
                                    // The first pair runnable, kind 15, is posted before the
                                    // relaunch. The second, kind 16, is posted in the finally
                                    // block, so it is queued even if the relaunch throws.
                                    handler.post(PairRunnable(15, callbacks, token))
                                    val relaunchThroughThread = Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 26
                                    try {
                                        if (relaunchThroughThread) {
                                            // The nine arguments are passed in this fixed order:
                                            // the token, two nulls, 0, false, two nulls, and two
                                            // falses.
                                            method!!.invoke(
                                                activityThread,
                                                *arrayOf<Any?>(token, null, null, 0, false, null, null, false, false)
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(PairRunnable(16, application, callbacks))
                                    }
                                    // Returning here skips the fallback recreate() once the
                                    // relaunch call has completed.
                                    return
                                } catch (e: Throwable) {
                                    // Falls back to a plain recreate() below
                                }
                            }
                        }
                        // Reached when the reflective attempt is skipped, returns early, or
                        // throws. In each of these cases the activity is recreated normally.
                        activity.recreate()
                    }
                }
            }

            22 -> {
                val manager = payload as CarouselLayoutManager
                manager.requestLayout()
            }

            23 -> {
                val holder = payload as ChatBaseHolder
                (holder.queue as TaskQueue).enqueue(IsEditAvailable(holder, 25))
            }

            24 -> {
                val manager = payload as CalendarLayoutManager
                manager.calendarAdapter.refresh()
            }

            else -> {
                // Kinds 14 and 17, and any kind not listed, cast the payload to this loader, so it
                // must be the right type for those kinds too.
                val loader = payload as RelatedArticlesLoader
                loader.loadRelatedArticles()
            }
        }
    }
}
