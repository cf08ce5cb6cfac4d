/*
 * Rewrites shown section names only when the stored org id equals one fixed id, replacing each one
 * that has a non-empty entry in TicketFieldConstants.labelTranslations. The result is cached as a
 * one-entry map from the layout key to the rule list, stored in layoutRulesCache under the cache
 * key. The callback gets that same list, and gets null on failure, so callers must treat null as
 * failed.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRulesList
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsRepository
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldConstants

/**
 * Layout rules of one layout: caches them in the repository under the cache key and hands them to
 * the callback.
 */
@Suppress("UNCHECKED_CAST")
internal class LayoutRulesFetchHandler(
    repository: TicketsRepository,
    layoutKey: String,
    cacheKey: String,
    onRules: Function1<*, *>
) : ZDPortalCallback.LayoutRulesCallback {

    /**
     * Repository whose prefUtil supplies the org id and whose layoutRulesCache receives the
     * result.
     */
    @JvmField
    var first: TicketsRepository = repository

    /**
     * Key of the rule list inside the cached one-entry map.
     */
    @JvmField
    var second: String = layoutKey

    /**
     * Key under which that one-entry map is stored in layoutRulesCache.
     */
    @JvmField
    var third: String = cacheKey

    @JvmField
    var fourth: Function1<*, *> = onRules

    /**
     * Reports failure by passing null to its callback.
     */
    override fun onException(exception: ZDPortalException) {
        (fourth as Function1<Any?, Any?>).invoke(null)
    }

    override fun onLayoutRulesDownloaded(layoutRulesList: LayoutRulesList) {
        val resObject = HashMap<String, ArrayList<LayoutRule>>()
        val repository = first as TicketsRepository
        // A null prefUtil gives a null org id, which skips the rewrite.
        val orgId = repository.prefUtil?.getOrgId()
        val labelMappedOrgId = 60006847101L

        // For this organisation, section names are replaced by their mapped labels.
        if (orgId != null && labelMappedOrgId == orgId) {
            val ruleIterator = layoutRulesList.data.iterator()
            while (ruleIterator.hasNext()) {
                for (fieldCondition in ruleIterator.next().fieldConditions) {
                    // Iterates over a copy so that removing from showSections inside the loop does
                    // not disturb the iteration. A translated name is appended at the end, so with
                    // showSections [A, B] and only A translated to X, the list ends as [B, X].
                    for (showSection in ArrayList(fieldCondition.actions.showSections)) {
                        val modified = TicketFieldConstants.labelTranslations[showSection] as String?
                        if (modified != null && modified.length > 0) {
                            fieldCondition.actions.showSections.remove(showSection)
                            (fieldCondition.actions.showSections as ArrayList<Any?>).add(TicketFieldConstants.labelTranslations[showSection])
                        }
                    }
                }
            }
        }

        val rules = layoutRulesList.data
        resObject[second as String] = rules
        // Replaces any earlier entry under the same cache key.
        repository.layoutRulesCache[third as String] = resObject
        (fourth as Function1<Any?, Any?>).invoke(rules)
    }
}
