/*
 * Loads one tab's paged message list and exposes it, with loading, footer, empty-state and tab
 * data, through LiveData. applyParams stores the tab, refresh mode and page, then fires a
 * MsgRequest whose callback is this instance. onResult and onFailure hand work to a background
 * executor, and handleInfo routes data either to appendMessages or to onListLoaded. The infos list
 * accumulates across pages and is posted as a fresh copy each time, so observers never share the
 * mutable list.
 */
package msglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.didi.sdk.business.core.msg.api.config.MsgCacheConfig
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers

import params.ParamsManager
import params.Params

import msgcount.MsgCount

class MsgViewModel : ViewModel(), MsgRequest.Callback {

    var tabType = 0       // 消息类型
    var refreshType = 0        // 刷新类型 1:加载更多， 2：刷新当前列表
    var pageNumber = 0         // 请求页数
    private var paramsManager: ParamsManager? = null
    var request: MsgRequest? = null

    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> = _homeMsgList

    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> = _emptyShowing

    private val _msgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> = _msgCount

    private val _loadMoreType = MutableLiveData<String>()
    val loadMoreType: LiveData<String> = _loadMoreType

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = _showLoading

    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> = _showRefresh

    private val _tabs = MutableLiveData<MutableList<PagerInfo.TabData>>()
    val tabs: LiveData<MutableList<PagerInfo.TabData>> = _tabs

    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> = _currentType

    private val infos = ArrayList<HomeMsg>()

    init {
        // Registering the callback here ensures responses to the request made in applyParams reach
        // this instance.
        this.request = MsgRequest()
        this.request?.setCallback(this)
    }

    // 应用参数等
    fun applyParams(paramsManager: ParamsManager, params: Params) {
        this.paramsManager = paramsManager
        tabType = params.tabType
        refreshType = params.refreshType
        pageNumber = params.pageNumber

        // The callback reads tabType, refreshType and pageNumber when the response arrives, so
        // changing them before then changes how that response is handled.
        this.request?.request(tabType, pageNumber)
    }

    // 用于控制底部item显示
    private fun postLoadMoreState(isLoadMore: Boolean) {
        if (isLoadMore) {
            _loadMoreType.postValue(LOAD_MORE_TAG)
        } else {
            _loadMoreType.postValue(NO_MORE_TAG)
        }
    }

    private fun onListLoaded(info: PagerInfo?) {
        _showRefresh.postValue(false)
        // A full-list load always resets the manager to page 1, whether or not data came back.
        paramsManager?.setCurrentPage(1) // 重新设置当前页

        // 如果有消息则更新列表，否则隐藏更多或设置为空状态
        if (hasMessages(info)) {
            _emptyShowing.postValue(false)
            // A refresh replaces the list; a copy of infos is posted every time.
            infos.clear()
            val list = info?.data?.mList
            if (list != null) {
                infos.addAll(list)
            }
            // The footer rule uses the whole list size here: 12 items shows load-more, 7 shows
            // no-more.
            postLoadMoreState(infos.size >= 10)
            _homeMsgList.postValue(ArrayList(infos))
        } else if (infos.size > 0) {
            hideMore()
        } else {
            _emptyShowing.postValue(true)
        }
    }

    private fun handleInfo(info: PagerInfo?) {
        if (info?.data == null) return

        // Each message is stamped with the tab that was requested.
        info.data.mList?.forEach { it.msgTabType = tabType }
        // An empty or missing tab list leaves the previously posted tabs unchanged.
        if ((info.data.mTabDatas?.size ?: 0) > 0) {
            _tabs.postValue(info.data.mTabDatas)
        }

        // Tab -9999 never touches the message list; it only hides the footer.
        if (tabType == -9999) {
            hideMore()
        } else if (refreshType == 1) {
            appendMessages(info, pageNumber)
        } else {
            onListLoaded(info)
        }
    }

    private fun hideMore() {
        _loadMoreType.postValue(HIDE_MORE_TAG)
        _showRefresh.postValue(false)
    }

    private fun hasMessages(info: PagerInfo?): Boolean {
        return info?.data?.mList != null && info.data.mList!!.size > 0
    }

    override fun onFailure() {
        _currentType.postValue(tabType)
        scheduleRetry()
    }

    private fun appendMessages(info: PagerInfo?, pageNumber: Int) {
        _emptyShowing.postValue(false)
        if (hasMessages(info)) {
            val list = info?.data?.mList
            if (list != null) {
                infos.addAll(list)
            }
            paramsManager?.setCurrentPage(pageNumber)
            // Here the rule uses the size of the fetched page, not the list: a page of 10 keeps
            // load-more, a page of 4 shows no-more.
            postLoadMoreState((info?.data?.mList?.size ?: 0) >= 10)
            _homeMsgList.postValue(ArrayList(infos))
        } else {
            // An empty page leaves infos and the current page number untouched.
            _loadMoreType.postValue(NO_MORE_TAG)
        }
    }

    fun postMsgCount(msgCount: MsgCount) {
        _msgCount.postValue(msgCount)
    }

    // 请求失败时，刷新类型为2则使用缓存数据
    private fun scheduleRetry() {
        // With refreshType 2, the cached PagerInfo for this tab is replayed through handleInfo,
        // which sends it to onListLoaded; any other mode only hides the footer and refresh
        // indicator.
        Schedulers.background.execute(Runnable {
            _showLoading.postValue(false)
            if (refreshType == 2) {
                handleInfo(MsgCacheConfig.getInstance().getPagerInfo(
                    tabType
                ))
            } else {
                hideMore()
            }
        })
    }


    override fun onResult(info: PagerInfo?) {
        _currentType.postValue(tabType)

        // Tab -9999 takes the success path even with a null or failed reply; handleInfo then stops
        // early when data is null.
        if ((info != null && info.data != null && info.errno == 0) || tabType == -9999) {
            Schedulers.background.execute(Runnable {
                // Load-more pages are never saved, so an appended page does not overwrite the
                // cached list for the tab.
                if (refreshType != 1) {
                    MsgCacheConfig.getInstance().savePagerInfo(tabType, info)
                }
                _showLoading.postValue(false) // 关闭loading
                handleInfo(info)
            })
        } else {
            scheduleRetry()
        }
    }

    companion object {
        const val LOAD_MORE_TAG = "SHOW_LOAD_MORE"
        const val NO_MORE_TAG = "SHOW_NO_MORE"
        const val HIDE_MORE_TAG = "HIDE_MORE"
    }
}
