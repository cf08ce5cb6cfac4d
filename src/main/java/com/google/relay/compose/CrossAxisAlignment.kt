package com.google.relay.compose

/**
 * Ordinals follow declaration order, so Start is 0 and Baseline 4.
 */
internal enum class CrossAxisAlignment {
  /** Align children with their parent's border. */
  Start,
  /** Align children with the end of their parent's body. */
  End,
  /** Center children. */
  Center,
  /** Stretch children to meet the width of their parent. */
  Stretch,
  /** Align children with the parent's baseline. */
  Baseline
}
