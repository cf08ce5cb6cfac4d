package app.action

import app.logic.OutputSink
import app.context.ActionContext
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPOutput

class OutputSetterRef(private val owner: Any, private val id: Int) {

    fun setOutput(
        outputs: MutableMap<String, TypedValue?>?, block: ZPOutput?, value: TypedValue?, out: OutputSink) {
        // Id 0 requires an ActionExecutor owner, any other id an ActionContext; a wrong owner
        // throws ClassCastException. A null block writes nothing, as in ActionExecutor.applyOutput.
        when (id) {
            0 -> (owner as ActionExecutor).applyOutput(outputs, block, value, out)
            else -> if (block != null) (owner as ActionContext).applyOutput(outputs, block, value, out)
        }
    }
}
