/*
 * Holds to, cc and bcc recipient lists, an optional subject and body, and attachment entries as an
 * OS action.
 */
package app.action2

import com.zoho.platform.businesslogic.handler.data.ZPOsAction

public data class OpenMailer(
    public val toMailId: List<String>,
    public val ccMailId: List<String>,
    public val bccMailId: List<String>,
    public val subject: String?,
    public val body: String?,
    public val attachment: List<String>,
) : ZPOsAction()
