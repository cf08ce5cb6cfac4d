/*
 * Theme choices: follow the system setting, or force light or dark.
 */
package com.zoho.desk.asap.common.utils

enum class ZDPThemeType {
    SYSTEM,
    LIGHT,
    DARK
}
