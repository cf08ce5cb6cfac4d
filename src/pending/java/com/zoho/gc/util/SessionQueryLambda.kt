package com.zoho.gc.util

import android.content.Context
import androidx.room.z_2
import app.dispatch.CallbackDispatcher
import app.dispatch.MultiCallback
import com.google.android.gms.internal.location.b_2
import com.zoho.bm.util.NoOpRunnable
import com.zoho.desk.conversation.chat.database.ChatQueryCallable
import com.zoho.gc.chat.database.MultiCallbackHandler
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.ObjectHelper
import app.scroll.MultiActionLambda
import app.shared.MiscUtils
import reactive.MapSingle
import reactive.ObserveOnSingle
import reactive.SubscribeEmitter
import reactive.SubscribeOnSingle
import scheduling.CarouselParams
import shared.SubscribeTask

/**
 * Looks up the first session row for appId and passes it to callbacks built from context, orgId,
 * appId and botId.
 */
class SessionQueryLambda(
    private val context: Context,
    private val databaseProvider: b_2,
    private val appId: String,
    private val orgId: String,
    private val botId: String
) {
    fun run() {
        val db = databaseProvider.b as MultiCallbackHandler
        // One bind argument; the index 1 below fills the only placeholder.
        val query = z_2.g(1, "SELECT * FROM sessions WHERE appId=? LIMIT 1")
        query.p(1, appId)

        val cursor = ChatQueryCallable(db, query, 1)
        val single = MapSingle(cursor, 0)

        val scheduler = CarouselParams.scheduler

        // Fails with a NullPointerException before anything is subscribed if no scheduler is set.
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")

        val observer = SubscribeOnSingle(
            CallbackDispatcher(
                MultiActionLambda(
                    context,
                    orgId,
                    appId,
                    botId,
                    5
                ),
                14
            ),
            MultiCallback(28),
            NoOpRunnable()
        )

        // Runs the query on the scheduler and hands the result to the callbacks.
        try {
            val observeOn = ObserveOnSingle(observer, scheduler)
            try {
                val emitter = SubscribeEmitter(observeOn)
                // The observer gets the emitter before the task is scheduled, so it can dispose
                // before the query runs.
                observeOn.onSubscribe(emitter)
                // The subscription is handed to the scheduler instead of running on the calling
                // thread.
                val disposable = scheduler.scheduleDirect(SubscribeTask(1, emitter, single))
                DisposableHelper.c(emitter.task, disposable)
            } catch (e: NullPointerException) {
                // A NullPointerException passes through unchanged; any other throwable goes
                // through throwIfFatal and is then wrapped as the cause of a new
                // NullPointerException.
                throw e
            } catch (e: Throwable) {
                MiscUtils.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            // The outer handler applies the same rule to failures while building ObserveOnSingle.
            throw e
        } catch (e: Throwable) {
            MiscUtils.throwIfFatal(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
    }
}
