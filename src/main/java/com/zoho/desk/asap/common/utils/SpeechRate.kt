/*
 * Lists playback speeds, each carrying its multiplier, from 0.5 to 2.
 */
package com.zoho.desk.asap.common.utils

enum class SpeechRate(var rate: Float) {
    Low(0.5f),
    Normal(1f),
    Medium(1.5f),
    Fast(2f);
}
