package app.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.chat.task.AppRegistry
import app.screen2.DeepLinkInitializer
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen

// The deep links of a nav host's path (the navDeepLink builders are DeepLinkInitializer): the path's own pattern, and for a path
// into a drawer or bottom-bar screen, its sub-paths' patterns.
fun deepLinkRoutes(appId: String, path: NavigationPath): ArrayList<NavDeepLink> = ArrayList<NavDeepLink>().apply {
  if (!path.deepLinkUriPattern.isBlank())
    add(navDeepLink(DeepLinkInitializer(path, 0)))

  var isCustomScreen: Boolean = false
  // Only a screen whose id equals the path's target adds nested deep links; blank patterns are
  // skipped throughout.
  val customScreen: ZPScreen? = AppRegistry.findApp(appId)?.currentApp?.screens?.find {
    if(it.screenId == path.toScreen){
      isCustomScreen = true
      return@find true
    }else false
  }

  if(isCustomScreen){
    val drawerScreen =  customScreen?.drawerScreen

    // A drawer screen takes precedence over a bottom bar screen
    if(drawerScreen != null){
      drawerScreen.paths.forEach { drawerPath ->
        if(!drawerPath.deepLinkUriPattern.isBlank()){
          add(navDeepLink(DeepLinkInitializer(drawerPath, 1)))
        }
      }

      return@apply
    }

    val bottomBarScreen = customScreen?.bottomBarScreen

    if(bottomBarScreen != null){
      bottomBarScreen.paths.forEach { bottomBarPath ->
        if(!bottomBarPath.deepLinkUriPattern.isBlank()){
          add(navDeepLink(DeepLinkInitializer(bottomBarPath, 2)))
        }
      }
    }

  }

}
