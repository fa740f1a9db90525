/*
 * Checks the factory rules of two service config types. The first is scene configs built by the
 * record, forced and no-dialog factories. The second is audio record configs parsed from JSON. The
 * parse checks run on a worker thread because the parser refuses the main thread, which is where
 * Robolectric runs the test body.
 */
package com.didi.sdk.business.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ServiceContractsTest {
    @Test
    fun sceneFactoriesAndForcedCopies() {
        val record = OnlineStateServiceProvider.SceneConfig.createRecordScene1()
        assertTrue(record.isEnabled)
        val forced = OnlineStateServiceProvider.SceneConfig.createForced(record)
        assertTrue(forced.isSkipCheck)
        assertEquals(record.sceneCode, forced.sceneCode)
        assertFalse(OnlineStateServiceProvider.SceneConfig.createNoDialog().isShowDialog)
    }

    @Test
    fun audioRecordConfigParsesOffTheMainThreadOnly() {
        val worker = Executors.newSingleThreadExecutor()
        val parsed = worker.submit<RecordServiceProvider.AudioRecordConfig> {
            RecordServiceProvider.AudioRecordConfig.fromJson("""{"upload_url":"https://up.example/","max_retry":3}""")
        }.get()
        assertEquals("https://up.example/", parsed.uploadUrl)
        assertNull(worker.submit<RecordServiceProvider.AudioRecordConfig> {
            // A truncated array is malformed JSON, and the parser yields null for it instead of
            // throwing.
            RecordServiceProvider.AudioRecordConfig.fromJson("[1,")
        }.get())
        worker.shutdown()
        try {
            // Called on the test thread, which is the main thread, so an IllegalStateException is
            // expected. AssertionError is not an IllegalStateException, so it is not swallowed if
            // the call returns normally.
            RecordServiceProvider.AudioRecordConfig.fromJson("{}")
            throw AssertionError("main thread must be refused")
        } catch (expected: IllegalStateException) {
        }
        assertNull(RecordServiceProvider.AudioRecordConfig.createDefault().uploadUrl)
    }
}
