/*
 * Five case constants, from Upper and Lower to Title and None.
 */
package com.google.relay.compose

internal enum class Case { Upper, Lower, Capitalized, Title, None }
