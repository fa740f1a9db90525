/*
 * Runs a search-and-confirm loop. Each text change hides the confirm card, then either clears the
 * list or asks AddressPresenter for suggestions, whose rec_poi_list fills the adapter. A tapped
 * row opens the SearchBottomLayout card, and its confirm sets the result and finishes. The
 * activity itself is the adapter's item listener and the card's listener, so callbacks it does not
 * use are left empty.
 */
package com.sdk.address.address

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.presenter.AddressPresenter
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didi.sdk.util.ToastHelper
import com.google.gson.Gson
import com.sdk.address.R
import com.sdk.address.address.bottom.AddressAdapter
import com.sdk.address.address.bottom.AddressItemCallback
import com.sdk.address.address.bottom.OnItemActionListener
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import host.driverAddressParam
import java.io.IOException
import td0.ResultCallback

/**
 * The place picker that answers [CommonAddressPresenter.ACTION_PICK_POI]: the typed text asks the
 * address server for suggestions, a tapped row shows the confirm card, and confirming returns the
 * place as JSON in [CommonAddressPresenter.EXTRA_POI].
 */
class PoiPickActivity : FragmentActivity(), OnItemActionListener, SearchBottomLayout.DestinationLayoutListener {
    private val adapter = AddressAdapter()
    private val param = driverAddressParam()
    private lateinit var presenter: AddressPresenter
    private lateinit var bottom: SearchBottomLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_pick_activity)
        presenter = AddressPresenter(this, false)
        // Only type 3 later selects the home hint; any other value, including the default 0,
        // selects the company hint.
        param.addressType = intent.getIntExtra("address_type", 0)
        findViewById<RecyclerView>(R.id.poi_pick_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        bottom = findViewById(R.id.poi_pick_confirm)
        bottom.setOnDestinationBottomLayoutListener(this)
        findViewById<EditText>(R.id.poi_pick_input).apply {
            hint = getString(if (param.addressType == 3) R.string.poi_one_address_home else R.string.poi_one_address_company)
            // Fires after every edit. The text is trimmed first, so input of blanks alone counts
            // as empty.
            doAfterTextChanged { search(it.toString().trim()) }
        }
    }

    private fun search(query: String) {
        // Hidden on every keystroke, so a card opened from an earlier list goes away as soon as
        // the text changes.
        bottom.hideConfirmCard()
        // Empty input sends no request and shows an empty list.
        if (query.isEmpty()) return show(null)
        // The same param object is reused for every search; only its query changes.
        param.query = query
        presenter.fetchSug(param, object : ResultCallback<RpcRecSug> {
            override fun onSuccess(result: RpcRecSug?) = show(result)
            // On failure the error message is shown as a toast and the list keeps its earlier
            // rows.
            override fun onFailure(e: IOException) = ToastHelper.showError(this@PoiPickActivity, e.message)
        })
    }

    /**
     * A null result or a missing rec_poi_list becomes an empty list. The suggestions are copied
     * into a new ArrayList before they reach the adapter.
     */
    private fun show(result: RpcRecSug?) =
        adapter.update(false, ArrayList(result?.rec_poi_list.orEmpty()), null, null, false, false, false, this)

    override fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.Track?, position: Int, subIndex: Int) =
        bottom.showConfirmCard(false, CommonAddressResult(address))

    override fun onConfirm(rpcPoi: RpcPoi?) {
        // A null place returns at once, so no result is set and the activity stays open. Otherwise
        // the result is set before finish so the caller receives it.
        setResult(RESULT_OK, Intent().putExtra(CommonAddressPresenter.EXTRA_POI, Gson().toJson(rpcPoi ?: return)))
        finish()
    }

    override fun onReportWrong(address: RpcPoi, callback: AddressItemCallback?) {}
    override fun onDelete(address: RpcPoi) {}
    override fun onOffset(offset: Float) {}
    override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {}
    override fun onItemClick(rpcPoi: RpcPoi?) {}
}
