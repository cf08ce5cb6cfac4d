package routes

import com.zoho.desk.platform.proto.navigation.NavigationPath

// The drawer screen's routes (for renderDrawerScreen, whose content takes them as the grouped paths NavHostContent also builds).

/**
 * Groups a screen's paths into graphs: a path from the screen itself (or from no screen) starts a graph
 * keyed "<navigationId>_graph"; a path from a screen that a graph already reaches joins that graph.
 */
fun buildRoutes(screenId: String, paths: List<NavigationPath>): LinkedHashMap<String, List<NavigationPath>> {
    val graphs = LinkedHashMap<String, MutableList<NavigationPath>>()
    for (path in paths) {
        val graph = if (path.fromScreen.isEmpty() || path.fromScreen == screenId) null
        else graphs.values.firstOrNull { inGraph -> inGraph.any { it.toScreen == path.fromScreen } }
        if (graph != null) graph.add(path) else graphs[path.navigationId + "_graph"] = mutableListOf(path)
    }
    return LinkedHashMap<String, List<NavigationPath>>(graphs)
}

/**
 * The destination to start at: the route when a graph holds a path of that id, else the first path of
 * the first graph (an unknown or empty route starts there), else the route as it is.
 */
fun resolveRoute(route: String, routes: LinkedHashMap<String, List<NavigationPath>>): String {
    if (routes.values.any { paths -> paths.any { it.navigationId == route } }) return route
    return routes.values.firstOrNull()?.firstOrNull()?.navigationId ?: route
}
