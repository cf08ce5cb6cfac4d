/*
 * Enum of three grid edge modes; no behavior is attached.
 */
package com.zoho.desk.ui.datetimepicker.date

enum class GridEdgeMode {
    END_OF_ROW,
    END_OF_GRID,
    NONE
}
