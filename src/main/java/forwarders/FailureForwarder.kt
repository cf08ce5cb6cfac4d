package forwarders

import com.zoho.desk.asap.api.ZDPortalException

/**
 * Hands a failure on to the caller's failure action unchanged (CommunityAPIRepo's create-topic
 * category load, kind 6).
 */
class FailureForwarder(
    private val kind: Int,
    private val onFailure: (ZDPortalException) -> Unit
) : (ZDPortalException) -> Unit {

    override fun invoke(error: ZDPortalException) {
        onFailure.invoke(error)
    }
}
