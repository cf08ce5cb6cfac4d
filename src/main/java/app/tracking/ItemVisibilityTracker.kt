package app.tracking

import app.flow2.ListItemRecord

/** Follows a list row once it is drawn (a card list's composeCardItem hands it each card's row). */
fun interface ItemVisibilityTracker {
    suspend fun track(item: ListItemRecord)
}
