/*
 * A labelled output slot whose value, name and scope can be set after construction.
 */
package app.logic

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope

class OutputSink(
    val label: String?,
    var value: TypedValue? = null,
    var name: String? = null,
    var scope: ZPScope? = null
)
