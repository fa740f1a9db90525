/*
 * Contract for a guide's view layer: it supplies its layout resource, reacts to configuration
 * changes and accepts colors from a guide response.
 */
package te;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * 视图层接口
 */
public interface GuideView {
    @LayoutRes
    int getLayout();
    void onConfigurationChanged(Configuration newConfig);
    void setViewColor(GuideResponseResult.ViewColor viewColor);
}
