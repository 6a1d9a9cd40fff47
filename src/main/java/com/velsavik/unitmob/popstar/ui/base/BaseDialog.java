/*
 * Dialog base that, on creation, removes the title bar, optionally clears the window background,
 * inflates the subclass layout, centres a wrap-content window with light dimming, and then runs
 * the subclass view and listener hooks. It tracks window attachment in isDetached, which BDialog
 * checks before dismissing. On dismissal it drops its listeners and context.
 */
package com.velsavik.unitmob.popstar.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {
    public static final String SHARED_FILE_NAME = "language file";
    public static final String SHARED_LANGUAGE = "language";
    public static final String SHARED_COUNTRY = "country";
    public static int mScreenWidth = 0;
    public static int mScreenHeight = 0;

    protected Context context;
    private float alpha = 1;
    private float dim = 0;
    /**
     * Starts true and is false only while the dialog is attached to a window.
     */
    public boolean isDetached = true;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setCurrentLanguage() {
        // Reads the saved language and country, using the device locale's values when none are
        // stored.
        SharedPreferences sp = getContext().getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        String language = sp.getString(SHARED_LANGUAGE, Locale.getDefault().getLanguage());
        String country = sp.getString(SHARED_COUNTRY, Locale.getDefault().getCountry());
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which the layout call below
        // performs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isWindowTrans()) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCurrentLanguage();
        setContentView(getLayout());
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = alpha;
        // The window keeps the opacity set by alpha, while the content behind it is dimmed by 0.2.
        layoutParams.dimAmount = 0.2f;
        getWindow().setAttributes(layoutParams);
        initView();
        initListener();
        // The dialog listens for its own dismissal so it can release its references.
        setOnDismissListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isDetached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDetached = true;
    }

    public boolean isWindowTrans() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Clears every listener, including itself, and the context, so these callbacks do not run
        // again for this dialog.
        setOnDismissListener(null);
        setOnCancelListener(null);
        setOnShowListener(null);
        setOnKeyListener(null);
        this.context = null;
    }

    @Override
    public void cancel() {
        // An exception from the platform cancel is swallowed, so showDialog's recovery path cannot
        // throw from here.
        try{
            super.cancel();
        }catch(Exception e){
        }
    }
}
