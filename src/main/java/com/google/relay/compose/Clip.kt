/*
 * Three clip constants, Circle, Oval and None, with no other members.
 */
package com.google.relay.compose

internal enum class Clip { Circle, Oval, None }
