/*
 * Invoking it casts useCase.isBusy to t0_2 and calls m with null and a static index param.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.bm.usecases.ChatUseCase
import P8.t0_2

class IndexSendLambda(
    private val useCase: ChatUseCase,
    private val index: Int
) {
    suspend operator fun invoke() {
        (useCase.isBusy as t0_2).m(null, inputParam(ZPScope.Static, index))
    }
}
