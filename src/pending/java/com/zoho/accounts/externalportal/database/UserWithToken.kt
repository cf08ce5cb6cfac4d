package com.zoho.accounts.externalportal.database

/**
 * Both parts are required, and equality compares the user and the token table together.
 */
data class UserWithToken(
	val user: User,
	val tokenTable: TokenTable,
)
