// Stand-in for the maker's voice-assistant SDK: one bubble or hint text.
package com.didi.map.sdk.assistant.net.bubble;

public class TextContent {
}
