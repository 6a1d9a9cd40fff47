/*
 * Base activity that locks portrait orientation, sets the layout when its id is nonzero, then
 * calls initBundleData, initView and initEvents in that order.
 */
package com.velsavik.unitmob.popstar.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    private final String TAG = this.getClass().getSimpleName();

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        mContext = this;
        // Data setup runs before view setup, so initView can use what initBundleData prepared.
        initBundleData();
        initView();
        initEvents();
    }

    protected abstract int getContentViewId();

    protected abstract void initBundleData();

    protected abstract void initView();

    protected abstract void initEvents();
}
