/*
 * Wraps pager screen data. screenId is empty and arguments is an empty list when the data is null,
 * and each argument is bound through the stored function, cast to a ValueVariable-to-ParamValue
 * provider.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.ui.item.ZPPager
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable

class ScreenArgumentsHolder(data: ZPPager.ZPScreenData?, function: (Any?) -> Any?) {

    @JvmField
    val function: (Any?) -> Any? = function

    @JvmField
    val screenId: String = data?.screenId ?: ""

    @JvmField
    val arguments: List<ArgumentBinding> =
        data?.arguments?.map { argument -> ArgumentBinding(argument, this.function as (ValueVariable) -> ParamValue) } ?: emptyList()
}
