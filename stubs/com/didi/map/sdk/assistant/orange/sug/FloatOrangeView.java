// Stand-in for the maker's voice-assistant SDK: the floating assistant icon, a plain view that
// keeps the status its presenter sets.
package com.didi.map.sdk.assistant.orange.sug;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.didi.map.sdk.assistant.orange.BaseOrangePresenter;
import com.didi.map.sdk.assistant.orange.StatusListener;

public class FloatOrangeView extends View implements StatusListener {
    public int status;
    public BaseOrangePresenter presenter;

    public FloatOrangeView(Context context, Bundle savedInstanceState) {
        super(context);
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void bindPresenter(BaseOrangePresenter presenter) {
        this.presenter = presenter;
    }
}
