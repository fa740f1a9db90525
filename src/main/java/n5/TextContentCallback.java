/*
 * Callback receiving one TextContent, the type BubbleTextManager caches.
 */
package n5;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextContentCallback {
    void onTextContent(TextContent textContent);
}
