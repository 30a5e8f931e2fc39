/*
 * Builds a general two-button dialog through chained setters, each returning this so calls can be
 * strung together before showDialog. The constructor inflates the layout and binds every view, so
 * any setter may be called right after construction. Button taps go to one OnItemClickBack, which
 * receives the dialog and decides whether to dismiss it; no tap closes it by itself.
 */
package com.britenia.aiyu.uikit.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.netease.nim.uikit.R;

public class CommonDialog extends Dialog {
    private static final String TAG = CommonDialog.class.getName();
    private Context mContext;

    View horizontalLineView,verticalLineView;
    TextView firstButton,secondButton;


    TextView contentTv,titleTv;
    OnItemClickBack mOnItemClickBack;
    /**
     * onFistBntClick serves firstButton and onSecondBntClick serves secondButton. With no listener
     * set, taps on either button do nothing.
     */
    public interface OnItemClickBack{
        void onSecondBntClick(CommonDialog dialogUi);
        void onFistBntClick(CommonDialog dialogUi);
    }

    LinearLayout rootLin;
    ImageView paddTopView1;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        setContentView(R.layout.uikit_dialog_common_v1);
        findView();

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickBack!=null){
                    mOnItemClickBack.onFistBntClick(CommonDialog.this);
                }
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickBack!=null){
                    mOnItemClickBack.onSecondBntClick(CommonDialog.this);
                }
            }
        });


        // Calls dismiss() again once dismissal is already under way. The framework's dismiss
        // returns early for a dialog that is no longer showing, so this does not recurse.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

    }

    void findView(){
        paddTopView1=findViewById(R.id.paddTopView1);

        titleTv=findViewById(R.id.titleTv);
        contentTv=findViewById(R.id.contentTv);
        horizontalLineView=findViewById(R.id.horizontalLineView);

        firstButton=findViewById(R.id.firstButton);
        verticalLineView=findViewById(R.id.verticalLineView);
        secondButton=findViewById(R.id.secondButton);

        rootLin=findViewById(R.id.rootLin);
    }


    /**
     * Centres the window at 80 percent of DensityUtils.getScreenW(), for example 864 for 1080,
     * with a height that wraps the content. Any exception during show is printed and swallowed, so
     * the caller is not told it failed.
     */
    public void showDialog() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            layoutParams.width = (int) (DensityUtils.getScreenW() * 0.8);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A plain method despite its name, not the listener callback; it only closes the dialog.
     */
    public void onDismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public CommonDialog setOnItemClickBack(OnItemClickBack  onItemClickBack){
        this.mOnItemClickBack=onItemClickBack;
        return this;
    }
    /**
     * Sets only the background of paddTopView1; its visibility stays as the layout defines it.
     */
    public CommonDialog setTopBgRid(int ridBg){
        paddTopView1.setBackgroundResource(ridBg);
        return this;
    }

    public CommonDialog setCanceled(boolean canceled){
        setCanceledOnTouchOutside(canceled);
        return this;
    }

    public CommonDialog setTitleColor(int color){
        titleTv.setTextColor(color);
        return this;
    }
    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence). It sets
     * the text view in the layout, not the window title.
     */
    public CommonDialog setTitle(String title){
        titleTv.setText(title);
        return this;
    }


    public CommonDialog setDialogBg(int ridBg){
        rootLin.setBackgroundResource(ridBg);
        return this;
    }

    public CommonDialog setContent(String content){
        contentTv.setText(content);
        return this;
    }

    /**
     * Accepts a SpannableStringBuilder so styled spans reach the content view intact.
     */
    public CommonDialog setContent(SpannableStringBuilder builder){
        contentTv.setText(builder);
        return this;
    }

    public CommonDialog setContentTextColor(int color){
        contentTv.setTextColor(color);
        return this;
    }




    /**
     * Empty or null text leaves that button untouched, so a button made visible by an earlier call
     * stays visible. The divider shows only when both texts are non-empty: ("Cancel", "OK") shows
     * it, while (null, "OK") hides it.
     */
    public CommonDialog setButtonText(String firstText,String secondText){
        if(!TextUtils.isEmpty(firstText)){
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText(firstText);
        }

        if(!TextUtils.isEmpty(secondText)){
            secondButton.setText(secondText);
            secondButton.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(firstText)&&!TextUtils.isEmpty(secondText)){
            verticalLineView.setVisibility(View.VISIBLE);
        }else {
            verticalLineView.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Both colours are applied even when a button is hidden, so they take effect if the button is
     * shown later.
     */
    public CommonDialog setButtonTextColor(int firstTextColor,int secondTextColor){
        firstButton.setTextColor(firstTextColor);
        secondButton.setTextColor(secondTextColor);
        return this;
    }
    public CommonDialog setButtonBoldText(boolean firstBold,boolean secondBold){

        return this;
    }


    public CommonDialog setDialogLineColor(int color){

        return this;
    }


}
