/*
 * Process-wide text cache reached through a holder singleton. String lists are stored per key and
 * one entry is picked at random by key; a separate TextContent list is stored whole and sampled at
 * random. Neither collection is synchronized, so concurrent writers share unguarded state.
 */
package n5;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ku.ListUtils;

/**
 * 文案缓存
 */
public class BubbleTextManager {
    public static final String EMPTY = "";

    public static class InstanceHolder {
        public static final BubbleTextManager INSTANCE = new BubbleTextManager();


    }

    public static BubbleTextManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // key -> 文案信息
    public Map<String, List<String>> textsByKey = new HashMap<>();
    // 获取的文案结果
    public List<TextContent> texts;

    //添加文案
    public void addTexts(String key, List<String> texts) {
        // Null or empty lists are skipped, so an existing entry for the key is kept; a non-empty
        // list replaces it.
        if (!ListUtils.isEmpty(texts)) {
            textsByKey.put(key, texts);
        }

    }

    //设置文案
    public void setTexts(List<TextContent> texts) {
        this.texts = texts;
    }

    // 是否存在文案
    public boolean hasTextFor(String key) {
        if (!ListUtils.isEmpty(textsByKey)) {
            return !ListUtils.isEmpty(textsByKey.get(key));
        }
        return false;
    }

    //随机获取
    public TextContent randomText() {
        if (!ListUtils.isEmpty(texts)) {
            Random random = new Random();
            // nextInt(size) yields 0 to size-1, so with 3 items the index is 0, 1 or 2.
            int index = random.nextInt(texts.size());
            return texts.get(index);
        }
        return null;
    }

    public String getDefaultHint() {
        // Parity of uptime picks one of two fixed hints; 1001 ms is odd and gives the first, 1000
        // ms the second.
        long mills = SystemClock.uptimeMillis();
        return mills % 2 == 1 ? "搜索天安门" : "导航到天安门";
    }

    // 根据key获取文案
    public String pickTextFor(String key) {
        if (!ListUtils.isEmpty(textsByKey)) {
            List<String> texts = textsByKey.get(key);
            if (!ListUtils.isEmpty(texts)) {
                Random random = new Random();
                int i = random.nextInt(texts.size());
                return texts.get(i);
            }
        }
        // A missing key or empty list yields the empty string instead of null.
        return EMPTY;
    }
}
