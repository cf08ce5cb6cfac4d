/*
 * Three attachment constants, Start, Center and End, and nothing more.
 */
package com.google.relay.compose

internal enum class Attachment { Start, Center, End }
