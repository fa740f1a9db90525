/*
 * Checks that the executor config toggle's parameters are saved to SharedPreferences and read
 * back. readFromSp returns defaultConfig before anything is saved. The Int keepAliveTime comes
 * back as a Long, and a trace value of 2 reads as true while 0 reads as false. When the toggle is
 * off, fetchFromApollo returns defaultConfig.
 */
package lt

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExecutorConfigProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun toggleConfigIsSavedAndReadBack() {
        assertEquals(ExecutorConfigProvider.defaultConfig(), ExecutorConfigProvider.readFromSp(app))
        Apollo.setToggle("the_one_executors_config", true,
            mapOf("cpuCoreOpt" to 4, "ioMaxSize" to 64, "keepAliveTime" to 3000, "trace" to 2))
        ExecutorConfigProvider.saveToSp(app)
        val read = ExecutorConfigProvider.readFromSp(app)
        assertEquals(4, read.cpuCoreOpt)
        assertEquals(64, read.ioMaxSize)
        assertEquals(3000L, read.keepAliveTime)
        assertTrue(read.trace)

        Apollo.setToggle("the_one_executors_config", true, mapOf("trace" to 0))
        assertFalse(ExecutorConfigProvider.fetchFromApollo().trace)
        Apollo.setToggle("the_one_executors_config", false, null)
        assertEquals(ExecutorConfigProvider.defaultConfig(), ExecutorConfigProvider.fetchFromApollo())
    }
}
