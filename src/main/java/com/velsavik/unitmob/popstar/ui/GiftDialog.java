/*
 * Gift popup built on BDialog: it inflates the dialog_pop layout and wires its close and action
 * images to listeners supplied by the caller through chainable setters.
 */
package com.velsavik.unitmob.popstar.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velsavik.unitmob.popstar.R;
import com.velsavik.unitmob.popstar.ui.base.BDialog;

public class GiftDialog extends BDialog {

    private ImageView close;
    private ImageView btn;

    public GiftDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogViewLayoutId() {
        return R.layout.dialog_pop;
    }

    /**
     * Runs when the inner dialog is first created on show, so both listeners must be set before
     * showDialog; a listener set later does not reach the views.
     */
    @Override
    public void initDialogView() {
        close = (ImageView) findViewById(R.id.dialog_close);
        btn = (ImageView) findViewById(R.id.dialog_btn);

        close.setOnClickListener(closeClickListener);
        btn.setOnClickListener(btnClickListener);
    }

    @Override
    public String getPageId() {
        return null;
    }

    /**
     * Touches outside the dialog do not dismiss it.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    private View.OnClickListener closeClickListener;
    public GiftDialog setCloseClickListener(View.OnClickListener closeClickListener){
        this.closeClickListener = closeClickListener;
        return this;
    }

    private View.OnClickListener btnClickListener;
    public GiftDialog setBtnClickListener(View.OnClickListener btnClickListener){
        this.btnClickListener = btnClickListener;
        return this;
    }
}
