// Stand-in for the maker's voice-assistant SDK: a voice action answered by its server.
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
    public String actionSkipTts;
    public String actionFailTts;
}
