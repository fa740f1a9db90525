/*
 * Supplies a picker column with one fixed list of sort types, returning it whatever linkage is
 * passed.
 */
package orderrank.dialog

import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import ru.PickerDataProvider

class FixedDataProvider(
    private val data: List<OrderSelectorSortType>
) : PickerDataProvider<OrderSelectorSortType> {
    override fun provideData(linkage: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
        return data
    }
}
