/*
 * Shows one user list (follows, fans, black list, visitors or past visitors, chosen by mType) in a
 * single shared row layout. convert hides the views a mode does not use, binds the row's fields
 * and wires the taps. A remove tap posts a request through the shared CommentPresenter. On a
 * success reply, removeAttention takes the row out of the backing list and calls CancellCallback.
 * Tapping a header opens AnchorDetailActivity with an id field that depends on the mode.
 * setCancellCallback should be called before any remove reply can arrive.
 */
package com.britenia.aiyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.adapter.BaseViewHolder;
import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.been.AttentionlistRespBean;
import com.britenia.aiyu.been.request.BlackListRemoveReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.utils.AppUtils;
import com.other.app.http.req.AttentionRemoveReqBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MineNewAdapter extends CommonAdapter<AttentionlistRespBean> {

    /**
     * 1:关注
     * 2.粉丝
     * 3.黑名单
     * 4.访客
     * 5.历史访客
     */
    private int mType ;
    private BaseActivity mContext;
    private CommentPresenter presenter;

    //取消关注监听
    private CancellCallback cancellCallback;
    /**
     * Stores the listener that removeAttention calls after it has taken a row out of the list.
     */
    public void setCancellCallback(CancellCallback cancellCallback){
        this.cancellCallback = cancellCallback;
    }
    /**
     * Called after a row has been taken out of the data list. removeAttention does not refresh the
     * adapter itself.
     */
    public interface CancellCallback{
        void cancelAttention();
    }

    /**
     * The mode is set only here, and no setter changes it, so one adapter shows one kind of list.
     * A single presenter is built per adapter and used by every remove request.
     */
    public MineNewAdapter(List<AttentionlistRespBean> mDatas, BaseActivity context, int type) {
        super(context, mDatas);
        mContext = context;
        mType = type;
        presenter = new CommentPresenter(mContext);
    }

    @Override
    protected int getItemViewLayoutId(int position, AttentionlistRespBean item) {
        return R.layout.item_mine_new;
    }

    @Override
    public void convert(BaseViewHolder holder, AttentionlistRespBean item, final int position) {
        // data and item refer to the same row. The listeners below read from both.
        final AttentionlistRespBean data = item;

        //注意这里使用同一个layout文件，靠GONE来控制展示的view
        //关注item
        holder.setVisible(R.id.cancel_attention_btn,true);
        // Defaults are set before the mode branch so each branch only changes what differs. Type 3
        // then swaps to the black-list sub-layout.
        holder.setVisible(R.id.attention_layout,true);
        holder.setVisible(R.id.back_list_layout,false);
        if (mType ==1){//关注
            // Both branches bind the same three views from the same fields, so isAnchor does not
            // change how this row looks.
            if (item.getIsAnchor() ==1){
                holder.setText(R.id.attention_layout_address,item.getAddress());
                holder.setText(R.id.attention_layout_nickname,item.getAlias());
                // The head URL is passed through AppUtils.splitHeadUrl before loading.
                // ic_no_header is shown while the image loads.
                Glide.with(mContext).load(AppUtils.splitHeadUrl(item.getHeadImgUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into((ImageView) holder.getView(R.id.attention_layout_headImage));
            }else {
                holder.setText(R.id.attention_layout_nickname,item.getAlias());
                holder.setText(R.id.attention_layout_address,item.getAddress());
                Glide.with(mContext).load(AppUtils.splitHeadUrl(item.getHeadImgUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into((ImageView) holder.getView(R.id.attention_layout_headImage));
            }
            holder.getView(R.id.cancel_attention_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap handlers capture the position from bind time, but the remove
                    // replies look the item up again, so removal goes by the item, not by that
                    // index.
                    MobclickAgent.onEvent(mContext,"mj_userAttentionRemove");
                    // The user id comes from SPManager and the target from the row's attentionId.
                    // Both are turned into strings by concatenation with "".
                    AttentionRemoveReqBean attentionRemoveReqBean = new AttentionRemoveReqBean();
                    attentionRemoveReqBean.setUserId(""+SPManager.getUserId());
                    attentionRemoveReqBean.setAttentionId(""+item.getAttentionId());
                    presenter.post(ServiceInterface.AttentionRemove, attentionRemoveReqBean, new OnInterfaceRespListener() {

                        @Override
                        public void requestSuccess(BaseResponseBean respDataObject) {
                            // If the row has already left the list, indexOf gives -1. The
                            // exception that remove then throws is caught inside removeAttention,
                            // so the list stays as it is.
                            removeAttention(getmDatas().indexOf(item));
                        }

                    });
                }
            });
        }
        else if (mType == 2){
            // Fans rows hide the cancel button and bind only the nickname and head image. The
            // address view is not set in this branch.
            holder.setVisible(R.id.cancel_attention_btn,false);
            holder.setText(R.id.attention_layout_nickname,item.getAlias());
            Glide.with(mContext).load(AppUtils.splitHeadUrl(item.getHeadImgUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into((ImageView) holder.getView(R.id.attention_layout_headImage));

            holder.getView(R.id.cancel_attention_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttentionRemoveReqBean attentionRemoveReqBean = new AttentionRemoveReqBean();
                    attentionRemoveReqBean.setUserId(""+SPManager.getUserId());
                    attentionRemoveReqBean.setAttentionId(""+item.getAttentionId());
                    presenter.post(ServiceInterface.AttentionRemove, attentionRemoveReqBean, new OnInterfaceRespListener() {
                        @Override
                        public void requestSuccess(BaseResponseBean respDataObject) {
                            removeAttention(getmDatas().indexOf(item));
                        }

                    });
                }
            });
        }else if (mType ==3){//黑名单
            //黑名单item
            holder.setVisible(R.id.attention_layout,false);
            // Black-list rows read the name and head image from the nested user object, not from
            // the row's own fields.
            holder.setVisible(R.id.back_list_layout,true);
            // An empty head URL is passed as "" without calling splitHeadUrl. nim_avatar_default
            // is given as the fallback image.
            holder.setImageUrl(R.id.back_list_layout_headImage,TextUtils.isEmpty(data.getUser().getHeadUrl())?"": AppUtils.splitHeadUrl(data.getUser().getHeadUrl()),R.drawable.nim_avatar_default);
            holder.setText(R.id.back_list_layout_nickname,data.getUser().getAlias());
            holder.getView(R.id.back_list_layout_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BlackListRemoveReqBean blackListRemoveReqBean = new BlackListRemoveReqBean();
                    blackListRemoveReqBean.setUserId(""+SPManager.getUserId());
                    // Black-list removal is keyed by the row's blackId, not by attentionId.
                    blackListRemoveReqBean.setBlackId(""+item.getBlackId());
                    presenter.post(ServiceInterface.BlacklistRemove, blackListRemoveReqBean, new OnInterfaceRespListener() {

                        @Override
                        public void requestSuccess(BaseResponseBean respDataObject) {
                            removeAttention(getmDatas().indexOf(item));
                        }

                    });
                }
            });





        }else if (mType== 4){
            //访客
            holder.setVisible(R.id.attention_layout,true);
            holder.setVisible(R.id.back_list_layout,false);
            // Visitor rows load the head image through holder.setImageUrl instead of Glide
            // directly. They use the same empty-URL check as the black-list branch.
            holder.setImageUrl(R.id.attention_layout_headImage,TextUtils.isEmpty(item.getHeadImgUrl())?"": AppUtils.splitHeadUrl(item.getHeadImgUrl()),R.drawable.nim_avatar_default);
            holder.setText(R.id.attention_layout_nickname,item.getAlias());

            // The cancel button stays visible from the defaults above, and a tap sends the same
            // attention-remove request as in type 1.
            holder.getView(R.id.cancel_attention_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"mj_userAttentionRemove");
                    AttentionRemoveReqBean attentionRemoveReqBean = new AttentionRemoveReqBean();
                    attentionRemoveReqBean.setUserId(""+SPManager.getUserId());
                    attentionRemoveReqBean.setAttentionId(""+item.getAttentionId());
                    presenter.post(ServiceInterface.AttentionRemove, attentionRemoveReqBean, new OnInterfaceRespListener() {

                        @Override
                        public void requestSuccess(BaseResponseBean respDataObject) {
                            removeAttention(getmDatas().indexOf(item));
                        }

                    });
                }
            });
        }else if (mType== 5){
            //历史访客
            holder.setVisible(R.id.cancel_attention_btn,false);
            holder.setText(R.id.attention_layout_address,item.getAddress());
            holder.setText(R.id.attention_layout_nickname,item.getAlias());
            Glide.with(mContext).load(AppUtils.splitHeadUrl(item.getHeadImgUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into((ImageView) holder.getView(R.id.attention_layout_headImage));
            // In past-visitor rows the nickname also opens the detail page, with the same viewerId
            // as the header tap below.
            holder.getView(R.id.attention_layout_nickname).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(mContext,"mj_userVisitorDetail");
                    AnchorDetailActivity.start(mContext,""+item.getViewerId(),item.getIsAnchor(),data.getHeadImgUrl());
                }
            });
        }

        //点击头像进入详情
        holder.getView(R.id.attention_layout_headImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id sent depends on the mode: attentionId for types 1 and 3, userId for 2,
                // viewerId for 5, and the row's id for any other value. For example, a fans row
                // opens the page of its userId.
                if (mType == 1){
                    MobclickAgent.onEvent(mContext,"mj_userAttentionJumpToDetail");
                    AnchorDetailActivity.start(mContext,""+item.getAttentionId(),item.getIsAnchor(),data.getHeadImgUrl());
                }else if (mType ==3){
                    AnchorDetailActivity.start(mContext,""+item.getAttentionId(),item.getIsAnchor(),data.getHeadImgUrl());
                }else if (mType ==2) {
                    MobclickAgent.onEvent(mContext,"mj_userFansJumpToDetail");
                    AnchorDetailActivity.start(mContext, "" + item.getUserId(),item.getIsAnchor(),data.getHeadImgUrl());
                }else if (mType == 5){
                    MobclickAgent.onEvent(mContext,"mj_userVisitorDetail");
                    AnchorDetailActivity.start(mContext,""+item.getViewerId(),item.getIsAnchor(),data.getHeadImgUrl());
                }
                else {
                    MobclickAgent.onEvent(mContext,"mj_userAttentionJumpToDetail");
                    AnchorDetailActivity.start(mContext,""+item.getId(),item.getIsAnchor(),data.getHeadImgUrl());
                }
            }
        });
        //点击黑名单头像进入详情
        holder.getView(R.id.back_list_layout_headImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The black-list header always opens the page of the row's blackId, whatever the
                // mode.
                AnchorDetailActivity.start(mContext,""+item.getBlackId(),item.getIsAnchor(),data.getHeadImgUrl());
            }
        });
    }

    /**
     * Removes by index from the backing list, then notifies the callback. Any exception raised by
     * either step is caught and discarded. If the callback is unset, the row has already been
     * removed when the exception is swallowed.
     */
    public void removeAttention(int position){
        try {
            getmDatas().remove(position);
            cancellCallback.cancelAttention();
        }catch (Exception e){

        }
    }

}
