/*
 * Implemented by the page: supplies the current position and hears about recording denial and
 * status changes.
 */
package com.didi.map.sdk.assistant.orange;

/** The page's side of the assistant: where the driver is, and what the assistant reports. */
public interface AssistantCallback {
    Latlng getLatlng();

    void onRecordDenied();

    void onStatusChanged(int status);
}
