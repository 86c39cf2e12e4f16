/*
 * Builds and shows a confirm dialog whose message carries two tappable links. Callers set texts
 * through the chained setters on the one shared instance, then call create or showConnectDialog.
 * The listener receives the cancel, confirm, agreement-link and privacy-link taps. Because the
 * instance is shared, texts and the listener stay set for later shows until replaced. A cancel tap
 * also records a time that blocks a new show for 500 ms.
 */
package com.sollevia.android.wanjuan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;

public class PrivateDialog {

    private static PrivateDialog instance = null;

    /**
     * Lazily creates the single shared instance; the second null check inside the lock keeps two
     * threads that both saw null from each creating one.
     */
    public static PrivateDialog getInstance() {
        if (instance == null) {
            synchronized (PrivateDialog.class) {
                if (instance == null) {
                    instance = new PrivateDialog();
                }
            }
        }
        return instance;
    }

    private AlertDialog tipDialog;
    private OnTipItemClickListener listener;
    /**
     * Set only by the cancel button; showConnectDialog compares against it before opening again.
     */
    private float clickTimer = 0.0f;

    private String title = "温馨提示";
    private String cancel;
    private String sure;
    private String message;

    public void showConnectDialog(final Context context) {
        // Any earlier dialog is closed and released first, even when the time check below then
        // returns without showing anything.
        dismiss();
        long time = SystemClock.elapsedRealtime();
        // Example: cancel tapped at 10,000 ms and a show at 10,300 gives 300, below 500, so
        // nothing appears; a show at 10,600 goes ahead.
        if (time - clickTimer < 500) {
            return;
        }
        tipDialog = new AlertDialog.Builder(context).create();
        tipDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.xmggl_private_dialog, null, false);
        TextView title_tv = view.findViewById(R.id.dialog_title);
        TextView cancel_tv = view.findViewById(R.id.dialog_cancel);
        Button confirm_tv = view.findViewById(R.id.dialog_confirg);
        // Texts left unset keep the layout's own.
        title_tv.setText(title);
        if (cancel != null) {
            cancel_tv.setText(cancel);
        }
        if (sure != null) {
            confirm_tv.setText(sure);
        }

        TextView message_tv = view.findViewById(R.id.dialog_message);
        if (message != null) {
            message_tv.setText(message);
        }
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder s = new SpannableStringBuilder(message_tv.getText().toString());
        //设置超链接
        s.setSpan(new Clickable(context, 1), 42,48, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // With the span above, this marks fixed character ranges of the message: 42 to 47 tagged
        // 1, which calls userClick, and 49 to 52 tagged 2, which calls termsClick. The message
        // must be at least 53 characters long, or setSpan throws.
        s.setSpan(new Clickable(context, 2), 49,53, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        message_tv.setText(s);
        //设置可以点击
        message_tv.setMovementMethod(LinkMovementMethod.getInstance());

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancel records the time, so reopening is held back after a cancel but not
                // after a confirm.
                clickTimer = SystemClock.elapsedRealtime();
                tipDialog.dismiss();
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (listener != null) {
                    listener.sureClick();
                }
            }
        });
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search key; every other key falls through to the
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_bright);
        tipDialog.show();
        // Together with setCanceledOnTouchOutside(false), neither the back key nor an outside
        // touch closes the dialog, so it closes only through its buttons.
        tipDialog.setCancelable(false);
        // The content view is set after show(), because the first show of an AlertDialog installs
        // its own layout into the window and would replace a view set earlier.
        tipDialog.getWindow().setContentView(view);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        // The width is 80% of the display width; for example, 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        tipDialog.getWindow().setAttributes(params);
    }

    /**
     * Can be called when nothing is showing. Clearing the reference lets the next show build a new
     * dialog.
     */
    public void dismiss() {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }


    /**
     * cancelClick and sureClick come from the two buttons; userClick and termsClick come from the
     * link spans in the message.
     */
    public interface OnTipItemClickListener {
        void cancelClick();
        void sureClick();
        void userClick();  //用户协议点击事件
        void termsClick(); //隐私政策点击事件
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivateDialog title (String title){
        this.title = title;
        return this;
    }

    public PrivateDialog message (String message){
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure){
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel (String cancel){
        this.cancel = cancel;
        return this;
    }

    public void create(Context context){
        this.showConnectDialog(context);
    }


    /**
     * Reads the outer listener at tap time, so a listener set after the dialog was built is still
     * the one called.
     */
    class Clickable extends ClickableSpan {
        Context mContext;
        Integer mNum;

        public Clickable() {
        }

        public Clickable(Context context, Integer num) {
            mContext = context;
            mNum = num;
        }

        @Override
        public void onClick(View widget) {
            if(listener != null){
                // Any tag other than 1 goes to termsClick.
                if(mNum == 1) {
                    listener.userClick();
                }else{
                    listener.termsClick();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.wjxt_private_text_color));
            ds.setUnderlineText(false);  //取消超链接默认的下划线
        }
    }
}
