// Stand-in for the maker's voice-assistant SDK: the outcome of an executed voice action.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
    public int exeStatus;
}
