/*
 * Shows a modal prompt whose texts depend on type. TIP_RECHANGE fills the three labels with one
 * fixed set of texts and keeps both buttons. Any other value, including the default 0, fills
 * another set and hides the coin button. The VIP and coin buttons each start the same target
 * activity and differ only in their type extra. Every click, including the cancel icon, then
 * dismisses the dialog.
 */
package com.britenia.aiyu.uikit.ui.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class MessageChargeDialog extends Dialog implements View.OnClickListener {
    public static final String TIP_KEY = "RechargeTipDialogActivity";
    public static final int TIP_RECHANGE = 123;
    public static final int TIP_VIP = 124;
    private Context context;
    private boolean isGift;
    /**
     * Read only in getData, which onCreate calls once. setType must therefore run before the
     * dialog is first shown; later calls do not refresh the texts unless getData is called again.
     */
    int type;
    private ImageView cancel;
    private TextView charge_type;
    private TextView charge_tone;
    private TextView charge_describe;
    private TextView uikit_vip;
    private TextView uikit_coin;
    public MessageChargeDialog(@NonNull Context context, boolean isGift) {
        super(context);
        this.context = context;
        this.isGift=isGift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_charger_dialog);
        init();
        getData();
    }

    private void init() {
        charge_type = findViewById(R.id.charge_type);
        charge_tone = findViewById(R.id.charge_tone);
        charge_describe = findViewById(R.id.charge_describe);
        cancel = findViewById(R.id.cancel_btn);
        cancel.setOnClickListener(this);
        uikit_vip = findViewById(R.id.uikit_vip);
        uikit_vip.setOnClickListener(this);
        uikit_coin = findViewById(R.id.uikit_coin);
        uikit_coin.setOnClickListener(this);
    }

    /**
     * Relies on init having bound the three labels and uikit_coin. Calling it before onCreate
     * fails on the unbound views.
     */
    public void getData(){
        if(type == TIP_RECHANGE){
            charge_type.setText("热豆不足");
            charge_tone.setText("当前热豆不足，快去充值吧~");
            charge_describe.setText("VIP用户语音文字聊天半价！");
        }else {
            charge_type.setText("你还不是VIP");
            charge_tone.setText("你将消耗双倍热豆(20热豆)/分钟~");
            charge_describe.setText("VIP用户一键打招呼聊天半价！");
            uikit_coin.setVisibility(View.GONE);
        }

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Compares resource ids. A tap on cancel_btn matches neither branch and only reaches the
        // dismiss below.
        int i = v.getId();
        if (i == R.id.uikit_vip) {//跳转VIP会员页
            Intent intentVip = new Intent();
            intentVip.setPackage("com.houcheng.aiyu");
            // The type extra is the only difference between the two intents: 11 here and 10 for
            // the coin button.
            intentVip.putExtra("type",11);
            intentVip.setComponent(new ComponentName("com.britenia.aiyu",
                    "com.britenia.aiyu.act.CommonHtmlActivity"));
            context.startActivity(intentVip);



        } else if (i == R.id.uikit_coin) {//跳转热豆充值页
            Intent intentCoin = new Intent();
            intentCoin.setPackage("com.houcheng.aiyu");
            intentCoin.putExtra("type",10);
            intentCoin.setComponent(new ComponentName("com.britenia.aiyu",
                    "com.britenia.aiyu.act.CommonHtmlActivity"));
            context.startActivity(intentCoin);

        }
        dismiss();
    }
}
