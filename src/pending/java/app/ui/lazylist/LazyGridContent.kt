/*
 * Lays out the list's sections in a lazy grid with a fixed column count. It uses the grid state,
 * reorder flag and card index passed in by the enclosing BoxWithConstraints content. Each call
 * first folds its four parameters into Compose's changed bits and skips when none differ.
 * Otherwise it counts all section items, derives the row count, builds remembered collection info
 * for the modifier's semantics and resolves padding, spacing, reverse and scroll settings. Both
 * variants pass these to a grid call with their own item content, and only variant 0 hands the
 * card index and changed bits to its items.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.screen.compose.ComposeUtils
import insets.InsetUtils
import kotlin.jvm.internal.Lambda
import listmodel.GridListData
import screen.ListViewData
import app.screen.ScreenSizeModifier

/**
 * Content of ZPLazyGridList: lays out the grid sections with a fixed column count.
 * Variant 0 uses the grid with index-aware items, any other variant the simple one.
 */
class LazyGridContent(
    private val gridData: GridListData,
    private val modifier: Modifier,
    private val listData: ListViewData,
    private val variant: Int,
) : Lambda<Unit>(6), Function6<BoxWithConstraintsScope, LazyGridState, Boolean, Int, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        gridDragState: LazyGridState,
        canReorder: Boolean,
        cardIndex: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        when (variant) {
            0 -> {
                var changed = changedFlags
                // Each parameter has a 3-bit slot: 0xE, 0x70, 0x380 and 0x1C00. A blank slot is
                // filled by comparing with the last composition, and the higher code (4, 32, 256,
                // 2048) means changed.
                if (changedFlags and 0xE == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (changedFlags and 0x70 == 0) {
                    changed = changed or if (composer.changed(gridDragState)) 32 else 16
                }
                if (changedFlags and 0x380 == 0) {
                    changed = changed or if (composer.changed(canReorder)) 256 else 128
                }
                if (changedFlags and 0x1C00 == 0) {
                    changed = changed or if (composer.changed(cardIndex)) 2048 else 1024
                }
                // Skip when none of the parameters changed
                if ((changed and 0xB6DB) == 9362 && composer.skipping) {
                    // Reached only when the masked bits equal 9362, which is 2+16+128+1024+8192,
                    // the 'same' code in each of five slots, with bit 0 clear.
                    composer.skipToGroupEnd()
                } else {
                    val noOfColumns = ComposeUtils.rememberResolvedInt(gridData.layout.columns, 1, composer, 0x30, 0)
                    val indexChanged = composer.changed(cardIndex as Any)
                    // The item total lives in a composition slot. It is recounted only on first
                    // composition, when the slot reads Composer.Empty, or when cardIndex differs
                    // from the previous composition.
                    var totalItems = composer.rememberedValue()
                    if (indexChanged || totalItems === Composer.Empty) {
                        var sum = 0
                        // Sums getSectionItemCount over every section index; with no sections the
                        // total stays 0.
                        for (section in 0 until gridData.sections.sections.size) {
                            sum += gridData.sections.getSectionItemCount(section)
                        }
                        totalItems = sum
                        composer.updateRememberedValue(totalItems)
                    }
                    // Ceiling division: 10 items in 3 columns gives (10 + 2) / 3 = 4 rows, and 0
                    // items gives 0 rows.
                    val noOfRows = ((totalItems as Number).toInt() + noOfColumns - 1) / noOfColumns
                    val sizedModifier = modifier.composed(NoInspectorInfo, ScreenSizeModifier.INSTANCE)
                    // The collection info is rebuilt only when the row or column count differs
                    // from the last composition, so the remembered object is reused otherwise.
                    val infoChanged = composer.changed(noOfRows as Any) or composer.changed(noOfColumns as Any)
                    var collectionInfo = composer.rememberedValue()
                    if (infoChanged || collectionInfo === Composer.Empty) {
                        // Here rows come first, columns second and 1 last.
                        collectionInfo = GridCollectionInfo(noOfRows, noOfColumns, 1)
                        composer.updateRememberedValue(collectionInfo)
                    }
                    val layoutModifier = sizedModifier.semantics(false, collectionInfo as GridCollectionInfo)
                    val cells = GridCells.Fixed(noOfColumns)
                    // Padding comes from the layout's list inset; line and item spacing are
                    // resolved to floats and turned into dp spacedBy arrangements.
                    val contentPadding = InsetUtils.rememberPaddingValues(gridData.layout.listInset, composer)
                    val lineArrangement = Arrangement.spacedBy(
                        ComposeUtils.rememberResolvedFloat(gridData.layout.lineSpacing, 0.0f, composer, 0, 1).dp
                    )
                    val itemArrangement = Arrangement.spacedBy(
                        ComposeUtils.rememberResolvedFloat(gridData.layout.itemSpacing, 0.0f, composer, 0, 1).dp
                    )
                    // The grid receives the cells, the modifier with semantics, the grid state,
                    // padding, reverse flag, line then item arrangement, and scroll flag. (changed
                    // shl 3) and 0x380 moves gridDragState's bits from 0x70 into the third slot,
                    // matching its third position; for example, 32 becomes 256.
                    com.google.common.reflect.a_2.c(
                        cells,
                        layoutModifier,
                        gridDragState,
                        contentPadding,
                        ComposeUtils.rememberResolvedBool(gridData.layout.reverse, false, composer, 0, 1),
                        lineArrangement,
                        itemArrangement,
                        null,
                        ComposeUtils.rememberResolvedBool(gridData.layout.scroll.enabled, true, composer, 0x30, 0),
                        GridItems(gridData, noOfColumns, canReorder, cardIndex, changed, boxScope, listData),
                        composer,
                        (changed shl 3) and 0x380,
                        128,
                    )
                }
            }
            else -> {
                // Same change-bit folding and skip test as variant 0.
                var changed = changedFlags
                if (changedFlags and 0xE == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (changedFlags and 0x70 == 0) {
                    changed = changed or if (composer.changed(gridDragState)) 32 else 16
                }
                if (changedFlags and 0x380 == 0) {
                    changed = changed or if (composer.changed(canReorder)) 256 else 128
                }
                if (changedFlags and 0x1C00 == 0) {
                    changed = changed or if (composer.changed(cardIndex)) 2048 else 1024
                }
                // Skip when none of the parameters changed
                if ((changed and 0xB6DB) == 9362 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val noOfColumns = ComposeUtils.rememberResolvedInt(gridData.layout.columns, 1, composer, 0x30, 0)
                    val indexChanged = composer.changed(cardIndex as Any)
                    var totalItems = composer.rememberedValue()
                    if (indexChanged || totalItems === Composer.Empty) {
                        var sum = 0
                        for (section in 0 until gridData.sections.sections.size) {
                            sum += gridData.sections.getSectionItemCount(section)
                        }
                        totalItems = sum
                        composer.updateRememberedValue(totalItems)
                    }
                    val noOfRows = ((totalItems as Number).toInt() + noOfColumns - 1) / noOfColumns
                    val sizedModifier = modifier.composed(NoInspectorInfo, ScreenSizeModifier.INSTANCE)
                    val infoChanged = composer.changed(noOfColumns as Any) or composer.changed(noOfRows as Any)
                    var collectionInfo = composer.rememberedValue()
                    if (infoChanged || collectionInfo === Composer.Empty) {
                        // Unlike variant 0, this branch passes columns first, rows second and 2
                        // last.
                        collectionInfo = GridCollectionInfo(noOfColumns, noOfRows, 2)
                        composer.updateRememberedValue(collectionInfo)
                    }
                    val layoutModifier = sizedModifier.semantics(false, collectionInfo as GridCollectionInfo)
                    val cells = GridCells.Fixed(noOfColumns)
                    val contentPadding = InsetUtils.rememberPaddingValues(gridData.layout.listInset, composer)
                    val lineArrangement = Arrangement.spacedBy(
                        ComposeUtils.rememberResolvedFloat(gridData.layout.lineSpacing, 0.0f, composer, 0, 1).dp
                    )
                    val itemArrangement = Arrangement.spacedBy(
                        ComposeUtils.rememberResolvedFloat(gridData.layout.itemSpacing, 0.0f, composer, 0, 1).dp
                    )
                    // Gets the item arrangement before the line arrangement, the reverse of
                    // variant 0. Its SimpleGridItems gets neither cardIndex nor the changed bits.
                    com.google.common.reflect.a_2.b(
                        cells,
                        layoutModifier,
                        gridDragState,
                        contentPadding,
                        ComposeUtils.rememberResolvedBool(gridData.layout.reverse, false, composer, 0, 1),
                        itemArrangement,
                        lineArrangement,
                        null,
                        ComposeUtils.rememberResolvedBool(gridData.layout.scroll.enabled, true, composer, 0x30, 0),
                        SimpleGridItems(gridData, noOfColumns, canReorder, boxScope, listData),
                        composer,
                        (changed shl 3) and 0x380,
                    )
                }
            }
        }
    }
}
