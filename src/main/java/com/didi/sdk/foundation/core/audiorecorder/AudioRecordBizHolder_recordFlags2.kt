/*
 * Supplies fresh RecordFlags objects through a zero-argument function whose single shared object
 * is INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import kotlin.jvm.internal.Lambda

internal class `AudioRecordBizHolder$_recordFlags$2` : Lambda<RecordFlags>(0), kotlin.jvm.functions.Function0<RecordFlags> {

    public override fun invoke(): com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags {
        // Each call builds a new RecordFlags, so two calls give two separate objects.
        return RecordFlags()
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordBizHolder$_recordFlags$2` = `AudioRecordBizHolder$_recordFlags$2`()
    }
}
