/*
 * Checks the executor extensions: toJob and toCall wrap a Runnable, Callable or lambda so that
 * execute runs it once, giving 1 + 10 = 11 runs. orDefaultIf returns the default when the
 * predicate holds, and safeNumLargeThan0 replaces a negative value with its fallback but keeps
 * zero.
 */
package executor.task

import com.didi.sdk.the_one_executors.orDefaultIf
import com.didi.sdk.the_one_executors.safeNumLargeThan0
import com.didi.sdk.the_one_executors.toCall
import com.didi.sdk.the_one_executors.toJob
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Callable

class ExecutorTaskTest {
    @Test
    fun jobsAndCallsRunWhatTheyWrap() {
        var runs = 0
        Runnable { runs++ }.toJob().execute()
        ({ runs += 10 }).toJob().execute()
        assertEquals(11, runs)
        assertEquals("done", Callable { "done" }.toCall().execute())
        assertEquals(4, ({ 2 + 2 }).toCall().execute())

        assertEquals(1, 5.orDefaultIf({ it > 3 }, 1))
        assertEquals(10L, (-5L).safeNumLargeThan0(10L))
        assertEquals(0, 0.safeNumLargeThan0(3))
    }
}
