package com.google.relay.compose

/**
 * Two modes per dimension; there is no fixed-size value here.
 */
internal enum class SizeMode {
  /** Intrinsic size of child based on the content. */
  Wrap,
  /** Size of the parent in the given dimension. */
  Expand
}
