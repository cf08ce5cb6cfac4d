/*
 * Serves as a base for key managers whose three fields play different roles depending on the
 * constructor used. The factory constructor maps each primitive class to its PrimitiveFactory,
 * rejects duplicates and keeps the first factory's class in stack. The owner constructor keeps an
 * ArrayList in stack and starts current at owner. createPrimitive casts current to that factory
 * map and builds an engine chosen by the factory's kind. push, pop and clearStack cast stack to an
 * ArrayList and use it as a LIFO of earlier current values.
 */
package app.crypto.keys

import app.ui.binding.inputParam
import actions.ActionFactory
import app.ui.binding.CheckBoxActionNew
import app.ui.binding.KeyHandler
import app.ui.binding.StateBinding
import async.TaskScope
import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.D_2
import com.google.crypto.tink.shaded.protobuf.a_2
import com.google.crypto.tink.shaded.protobuf.i_2
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction
import com.zoho.desk.platform.proto.ui.item.ZPCheckboxView
import context.ActionContext
import core.KeyServices
import core.MessageAuthenticator
import engines.BlockPrf
import engines.EncryptThenMac
import engines.HashPrf
import engines.IvAead
import engines.MisuseResistantAead
import engines.NonceAead
import engines.SimpleAead
import engines.StreamAead
import engines.StreamCipher
import engines.TruncatedMac
import factory.TypeHolder
import flow.StateFlows
import macs.HashMacKeyManager
import primitives.CipherKeyManager
import primitives.EnvelopeCipher
import primitives.PrimitiveFactory
import protos.BlockMacKey
import protos.CompositeAeadKey
import protos.EnvelopeKey
import protos.ExtendedStreamAeadKey
import protos.HashMacKey
import protos.IvAeadKey
import protos.MisuseResistantKey
import protos.NonceAeadKey
import protos.RemoteKey
import protos.SealedKey
import protos.SimpleAeadKey
import protos.StreamAeadKey
import sealing.SealedCipher
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import javax.crypto.spec.SecretKeySpec

abstract class FactoryKeyManager : StateBinding {

    /**
     * owner holds either the key class or the initial value, depending on which constructor ran.
     */
    @JvmField
    val owner: Any?

    @JvmField
    var current: Any?

    @JvmField
    val stack: Any?

    constructor(keyClass: Class<*>?, vararg factories: PrimitiveFactory) {
        owner = keyClass
        val map = HashMap<Class<*>, PrimitiveFactory>()
        for (factory in factories) {
            val containsKey = map.containsKey(factory.primitiveClass)
            val primitiveClass = factory.primitiveClass
            // A second factory for an already mapped primitive class fails the whole construction
            // with IllegalArgumentException.
            if (containsKey) {
                throw IllegalArgumentException(
                    "KeyTypeManager constructed with duplicate factories for primitive " + primitiveClass.canonicalName
                )
            }
            map[primitiveClass] = factory
        }
        // With no factories, stack records Void::class.java in place of a primary primitive class.
        stack = if (factories.isNotEmpty()) factories[0].primitiveClass else Void::class.java
        // Wrapping the map as unmodifiable keeps the class-to-factory table fixed after
        // construction.
        current = Collections.unmodifiableMap(map)
    }

    constructor(owner: Any?) {
        this.owner = owner
        // A fresh empty ArrayList, so push and pop start with nothing saved.
        this.stack = ArrayList<Any?>()
        this.current = owner
    }

    @Throws(D_2::class)
    abstract fun parseKey(byteString: i_2): a_2

    abstract fun setKeyVersion(keyVersion: Int, typePosition: Int)

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: a_2)

    abstract fun getTypeUrl(): String

    abstract fun setField(fieldId: Int, value: Any?)

    abstract fun setValue(typePosition: Int, value: Any?)

    abstract fun getKeyData(): TypeHolder

    abstract fun getKeyMaterialType(): KeyMaterialType

    abstract fun setParams(tag: Int, typePosition: Int, value: Int)

    abstract fun validate()

    open fun onStart() {}

    @Suppress("UNCHECKED_CAST")
    open fun pop() {
        val stack = this.stack as ArrayList<Any?>
        // An empty stack is reported through ComposerUtils.runtimeError, and the
        // NullPointerException is thrown in case that call returns.
        if (stack.isEmpty()) {
            ComposerUtils.runtimeError("empty stack")
            throw NullPointerException()
        }
        // Restores the value saved by the most recent push.
        current = stack.removeAt(stack.size - 1)
    }

    open fun clearStack() {
        (stack as ArrayList<*>).clear()
        // Resets current to owner and then runs validate on that reset state.
        current = owner
        validate()
    }

    @Suppress("UNCHECKED_CAST")
    open fun push(value: Any?) {
        (stack as ArrayList<Any?>).add(current)
        current = value
    }

    /**
     * Subclasses report not FIPS-compatible unless they override this.
     */
    open fun getFipsCompatibility(): AlgorithmFipsCompatibility = AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS

    open val currentValue: Any?
        get() = current

    @Throws(GeneralSecurityException::class)
    open fun createPrimitive(value: a_2, primitiveClass: Class<*>): Any? {
        // An unregistered primitive class yields null here and becomes an IllegalArgumentException
        // naming that class.
        val primitiveFactory = (current as Map<*, *>)[primitiveClass] as PrimitiveFactory?
            ?: throw IllegalArgumentException(
                "Requested primitive class ${primitiveClass.canonicalName} not supported."
            )
        // Each engine class is touched before use so that its static state is initialised first.
        return when (primitiveFactory.kind) {
            0 -> {
                val compositeKey = value as CompositeAeadKey
                // The composite key's cipher part goes through CipherKeyManager(1) as a
                // StreamCipher. Its MAC part goes through HashMacKeyManager, and the two are
                // joined by EncryptThenMac using the MAC params' tag size.
                val cipher = CipherKeyManager(1).createPrimitive(compositeKey.cipherKey, StreamCipher::class.java) as StreamCipher
                val mac = HashMacKeyManager().createPrimitive(compositeKey.macKey, MessageAuthenticator::class.java) as MessageAuthenticator
                val tagSize = compositeKey.macKey.params.tagSize
                EncryptThenMac(cipher, mac, tagSize)
            }

            1 -> {
                val ivKey = value as IvAeadKey
                IvAead.fipsCompatibility
                val keyValue = ivKey.keyValue.s()
                val ivSize = ivKey.params.ivSize
                // The IV size from the key params is passed along with the raw key bytes.
                IvAead(ivSize, keyValue)
            }

            2 -> {
                val nonceKey = value as NonceAeadKey
                NonceAead.fipsCompatibility
                val keyValue = nonceKey.keyValue.s()
                val nonceSize = nonceKey.params.nonceSize
                NonceAead(nonceSize, keyValue)
            }

            3 -> {
                val simpleKey = value as SimpleAeadKey
                SimpleAead.fipsCompatibility
                val keyValue = simpleKey.keyValue.s()
                SimpleAead(keyValue)
            }

            4 -> {
                val sealedKey = value as SealedKey
                SealedCipher.fipsCompatibility
                val keyValue = sealedKey.keyValue.s()
                SealedCipher(keyValue)
            }

            5 -> {
                val keyValue = (value as StreamAeadKey).keyValue.s()
                // Kinds 5 and 8 both build StreamAead, differing only in the first argument, 0
                // here and 1 for ExtendedStreamAeadKey.
                StreamAead(0, keyValue)
            }

            6 -> {
                val keyUri = (value as RemoteKey).params.keyUri
                // Remote keys hold no key bytes, so the cipher comes from whichever KeyServices
                // entry matches the key URI.
                KeyServices.forUri(keyUri).getCipher(keyUri)
            }

            7 -> {
                val envelopeKey = value as EnvelopeKey
                val kekUri = envelopeKey.params.kekUri
                val remoteCipher = KeyServices.forUri(kekUri).getCipher(kekUri)
                val dekTemplate = envelopeKey.params.dekTemplate
                // The remote cipher for the KEK URI is combined with the DEK template from the key
                // params.
                EnvelopeCipher(dekTemplate, remoteCipher)
            }

            8 -> {
                val keyValue = (value as ExtendedStreamAeadKey).keyValue.s()
                StreamAead(1, keyValue)
            }

            9 -> {
                val misuseResistantKey = value as MisuseResistantKey
                MisuseResistantAead.fipsCompatibility
                val keyValue = misuseResistantKey.keyValue.s()
                MisuseResistantAead(keyValue)
            }

            10 -> {
                val blockMacKey = value as BlockMacKey
                BlockPrf.fipsCompatibility
                val keyValue = blockMacKey.keyValue.s()
                val prf = BlockPrf(keyValue)
                val tagSize = blockMacKey.params.tagSize
                // The block PRF output is cut to the tag size from the key params.
                TruncatedMac(prf, tagSize)
            }

            else -> {
                val hashMacKey = value as HashMacKey
                val hashType = hashMacKey.params.hash
                val keyValue = hashMacKey.keyValue.s()
                // The spec is labelled "HMAC", and the concrete algorithm name is passed to
                // HashPrf separately for each hash type.
                val keySpec = SecretKeySpec(keyValue, "HMAC")
                val tagSize = hashMacKey.params.tagSize
                // Each supported hash maps to its HMAC algorithm name, truncated to tagSize. Any
                // other HashType throws GeneralSecurityException.
                when (hashType) {
                    HashType.SHA1 -> {
                        HashPrf.fipsCompatibility
                        TruncatedMac(HashPrf("HMACSHA1", keySpec), tagSize)
                    }

                    HashType.SHA224 -> {
                        HashPrf.fipsCompatibility
                        TruncatedMac(HashPrf("HMACSHA224", keySpec), tagSize)
                    }

                    HashType.SHA256 -> {
                        HashPrf.fipsCompatibility
                        TruncatedMac(HashPrf("HMACSHA256", keySpec), tagSize)
                    }

                    HashType.SHA384 -> {
                        HashPrf.fipsCompatibility
                        TruncatedMac(HashPrf("HMACSHA384", keySpec), tagSize)
                    }

                    HashType.SHA512 -> {
                        HashPrf.fipsCompatibility
                        TruncatedMac(HashPrf("HMACSHA512", keySpec), tagSize)
                    }

                    else -> throw GeneralSecurityException("unknown hash")
                }
            }
        }
    }
}
