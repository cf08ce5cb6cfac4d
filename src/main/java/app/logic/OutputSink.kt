package app.logic

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope

class OutputSink(
    val label: String?,
    var value: TypedValue?,
    var name: String?,
    var scope: ZPScope?
)
