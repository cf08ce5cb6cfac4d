/*
 * Bundles single-argument callbacks behind one class whose kind picks what invoke does. Kind 0
 * declares a required string "type" element on a class descriptor builder. Kind 1 sets up a Json
 * builder to encode defaults with the ValueConverters serializers module. Any other kind reads the
 * sortOrder of a MethodActionLogV2. The companion holds shared prebuilt instances, one per kind.
 */
package app.action3

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.internal.Lambda

class ActionBinding(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // The empty list means the element carries no annotations, and false marks "type"
                // as not optional.
                builder.element("type", String.serializer().descriptor, emptyList(), false)
                Unit
            }
            1 -> {
                val builder = p1 as JsonBuilder
                // This matches the Json configuration ActionLogger builds for itself:
                // encodeDefaults makes properties left at their default values appear in the
                // output.
                builder.encodeDefaults = true
                builder.serializersModule = ValueConverters.serializersModule
                Unit
            }
            else -> {
                // Every kind other than 0 and 1 lands here, including kinds 2 through 27 used by
                // the companion, so all of those instances return the same sortOrder. The cast
                // throws ClassCastException when p1 is not a MethodActionLogV2.
                val log = p1 as MethodActionLogV2
                log.sortOrder
            }
        }
    }

    companion object {
        @JvmField
        val descriptorBuilder = ActionBinding(1, 0)
        @JvmField
        val jsonBuilder = ActionBinding(1, 1)
        @JvmField
        val getter2 = ActionBinding(1, 2)
        @JvmField
        val getter3 = ActionBinding(1, 3)
        @JvmField
        val getter4 = ActionBinding(1, 4)
        @JvmField
        val getter5 = ActionBinding(1, 5)
        @JvmField
        val getter6 = ActionBinding(1, 6)
        @JvmField
        val getter7 = ActionBinding(1, 7)
        @JvmField
        val getter8 = ActionBinding(1, 8)
        @JvmField
        val getter9 = ActionBinding(1, 9)
        @JvmField
        val getter10 = ActionBinding(1, 10)
        @JvmField
        val getter11 = ActionBinding(1, 11)
        @JvmField
        val getter12 = ActionBinding(1, 12)
        @JvmField
        val getter13 = ActionBinding(1, 13)
        @JvmField
        val getter14 = ActionBinding(1, 14)
        @JvmField
        val getter15 = ActionBinding(1, 15)
        @JvmField
        val getter16 = ActionBinding(1, 16)
        @JvmField
        val getter17 = ActionBinding(1, 17)
        @JvmField
        val getter18 = ActionBinding(1, 18)
        @JvmField
        val getter19 = ActionBinding(1, 19)
        @JvmField
        val getter20 = ActionBinding(1, 20)
        @JvmField
        val getter21 = ActionBinding(1, 21)
        @JvmField
        val getter22 = ActionBinding(1, 22)
        @JvmField
        val getter23 = ActionBinding(1, 23)
        @JvmField
        val getter24 = ActionBinding(1, 24)
        @JvmField
        val getter25 = ActionBinding(1, 25)
        @JvmField
        val getter26 = ActionBinding(1, 26)
        @JvmField
        val getter27 = ActionBinding(1, 27)
    }
}
