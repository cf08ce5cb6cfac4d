/*
 * Three border alignment constants: Inside, Center and Outside, nothing else.
 */
package com.google.relay.compose

internal enum class BorderAlignment { Inside, Center, Outside }
