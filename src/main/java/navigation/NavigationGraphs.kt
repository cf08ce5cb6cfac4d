package navigation

import com.zoho.desk.platform.proto.navigation.NavigationPath

/**
 * The tabs of a bottom-bar screen as navigation graphs (for BottomBarScreenContent): each path that leaves the bar screen starts a graph keyed "<its navigationId>_graph",
 * holding that path and the paths reachable from the screens it leads to. A path reached from two
 * tabs stays in the first.
 */
object NavigationGraphs {

    fun groupPathsByGraph(screenId: String, paths: List<NavigationPath>): Map<String, List<NavigationPath>> {
        val graphs = LinkedHashMap<String, List<NavigationPath>>()
        val taken = HashSet<String>()
        for (root in paths.filter { it.fromScreen == screenId }) {
            val graph = ArrayList<NavigationPath>()
            val pending = ArrayDeque(listOf(root))
            while (pending.isNotEmpty()) {
                val path = pending.removeFirst()
                if (!taken.add(path.navigationId)) continue
                graph.add(path)
                pending.addAll(paths.filter { it.fromScreen == path.toScreen && it.fromScreen != screenId })
            }
            if (graph.isNotEmpty()) graphs[root.navigationId + "_graph"] = graph
        }
        return graphs
    }

    /** The graph holding the start destination, else the first graph; "" when there is none. */
    fun resolveStartGraph(startDestination: String, graphs: Map<String, List<NavigationPath>>): String =
        graphs.entries.firstOrNull { (_, paths) -> paths.any { it.navigationId == startDestination } }?.key
            ?: graphs.keys.firstOrNull() ?: ""
}
