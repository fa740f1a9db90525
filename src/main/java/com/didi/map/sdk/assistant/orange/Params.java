/*
 * Carries the assistant callback, its config and the container view into the presenter. All three
 * fields are final, set once by the constructor and returned as given, with no null checks.
 */
package com.didi.map.sdk.assistant.orange;

import android.view.ViewGroup;

import config.OrangeConfig;

/** What a page hands its presenter at onCreate. */
public class Params {
    private final AssistantCallback assistantCallback;
    private final OrangeConfig config;
    private final ViewGroup container;

    public Params(AssistantCallback assistantCallback, OrangeConfig config, ViewGroup container) {
        this.assistantCallback = assistantCallback;
        this.config = config;
        this.container = container;
    }

    public AssistantCallback getAssistantCallback() {
        return assistantCallback;
    }

    public OrangeConfig getConfig() {
        return config;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
