/*
 * Forwards game achievement, community user, score board and ticket creation results to two
 * handlers, routing exceptions by handlerType.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.asap.api.response.Ticket

internal class GameScoreCallback constructor(
    errorHandler: Function1<*, Any?>,
    successHandler: Function1<*, Any?>,
    private val handlerType: Int
):
    ZDPortalCallback.GameAchievementCallback,
    ZDPortalCallback.CommunityUserCallback,
    ZDPortalCallback.ScoreBoardCallback,
    ZDPortalCallback.CreateTicketCallback{
    @Suppress("UNCHECKED_CAST")
    private val errorHandler = errorHandler as (Any?) -> Any?
    @Suppress("UNCHECKED_CAST")
    private val successHandler = successHandler as (Any?) -> Any?

    override fun onException(exception: ZDPortalException) {
        // Types 0 to 2 send the exception to errorHandler; any other type passes it to
        // successHandler, which then has to accept a ZDPortalException as well as its normal
        // result.
        when(handlerType){
            0, 1, 2->{
                errorHandler.invoke(exception)
            }
            else->{
                successHandler.invoke(exception)
            }
        }
    }

    /**
     * Nullable results are passed on unchanged, so successHandler may receive null.
     */
    override fun onScoreBoardDownloaded(boards: ASAPScoreBoards?) {
        successHandler.invoke(boards)
    }

    /**
     * The created ticket goes to the handler passed first, errorHandler, so for ticket creation
     * that handler receives the result.
     */
    override fun onTicketCreated(ticket: Ticket) {
        errorHandler.invoke(ticket)
    }

    override fun onUserDownloaded(user: ASAPCommunityUser?) {
        successHandler.invoke(user)
    }

    override fun onGameAchievementDownloaded(achievement: ASAPGameAchievement?) {
        successHandler.invoke(achievement)
    }

}
