/*
 * A labelled parameter whose value, name and scope stay changeable after creation.
 */
package app.logic

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope

class ParamBinding(
    val label: String?,
    var value: TypedValue?,
    var paramName: String?,
    var scope: ZPScope?
)
