/*
 * Shows a city's address name in a list row. When the row is tapped, it returns that address to
 * the hosting activity and closes it.
 */
package sfc.cityadapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.sdk.business.core.sfc.home.model.Address
import databinding.ItemCityBinding
import model.CityData

class CityViewHolder(val binding: ItemCityBinding) : BaseItemHolder(binding.root) {

    override fun bind(itemData: BaseItemHolder.ItemData?, position: Int) {
        // A null item, or data that isn't CityData, leaves cityData null. The name is then
        // cleared, and a tap returns a null address.
        val cityData = itemData?.data as? CityData
        binding.cityName.text = cityData?.address?.name

        // Return the selected city's address to the calling activity
        binding.root.setOnClickListener(View.OnClickListener {
            val context = binding.root.context
            // If the context is not an Activity itself (for example, a wrapped context), the tap
            // does nothing.
            val activity = if (context is Activity) context else null
            activity?.let {
                val intent = Intent()
                val address: Address? = cityData?.address
                intent.putExtra("result_city_data", address)
                // The result is set before finish so the caller receives it with RESULT_OK.
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        })
    }
}
