package app.action2

import app.chat.handlers.ComposeSwitchLambda
import com.zoho.desk.platform.proto.type.ZPInputParam

/**
 * Function reference to executeSystemMethod's resolveParam, bound to an owner and its parameter list.
 */
internal class TtsParamResolver(
    private val owner: ComposeSwitchLambda,
    private val params: ArrayList<ZPInputParam>,
    private val defaultModelName: Int
) : (ZPInputParam) -> Any? {

    /**
     * Resolves one parameter against the bound owner and its full parameter list through
     * ParamUtils.
     */
    override fun invoke(param: ZPInputParam): Any? =
        ParamUtils.resolveParam(owner, params, param)
}
