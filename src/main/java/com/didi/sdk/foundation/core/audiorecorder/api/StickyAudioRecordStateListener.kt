/*
 * Declares an AudioRecordStateListener subtype that adds no members of its own.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface StickyAudioRecordStateListener : AudioRecordStateListener
