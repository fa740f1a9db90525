/*
 * Shows the home message list in a RecyclerView built in code and fed by MsgViewModel's live list.
 * On each resume it asks for notification permission and rechecks location.
 */
package com.peltelin.driver;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.HHHomeListAdapter;
import com.didi.sdk.business.core.home.api.HomeListData;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.peltelin.driver.util.NotificationPermissionManager;

import java.util.ArrayList;
import java.util.List;

import msglist.MsgViewModel;
import params.Params;
import params.ParamsManager;

/** The launcher screen that hosts the app's screens: the home message list. */
public class LauncherActivity extends FragmentActivity {

    /** The home list's row type of a normal message card. */
    private static final int TYPE_MSG = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        HHHomeListAdapter adapter = new HHHomeListAdapter();
        list.setAdapter(adapter);
        setContentView(list);

        MsgViewModel model = new ViewModelProvider(this).get(MsgViewModel.class);
        // Each emission rebuilds the whole row list, with every message as a normal card; the
        // observer stops with this activity's lifecycle.
        model.getHomeMsgList().observe(this, msgs -> {
            List<HomeListData.Item> items = new ArrayList<>();
            for (HomeMsg msg : msgs) {
                items.add(new HomeListData.Item(TYPE_MSG, msg));
            }
            adapter.setItems(items);
        });
        // Runs on every create, including a recreation, while the view model itself outlives the
        // recreation.
        model.applyParams(new ParamsManager(), new Params(0, 2, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationPermissionManager.requestNotificationPermission();
        // Starts location once the permission has been granted, or stops it after the permission
        // was revoked; nothing happens when neither has changed.
        DeviceLocation.update(this);
    }
}
