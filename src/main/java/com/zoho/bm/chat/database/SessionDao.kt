package com.zoho.bm.chat.database

/**
 * DAO of the `sessions` and `KeyValue` tables. Its callers run their queries on [database] and
 * read one row with ZDGCSessionFetcher / ChatQueryCallable.
 */
class SessionDao(@JvmField val database: ZDGCDatabase_Impl)
