/*
 * Two scroll anchor constants, Start and End, with no behaviour.
 */
package com.google.relay.compose

internal enum class ScrollAnchor {
  Start,
  End
}
