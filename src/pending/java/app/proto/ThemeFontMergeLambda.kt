/*
 * Routes one two-argument suspend call to unrelated jobs chosen by branch, casting the untyped
 * receiver and arguments to that branch's types. Branch 0 returns a merged font map, branch 1
 * returns one of two LoadedPage values, and the rest dispatch a nested view action and return
 * Unit.
 */
package app.proto

import W.f0_2
import androidx.paging.LoadType
import app.cardlist.ListScreenModel
import app.cardlist.ListScreenSource
import app.flow2.SectionedListController
import app.viewaction.Binding
import app.viewaction.NestedViewAction
import paging.LoadedPage
import paging.PageBoundaryChecker

/**
 * Suspend lambda whose behaviour is selected by [branch].
 */
class ThemeFontMergeLambda(
    private val receiver: Any,
    private val branch: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(param1: Any?, param2: Any?): Any? {
        // Any value other than 0, 1, 3 or 4, including 2, takes the ListScreenSource branch;
        // argument types that do not match the chosen branch throw ClassCastException at the
        // casts.
        return when (branch) {

            // 0 — ChatMessageManager: merges font overrides into the theme's fonts
            0 -> {
                val baseThemeName = param1 as String
                val fontOverrides = param2 as Map<String, String>
                val receiver = receiverAs<ChatMessageManager>()

                // A theme with no entry yields an empty result whatever the overrides hold.
                val existingFonts =
                    receiver.forgottenList[baseThemeName]
                        ?: emptyMap()

                // Edits a copy, leaving the stored map for the theme unchanged, and the filled
                // copy is the branch's result.
                existingFonts.toMutableMap().apply {
                    for ((key, value) in fontOverrides) {
                        // Only existing keys change: overrides {a, z} over fonts {a, b} update a,
                        // keep b and drop z.
                        this[key]?.let {
                            this[key] = it.copy(value)
                        }
                    }
                }
            }

            // 1 — LoadType: picks the preferred LoadedPage
            1 -> {
                val current = param1 as LoadedPage
                val next = param2 as LoadedPage
                val loadType = receiver as LoadType

                // A newer next always wins, and equal generations defer to the boundary check with
                // loadType, e.g. current generation 3 and next generation 2 keeps current.
                val shouldUseNext =
                    next.generation > current.generation ||
                            (next.generation >= current.generation &&
                                    PageBoundaryChecker.shouldPrefer(next.boundary, current.boundary, loadType))

                if (shouldUseNext) next else current
            }

            // 3 — ListScreenModel: nested binding dispatch
            3 -> {
                val viewAction = param1 as NestedViewAction
                val binding = param2 as Binding
                val receiver = receiverAs<ListScreenModel>()

                receiver.controller().dispatchViewAction(
                    viewAction.sectionIndex,
                    viewAction.itemIndex,
                    binding
                )

                Unit
            }

            // 4 — f0_2 holding a SectionedListController: delegates binding
            4 -> {
                val viewAction = param1 as NestedViewAction
                val binding = param2 as Binding
                val state =
                    receiverAs<f0_2<SectionedListController>>()

                state.value.dispatchViewAction(
                    viewAction.sectionIndex,
                    viewAction.itemIndex,
                    binding
                )

                Unit
            }

            // DEFAULT — ListScreenSource
            else -> {
                val viewAction = param1 as NestedViewAction
                val binding = param2 as Binding
                val receiver = receiverAs<ListScreenSource>()

                receiver.controller().dispatchViewAction(
                    viewAction.sectionIndex,
                    viewAction.itemIndex,
                    binding
                )

                Unit
            }
        }
    }

    /**
     * A receiver of the wrong type is not caught here but fails with ClassCastException where the
     * result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> receiverAs(): T = receiver as T
}
