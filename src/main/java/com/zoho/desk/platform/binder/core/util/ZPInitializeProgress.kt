/*
 * Reports the outcome of initialization; SUCCESS is its only value.
 */
package com.zoho.desk.platform.binder.core.util

public enum class ZPInitializeProgress {
    SUCCESS
}
