/*
 * Converts a ZPSwitchConditionAction, a ZPExpression condition under tag 1 and an actionKey string
 * under tag 2, to and from the protobuf wire format. encodedSize, both encode methods and decode
 * agree on one rule for defaults: a null condition and an empty actionKey are left out on write
 * and come back as null and "" on read.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.businessLogic.ZPSwitchConditionAction
import kotlin.reflect.KClass
import okio.ByteString

class SwitchConditionActionAdapter(encoding: FieldEncoding, kClass: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: ZPSwitchConditionAction?, sourceFile: String?) : ProtoAdapter<ZPSwitchConditionAction>(encoding, kClass, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ZPSwitchConditionAction): Int {
        var size = value.unknownFields.size
        if(value.condition != null){
            size += ZPExpression.ADAPTER.encodedSizeWithTag(1, value.condition)
        }
        // An empty actionKey is not written, so decode cannot tell "" from a missing key; both
        // read back as "".
        if(value.actionKey != ""){
            size += STRING.encodedSizeWithTag(2, value.actionKey)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPSwitchConditionAction) {
        if(value.condition != null){
            ZPExpression.ADAPTER.encodeWithTag(writer, 1, value.condition)
        }
        if(value.actionKey != ""){
            STRING.encodeWithTag(writer, 2, value.actionKey)
        }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: ZPSwitchConditionAction) {
        // unknownFields first, then tag 2, then tag 1, so the finished bytes read tag 1, tag 2,
        // unknown fields.
        writer.writeBytes(value.unknownFields)
        if(value.actionKey != ""){
            STRING.encodeWithTag(writer, 2, value.actionKey)
        }
        if(value.condition != null){
            ZPExpression.ADAPTER.encodeWithTag(writer, 1, value.condition)
        }
    }

    /**
     * Fields may arrive in any order; each assignment is tied to its tag, not to its position.
     */
    override fun decode(reader: ProtoReader): ZPSwitchConditionAction {
        var condition: ZPExpression? = null
        var actionKey: String = ""
        val unknownFields = reader.beginMessage()
        while(true) {
            val tag = reader.nextTag()
            when(tag) {
                -1 -> break
                1 -> condition = ZPExpression.ADAPTER.decode(reader)
                2 -> actionKey = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPSwitchConditionAction(condition,actionKey,reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Only condition is redacted; actionKey is copied as it is.
     */
    override fun redact(value: ZPSwitchConditionAction): ZPSwitchConditionAction = value.copy(condition = value.condition?.let { ZPExpression.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
}
