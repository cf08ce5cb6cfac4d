package com.zoho.accounts.externalportal.database

/**
 * The user is required; the token table is null when the user has no token row. Equality compares
 * both together.
 */
data class UserWithToken(
	@JvmField val user: User,
	@JvmField val tokenTable: TokenTable?,
)
