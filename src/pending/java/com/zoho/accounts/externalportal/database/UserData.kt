package com.zoho.accounts.externalportal.database

import k5.b_2

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class UserData(

    @b_2("ZUID")
    val zuid: String = "",

    @b_2("Email")
    val email: String = "",

    @b_2("Display_Name")
    val displayName: String = "",

    @b_2("First_Name")
    val firstName: String = "",

    @b_2("Last_Name")
    val lastName: String = ""

)
