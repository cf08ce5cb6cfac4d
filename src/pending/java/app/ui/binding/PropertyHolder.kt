/*
 * Acts as a holder with three untyped slots whose meaning depends on the constructor that filled
 * them. The roles are styled attributes with a Context, WorkManager database access, a work
 * request builder, shadow properties, a ticket payload, a state-registry provider, or action
 * callbacks. Each method casts the slots to the types its own role expects, so calling a method
 * from another role fails with ClassCastException. Some methods also replace slots:
 * buildWorkRequest swaps in a new id and spec, and loadFont lazily fills tertiary.
 */
package app.ui.binding

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.room.RoomSQLiteQuery
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.OverwritingInputMerger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkSpec
import callback.ActionCallback
import com.google.android.datatransport.Priority
import com.squareup.wire.o_2
import com.zoho.answerbot.chat.database.EntityInsertAdapter
import com.zoho.desk.conversation.chat.database.ChatSqlStatement
import com.zoho.desk.platform.proto.ui.item.ShadowStyle
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty
import coroutine.TaskScope
import android.net.connectivity.org.chromium.base.task.TaskExecutor
import font.FontResolver
import listener.ColorSource
import resolver.StateResolver
import app.manager.AppUtils
import app.state.RegistryHandle
import app.state.SavableStateRegistry
import scroll.ScrollPropertyState
import app.proto.ShadowProperties
import app.ui.callbacks.ParamValue
import transport.CreateTicketPayload
import app.utils.CommonUtils
import widget.CommonCache
import widget.FontCallback
import work.UriTriggers
import work.WorkConstraints
import work.WorkData
import work.WorkRequestBuilder
import java.util.UUID

class PropertyHolder : DirectionSource, ShadowSource, ShadowProvider, CornerSource, RegistryHandle, ColorSource {
    /**
     * primary, secondary and tertiary are the slots every method casts. For styled attributes they
     * hold the Context, the TypedArray and a reusable TypedValue.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    companion object {
        var sharedInstance: PropertyHolder? = null

        /**
         * Uses defStyleRes 0 and keeps the TypedArray in secondary; recycleAttributes releases it
         * once reading is done.
         */
        fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray, i: Int): PropertyHolder {
            val obtainStyledAttributes = context.obtainStyledAttributes(set, attrs, i, 0)
            return PropertyHolder(context, obtainStyledAttributes)
        }
    }

    /**
     * For a set attribute with a non-zero resource id, AppUtils.loadColorStateList is tried first.
     * If that returns null, or the value is unset or not a resource, the TypedArray's own
     * getColorStateList answers.
     */
    fun getColorStateList(i: Int): ColorStateList? {
        val typedArray = this.secondary as TypedArray
        if (!typedArray.hasValue(i)) return typedArray.getColorStateList(i)

        typedArray.getResourceId(i, 0).takeIf { it != 0 }?.let { resourceId ->
            AppUtils.loadColorStateList(resourceId, this.primary as Context)?.let {
                return it
            }
        }

        return typedArray.getColorStateList(i)
    }

    /**
     * Same order as getColorStateList, except that a non-zero resource id returns the result of
     * o_2.d0 directly, with no fallback.
     */
    fun getDrawable(i: Int): Drawable? {
        val typedArray = this.secondary as TypedArray
        if (!typedArray.hasValue(i)) return typedArray.getDrawable(i)

        typedArray.getResourceId(i, 0).takeIf { it != 0 }?.let { resourceId ->
            return o_2.d0(this.primary as Context, resourceId)
        }
        return typedArray.getDrawable(i)
    }

    /**
     * Returns null for an unset attribute or a zero resource id. Otherwise it asks the shared
     * CommonCache resource manager while holding the cache's lock, so concurrent callers take
     * turns.
     */
    fun getCachedDrawable(i: Int): Drawable? {
        if (!(this.secondary as TypedArray).hasValue(i)) return null

        (this.secondary as TypedArray).getResourceId(i, 0).takeIf { it != 0 }?.let { resourceId ->
            val cache = CommonCache.instance()
            val context = this.primary as Context
            val drawable = synchronized(cache) {
                cache.resourceManager.getDrawable(context, resourceId, true)
            }
            return drawable
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the Context is restricted. i2 and the
     * callback pass straight to FontResolver.getFont.
     */
    fun loadFont(i: Int, i2: Int, callback: FontCallback?): Typeface? {
        val resourceId = (this.secondary as TypedArray).getResourceId(i, 0)
        if (resourceId == 0) return null

        // The TypedValue is created on first use and reused by later calls, which puts it into
        // tertiary.
        if (this.tertiary == null) {
            this.tertiary = TypedValue()
        }
        val typedValue = this.tertiary as TypedValue
        val context = this.primary as Context

        return if (!context.isRestricted) {
            FontResolver.getFont(context, resourceId, typedValue, i2, callback, true, false)
        } else {
            null
        }
    }

    /**
     * Looks up one SystemIdInfo row by work_spec_id, binding position 1 to null or the given
     * string. With no matching row the result stays null.
     */
    fun getSystemIdInfo(str: String?): SystemIdInfo? {
        val query = RoomSQLiteQuery.g(
            1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        )
        if (str == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, str)
        }

        val db = this.primary as WorkDatabase_Impl
        // This is Room's guard against running this blocking query inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction()
        var systemIdInfo: SystemIdInfo? = null
        val cursor = db.query(query, null)

        try {
            // Throws if the cursor lacks either column; the finally block still closes the cursor
            // and releases the query.
            val workSpecIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "system_id")

            // Only the first row is read.
            if (cursor.moveToFirst()) {
                systemIdInfo = SystemIdInfo(
                    cursor.getString(workSpecIdIndex),
                    cursor.getInt(systemIdIndex)
                )
            }
        } finally {
            cursor.close()
            query.release()
        }
        return systemIdInfo
    }

    /**
     * The insert runs through the adapter in secondary inside a transaction. If it throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the work back.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val db = this.primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (this.secondary as EntityInsertAdapter).insert(systemIdInfo)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun recycleAttributes() {
        (this.secondary as TypedArray).recycle()
    }

    /**
     * Uses a pooled statement from tertiary. It is acquired, bound at position 1 to null or the
     * id, run inside a transaction, and released in finally whether or not the delete succeeds.
     */
    fun deleteSystemIdInfo(str: String?) {
        val db = this.primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val acquire = (this.tertiary as ChatSqlStatement).acquire()
        if (str == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, str)
        }
        db.beginTransaction()
        try {
            acquire.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            (this.tertiary as ChatSqlStatement).release(acquire)
        }
    }

    /**
     * Returns a builder carrying the current id, spec and tag set, then prepares the holder for
     * another build. The tag HashSet is shared between the returned builder and the holder, not
     * copied.
     */
    fun buildWorkRequest(): WorkRequestBuilder {
        val id = this.primary as UUID
        val workSpec = this.secondary as WorkSpec
        @Suppress("UNCHECKED_CAST")
        val tags = this.tertiary as HashSet<String>
        val request = WorkRequestBuilder()
        request.id = id
        request.workSpec = workSpec
        request.tags = tags
        val constraints = workSpec.j
        // Expedited work may only carry network and storage constraints
        val hasUnsupportedConstraints =
            Build.VERSION.SDK_INT >= 24 && constraints.contentUriTriggers.triggers.size > 0 ||
                constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle

        val currentSpec = this.secondary as WorkSpec
        // Both checks run only when the spec's q flag is set. Because && binds tighter than ||,
        // content URI triggers count only from API 24, while battery, charging and idle
        // requirements count on any version.
        if (currentSpec.q) {
            if (hasUnsupportedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            // A g above zero also throws when q is set.
            if (currentSpec.g > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }

        // A fresh id and a copy of the spec so the builder can be reused
        this.primary = UUID.randomUUID()
        val original = this.secondary as WorkSpec
        val newWorkSpec = WorkSpec()
        newWorkSpec.b = WorkInfo.State.ENQUEUED
        newWorkSpec.f = WorkData.EMPTY
        newWorkSpec.e = WorkData.EMPTY
        newWorkSpec.j = WorkConstraints.NONE
        newWorkSpec.l = BackoffPolicy.EXPONENTIAL
        newWorkSpec.m = 30000L
        newWorkSpec.p = -1L
        newWorkSpec.r = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        newWorkSpec.a = original.a
        newWorkSpec.c = original.c
        newWorkSpec.b = original.b
        newWorkSpec.d = original.d
        // New WorkData objects are built from the old ones instead of reusing the same objects.
        newWorkSpec.e = WorkData(original.e)
        newWorkSpec.f = WorkData(original.f)
        newWorkSpec.g = original.g
        newWorkSpec.h = original.h
        newWorkSpec.i = original.i
        val constraints1 = original.j
        // The constraints also get a new WorkConstraints object, but contentUriTriggers is
        // assigned by reference from the old constraints.
        val constraints2 = WorkConstraints(0)
        constraints2.requiredNetworkType = NetworkType.NOT_REQUIRED
        constraints2.triggerContentUpdateDelay = -1L
        constraints2.triggerMaxContentDelay = -1L
        constraints2.contentUriTriggers = UriTriggers()
        constraints2.requiresCharging = constraints1.requiresCharging
        constraints2.requiresDeviceIdle = constraints1.requiresDeviceIdle
        constraints2.requiredNetworkType = constraints1.requiredNetworkType
        constraints2.requiresBatteryNotLow = constraints1.requiresBatteryNotLow
        constraints2.requiresStorageNotLow = constraints1.requiresStorageNotLow
        constraints2.contentUriTriggers = constraints1.contentUriTriggers
        newWorkSpec.j = constraints2
        newWorkSpec.k = original.k
        newWorkSpec.l = original.l
        newWorkSpec.m = original.m
        newWorkSpec.n = original.n
        newWorkSpec.o = original.o
        newWorkSpec.p = original.p
        newWorkSpec.q = original.q
        newWorkSpec.r = original.r
        this.secondary = newWorkSpec
        // The copy's a is set only after the swap. The returned request therefore keeps the old id
        // and spec, while the next build uses the new ones.
        newWorkSpec.a = (this.primary as UUID).toString()

        return request
    }


    /**
     * The generic constructor fills all three slots; each other constructor sets up a single role.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * tertiary stays null here until loadFont fills it.
     */
    constructor(context: Context, typedArray: TypedArray) {
        this.primary = context
        this.secondary = typedArray
    }

    /**
     * primary holds the scope. The outer and inner shadows become ShadowProperties in secondary
     * and tertiary, which shadowView and innerShadowView read back. A null style passes null
     * shadows through.
     */
    constructor(shadowStyle: ShadowStyle?, actionHandler: StateResolver, scope: TaskScope) {
        this.primary = scope
        this.secondary = ShadowProperties(shadowStyle?.shadow, actionHandler, scope)
        this.tertiary = ShadowProperties(shadowStyle?.innerShadow, actionHandler, scope)
    }

    /**
     * Builds new work for clazz: a random id, a spec built from the id string and class name, and
     * a tag set seeded with the class name. OverwritingInputMerger's class name is stored in the
     * spec's d.
     */
    constructor(clazz: Class<*>) {
        val tags = HashSet<String>()
        this.tertiary = tags
        this.primary = UUID.randomUUID()
        this.secondary = WorkSpec((this.primary as UUID).toString(), clazz.name)
        tags.add(clazz.name)
        (this.secondary as WorkSpec).d = OverwritingInputMerger::class.java.name
    }

    /**
     * Leaves all slots null; callers fill the public slots directly or through setBackendName.
     */
    constructor() {}


    /**
     * These interface views only cast the slots. direction and secondaryState both read secondary,
     * and scrollData expects a ScrollPropertyState in tertiary.
     */
    override val direction: ParamValue
        get() = this.secondary as ParamValue

    override val primaryState: ParamValue
        get() = this.primary as ParamValue

    override val secondaryState: ParamValue
        get() = this.secondary as ParamValue

    override val tertiaryState: ParamValue
        get() = this.tertiary as ParamValue

    override val scrollData: ScrollData
        get() = this.tertiary as ScrollPropertyState


    /**
     * Requires primary as backendName and tertiary as priority; secondary may be null. Each
     * missing name is appended with a leading space, so with both unset the message is "Missing
     * required properties: backendName priority".
     */
    fun build(): CreateTicketPayload {
        var str = if (this.primary == null) " backendName" else ""
        if (this.tertiary == null) {
            str += " priority"
        }
        if (str.isEmpty()) {
            return CreateTicketPayload(
                this.primary as String,
                this.secondary as ByteArray?,
                this.tertiary as Priority
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Rejects null here, so build's backendName check can only fail when the name was never set.
     */
    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = str
    }

    /**
     * Removes the provider held in tertiary from the list stored under the key in secondary. The
     * list is taken out of the map and put back only if entries remain, so removing the last
     * provider drops the key. An unknown key does nothing.
     */
    fun removeListener() {
        val registry =
            (this.primary as SavableStateRegistry)
        val key = this.secondary as String
        @Suppress("UNCHECKED_CAST")
        val list =
            (registry.providers as MutableMap<String, MutableList<Any?>>).remove(key)
        list?.remove(this.tertiary as Function0<*>?)
        if (list != null && list.size != 0) {
            @Suppress("UNCHECKED_CAST")
            (registry.providers as MutableMap<String, MutableList<Any?>>).put(key, list)
        }
    }

    /**
     * Hands the runnable to the TaskExecutor in primary.
     */
    fun executeOnBackground(runnable: Runnable?) {
        (this.primary as TaskExecutor).execute(runnable)
    }


    /**
     * Does nothing; shadow data comes from the ShadowProperties built in the constructor.
     */
    override fun applyShadow(property: ZPShadowProperty) {}

    override val shadowView: ShadowState
        get() = this.secondary as ShadowProperties

    override fun applyInnerShadow(property: ZPShadowProperty) {}

    override val innerShadowView: ShadowState
        get() = this.tertiary as ShadowProperties

    /**
     * Each callback maps to a slot: onFinish to secondary, onSuccess to tertiary and onCancel to
     * primary.
     */
    override fun onFinish() {
        (this.secondary as ActionCallback).invoke()
    }

    override fun onSuccess() {
        (this.tertiary as ActionCallback).invoke()
    }

    override fun onCancel() {
        (this.primary as ActionCallback).invoke()
    }
}
