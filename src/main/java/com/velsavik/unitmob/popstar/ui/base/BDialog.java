/*
 * Wraps a BaseDialog built in the constructor and forwards its layout, view setup and transparency
 * hooks to abstract methods of the subclass. Callers use showDialog and dismiss. Dismissing drops
 * the wrapped dialog, so after dismiss, showDialog returns without showing anything and a new
 * instance is needed for another display.
 */
package com.velsavik.unitmob.popstar.ui.base;

import android.content.Context;
import android.view.View;

import com.velsavik.unitmob.popstar.R;

/**
 * Base Dialog
 */
public abstract class BDialog {
    protected BaseDialog dialog;
    protected Context mContext;

    public BDialog(Context context) {
        init(context);
    }

    public void dismiss() {
        // Calls through only if the dialog is showing and still attached to its window; the
        // reference is cleared either way, so later showDialog calls do nothing.
        if (dialog != null && dialog.isShowing() && !dialog.isDetached) {
            dialog.dismiss();
        }
        dialog = null;
    }

    protected View findViewById(int id) {
        return dialog.findViewById(id);
    }

    private void init(final Context context) {
        dialog = new BaseDialog(context, R.style.BaseDialog) {
            @Override
            protected int getLayout() {
                return getDialogViewLayoutId();
            }

            @Override
            protected void initView() {
                initDialogView();
            }

            @Override
            protected void initListener() {
            }

            @Override
            public boolean isWindowTrans() {
                return BDialog.this.isDialogTrans();
            }

            // The BDialog listener is called after the platform dismissal, on every dismiss of the
            // inner dialog.
            @Override
            public void dismiss() {
                super.dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        };
        mContext = context;
    }


    public abstract int getDialogViewLayoutId();

    public abstract void initDialogView();

    public abstract boolean isCanceledOnTouchOutside();

    public boolean isDialogTrans() {
        return false;
    }

    public abstract String getPageId();


    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Does nothing if the dialog was dismissed or is already visible; the outside-touch setting is
     * read from the subclass each time before showing.
     */
    public void showDialog() {
        if (null == dialog) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            dialog.show();
        } catch (Exception e) {
            if (dialog != null) {
                dialog.cancel();
                dialog.setOnDismissListener(null);
                dialog.setOnCancelListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.context = null;
            }
        }
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
