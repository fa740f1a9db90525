/*
 * Maps each IKFPanel.State ordinal to a one-based case number: PEEK gives 1, HALF_EXPAND 2 and
 * WHOLE_EXPAND 3. Any other state keeps the default 0.
 */
package elterel;

import com.didi.android.kfpanel.IKFPanel;

import kotlin.Metadata;

/**
 * IKFPanel.State 在 when 分支中的序号映射
 */
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class PanelStateSwitchMap {

    // The array is sized by values().length, so states added later still fit and read as 0.
    public static final int[] $SwitchMap$com$didi$android$kfpanel$IKFPanel$State = new int[IKFPanel.State.values().length];

    static {
        $SwitchMap$com$didi$android$kfpanel$IKFPanel$State[IKFPanel.State.PEEK.ordinal()] = 1;
        $SwitchMap$com$didi$android$kfpanel$IKFPanel$State[IKFPanel.State.HALF_EXPAND.ordinal()] = 2;
        $SwitchMap$com$didi$android$kfpanel$IKFPanel$State[IKFPanel.State.WHOLE_EXPAND.ordinal()] = 3;
    }
}
