/*
 * Holds, per instance, one of many unrelated roles. Each constructor sets kind and fills the
 * untyped slots first, second and third, and each method casts those slots to the types its own
 * role needs, so a method only works on an instance built by the matching constructor. Roles
 * include per-thread value storage, keyset checking and primitive wrapping, chat skip and
 * socket-message handling, an emoji trie scan, paging retry and refresh, ViewModel lookup and Room
 * queries. Some roles share state across calls: the thread-value map and its lock object, the
 * pending lifecycle runnable in third, and the single-use EntryCollector inside getPrimitive.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zoho.desk.asap.api.localdata

import aead.AeadCipher
import aes.EaxKey
import aes.EaxParameters
import aes.GcmSivKey
import aes.GcmSivParameters
import aes.KeyVariant
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.paging.UiReceiver
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import animations.AnimationFactory
import animators.EffectAnimator
import animators.GradientState
import animators.GradientStyleProvider
import animators.LinearGradientState
import animators.RadialGradientState
import animators.ViewStateAnimator
import backhandling.Api33BackHandler
import backhandling.Api34BackHandler
import backhandling.BackCallbackDelegate
import bitmappool.BitmapCache
import bitmapres.BitmapHandle
import bitmaps.BitmapBytesConverter
import bytes.ByteSequence
import callbacks.HintAction
import chatsocket.ChatSocketListener
import com.bumptech.glide.load.engine.Resource
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.gson.Gson
import com.zoho.answerbot.chat.database.EntryCollector
import com.zoho.answerbot.chat.database.InsertAdapter
import com.zoho.answerbot.chat.database.SharedStatement
import com.zoho.answerbot.chat.util.ContinuationCallback
import com.zoho.bm.chat.PendingTask
import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.SessionUpdateAdapter
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.database.ZDGCSessionEntity
import com.zoho.bm.chat.util.ApiResultMapper
import com.zoho.bm.chat.util.ChatUtils
import com.zoho.bm.network.ZDASAPGCNetworkInterface
import com.zoho.bm.usecases.AttachmentUseCase
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionPair
import com.zoho.desk.asap.asap_tickets.entities.TicketOptionRecord
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.repositorys.`TicketsAPIRepo$getTicketDetails$1$onTicketDetailsCallback$ticketEntity$1`
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLocalizer
import com.zoho.desk.asap.localdata.EntrySet
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.platform.proto.ui.item.ValueAnimation
import com.zoho.desk.platform.proto.ui.item.ZPGradientStyle
import com.zoho.gc.chat.database.ChatDatabaseHelper
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZInternalUtil
import common.Helpers
import common.MainThread
import keys.KeyConfig
import dispatch.IoDispatcher
import emoji.EmojiGlyph
import emoji.EmojiMarkSpan
import emoji.GlyphChecker
import emoji.MatchCallback
import emoji.MatchState
import emoji.PresenceCallback
import emoji.TrieNode
import errors.WrappedException
import eventbus.EventFlow
import extras.CreationData
import extras.MutableCreationData
import flows.SharedFlows
import gcapi.GCApiConfig
import gcapi.GCApiResponse
import gif.GifImageDrawable
import glyphs.GlyphSupport
import network.handshake.JsonClientHolder
import app.adapter.TaggedHolder
import keyproto.EncryptedKeysetProto
import keyproto.KeysetProto
import keyset.KeysetInfoUtil
import keyset.KeysetSource
import keyset.ParsedKeyEntry
import keyset.PrimitiveRegistry
import keyset.PrimitiveWrapping
import keyset.SetEntry
import lazyinit.DeferredValue
import loadoptions.LoadOptions
import mac.MacParameters
import mac.MacVariant
import monitoring.Annotations
import org.json.JSONObject
import pagingstate.PagingAccessHint
import pagingstate.PagingHint
import pagingstate.PagingPipeline
import pagingstate.PagingPresenter
import serialization.PrimitiveRegistryHolder
import serialization.PrimitiveRegistrySnapshot
import serialization.ProtoKeySerial
import serialization.SerializationRegistry
import snapshots.VersionedState
import spans.SpanFactory
import tasks.TaskDispatchers
import tasks.TaskJob
import tasks.TaskJobs
import tasks.TaskScope
import tasks.TaskScopes
import threadlocal.ThreadValueMap
import threadlocal.ThreadValueMaps
import transcoding.GifConverter
import transcoding.ResourceConverter
import workers.QueueWorker
import crypt.CryptException
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

/**
 * Multipurpose holder: [kind] selects the role an instance plays, and [first], [second]
 * and [third] hold the state that role needs.
 */
class SessionHelper : UiReceiver,
    ResourceConverter, GradientStyleProvider {
    /**
     * Fixed at construction; toString and onProgress branch on it, and the other methods rely on
     * the caller having picked the matching constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Role-dependent slot, e.g. the keyset for kind 7, the AtomicReference of the thread-value map
     * for the thread-storage role, or the Room database for kind 0.
     */
    @JvmField
    var first: Any? = null

    /**
     * Role-dependent slot, e.g. the parsed key entries for kind 7, the lock object for thread
     * storage, or the parent snapshot for kind 6.
     */
    @JvmField
    var second: Any? = null

    /**
     * Role-dependent slot, e.g. annotations for kind 7, the main thread's value for thread
     * storage, or the captured version for kind 6.
     */
    @JvmField
    var third: Any? = null

    /**
     * Leaves all three slots null, so callers must fill whatever slots a method reads before
     * calling it; setKeySizeBytes, for example, only writes first.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /** Stores [value] for the calling thread; the main thread uses [third] directly. */
    fun setForCurrentThread(value: Any?) {
        // The main thread skips the map and the lock entirely and writes to third, which
        // getForCurrentThread reads back on that same thread.
        val id = Thread.currentThread().id
        if (id == MainThread.id) {
            third = value
        } else {
            // Locks on the plain object that the kind constructor puts in second, so concurrent
            // writers take turns; readers in getForCurrentThread do not take this lock.
            synchronized(second!!) {
                val map = (first as AtomicReference<ThreadValueMap>).get()
                // A negative index means this thread has no entry yet.
                val index = map.indexOf(id)
                val replaced: Boolean
                if (index < 0) {
                    replaced = false
                } else {
                    // An existing entry is overwritten inside the current map's values array, so
                    // no new map is published for a repeat write from the same thread.
                    map.values[index] = value
                    replaced = true
                }
                // Only a first write from a thread reaches the set call, which stores the map
                // returned by plus, now holding this id and value, in the shared reference.
                if (replaced) {
                    return
                }
                (first as AtomicReference<ThreadValueMap>).set(map.plus(value, id))
            }
        }
    }

    /**
     * Stores the AES key length in bytes in first after checking it.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySize: Int) {
        // Only 16 and 32 bytes pass; the message reports bits, so an input of 24 is rejected as
        // "Invalid key size 192".
        if (keySize != 16 && keySize != 32) {
            val message = String.format(
                "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                Integer.valueOf(keySize * 8)
            )
            throw InvalidAlgorithmParameterException(message)
        }
        // Boxed into first, replacing any earlier size.
        first = keySize
    }

    /** Marks the chat as skipped and reports the skip to the server; on failure the message is shown as an error. */
    suspend fun skipMessage(message: Message, session: ZDGCSessionEntity): Result<Unit> {
        // Marks the chat skipped and clears its status, saves it through the data store in second,
        // then calls skipChat. When the mapped result is a failure, or anything in this block
        // throws, the chat is set to ERROR, given the localized something-went-wrong label,
        // inserted again, and the error is returned as a failure Result.
        try {
            val chat = message.chat
            // A one-element JSON array naming GC_SKIPPED with value true; it is saved before the
            // network call, so it stays on the chat even when the call fails.
            chat.meta = "[{\"name\":\"GC_SKIPPED\",\"value\":\"true\"}]"
            chat.status = ""
            (second as NewChatDataStoreInterface).updateChat(chat)
            // A response that is not a GCApiResponse throws ClassCastException here, which the
            // catch below turns into the ERROR path.
            val response = skipChat(message.chat.messageId, session) as GCApiResponse
            val result = ApiResultMapper.toResult(response)
            // ApiResultMapper decides success; a success returns at once without touching the
            // message again.
            if (!result.isFailure) {
                return Result.success(Unit)
            }
            if (result.isFailure) {
                val dataStore = second as NewChatDataStoreInterface
                message.chat.status = "ERROR"
                val failedChat = message.chat
                val label = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
                failedChat.message = label
                dataStore.insertMessage(message)
                // Non-null here because the result is known to be a failure.
                val error = result.exceptionOrNull()!!
                return Result.failure(error)
            }
            return Result.success(Unit)
        } catch (e: Exception) {
            // Same recovery as the mapped-failure branch, but the caught exception becomes the
            // returned failure.
            val dataStore = second as NewChatDataStoreInterface
            message.chat.status = "ERROR"
            val chat = message.chat
            val label = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG)
            chat.message = label
            dataStore.insertMessage(message)
            return Result.failure(e)
        }
    }

    /** Fetches the auth headers through the registered token hook, then calls the skip API. */
    suspend fun skipChat(messageId: String, session: ZDGCSessionEntity): Any? {
        // Suspends until the token hook registered for this app id delivers the auth headers
        // through ContinuationCallback; with no hook the continuation is resumed by
        // Helpers.resumeDefault. The resumed value is then cast to a string map of headers.
        val headers = suspendCoroutine<Any?> { continuation ->
            val tokenHookMap = ZInternalUtil.tokenHookMap
            // The app id set by the kind 22 constructor selects the hook.
            val appId = first as String
            if (tokenHookMap.containsKey(appId)) {
                val hook = ZInternalUtil.tokenHookMap[appId]
                // The hook decides when the coroutine resumes; if it never calls back, skipChat
                // stays suspended.
                hook!!.invoke(ContinuationCallback(continuation, 3))
            } else {
                Helpers.resumeDefault(continuation)
            }
        } as HashMap<String, String>
        // Endpoint configuration from the kind 22 constructor; its api field must be a
        // ZDASAPGCNetworkInterface.
        val config = third as GCApiConfig
        val sessionId = session.sessionId
        // The request body gets six entries: sessionId, appId, integOrgId, integOrgType, messageId
        // and the fixed action "skip".
        val params = Helpers.hashMapWith("sessionId", sessionId)
        params["appId"] = config.appId as String
        params["integOrgId"] = config.orgId as String
        params["integOrgType"] = config.orgType as String
        params["messageId"] = messageId
        params["action"] = "skip"
        // Returns whatever the network interface returns; skipMessage expects it to be a
        // GCApiResponse.
        return (config.api as ZDASAPGCNetworkInterface).skipChat(params, headers)
    }

    /**
     * Sends Unit on the retry event bus stored in second by the kind 11 constructor.
     */
    override fun retry() {
        (second as EventFlow).send(Unit)
    }

    /**
     * Runs a one-parameter query against the database in first and returns the first row's column,
     * or null when there is no row or the column is SQL NULL.
     */
    fun getProfileValue(propName: String): String? {
        // The comparison uses LIKE, so % and _ inside propName act as wildcards and the first
        // matching row wins.
        val query = RoomSQLiteQuery.g(1, "SELECT propValue FROM ProfileDetails WHERE propName LIKE ?")
        query.bindString(1, propName)
        val database: RoomDatabase = first as ASAPCoreDatabase
        // Must be called outside a suspending transaction, because the query runs on the calling
        // thread.
        database.assertNotSuspendingTransaction()
        val missing: String? = null
        val cursor: Cursor = database.query(query, null)
        // The finally block closes the cursor and releases the query on every path, including
        // exceptions from reading the row.
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else missing
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Sends upload progress as JSON holding the progress value and the file's absolute path; e.g.
     * 40 for a file in first produces an object with progress 40 and that path.
     */
    fun onProgress(progress: Int) {
        when (kind) {
            // Kind 20 reports to an AttachmentUseCase in second; every other kind reports to a
            // ChatDatabaseHelper, and both receive the Message held in third.
            20 -> {
                val requestData = hashMapOf<String, Any>(
                    "progress" to progress,
                    "path" to (first as File).absolutePath
                )
                // Gson serializes the map, so the key order in the JSON follows the HashMap, not
                // the order written here.
                val json = Gson().toJson(requestData)
                (second as AttachmentUseCase).onUploadProgress(third as Message, json)
                return
            }
            else -> {
                val requestData = hashMapOf<String, Any>(
                    "progress" to progress,
                    "path" to (first as File).absolutePath
                )
                val json = Gson().toJson(requestData)
                (second as ChatDatabaseHelper).onUploadProgress(third as Message, json)
                return
            }
        }
    }

    /**
     * Inserts the whole list through the adapter in second inside one transaction on the database
     * in first, so either all rows commit or none do.
     */
    fun insertAll(list: ArrayList<*>) {
        val database: RoomDatabase = first as ASAPCoreDatabase
        database.assertNotSuspendingTransaction()
        // Must follow the suspending-transaction check; the transaction is always closed by the
        // finally block.
        database.beginTransaction()
        try {
            (second as InsertAdapter).insert(list)
            // Reached only when insert does not throw; without it endTransaction rolls the inserts
            // back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the gradient chosen by the kind 29 constructor, which is null when the style had
     * neither a linear nor a radial gradient.
     */
    override fun getGradientStyle(): GradientState? {
        return third as GradientState?
    }

    /**
     * Needs parameters in first, key material in second and an optional id requirement in third; a
     * missing parameters object or key material throws the "Cannot build" error.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): EaxKey {
        // A null or absent parameters object falls through to the final throw.
        val parameters = first as EaxParameters?
        if (parameters != null) {
            val keyMaterial = second as com.google.android.gms.internal.location.b_2?
            if (keyMaterial != null) {
                // The material's byte length must equal the parameters' key size, e.g. 32-byte
                // parameters with 16 bytes of material throw "Key size mismatch".
                val length = (keyMaterial.b as ByteSequence).array.size
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.EAX_NO_PREFIX
                val variant = parameters.variant
                // The id requirement must exist exactly when the variant is not EAX_NO_PREFIX;
                // each of the two mismatches has its own message.
                if (variant != noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // Computes the output prefix: empty for no prefix, otherwise five big-endian bytes
                // made of a 0 marker (crunchy) or a 1 marker (tink) and the id, e.g. tink with id
                // 1 gives 01 00 00 00 01.
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == KeyVariant.EAX_CRUNCHY) {
                    // ByteBuffer writes big-endian by default, so the id's most significant byte
                    // follows the marker byte.
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt((third as Int).toInt()).array())
                } else {
                    if (variant != KeyVariant.EAX_TINK) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (first as EaxParameters).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt((third as Int).toInt()).array())
                }
                return EaxKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Same checks and prefix steps as buildEaxKey, applied to GcmSivParameters and the SIV
     * variants.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmSivKey(): GcmSivKey {
        val parameters = first as GcmSivParameters?
        if (parameters != null) {
            val keyMaterial = second as com.google.android.gms.internal.location.b_2?
            if (keyMaterial != null) {
                val length = (keyMaterial.b as ByteSequence).array.size
                // e.g. 16-byte parameters with 32 bytes of material throw "Key size mismatch".
                if (parameters.keySizeBytes != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = KeyVariant.SIV_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // SIV_NO_PREFIX gives an empty prefix, SIV_CRUNCHY marker 0 plus the id, SIV_TINK
                // marker 1 plus the id; any other variant throws IllegalStateException.
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == KeyVariant.SIV_CRUNCHY) {
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt((third as Int).toInt()).array())
                } else {
                    if (variant != KeyVariant.SIV_TINK) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (first as GcmSivParameters).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt((third as Int).toInt()).array())
                }
                return GcmSivKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Requires key size in first, tag size in second and variant in third, checked in that order,
     * so with all three missing the error is "key size not set".
     */
    @Throws(GeneralSecurityException::class)
    fun buildMacParameters(): MacParameters {
        // The elvis throw also covers a first that holds null.
        val keySize = first as Int? ?: throw GeneralSecurityException("key size not set")
        if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if ((third as MacVariant?) == null) {
            throw GeneralSecurityException("variant not set")
        }
        return MacParameters(keySize, second as Int, third as MacVariant)
    }

    /**
     * Forwards the viewport hint to the ChatDatabaseHelper in the pipeline's hint holder; only a
     * PagingAccessHint is passed as the access hint, while the original hint always travels inside
     * the HintAction.
     */
    override fun accessHint(viewportHint: PagingHint) {
        val holder = (first as PagingPipeline).hintHolder
        // Any other PagingHint subtype becomes null here.
        val accessHint = if (viewportHint is PagingAccessHint) viewportHint else null
        val action = HintAction(viewportHint, 14)
        (holder.value as ChatDatabaseHelper).dispatchHint(accessHint, action)
    }

    /**
     * Chooses a converter by drawable type: bitmap drawables go through the bitmap pool and byte
     * converter, GIF drawables through the GIF converter, and any other drawable yields null.
     */
    override fun convert(resource: Resource<*>, options: LoadOptions): Resource<*>? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Wraps the bitmap in a handle tied to the pool in first before the converter in
            // second turns it into bytes.
            val bitmapResource = BitmapHandle.obtain(first as BitmapCache, bitmap)
            return (second as BitmapBytesConverter).convert(bitmapResource, options)
        }
        // The original resource, not the drawable, is handed to the GIF converter in third.
        if (drawable is GifImageDrawable) {
            return (third as GifConverter).convert(resource, options)
        }
        // Null tells the caller that no conversion applies.
        return null
    }

    /** Returns the value stored for the calling thread, or null when none is stored. */
    fun getForCurrentThread(): Any? {
        // Reads without taking the lock; a thread sees its own latest write because writes from
        // one thread always run on that thread.
        val id = Thread.currentThread().id
        val value: Any?
        if (id == MainThread.id) {
            value = third
        } else {
            // The map is read once from the reference, so the lookup uses one consistent map.
            val map = (first as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(id)
            value = if (index >= 0) map.values[index] else null
        }
        return value
    }

    /**
     * Whatever the exception, runs the no-argument callback held in first.
     */
    override fun onException(exception: ZDPortalException) {
        when (kind) {
            else -> {
                (first as () -> Unit).invoke()
                return
            }
        }
    }


    /**
     * Validates the keyset in first, builds an EntrySet from its enabled keys and wraps it with
     * the registered wrapper for primitiveClass. Two passes over the keys are needed: the first
     * rejects a malformed keyset before any primitive is created, the second creates primitives.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(primitiveClass: Class<*>): Any? {
        var inputClass: Class<*>? = null
        // A GeneralSecurityException here is swallowed, so an unknown class and a lookup failure
        // both end in "No wrapper found".
        try {
            inputClass = PrimitiveRegistryHolder.GLOBAL.inputPrimitiveClass(primitiveClass)
        } catch (e: GeneralSecurityException) {
        }
        if (inputClass == null) {
            val message = "No wrapper found for " + primitiveClass.name
            throw GeneralSecurityException(message)
        }
        val keyset = first as KeysetProto
        val primaryKeyId = keyset.primaryKeyId
        // Counters for the validation pass: enabled keys seen, whether the primary appeared, and
        // whether every enabled key is public asymmetric material.
        var enabledCount = 0
        var hasPrimary = false
        var allPublic = true
        // Keys that are not ENABLED are skipped entirely, so they may lack key data or carry an
        // unknown prefix.
        for (key in keyset.keyList) {
            if (key.status != KeyStatusType.ENABLED) {
                continue
            }
            if (!key.hasKeyData()) {
                val message = String.format("key %d has no key data", Integer.valueOf(key.keyId))
                throw GeneralSecurityException(message)
            }
            if (key.outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                val message = String.format("key %d has unknown prefix", Integer.valueOf(key.keyId))
                throw GeneralSecurityException(message)
            }
            if (key.status == KeyStatusType.UNKNOWN_STATUS) {
                val message = String.format("key %d has unknown status", Integer.valueOf(key.keyId))
                throw GeneralSecurityException(message)
            }
            // The primary id may match at most one enabled key; two enabled keys with the
            // primary's id throw.
            if (key.keyId == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            // One enabled symmetric or private key makes allPublic false.
            if (key.keyData.keyMaterialType != KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledCount++
        }
        // e.g. a keyset whose keys are all DISABLED fails here.
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A keyset without a primary is accepted only when every enabled key is public, e.g. two
        // enabled public keys whose ids both differ from primaryKeyId still pass.
        if (!hasPrimary && !allPublic) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        // A fresh collector still holds its entries map; the check guards against a collector that
        // has already been built.
        val builder = EntryCollector(inputClass)
        if ((builder.entries as ConcurrentHashMap<*, *>?) == null) {
            throw IllegalStateException("setAnnotations cannot be called after build")
        }
        // Uses the annotations from third, which the kind 7 constructor sets to Annotations.EMPTY.
        builder.annotations = third as Annotations
        // Iterates by index so that entries[i] from second lines up with keyset.getKey(i);
        // fromKeyset adds one entry per key in keyList order, using null for keys it could not
        // parse.
        for (i in 0 until keyset.keyCount) {
            val key = keyset.getKey(i)
            if (key.status.equals(KeyStatusType.ENABLED)) {
                var legacyPrimitive: Any?
                try {
                    val keyData = key.keyData
                    // The legacy primitive is created from the raw type URL and value; only the
                    // two "no key manager" and "not supported" messages are tolerated and turn
                    // into null, every other failure propagates.
                    legacyPrimitive = PrimitiveRegistry.getPrimitive(keyData.typeUrl, keyData.value, inputClass)
                } catch (e: GeneralSecurityException) {
                    // Matching is done on message text, so an exception with a null message throws
                    // NullPointerException here.
                    if (!e.message!!.contains("No key manager found for key type ")
                        && !e.message!!.contains(" not supported by key manager of type ")
                    ) {
                        throw e
                    }
                    legacyPrimitive = null
                }
                val entries = second as List<ParsedKeyEntry?>
                var fullPrimitive: Any?
                if (entries[i] != null) {
                    val parsedKey = entries[i]!!.key
                    try {
                        fullPrimitive = PrimitiveRegistry.getFullPrimitive(parsedKey, inputClass)
                    } catch (e: GeneralSecurityException) {
                        fullPrimitive = null
                    }
                } else {
                    fullPrimitive = null
                }
                // Marks the entry whose id equals the primary id as primary.
                if (key.keyId == keyset.primaryKeyId) {
                    builder.add(fullPrimitive, legacyPrimitive, key, true)
                } else {
                    builder.add(fullPrimitive, legacyPrimitive, key, false)
                }
            }
        }
        // Reads the collected entries; the line after the EntrySet is built nulls them, so a
        // second build of the same collector throws here.
        val builtEntries = builder.entries as ConcurrentHashMap<*, *>?
            ?: throw IllegalStateException("build cannot be called twice")
        val primary = builder.primary as SetEntry?
        val annotations = builder.annotations as Annotations?
        val builtClass = builder.primitiveClass as Class<*>
        val primitiveSet = EntrySet(builtEntries, primary, annotations, builtClass)
        // Clearing entries makes the collector single-use.
        builder.entries = null
        // The wrapper is looked up in the registry's current snapshot, not in the class lookup
        // done at the start.
        val wrappers = (PrimitiveRegistryHolder.GLOBAL.snapshot.get() as PrimitiveRegistrySnapshot).wrappers
        if (!wrappers.containsKey(primitiveClass)) {
            val message = Helpers.withClassName(primitiveClass, "No wrapper found for ")
            throw GeneralSecurityException(message)
        }
        val wrapper = wrappers[primitiveClass] as PrimitiveWrapping
        // The wrapper's input class must equal the class the set was built for, compared in both
        // directions.
        if (!builtClass.equals(wrapper.inputClass()) || !wrapper.inputClass().equals(builtClass)) {
            throw GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
        }
        // The returned object is whatever the wrapper builds from the primitive set.
        return wrapper.wrap(primitiveSet)
    }

    /**
     * Emits TRUE on the refresh events of the presenter held in third by the kind 11 constructor.
     */
    override fun refresh() {
        val refresh = java.lang.Boolean.TRUE
        (third as PagingPresenter).refreshEvents.send(refresh)
    }

    /**
     * Returns the ViewModel under key from the store in first if it is already an instance of
     * modelClass; otherwise creates one with the factory in second and stores it under key,
     * replacing any entry of another class.
     */
    fun getViewModel(key: String, modelClass: KClass<*>): ViewModel {
        val store = first as ViewModelStore
        val viewModel = store.get(key)
        // isInstance is false for a missing entry, so null and a wrong class both lead to
        // creation.
        val isInstance = modelClass.isInstance(viewModel)
        val factory = second as ViewModelProvider.Factory
        if (isInstance) {
            // Factories implementing OnRequeryFactory are told each time an existing instance is
            // reused.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as ViewModel
        }
        // Copies the extras in third and adds the key under VIEW_MODEL_KEY, leaving the stored
        // extras unchanged for later calls.
        val extras: CreationData = MutableCreationData(third as CreationData)
        extras.map[viewmodelkeys.ViewModelKeyHolder.VIEW_MODEL_KEY] = key
        var created: ViewModel
        // Tries the KClass overload first, then the Class-with-extras overload, then the plain
        // Class overload, each time on AbstractMethodError from a factory that lacks the newer
        // method.
        try {
            created = factory.create(modelClass as KClass<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            try {
                created = factory.create((modelClass as KClass<ViewModel>).java, extras)
            } catch (e2: AbstractMethodError) {
                created = factory.create((modelClass as KClass<ViewModel>).java)
            }
        }
        // Storing after creation means the next call with the same key and class reuses this
        // instance.
        store.put(key, created)
        return created
    }

    /** Checks once per glyph whether the paint can draw it and caches the answer in its flags. */
    fun hasGlyph(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Bits 1 and 2 of flags cache the answer: 0 means unchecked, 1 means the paint cannot draw
        // the glyph, 2 means it can; bit 4 is carried over unchanged.
        var index = start
        // The paint is only consulted on the first call for a glyph; later calls return straight
        // from the cached bits.
        if ((glyph.flags and 3) == 0) {
            val checker = third as GlyphChecker
            val metadata = glyph.metadata()
            val offset = metadata.offsetOf(8)
            if (offset != 0) {
                (metadata.buffer as ByteBuffer).getShort(offset + metadata.position)
            }
            // A per-thread StringBuilder is created once and cleared before each use, so the text
            // copy needs no new allocation.
            val builderCache = GlyphChecker.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            // Copies the characters from start up to, but not including, end.
            while (index < end) {
                builder.append(text[index])
                index++
            }
            // Asks whether the GlyphChecker's paint can draw the copied sequence.
            val paint = checker.paint
            val sequence = builder.toString()
            val drawable = GlyphSupport.hasGlyph(paint, sequence)
            val otherFlags = glyph.flags and 4
            // e.g. flags 4 and a drawable sequence give 6, which then returns true; flags 0 and no
            // glyph give 1, which returns false.
            glyph.flags = if (drawable) otherFlags or 2 else otherFlags or 1
        }
        // True only when the cached bits equal 2.
        return (glyph.flags and 3) == 2
    }

    /**
     * Kind 7 prints the KeysetInfoUtil summary of its keyset; every other kind uses the default
     * object string.
     */
    override fun toString(): String {
        return when (kind) {
            7 -> KeysetInfoUtil.getKeysetInfo(first as KeysetProto).toString()
            else -> super.toString()
        }
    }


    /** True when the tracked version moved on since this snapshot, here or in a parent. */
    fun hasChanged(): Boolean {
        // Compares by identity with the version captured at construction, so an equal but new
        // version object still counts as a change. When unchanged here, the answer comes from the
        // parent chain, e.g. an unchanged child of a changed parent returns true.
        if ((first as VersionedState).version === third) {
            val parent = second as SessionHelper?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Handles a socket payload for the listener in first: only a Hashtable whose type is "imTalk"
     * and whose appId matches the listener's is processed. The session in second gets the
     * payload's session status and is saved in a transaction, then the parsed message, if any,
     * goes to the callback in third.
     */
    fun onCustomMessage(msg: Any) {
        val listener = first as ChatSocketListener
        // Set for every payload, including ones that fail the type or app id check below.
        listener.received = true
        val isTable = msg is Hashtable<*, *>
        var message: Message? = null
        val hashtable: Hashtable<*, *>?
        if (isTable) {
            hashtable = msg as Hashtable<*, *>
        } else {
            hashtable = null
        }
        // The app id is compared as text, so a non-string appId matches when its toString equals
        // the listener's id.
        if (hashtable != null && hashtable.containsKey("type") && hashtable["type"] == "imTalk"
            && hashtable["appId"].toString().equals(listener.appId as String)
        ) {
            val messageValue = hashtable["message"]
            val messageTable: Hashtable<*, *>?
            if (messageValue is Hashtable<*, *>) {
                messageTable = messageValue
            } else {
                messageTable = null
            }
            val sessionValue: Any?
            if (messageTable != null) {
                sessionValue = messageTable["session"]
            } else {
                sessionValue = null
            }
            val sessionTable: Hashtable<*, *>?
            if (sessionValue is Hashtable<*, *>) {
                sessionTable = sessionValue
            } else {
                sessionTable = null
            }
            // The status is read from message, then session, inside the payload; each level must
            // itself be a Hashtable.
            val status = (if (sessionTable != null) sessionTable["status"] else null).toString()
            val session = second as ZDGCSessionEntity
            session.status = status
            // The DAO is reached through the listener's session store, and its database must be a
            // ZDGCDatabase.
            val sessionDao = (listener.sessionStore as androidx.profileinstaller.e_2).b as SessionDao
            (sessionDao.database as ZDGCDatabase).assertNotSuspendingTransaction()
            val database: RoomDatabase = sessionDao.database as ZDGCDatabase
            // The session update is committed only if the adapter does not throw; otherwise
            // endTransaction rolls it back.
            database.beginTransaction()
            try {
                (sessionDao.sessionAdapter as SessionUpdateAdapter).update(session)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            // Logs the whole payload table.
            Logger.checkAndLogMessage("112233 onCustomMessage $hashtable")
            val sessionId = session.sessionId
            // A Hashtable message is parsed directly; any other Map is copied into a new Hashtable
            // first, since parseMessage takes a Hashtable.
            if (hashtable.containsKey("message") && hashtable["message"] is Hashtable<*, *>) {
                val table = hashtable["message"] as Hashtable<*, *>?
                message = ChatUtils.parseMessage(table!!, sessionId, hashtable["appId"].toString())
            } else if (hashtable.containsKey("message") && hashtable["message"] is Map<*, *>) {
                // Reached only when the message is a Map but not a Hashtable.
                val value = hashtable["message"]
                val map = value as Map<String, Any>
                val table = Hashtable(map)
                message = ChatUtils.parseMessage(table, sessionId, hashtable["appId"].toString())
            }
            // A payload with no parseable message still updates the session but calls back
            // nothing.
            if (message != null) {
                (third as (Message) -> Unit).invoke(message)
            }
        }
    }

    /** Runs any pending dispatch, then posts the new event ahead of everything else. */
    fun postDispatch(event: Lifecycle.Event) {
        // A runnable from the previous call, if any, is in third; running it here makes the
        // earlier event dispatch before the new one is queued.
        val pending = third as androidx.lifecycle.l0_2?
        if (pending != null) {
            pending.run()
        }
        // Builds the runnable from the dispatcher object in first and the new event.
        val runnable = androidx.lifecycle.l0_2(first as androidx.lifecycle.D_2, event)
        // Remembered so the next postDispatch can run it first.
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /** Walks the text code point by code point and reports every emoji sequence found in the trie. */
    fun process(
        text: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        replaceAll: Boolean,
        callback: MatchCallback
    ): Any? {
        // Each call starts a fresh walk at the trie root held by the ChatDatabaseHelper in second.
        val state = MatchState((second as ChatDatabaseHelper).root as TrieNode)
        var index = start
        var codePoint = Character.codePointAt(text, index)
        var keepGoing = true
        // found counts reported matches and is checked against maxEmojis; keepGoing turns false
        // when the callback asks to stop.
        var found = 0
        outer@ while (true) {
            val matchStart = index
            // The inner loop stops at end, after maxEmojis matches, or once the callback returned
            // false; matchStart marks where the current candidate began.
            while (index < end && found < maxEmojis && keepGoing) {
                val children = state.current.children
                val node: TrieNode?
                if (children == null) {
                    node = null
                } else {
                    node = children.get(codePoint) as TrieNode?
                }
                val action: Int
                // State 2 means a trie walk is in progress. Otherwise a code point with no child
                // ends the attempt (action 1), and one with a child starts a walk at depth 1
                // (action 2).
                if (state.state != 2) {
                    if (node == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.current = node
                        state.depth = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.current = node
                    state.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // Code point 65038 during a walk abandons the candidate; code point 65039 is
                    // consumed without moving in the trie (action 2).
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.current
                    if (current.glyph != null) {
                        // A single code point only counts when state.isEmojiStyle() is true.
                        if (state.depth == 1) {
                            if (!state.isEmojiStyle()) {
                                state.reset()
                                action = 1
                            } else {
                                // The matched node is kept before reset clears the walk state.
                                state.matched = state.current
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.matched = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    // The walk state is left unchanged and the scan just moves past this code
                    // point.
                    action = 2
                }
                // Stored for state.isEmojiStyle(), which runs after the following code point.
                state.lastCodePoint = codePoint
                // Action 3 reports the match and restarts at index; action 2 moves to the next
                // code point; action 1 falls through to the restart below.
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Unless replaceAll is set, a sequence the paint can already draw is
                        // skipped without being reported or counted.
                        if (!replaceAll && hasGlyph(text, matchStart, index, state.matched!!.glyph!!)) {
                            continue@outer
                        }
                        // The callback's return value decides whether scanning goes on; the new
                        // candidate starts at index, the code point that ended the match.
                        keepGoing = callback.onMatch(text, matchStart, index, state.matched!!.glyph!!)
                        found++
                        continue@outer
                    }
                    // Steps over one code point, two chars for a surrogate pair, and reads the
                    // next one only while still inside the range.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(text, index)
                    }
                    continue
                }
                // After a failed candidate the scan resumes one code point after where that
                // candidate began, e.g. a candidate starting at 3 with a one-char code point
                // resumes at 4.
                index = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(text, index)
                }
                continue@outer
            }
            // A walk still open when the range ends is reported under the same glyph, depth and
            // limit rules; unlike the loop, this report does not add to found.
            if (state.state == 2 && state.current.glyph != null && (state.depth > 1 || state.isEmojiStyle())
                && found < maxEmojis && keepGoing
                && (replaceAll || !hasGlyph(text, matchStart, index, state.current.glyph!!))
            ) {
                callback.onMatch(text, matchStart, index, state.current.glyph!!)
            }
            // The callback builds the returned value.
            return callback.result()
        }
    }

    /**
     * Generic constructor for roles that have no dedicated constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 22, the chat-skip role: app id, chat data store and API config.
     */
    constructor(appId: String, newChatDataStore: NewChatDataStoreInterface, config: GCApiConfig) {
        kind = 22
        first = appId
        second = newChatDataStore
        third = config
    }

    /**
     * Kind 28: enter animator in first, exit animator in second, change animator in third; each is
     * null when the matching part of the animation, or the change spec, is absent.
     */
    constructor(animation: ValueAnimation, getStateVariable: (String) -> Any?, coroutineScope: TaskScope) {
        kind = 28
        val enter = animation.enter
        var changeAnimator: EntryCollector? = null
        // The enter and exit animators share the same state lookup and scope.
        first = if (enter != null) EffectAnimator(enter, getStateVariable, coroutineScope) else null
        val exit = animation.exit
        second = if (exit != null) EffectAnimator(exit, getStateVariable, coroutineScope) else null
        val onChange = animation.onChange
        if (onChange != null) {
            val spec = onChange.spec
            if (spec != null) {
                changeAnimator = AnimationFactory.createChangeAnimator(spec, getStateVariable, coroutineScope)
            }
        }
        third = changeAnimator
    }

    /**
     * Kind 29: keeps the state lookup and scope, and puts the chosen gradient in third for
     * getGradientStyle.
     */
    constructor(style: ZPGradientStyle?, getStateVariable: (String) -> Any?, coroutineScope: TaskScope) {
        kind = 29
        first = getStateVariable
        second = coroutineScope
        val linearGradient = style?.linearGradient
        val gradient: Any?
        if (style != null && linearGradient != null) {
            // A linear gradient wins when both are present; the radial one is only used when the
            // linear one is missing.
            gradient = LinearGradientState(linearGradient, getStateVariable, coroutineScope)
        } else if (style != null) {
            val radialGradient = style.radialGradient
            if (radialGradient != null) {
                gradient = RadialGradientState(radialGradient, getStateVariable)
            } else {
                gradient = null
            }
        } else {
            gradient = null
        }
        third = gradient
    }

    /**
     * Kind 21, the socket-message role used by onCustomMessage.
     */
    constructor(listener: ChatSocketListener, session: ZDGCSessionEntity, onMessage: (Message) -> Unit) {
        kind = 21
        first = listener
        second = session
        third = onMessage
    }

    /**
     * Kind 16, the lifecycle dispatch role used by postDispatch.
     */
    constructor(owner: androidx.lifecycle.E_2) {
        kind = 16
        first = androidx.lifecycle.D_2(owner)
        // The no-argument Handler binds to the Looper of the constructing thread, so this must run
        // on a thread that has one.
        second = Handler()
    }


    /**
     * Kind 5, the ViewModel lookup role used by getViewModel.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationData) {
        kind = 5
        first = store
        second = factory
        third = extras
    }

    /**
     * Kind 0, the database role used by getProfileValue and insertAll; both helpers receive the
     * same database instance.
     */
    constructor(database: ASAPCoreDatabase_Impl) {
        kind = 0
        first = database
        // The numeric argument selects the adapter's role, as kind does here.
        second = InsertAdapter(database, 3)
        third = SharedStatement(database, 4)
    }

    /**
     * Kind 12 gets an ordered set, an ordered map and UTF-8; any other kind becomes thread-value
     * storage.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                first = LinkedHashSet<Any?>()
                second = LinkedHashMap<Any?, Any?>()
                third = Charsets.UTF_8
                return
            }
            else -> {
                // An empty map behind an AtomicReference, plus a private lock object in second, as
                // setForCurrentThread expects.
                first = AtomicReference(ThreadValueMaps.EMPTY)
                second = Any()
                return
            }
        }
    }

    /**
     * Kind 1: picks the back handler for API 34 or higher, else API 33, and leaves first null
     * below 33.
     */
    constructor(delegate: BackCallbackDelegate, view: View) {
        kind = 1
        val sdk = Build.VERSION.SDK_INT
        // Callers of first must handle null on API levels below 33.
        first = if (sdk >= 34) Api34BackHandler() else if (sdk >= 33) Api33BackHandler() else null
        second = delegate
        third = view
    }

    /**
     * Kind 15: the view, a lazily built value and a state animator for that view.
     */
    constructor(view: View) {
        kind = 15
        first = view
        // LazyThreadSafetyMode.NONE does no locking, so the value must only be read from one
        // thread.
        second = lazy(LazyThreadSafetyMode.NONE, DeferredValue(this, 25))
        third = ViewStateAnimator(view)
    }

    /**
     * Kind 19, the task queue: a shared flow in first, failed tasks in second, and a worker scope
     * in third.
     */
    constructor(parentJob: TaskJob) {
        kind = 19
        first = SharedFlows.create(0, Int.MAX_VALUE)
        second = ArrayList<PendingTask>()
        val dispatcher: IoDispatcher = TaskDispatchers.io
        // The scope combines the IO dispatcher, the caller's parent job and a supervisor job.
        val scope = TaskScopes.create(dispatcher + parentJob + TaskJobs.supervisor())
        third = scope
        // The worker starts inside the constructor, so it runs from the moment the queue exists.
        TaskJobs.launch(scope, block = QueueWorker(this, null, 8))
    }

    /**
     * Kind 3, the emoji scanner: the span factory in first, the trie holder in second and the
     * glyph checker in third.
     */
    constructor(helper: ChatDatabaseHelper, spanFactory: SpanFactory, glyphChecker: GlyphChecker, codePointSequences: Set<IntArray>) {
        kind = 3
        first = spanFactory
        second = helper
        third = glyphChecker
        // Slots are set before this loop because process reads the trie from second and hasGlyph
        // reads the checker from third.
        if (!codePointSequences.isEmpty()) {
            for (codePoints in codePointSequences) {
                val sequence = String(codePoints, 0, codePoints.size)
                val presenceCallback = PresenceCallback(sequence, 0)
                // Each sequence is scanned over its full length with at most one match and
                // replaceAll true, so glyph support is not checked.
                process(sequence, 0, sequence.length, 1, true, presenceCallback)
            }
        }
    }

    /**
     * Kind 6: captures the state's current version in third, which hasChanged later compares by
     * identity.
     */
    constructor(state: VersionedState, parent: SessionHelper?) {
        kind = 6
        first = state
        second = parent
        // Read once here; later changes to the state do not update it.
        third = state.version
    }

    /**
     * Kind 11, the paging role: the pipeline for accessHint, the retry bus for retry and the
     * presenter for refresh.
     */
    constructor(presenter: PagingPresenter, pipeline: PagingPipeline, retryEventBus: EventFlow) {
        kind = 11
        third = presenter
        first = pipeline
        second = retryEventBus
    }

    /**
     * Kind 18 stores the job in first, the callback in second and the engine in third.
     */
    constructor(
        engine: com.bumptech.glide.load.engine.r_2,
        callback: com.bumptech.glide.request.i_2,
        job: com.bumptech.glide.load.engine.v_2
    ) {
        kind = 18
        third = engine
        second = callback
        first = job
    }

    /**
     * Kind 7, the keyset role used by getPrimitive and toString; entries must be index-aligned
     * with the keyset's keys.
     */
    constructor(keyset: KeysetProto, entries: List<ParsedKeyEntry?>) {
        kind = 7
        first = keyset
        second = entries
        // Starts with empty annotations, which getPrimitive passes to the collector.
        third = Annotations.EMPTY
    }

    /**
     * Factories for the keyset role, a task-runner step for the kind 19 queue and an emoji-delete
     * key handler.
     */
    companion object {
        /** Runs a queued task; a task that fails is put back on the pending list. */
        @JvmStatic
        suspend fun runTask(queue: SessionHelper, task: PendingTask) {
            // A task that throws an Exception is appended to the queue's pending list in second,
            // so it can be retried; Errors are not caught.
            try {
                (task.block as suspend () -> Any?).invoke()
            } catch (e: Exception) {
                (queue.second as ArrayList<PendingTask>).add(task)
            }
        }

        /**
         * Reads an encrypted keyset, decrypts it with masterKey and builds a kind 7 instance
         * through fromKeyset.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun readEncrypted(reader: KeysetSource, masterKey: AeadCipher): SessionHelper {
            // Decryption uses empty associated data, so the keyset must have been encrypted with
            // empty associated data too.
            val associatedData = ByteArray(0)
            val input = reader.input as ByteArrayInputStream
            // The input stream is closed whether parsing succeeds or fails.
            val encryptedKeyset = try {
                EncryptedKeysetProto.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry())
            } finally {
                input.close()
            }
            // An empty ciphertext is rejected before any decryption is attempted.
            if (encryptedKeyset.encryptedKeyset.size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            // Decryption errors propagate as thrown; only protobuf parse errors become the
            // "corrupted key material" message.
            val keyset = try {
                val parsed = KeysetProto.parseFrom(
                    masterKey.decrypt(encryptedKeyset.encryptedKeyset.toByteArray(), associatedData),
                    ExtensionRegistryLite.getEmptyRegistry()
                )
                // A keyset that decrypts to zero keys is rejected as empty.
                if (parsed.keyCount <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
                parsed
            } catch (e: InvalidProtocolBufferException) {
                // The original parse exception is not attached to the new one.
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // fromKeyset also rejects an empty keyset and builds the index-aligned entry list.
            return fromKeyset(keyset)
        }

        /** Deletes a whole emoji span when the cursor sits at or inside it. */
        @JvmStatic
        fun handleDelete(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key held down leaves the key event to the default handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            // Only a collapsed caret is handled; a missing selection, -1 on either end, or a range
            // selection returns false.
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Spans touching the caret position are checked in the order getSpans returns them.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiMarkSpan::class.java)
                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // For a span covering 3 to 5: backspace at 5 or forward delete at 3
                        // removes it, a caret at 4 removes it in either direction, and backspace
                        // at 3 leaves it alone.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                            || selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            // Deletes the whole span range and reports the key as handled.
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Builds the index-aligned list of parsed keys that getPrimitive expects and wraps it with
         * the keyset in a kind 7 instance.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: KeysetProto): SessionHelper {
            // Zero keys throw before any parsing.
            if (keyset.keyCount <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyCount = keyset.keyCount
            val entries = ArrayList<ParsedKeyEntry?>(keyCount)
            for (key in keyset.keyList) {
                val keyId = key.keyId
                // RAW keys carry no id requirement; every other prefix type uses the key's own id.
                val idRequirement: Int? = if (key.outputPrefixType == OutputPrefixType.RAW) null else Integer.valueOf(keyId)
                // A failure to create the serialization aborts the whole keyset with a
                // WrappedException.
                val serialization = try {
                    ProtoKeySerial.create(
                        key.keyData.typeUrl, key.keyData.value, key.keyData.keyMaterialType,
                        key.outputPrefixType, idRequirement
                    )
                } catch (e: GeneralSecurityException) {
                    // The cause is kept inside the wrapper.
                    throw WrappedException(6, "Creating a protokey serialization failed", e)
                }
                try {
                    // A key that fails to parse, or has a status other than the three accepted
                    // ones, gets a null entry instead of failing the keyset.
                    val parsedKey = SerializationRegistry.GLOBAL.parseKey(serialization)
                    // The status is checked after parsing, so a key with an unknown status still
                    // goes through the parser first.
                    when (key.status) {
                        KeyStatusType.ENABLED, KeyStatusType.DISABLED, KeyStatusType.DESTROYED -> {
                            entries.add(ParsedKeyEntry(parsedKey))
                            continue
                        }
                        else -> throw GeneralSecurityException("Unknown key status")
                    }
                } catch (e: GeneralSecurityException) {
                    // The null placeholder keeps each later entry at the same index as its key.
                    entries.add(null)
                }
            }
            // Wrapped as unmodifiable before being stored in second, so getPrimitive's index
            // lookups see the list exactly as built here.
            val unmodifiableEntries = Collections.unmodifiableList(entries)
            return SessionHelper(keyset, unmodifiableEntries)
        }
    }
}
