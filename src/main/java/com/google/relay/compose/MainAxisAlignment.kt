package com.google.relay.compose

/**
 * Ordinals follow declaration order, Start 0 through SpaceEvenly 5; reordering the constants
 * changes them.
 */
internal enum class MainAxisAlignment {
  /** Align children with the start edge of their parent. */
  Start,
  /** Align children with the end edge of their parent. */
  End,
  /** Center children in the center of their parent. */
  Center,
  /** Space out children such that the remaining space is evenly distributed between them. */
  SpaceBetween,
  /** Space out children so that there is equal space around them. */
  SpaceAround,
  /** Space out children so that the effective spacing between all children is the same. */
  SpaceEvenly
}
