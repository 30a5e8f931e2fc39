/*
 * Shows the current user's family ID and name. The ID is read synchronously from the detail bean
 * cached in SPManager; the name arrives later through FamilyPresenter.getFamilyInfo. The back
 * view's listener is set in initView and closes the screen.
 */
package com.britenia.aiyu.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.FamilyInfoBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;

public class FamilyInFoActivity extends BaseNoTitleActivity {

    @BindView(R.id.tv_family_name)
    TextView tv_family_name;//家族名字
    @BindView(R.id.tv_family_id)
    TextView tv_family_id;     //家族的id
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.back)
    RelativeLayout back;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_family_in_fo;
    }

    @Override
    protected void initView() {
        // Set in code because this class has no OnClick binding for back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void initData() {

        titleText.setText("家族信息");

        // Without a cached detail bean the ID view keeps its layout text; otherwise concatenation
        // turns the ID into a string.
        if(SPManager.getMineDetailrespBean()!=null){
            tv_family_id.setText(""+SPManager.getMineDetailrespBean().getFamilyID());
        }


        // Unlike the family index call, no request bean is passed here.
        FamilyPresenter.newInstance(this).getFamilyInfo(new PrsenterCallBack<FamilyInfoBean>() {
            @Override
            public void onSuss(FamilyInfoBean familyInfoBean) {
                super.onSuss(familyInfoBean);
                tv_family_name.setText(familyInfoBean.getFamilyName());
            }

            @Override
            public void onFail(int status, String message) {
                // A failure leaves the name view with its layout text.
                super.onFail(status, message);

            }
        });

    }

    @Override
    public void onClickListener(View v) {


    }

}
