/*
 * Process-wide map from app id to AppManager; unknown ids give null.
 */
package app.chat.task

object AppRegistry {

    val instances = LinkedHashMap<String, AppManager>()

    fun findApp(appId: String): AppManager? = instances[appId]

}
