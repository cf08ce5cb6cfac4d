/*
 * Runs one of two tasks chosen by actionCount: zero edits the key-value store's preferences and
 * returns Unit, while any other count returns the result of a call made with the app context.
 */
package app.action

import android.content.Context
import app.storage.LabelsLambda
import app.storage.LocalKeyValueStore
import app.utils.CommonUtils

internal class BackgroundTask(
    private val owner: MethodEngine,
    private val actionCount: Int
) {
    suspend fun run(): Any? {
        return when (actionCount) {
            0 -> {
                val store = (owner.executor as LocalKeyValueStore).source.store
                CommonUtils.editPreferences(store, LabelsLambda(2, null, 0))
                Unit
            }
            else -> {
                val context: Context = owner.appConfig.context
                com.squareup.wire.o_2.h(context)
            }
        }
    }
}
