/*
 * Five ways a list can be shown: default list, grid, chip, overlapping list and card.
 */
package com.zoho.platform.ui.component.list;

public enum ListViewType {
    DefaultListView,
    GridView,
    ChipView,
    OverlapListView,
    CardView
}
