package com.google.relay.compose

/**
 * A when over this enum is exhaustive with these two branches.
 */
internal enum class LayoutOrientation {
  /** Layout a [RelayContainer] horizontally, with the children side-by-side. */
  Horizontal,
  /** Layout a [RelayContainer] vertically, with the children stacked. */
  Vertical
}
