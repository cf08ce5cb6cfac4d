package activity

import i.a_2

/**
 * Keeps a contract and its result callback together as one registration.
 */
class LaunchRegistration(
    @JvmField val contract: a_2<*, *>,
    @JvmField val callback: ResultCallback
)
