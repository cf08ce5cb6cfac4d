/*
 * A read-only list of three font family names in fixed order.
 */
package com.zoho.desk.asap.data

object FontFamilyNames {
    val fontNames = listOf("Zoho Puvi", "Roboto", "Lato")
}
