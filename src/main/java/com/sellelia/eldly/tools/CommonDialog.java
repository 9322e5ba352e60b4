/*
 * A custom dialog that finds its views in onCreate and fills them in show(). The fluent setters
 * only store fields, and show() copies those fields to the views after super.show() has created
 * them. Button taps go to the OnClickBottomListener; the dialog never dismisses itself, so closing
 * it is up to the listener.
 */
package com.sellelia.eldly.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellelia.eldly.R;

/**
 * A prompt with a title, a message and confirm/cancel buttons (confirm only when single). The
 * setters may be called before show(); the texts are applied each time it is shown.
 */
public class CommonDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private TextView negtiveButton;
    private TextView positiveButton;
    private View columnLine;
    private String title;
    private String message;
    private String negtive;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        // Only outside taps are blocked; the back key still cancels, since setCancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.common_title);
        messageView = findViewById(R.id.common_message);
        negtiveButton = findViewById(R.id.common_negtive);
        positiveButton = findViewById(R.id.common_positive);
        columnLine = findViewById(R.id.common_column_line);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on either button do nothing and the dialog stays
                // open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show() must run first: on the first show it calls onCreate, which finds the views,
        // and setting text before that would hit null views.
        super.show();
        titleView.setText(title);
        // A null or empty title hides the title view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        // When negtive is empty, the cancel button keeps the layout's text or whatever an earlier
        // show set.
        if (!TextUtils.isEmpty(negtive)) {
            negtiveButton.setText(negtive);
        }
        // Single mode hides the cancel button and columnLine, leaving only the confirm button.
        negtiveButton.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLine.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * onNegtiveClick can fire only while the cancel button is visible, so never in single mode.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
