/*
 * Shows a prompt asking the user either to recharge coins or to buy VIP, chosen by an int passed
 * through newInstance. onCreateView inflates the layout, then init finds the views and makes the
 * dialog their click listener, and then getData reads the type back from the arguments and sets
 * the texts. Each button click logs an analytics event before it dismisses the dialog, and the two
 * recharge buttons also open an HTML page first.
 */
package com.other.main.widget.Dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.CommonHtmlActivity;
import com.umeng.analytics.MobclickAgent;

public class MessageChargeDialog extends DialogFragment implements View.OnClickListener{
    private ImageView cancel;
    private static final String GIFT = "isgift";
    private TextView charge_describe;
    private TextView charge_tone;
    private TextView charge_type;
    private TextView uikit_vip;
    private TextView uikit_coin;
    public static final int TIP_RECHANGE=123;
    public static final int TIP_VIP=124;
    int type;
    /**
     * The bundle key written here must match the key getData reads, or the type falls back to 0.
     */
    public static MessageChargeDialog newInstance(int type,boolean isgift) {
        Bundle bundle = new Bundle();
        bundle.putInt("RechargeTipDialogActivity",type);
        bundle.putBoolean(GIFT,isgift);
        MessageChargeDialog fragment = new MessageChargeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done before the view is returned so the dialog has no title bar, and the transparent
        // window background lets the layout's own shape show through.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.message_charger_dialog1,container);
        init(view);
        // Must run after init, because getData writes to the TextViews that init assigns.
        getData();
        return view;
    }

    private void init(View view) {
        charge_type = (TextView)view.findViewById(R.id.charge_type);
        charge_tone = (TextView)view.findViewById(R.id.charge_tone);
        charge_describe = (TextView)view.findViewById(R.id.charge_describe);
        cancel = (ImageView)view.findViewById(R.id.cancel_btn);
        cancel.setOnClickListener(this);
        uikit_vip = (TextView)view.findViewById(R.id.demo_vip);
        uikit_vip.setOnClickListener(this);
        uikit_coin = (TextView)view.findViewById(R.id.demo_coin);
        uikit_coin.setOnClickListener(this);
    }
    public void getData(){
        type = getArguments().getInt("RechargeTipDialogActivity");
        // Any value other than TIP_RECHANGE takes the VIP branch, so TIP_VIP and also the default
        // 0 from a missing argument both show the VIP text and hide the coin button.
        if(type==TIP_RECHANGE){
            charge_type.setText("热豆不足");
            charge_tone.setText("当前热豆不足，快去充值吧~");
            charge_describe.setText("VIP用户语音文字聊天半价！");
        }else{
            charge_type.setText("你还不是VIP");
            charge_tone.setText("你将消耗双倍热豆(20热豆)/分钟~");
            charge_describe.setText("VIP用户一键打招呼聊天半价！");
            uikit_coin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case logs its own analytics event id before it acts, so the event is recorded even
        // when the dialog is then dismissed.
        switch (view.getId()){
            case R.id.cancel_btn:
                MobclickAgent.onEvent(getActivity(), "mj_alertCancel");
                dismiss();
                break;
            case R.id.demo_vip:
                MobclickAgent.onEvent(getActivity(), "mj_alertRechargeVIP");
                CommonHtmlActivity.start(getActivity(), 11);
                dismiss();
                break;
            case R.id.demo_coin:
                MobclickAgent.onEvent(getActivity(), "mj_alertRechargeCoin");
                CommonHtmlActivity.start(getActivity(), 10);
                dismiss();
                break;
            default:break;
        }

    }
}
