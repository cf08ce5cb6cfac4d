/*
 * Only the call made with the matching view id acts: 12.9 with a zero duration reaches the plain
 * callback as 12, while 5 with a 300 duration goes to the animated one with both values.
 */
package app.viewaction

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ScrollTargetTest {
    @Test
    fun scrollActionsReachOnlyTheirViewAndAnimateOnlyWithADuration() = runBlocking {
        val calls = mutableListOf<String>()
        val to = ScrollToTarget("list", 12.9f, 0f)
        to.onScrollToOffset("other", { calls += "to $it" }, { o, d -> calls += "toAnimated $o $d" })
        to.onScrollToOffset("list", { calls += "to $it" }, { o, d -> calls += "toAnimated $o $d" })
        ScrollByTarget("list", 5f, 300f).onScrollBy("list", { calls += "by $it" }, { o, d -> calls += "byAnimated $o $d" })
        assertEquals(listOf("to 12", "byAnimated 5.0 300.0"), calls)
    }
}
