/*
 * Builds topic SELECT and DELETE statements at runtime and runs them through Room's RawQuery
 * method. A category id plus optional type and label filters produce a SQL string and a matching
 * argument list in the same order. The "mostvoted" label drops the label filter, and for reads it
 * also drops the ordering.
 */
package com.zoho.desk.asap.asap_community.localdata

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zoho.desk.asap.asap_community.entities.TopicEntity

@Dao
internal abstract class DeskCommunityTopicDAO {

    // Runs a raw statement through a cursor and maps the returned rows
    @RawQuery
    abstract fun runTopicQuery(query: SupportSQLiteQuery): List<TopicEntity>

    abstract fun getTopicById(topicId: String?): TopicEntity?

    abstract fun updateTopic(topicEntity: TopicEntity)

    abstract fun insertTopics(topics: List<TopicEntity>)

    abstract fun deleteTopic(topicId: String?)

    /**
     * The "mostvoted" label is treated as no label, so every topic of the category and type is
     * deleted.
     */
    open fun deleteTopicsByCategory(categoryId: String?, type: String?, label: String?) {
        val args = arrayListOf<Any?>(categoryId)
        val query = "DELETE from DeskCommunityTopic WHERE categoryId =?" +
                buildFilterClause(type, if (label == "mostvoted") null else label, args)
        runTopicQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    /**
     * For "mostvoted" no ORDER BY is added and row order is left to SQLite. Other labels sort by
     * latestCommentTime, newest first.
     */
    open fun getTopicsByCategory(
        categoryId: String?,
        type: String?,
        label: String?
    ): List<TopicEntity> {
        val args = arrayListOf<Any?>(categoryId)
        val query = "SELECT * from DeskCommunityTopic WHERE categoryId =?" +
                (if (label == "mostvoted") buildFilterClause(type, null, args)
                else buildFilterClause(type, label, args) + " ORDER BY latestCommentTime DESC")
        return runTopicQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    companion object {
        /**
         * Arguments are appended in the same order as the "?" placeholders follow categoryId.
         * "UNREPLIEDPOSTS" ignores the label and adds no arguments. For example, type "T" with
         * label "x" gives " AND type=?  AND label=? " and appends "T", "X". Kotlin's uppercase()
         * is locale-invariant.
         */
        private fun buildFilterClause(type: String?, label: String?, args: MutableList<Any?>): String {
            return if (type == "UNREPLIEDPOSTS") {
                " AND commentCount == 0"
            } else {
                (if (type != null) {
                    args.add(type)
                    " AND type=? "
                } else "") +
                        (if (label != null) {
                            args.add(label.uppercase())
                            " AND label=? "
                        } else "")
            }
        }
    }
}
