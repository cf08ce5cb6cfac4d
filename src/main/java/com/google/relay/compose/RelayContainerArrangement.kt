package com.google.relay.compose

/**
 * Separate from LayoutOrientation, though both have a row-like and a column-like value.
 */
internal enum class RelayContainerArrangement {
  /** Arrange [RelayContainer]s in a row. */
  Row,
  /** Arrange [RelayContainer]s in a column. */
  Column
}
