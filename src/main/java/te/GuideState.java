/*
 * Mutable state for one guide, held in public fields: business type and name, visibility, load and
 * enabled flags, stage, cities, card, index, retry count, autoplay and image URL.
 */
package te;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

/**
 * 数据层
 */
public class GuideState {
    public BIZ_TYPE bizType;
    public String bizName;
    public boolean isVisible;
    public boolean isLoaded;
    public int stage;
    public boolean isEnabled;
    public List<String> cityList;
    public GuideResponseResult.Card card;
    public int index;
    public int retryCount;
    public boolean isAutoPlay;
    public String imageUrl;
}
