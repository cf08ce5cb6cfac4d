/*
 * Routes ticket, badge, user, article and guest-ticket results onto two handlers, primary and
 * secondary; which one fires depends on the event and, for exceptions only, on handlerType. Each
 * event invokes exactly one handler, once.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.asap.api.response.ASAPUsersList
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.Ticket

class CommunityResultCallback internal constructor(
    primaryHandler: Function1<*, Any?>,
    secondaryHandler: Function1<*, Any?>,
    private val handlerType: Int
) : ZDPortalCallback.TicketDetailsCallback,
    ZDPortalCallback.BadgesCallback,
    ZDPortalCallback.UsersCallback,
    ZDPortalCallback.ArticlesCallback,
    ZDPortalCallback.CreateGuestTicketCallback {
    @Suppress("UNCHECKED_CAST")
    private val primaryHandler = primaryHandler as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    private val secondaryHandler = secondaryHandler as (Any?) -> Any?

    override fun onTicketDetailsCallback(ticket: Ticket?) {

        // A found ticket goes to the secondary handler; a null ticket reaches the primary handler
        // as null.
        if (ticket != null) {
            secondaryHandler.invoke(ticket)
        } else {
            primaryHandler.invoke(null)
        }

    }

    override fun onException(exception: ZDPortalException?) {

        // Types 0, 1 and 3 send the exception to primary, and 2 and 4 send it to secondary; any
        // other type, e.g. 5, calls primary with null and drops the exception.
        when (handlerType) {
            0, 1, 3 -> {
                primaryHandler.invoke(exception)
            }

            2, 4 -> {
                secondaryHandler.invoke(exception)
            }

            else -> {
                primaryHandler.invoke(null)
            }
        }

    }

    override fun onBadgesDownloaded(badges: ASAPBadges?) {
        secondaryHandler.invoke(badges)
    }

    override fun onUsersDownloaded(usersList: ASAPUsersList) {
        // An empty user list is reported as error 104 with the message No data on the secondary
        // handler instead of as an empty result.
        if (usersList.data.isNotEmpty()) {
            primaryHandler.invoke(usersList.data)
        } else {
            secondaryHandler.invoke(ZDPortalException(104, "No data"))
        }
    }

    override fun onGuestTicketCreated(ticket: Ticket) {
        primaryHandler.invoke(ticket)
    }

    override fun onArticlesDownloaded(list: KBArticlesList?) {
        secondaryHandler.invoke(list)
    }

}
