/*
 * One callback, backButtonTapped, that takes no arguments and returns nothing.
 */
package com.zoho.desk.asap.utils

interface ZDPHomeBackButtonListener {
    fun backButtonTapped()
}
