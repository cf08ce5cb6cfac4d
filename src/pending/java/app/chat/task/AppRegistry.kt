package app.chat.task

object AppRegistry {

    private val apps = LinkedHashMap<String, AppManager>()

    /**
     * Returns null for any appId without an entry.
     */
    fun findApp(appId: String): AppManager? = apps[appId]

}
