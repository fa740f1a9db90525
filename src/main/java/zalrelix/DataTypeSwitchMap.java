/*
 * Holds two identical lookup tables from a DataType ordinal to a case number: FLOAT32 gives 1,
 * UINT8 gives 2, and every other type 0.
 */
package zalrelix;

import com.didi.aoe.extensions.support.common.DataType;

import kotlin.Metadata;

/**
 * DataType 在 when 分支中的序号映射
 */
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class DataTypeSwitchMap {

    public static final int[] $SwitchMap$com$didi$aoe$extensions$support$common$DataType = new int[DataType.values().length];

    // This field has no initializer, so the static block must assign it. It is built after the
    // first table and given the same values.
    public static final int[] $SwitchMap$com$didi$aoe$extensions$support$common$DataType$;

    static {
        // These locals let both tables use the same two constants.
        DataType float32 = DataType.FLOAT32;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType[float32.ordinal()] = 1;
        DataType uint8 = DataType.UINT8;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType[uint8.ordinal()] = 2;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType$ = new int[DataType.values().length];
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType$[float32.ordinal()] = 1;
        $SwitchMap$com$didi$aoe$extensions$support$common$DataType$[uint8.ordinal()] = 2;
    }
}
