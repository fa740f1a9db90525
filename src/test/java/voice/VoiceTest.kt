/*
 * Robolectric tests for the audio recording service's listener registry, the microphone permission
 * checker, the TTS player, speech resource downloads, the download DAO and log, and the AMR
 * encoder factory. They share one activity and one recorder object that implements every listener
 * interface and appends a short string per callback to events, so a test can assert the exact
 * order of callbacks. The services are singletons, so tearDown puts online state, the cached order
 * and recording back and unregisters the recorder. Checks on tracked events look only at events
 * after a snapshot, and timed behaviour is driven by advancing the main looper.
 */
package voice

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaFormat
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.speech.res.SyriViaManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import download.DownloadDao
import download.DownloadLog
import kp.TaskLifecycleCallback
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import syrivia.ResConfig
import zf.AmrEncoderFactory
import zf.AmrEncoderV2
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val activity: FragmentActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    /**
     * A getter, so each use reads the main looper's shadow at that moment.
     */
    private val main get() = shadowOf(Looper.getMainLooper())
    private val events = ArrayList<String>()
    /**
     * One object plays every listener role; the strings it adds are what the tests compare, for
     * example onRecordDurationChanged(12) adds "duration 12".
     */
    private val recorder = object : AudioRecordStateListener, AudioRecordDurationListener, AudioRecordUploadListener,
        TtsListener, TravelServingStateChangedListener, MicPermissionCheckCallback {
        override fun onAudioRecordStart() { events.add("start") }
        override fun onAudioRecordPause() { events.add("pause") }
        override fun onAudioRecordResume() { events.add("resume") }
        override fun onAudioRecordStop() { events.add("stop") }
        override fun onRecordDurationChanged(duration: Int) { events.add("duration $duration") }
        override fun onAudioRecordUploaded(fileName: String, success: Boolean) { events.add("upload $fileName $success") }
        override fun onTtsStart(text: String) { events.add("tts $text") }
        override fun onTtsFinish(text: String) { events.add("tts done") }
        override fun onTravelServingStateChanged(isServing: Boolean) { events.add("serving $isServing") }
        override fun onPermissionGranted() { events.add("granted") }
        override fun onPermissionDenied() { events.add("denied") }
    }

    @After
    fun tearDown() {
        OnlineStateBusinessService.getInstance().setOnline(false)
        OrderCache.getInstance().setCachedOrder(null)
        AudioRecordService.getInstance().stopRecord()
        with(AudioRecordService.getInstance().listeners()) {
            unregisterAudioRecordStateListener(recorder)
            unregisterMicPermissionChangedListener(recorder)
        }
        main.idle()
    }

    private fun trackedSince(before: Int) = Omega.getTrackedEvents().drop(before).map { it.eventId }

    @Test
    fun recorderServiceDispatchesItsEventsToTheListenersAdded() {
        val listeners = AudioRecordService.getInstance().listeners()
        listeners.registerAudioRecordStateListener(recorder)
        listeners.registerAudioRecordDurationListener(recorder)
        listeners.registerAudioUploadListener(recorder)
        listeners.registerTtsListener(recorder)
        listeners.registerServingStateListener(recorder)
        AudioRecordService.getInstance().startRecord("trip")
        // A second start while already recording adds no second "start" to events.
        AudioRecordService.getInstance().startRecord("trip")
        listeners.notifyRecordDuration(12)
        listeners.notifyUploaded("a.amr", true)
        listeners.notifyTtsStart("hi")
        // Caching an order is expected to make the service report serving true to the serving
        // listener, before the stop.
        OrderCache.getInstance().setCachedOrder(NOrderInfo().apply { mOrderId = "o1" })
        AudioRecordService.getInstance().stopRecord()
        listeners.unregisterAudioRecordDurationListener(recorder)
        listeners.unregisterAudioUploadListener(recorder)
        listeners.unregisterTtsListener(recorder)
        listeners.unregisterServingStateListener(recorder)
        // Sent after the duration listener was removed, so "duration 13" must not appear.
        listeners.notifyRecordDuration(13)
        assertEquals(listOf("start", "duration 12", "upload a.amr true", "tts hi", "serving true", "stop"), events)
    }

    @Test
    fun micCheckerShowsTheSceneDialogAndPollsWhileOnline() {
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        LoginInfoService.getInstance().setLoginInfo("token", "d1", "138", "ticket")
        AudioRecordService.getInstance().listeners().registerMicPermissionChangedListener(recorder)
        val before = Omega.getTrackedEvents().size
        OnlineStateBusinessService.getInstance().setOnline(true)
        // The check triggered by going online has run once the main looper is idled.
        main.idle()
        assertEquals(listOf("denied"), events)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(com.peltelin.driver.R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
            shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        assertEquals(activity.getString(com.peltelin.driver.R.string.hh_mic_permission_tips_go_settings), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("hh_mic_permission_dialog_sw", "hh_mic_permission_dialog_ck"),
            trackedSince(before).filter { it.startsWith("hh_mic") })

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Ten seconds of looper time are enough for one poll to see the new grant and report
        // granted.
        main.idleFor(Duration.ofSeconds(10))
        assertEquals("the 10 s poll sees the grant", listOf("denied", "granted"), events)
        OnlineStateBusinessService.getInstance().setOnline(false)
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // After going offline, 30 s pass with the permission denied again and nothing new is
        // reported.
        main.idleFor(Duration.ofSeconds(30))
        assertEquals("offline stops the poll", listOf("denied", "granted"), events)

        OrderCache.getInstance().setCachedOrder(NOrderInfo().apply { mOrderId = "o2" })
        // The cached order restarts polling, and within 10 s the denial is reported again.
        main.idleFor(Duration.ofSeconds(10))
        assertEquals("an order in service starts it again", listOf("denied", "granted", "denied"), events)
    }

    @Test
    fun micQueryAsksTheSystemAndUnknownScenesShowNoDialog() {
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val answers = ArrayList<String>()
        val callback = object : MicPermissionCheckCallback {
            override fun onPermissionGranted() { answers.add("granted") }
            override fun onPermissionDenied() { answers.add("denied") }
        }
        // Cleared so the null check below reflects only the call just made.
        ShadowAlertDialog.reset()
        AudioRecordService.getInstance().checkMicPermission(9, activity, callback)
        assertEquals(listOf("denied"), answers)
        assertNull("an unknown scene has no dialog", ShadowAlertDialog.getLatestAlertDialog())

        AudioRecordService.getInstance().queryMicPermission(0, activity, callback)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        val fragment = activity.supportFragmentManager.findFragmentByTag("MicPermissionCheckFragment")!!
        // The denial is delivered by hand to the fragment, with request code 1004, to complete the
        // request it made.
        @Suppress("DEPRECATION")
        fragment.onRequestPermissionsResult(1004, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        main.idle()
        assertEquals(listOf("denied", "denied"), answers)
        assertEquals(activity.getString(com.peltelin.driver.R.string.hh_mic_permission_tips_dialog_content_for_default),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        val before = Omega.getTrackedEvents().size
        // A record error sent through the listener registry also leads to a permission dialog,
        // this time with the trip-check text.
        AudioRecordService.getInstance().listeners().notifyRecordError(5)
        main.idle()
        assertEquals(activity.getString(com.peltelin.driver.R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Leaving the dialog open for three minutes of looper time is expected to track its
        // timeout event.
        main.idleFor(Duration.ofMinutes(3))
        assertTrue(trackedSince(before).contains("hh_mic_permission_trip_dialog_timeout"))
    }

    @Test
    fun ttsPlayerSpeaksAndPassesTheEngineEventsOn() {
        val heard = ArrayList<String>()
        // init creates the engine whose shadow is read below, so it comes before speak.
        TtsPlayer.init(activity)
        TtsPlayer.setCallback(object : TaskLifecycleCallback {
            override fun onStart(taskId: Int) { heard.add("start $taskId") }
            override fun onFinish(taskId: Int) { heard.add("finish $taskId") }
            override fun onProgress(taskId: Int, data: ByteArray, length: Int) { heard.add("progress $taskId $length") }
            override fun onCancel(taskId: Int) { heard.add("cancel $taskId") }
            override fun onError(taskId: Int) { heard.add("error $taskId") }
        })
        val listener = object : TtsPlayer.Listener {
            override fun onStart(taskId: Int) { heard.add("listener start $taskId") }
            override fun onFinish(taskId: Int) { heard.add("listener finish $taskId") }
            override fun onError(taskId: Int) { heard.add("listener error $taskId") }
        }
        assertTrue(TtsPlayer.speak("Turn left", 1, listener))
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Turn left", engine.lastSpokenText)
        // While task 1 is speaking, its status reads 1.
        assertEquals(1, TtsPlayer.queryStatus(1))
        // Every later event is raised by calling the engine's progress listener directly, with the
        // task id as the utterance id.
        val progress = engine.utteranceProgressListener
        progress.onStart("1")
        progress.onAudioAvailable("1", ByteArray(4))
        progress.onDone("1")
        TtsPlayer.speak("Slow down", 2, listener)
        progress.onError("2", TextToSpeech.ERROR_NETWORK)
        TtsPlayer.speak("Arrived", 3, listener)
        TtsPlayer.stop()
        // A stop arrives at the callback as cancel and at the listener as finish, as the expected
        // list shows.
        progress.onStop("3", true)
        // The listener hears no start for task 1, only the callback does, and progress goes to the
        // callback alone, with the byte count 4.
        assertEquals(listOf("start 1", "progress 1 4", "finish 1", "listener finish 1", "error 2", "listener error 2",
            "cancel 3", "listener finish 3"), heard)
        assertEquals(3, TtsPlayer.queryStatus(1))
        assertEquals(5, TtsPlayer.queryStatus(2))
        assertTrue(engine.isStopped)
    }

    @Test
    fun speechResourcesComeFromTheConfigAndAMissingFileIsDownloaded() {
        val server = MockWebServer()
        // Only the assistant path answers with a body; any other path gets 404, which makes the
        // tts download fail.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/speech/res/assistant") MockResponse().setBody("wake-model") else MockResponse().setResponseCode(404)
        }
        server.start()
        // The resource paths in the toggle are relative, and the mock server's base URL is where
        // they are fetched from.
        ApiConfig.getInstance().setBaseUrl(server.url("/").toString())
        assertEquals("the default list", listOf("assistant", "tts"), ResConfig.loadResList().map { it.type })
        Apollo.setToggle("Android_detect_res_download", true, mapOf("resList" to """[{"type":"assistant","url":"speech/res/assistant"},{"type":"tts","url":"speech/res/tts"}]""", "resEnableTrack" to 0))
        assertFalse(ResConfig.isTrackEnabled())
        val manager = SyriViaManager.instance
        manager.init(activity)
        val assistant = File(manager.getAssistantRes("assistant", false).path)
        val end = System.currentTimeMillis() + 5000
        // The download finishes on another thread, so the test polls for the file for up to 5 s in
        // 20 ms steps.
        while (!assistant.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("wake-model", assistant.readText())
        // A fixed wait gives the tts download time to fail before the test checks that no file
        // exists.
        Thread.sleep(200)
        assertFalse("a failed download leaves no file", File(manager.getTTSRes("tts", false).path).exists())
        Apollo.setToggle("Android_detect_res_download", true, mapOf("resList" to "not json"))
        assertTrue("a bad list reads as none", ResConfig.loadResList().isEmpty())
        // Toggle state outlives the test, so the toggle is turned off again.
        Apollo.setToggle("Android_detect_res_download", false, null)
        server.shutdown()
    }

    @Test
    fun downloadDaoKeepsThreadsAndVersionAndTheLogForwards() {
        val dao = DownloadDao.getInstance()
        dao.insertThreads(activity, "u1", mapOf(0 to 10, 1 to 20))
        assertEquals(1, dao.updateDownloadedSize(activity, "u1", 1, 25))
        assertEquals(mapOf(0 to 10, 1 to 25), dao.getThreads(activity, "u1"))
        dao.deleteThreads(activity, "u1")
        assertTrue(dao.getThreads(activity, "u1").isEmpty())
        assertEquals("no version stored yet", -1, dao.queryVersion(activity))

        val lines = ArrayList<String>()
        DownloadLog.installLogger(object : com.didichuxing.pkg.download.log.Logger {
            override fun log(msg: String, throwable: Throwable?) { lines.add(msg) }
        })
        DownloadLog.log("part 1 done")
        val before = Omega.getTrackedEvents().size
        // logEvent does not reach the installed logger: lines still holds only the earlier
        // message.
        DownloadLog.logEvent("finished")
        assertEquals(listOf("part 1 done"), lines)
        assertEquals("finished", Omega.getTrackedEvents().drop(before).single().attrs["log"])
    }

    @Test
    fun amrEncoderFactoryMakesTheAppEncoderTheFormatAndTheSystemEncoder() {
        val factory = AmrEncoderFactory()
        assertTrue(factory.createEncoder() is AmrEncoderV2)
        val format = factory.createFormat()
        assertEquals("audio/3gpp", format.getString(MediaFormat.KEY_MIME))
        assertEquals(8000, format.getInteger(MediaFormat.KEY_SAMPLE_RATE))
        assertEquals(12200, format.getInteger(MediaFormat.KEY_BIT_RATE))
        // A codec list entry and a codec config for audio/3gpp are both registered, the config
        // copying input straight to output, so the system lookup finds a codec.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amr.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(factory.createFormat()).setIsEncoder(true).build()).build())
        ShadowMediaCodec.addEncoder("audio/3gpp", ShadowMediaCodec.CodecConfig(1024, 1024) { input, output -> output.put(input) })
        assertNotNull(factory.createSystemEncoder())
    }
}
