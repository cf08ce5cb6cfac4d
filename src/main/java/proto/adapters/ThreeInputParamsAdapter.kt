/*
 * Converts a ReduceList message to and from the wire format with Wire. It carries three optional
 * input params, list, initial and reducer, under fields 1, 2 and 3. All three share the
 * ZPInputParam adapter, so only the tag number tells them apart. Swapping tags in one method but
 * not the others would move values between fields. encodedSize, both encode methods and decode
 * follow the same tag map, and redact clears the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ThreeInputParamsAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ReduceList?,
    sourceFile: String?
) : ProtoAdapter<ReduceList>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    /**
     * Each non-null param adds a key, a length prefix and a body. Three params with 4-byte bodies
     * give 3 × (1 + 1 + 4) = 18, plus any unknown bytes.
     */
    override fun encodedSize(value: ReduceList): Int {
        var size = value.unknownFields.size
        if (value.list != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
        }
        if (value.initial != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.initial)
        }
        if (value.reducer != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.reducer)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: ReduceList) {
        if (value.list != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        }
        if (value.initial != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.initial)
        }
        if (value.reducer != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.reducer)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ReduceList) {
        // Written first because the reverse writer prepends, so these bytes end up after fields 1
        // to 3 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.reducer != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.reducer)
        }
        if (value.initial != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.initial)
        }
        if (value.list != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
        }
    }

    override fun decode(reader: ProtoReader): ReduceList {
        var list: ZPInputParam? = null
        var initial: ZPInputParam? = null
        var reducer: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // A repeated tag overwrites the earlier value rather than merging with it.
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                2 -> initial = ZPInputParam.ADAPTER.decode(reader)
                3 -> reducer = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ReduceList(
            list = list,
            initial = initial,
            reducer = reducer,
            unknownFields = unknownFields
        )
    }

    /**
     * Builds a new ReduceList instead of copying value, so the result holds only the fields named
     * here. Each non-null param goes through its adapter's redact, and a null param stays null.
     */
    override fun redact(value: ReduceList): ReduceList = ReduceList(
        list = value.list?.let(ZPInputParam.ADAPTER::redact),
        initial = value.initial?.let(ZPInputParam.ADAPTER::redact),
        reducer = value.reducer?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
    )
}
