package com.google.relay.compose

/**
 * Box has no counterpart in RelayContainerArrangement, which has only Row and Column.
 */
internal enum class ScopeType {
  /** Refer to parent as row parent. */
  Row,
  /** Refer to parent as column parent. */
  Column,
  /** Refer to parent as box parent. */
  Box
}
