/*
 * Adapts ParamUtils.completeMethodActionDetailsLog to a two-argument function type: the eight
 * values fixed at construction are passed first, in declaration order, and each call appends its
 * key and TypedValue. The Ref holders and the list are kept by reference, so changes made to them
 * elsewhere are seen at call time.
 */
package app.action2

import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.TypedValue
import kotlin.jvm.internal.Ref

// (String, TypedValue) -> Unit reference to completeMethodActionDetailsLog, bound to the captured execution state.
class SystemMethodLogCallback(
    private val countryIso: Long?,
    private val networkOperator: Long?,
    private val simCountryIso: Long?,
    private val utcOffset: Ref.ObjectRef<*>,
    private val isDiskFull: ArrayList<*>,
    private val orgId: ZPSystemMethod,
    private val countryCode: Ref.ObjectRef<*>,
    private val timezone: Ref.ObjectRef<*>,
) : (String, TypedValue) -> Unit {
    override fun invoke(key: String, value: TypedValue) {
        ParamUtils.completeMethodActionDetailsLog(
            countryIso,
            networkOperator,
            simCountryIso,
            utcOffset,
            isDiskFull,
            orgId,
            countryCode,
            timezone,
            key,
            value,
        )
    }
}
