/*
 * Binds full-screen video pages. Each bind sets up the row's CustomVideoView to loop and play the
 * item's video, stores the view in mListVideos, and tags the row with its item. Follow and praise
 * taps go through presenters created in the constructor; on success they flip the item's flags and
 * redraw only if the row's tag still points to the same item, because a recycled row may show
 * another item by then. Comment taps load comments into one CommentView shared by all rows, which
 * exists only after setmCallBack has run, and then ask the host to show it.
 */
package com.britenia.aiyu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.request.PariseReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.presenter.PraisePresenter;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.view.CommentView;
import com.britenia.aiyu.view.CustomVideoView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FindVideoDetailAdapter extends BaseQuickAdapter<FindVideoBean, BaseViewHolder> {
    private Activity activity;
    AttentionPresenter mAttentionPresenter;

    public FindVideoDetailAdapter(RecyclerView recyclerView, int layoutResId, List<FindVideoBean> data, Activity activity) {
        super(recyclerView, layoutResId, data);
        this.activity = activity;
        mAttentionPresenter = new AttentionPresenter(this.activity);
        mPraisePresenter = new PraisePresenter(this.activity);
    }

    View mView;
    CallBack mCallBack;

    /**
     * Must be called before any comment tap. It creates the shared CommentView over the given
     * view, and the comment listeners use it without a null check.
     */
    public void setmCallBack(CallBack mCallBack, View mView) {
        this.mCallBack = mCallBack;
        this.mView = mView;
        mCommentView = new CommentView(activity, mView);
    }


    /**
     * Every bind appends here and the shown code never removes entries. The list therefore grows
     * with each bind and can hold the same recycled view more than once.
     */
    private List<CustomVideoView> mListVideos = new ArrayList<>();

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(final BaseViewHolder helper, final FindVideoBean item, int position, boolean isScrolling) {
        CustomVideoView vedioView = helper.getView(R.id.vedioView);

        // Back finishes the host activity. Playback loops and starts from playVideo during the
        // bind itself.
        vedioView
                .setBackViewVisible(true)
                .setmCallBack(new CustomVideoView.CallBack() {
                    @Override
                    public void onBack() {
                        activity.finish();
                    }
                })
                .setmCallPrepared(new CustomVideoView.CallPrepared() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                    }
                })
                .setPayLoop(true)
                .setVideoViewClick(true)
                .setPlayVisible(true)
                .setPlayPath(item.getVediourl())
                .playVideo();


        mListVideos.add(vedioView);
        // The item is stored under the vedioView id so that async callbacks can compare it by
        // identity with the item they captured.
        helper.itemView.setTag(R.id.vedioView, item);


        Glide.with(mContext)
                .load(AppUtils.splitHeadUrl(item.getHeadImageUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_no_header))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nickname, item.getAlias());

        // setAttention only redraws the current follow state. setAttenTion, with a capital T,
        // sends the follow or unfollow request.
        setAttention(helper, item);
        helper.getView(R.id.rl_attention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAttenTion(helper, item);
            }
        });

        AiyuAppUtils.setOnLine(item.getIsOnLine(), (TextView) helper.getView(R.id.tv_state), (ImageView) helper.getView(R.id.iv_dot));

        helper.setText(R.id.tv_message, item.getTitle());
        // Despite its name, setComment draws the praise count and the thumb icon.
        setComment(helper, item);
        helper.getView(R.id.ll_thumbup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPraise(helper, item);
            }
        });
        helper.setText(R.id.tv_comment_num, item.getCommentCnt() + "");
        // The comment count area and the comment icon run the same steps: load comments by signId
        // with load-more on, then show the panel if a callback was set.
        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取评论
                mCommentView.setLoadMore(true).feachData(item.getSignId() + "");
                if (mCallBack != null) {
                    mCallBack.showComment();
                }
            }
        });
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取评论
                mCommentView.setLoadMore(true).feachData(item.getSignId() + "");
                if (mCallBack != null) {
                    mCallBack.showComment();
                }
            }
        });
        // The share count is hidden, and the share, gift and video-chat taps only show a toast.
        helper.setVisible(R.id.tv_share_num, false);
        helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext, "分享");
            }
        });
        helper.setText(R.id.tv_gift_num, "0307");
        helper.getView(R.id.ll_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext, "礼物");
            }
        });
        helper.getView(R.id.ll_videochat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext, "视频聊天");
            }
        });
    }

    PraisePresenter mPraisePresenter;

    private void setPraise(final BaseViewHolder helper, final FindVideoBean item) {
        if (item == null) {
            ToastUtil.show(mContext, "数据获取失败，请检查网络");
        }

        PariseReqBean pariseReqBean = new PariseReqBean();
        pariseReqBean.setStatusId(item.getSignId());
        // A value of 1 in isComment marks the post as already praised. Type 2 is then sent to undo
        // the praise, and type 1 is sent to praise.
        if (item.getIsComment() == 1) {
            pariseReqBean.setType(2);
        } else {
            pariseReqBean.setType(1);
        }
        mPraisePresenter.requestPraise(pariseReqBean, new PraisePresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean bean) {
                // Flips the praised state and adjusts the count. A praised post with 5 becomes 4
                // and unpraised; an unpraised post with 5 becomes 6 and praised. The clamp keeps a
                // count of 0 from going to -1 when undoing.
                int count = item.getPraiseCnt();
                if (item.getIsComment() == 1) {
                    item.setIsComment(0);
                    count--;
                } else {
                    count++;
                    item.setIsComment(1);
                }
                count = count < 0 ? 0 : count;
                item.setPraiseCnt(count);
                // The item's fields are updated regardless, but the views are redrawn only when
                // the row still shows this item.
                if (helper.itemView.getTag(R.id.vedioView) == item) {
                    setComment(helper, item);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, false);

    }

    private void setComment(BaseViewHolder helper, FindVideoBean item) {
        helper.setText(R.id.tv_thumbup_num, item.getPraiseCnt() + "");
        if (item.getIsComment() == 1) {
            helper.setImageResource(R.id.iv_thumbup, R.drawable.aiyu_ic_thumbup);
        } else {
            helper.setImageResource(R.id.iv_thumbup, R.drawable.aiyu_ic_thumbup2);
        }
    }

    private void setAttenTion(final BaseViewHolder helper, final FindVideoBean item) {
        if (item == null) {
            ToastUtil.show(mContext, "数据获取失败，请检查网络");
        }

        AttentionAddReqBean mAttentionReqBean = new AttentionAddReqBean();
        // The followed user is the item's author, and the follower is the logged-in user id from
        // SPManager.
        mAttentionReqBean.setAttentionId(item.getUserId() + "");
        mAttentionReqBean.setUserId(SPManager.getUserId() + "");


        // A value of 0 means not followed yet, so an add request is sent. Any other value sends a
        // remove request.
        if (item.getHasAttention() == 0) {
            //关注
            mAttentionPresenter.requestAttentionAdd(mAttentionReqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean mAttentionAddRespBean) {
                    ToastUtil.show(activity, "关注成功");
                    // On success the flag is flipped to match the request, and the button is
                    // redrawn only when the row still shows this item. The remove branch does the
                    // same with 0.
                    item.setHasAttention(1);
                    if (helper.itemView.getTag(R.id.vedioView) == item) {
                        setAttention(helper, item);
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            }, false);
        } else {
            mAttentionPresenter.requestAttentionRemove(mAttentionReqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean mAttentionAddRespBean) {
                    ToastUtil.show(activity, "取消关注成功");
                    item.setHasAttention(0);
                    if (helper.itemView.getTag(R.id.vedioView) == item) {
                        setAttention(helper, item);
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            }, false);
        }


    }

    /**
     * Any value other than 0 is drawn as followed: the icon shows for 0 and the text label shows
     * otherwise.
     */
    private void setAttention(BaseViewHolder helper, FindVideoBean item) {
        // 0 是没关注 1是关注者
        if (item.getHasAttention() == 0) {
            helper.getView(R.id.tv_attention).setVisibility(View.GONE);
            helper.getView(R.id.iv_attention).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_attention).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_attention).setVisibility(View.GONE);
        }
    }


    // 获取自定义videoView列表
    public List<CustomVideoView> getListVideos() {
        // Returns the live list itself, not a copy, so the caller sees later additions.
        return mListVideos;

    }

    /**
     * Implemented by the host to reveal the comment panel after comments start loading.
     */
    public interface CallBack {

        void showComment();

    }

    /**
     * Null until setmCallBack runs, and one instance serves every row.
     */
    private CommentView mCommentView;
}
