/*
 * Shows one video page inside VideoPlayActivity: the player, the author's avatar, name and online
 * state, and buttons for follow, praise, comments, share, gift and video chat. initView reads a
 * FindVideoBean and a page position from the arguments and hands the bean to blindData, which
 * starts the player and wires every click listener. loadData creates the attention and praise
 * presenters that those listeners call later. The bean is the one shared piece of state: comment,
 * praise and follow callbacks change its counts and flags in place and then redraw from it.
 * isCommentOpen tracks the slide-up comment panel.
 */
package com.britenia.aiyu.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.utils.VideoUtils;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundRelativeLayout;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.InvitationAwardAct;
import com.britenia.aiyu.act.VideoPlayActivity;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.request.CommentAddReqBean;
import com.britenia.aiyu.been.request.PariseReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.dialog.SendCommentDialog;
import com.britenia.aiyu.fragment.base.BaseFragment;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.presenter.PraisePresenter;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.view.CommentView;
import com.britenia.aiyu.view.MyVideoPlayer;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.main.avchat.activity.AVChatActivity;
import com.other.main.widget.GiftPopWindow;

import java.lang.reflect.Field;

public class VideoPlayFragment extends BaseFragment {
    /**
     * Argument keys: DATA holds the serializable FindVideoBean and POSTION holds this page's index
     * in the host activity; initView reads both.
     */
    public static final String DATA="DATA";
    public static final String POSTION="POSTION";
    @BindView(R.id.fragment_close)
    FrameLayout fragmentClose;
    @BindView(R.id.videoPlay)
    View videoPlay;
    @BindView(R.id.view_player)
    MyVideoPlayer mVideoView;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Set to true only when the show animation ends and to false only when the hide animation
     * ends, so it stays at its old value while either animation runs.
     */
    boolean isCommentOpen;
    /**
     * blindData receives this same object as item, so changes made through item in the callbacks
     * also change this field.
     */
    FindVideoBean mFindVideoBean;
    AttentionPresenter mAttentionPresenter;

    @BindView(R.id.iv_head)
    HeadImageView ivHead;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rl_attention)
    RoundRelativeLayout rlAttention;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_thumbup)
    ImageView ivThumbup;
    @BindView(R.id.tv_thumbup_num)
    TextView tvThumbupNum;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.iv_videochat)
    ImageView ivVideochat;
    @BindView(R.id.tv_videochat)
    TextView tvVideochat;

    @BindView(R.id.ll_thumbup)
    LinearLayout llThumbup;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_videochat)
    LinearLayout llVideochat;


    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    GiftPopWindow giftPopWindow;
    @BindView(R.id.rl_buttons)
    RelativeLayout rl_buttons;
    PraisePresenter mPraisePresenter;
    /**
     * Both animations are loaded in initView with a 300 ms duration and are reused on every open
     * and close of the comment panel.
     */
    Animation animationIn;
    Animation animationOut;
    @BindView(R.id.commentIv)
    ImageView commentIv;
    @BindView(R.id.commentLin)
    LinearLayout commentLin;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.play_button)
    ImageView play_button;

    @BindView(R.id.commentEv)
    TextView commentEv;
    private int videoErrorCode;
    private int currentIndex;
    /**
     * The resolved video URL. playVideo uses it as the player source and also passes it to Glide
     * for the thumbnail.
     */
    String remoteUrl;
    /**
     * Wraps commentLin. The comment buttons and commentCallBack use it to load the comment list.
     */
    CommentView  mCommentView;


    @Override
    protected void initView() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the
        // full-screen video layout keeps its size.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // From KitKat the status bar is translucent and content draws under it. The back button's
        // top and left margins are raised so it sits clear of the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ((RelativeLayout.LayoutParams)back.getLayoutParams()).topMargin= getResources().getDimensionPixelSize(R.dimen.dp_45);
            ((RelativeLayout.LayoutParams)back.getLayoutParams()).leftMargin= getResources().getDimensionPixelSize(R.dimen.dp_30);

        }
        // Created before blindData because the comment listeners registered there use this view.
        mCommentView=new CommentView(getActivity(),commentLin);
        // DATA must hold a FindVideoBean. blindData reads it at once, so a missing bean fails with
        // a NullPointerException there.
        mFindVideoBean=(FindVideoBean)getArguments().getSerializable(DATA);
        // Bundle.getInt returns 0 when POSTION is absent, so the field's -1 default never survives
        // past this point.
        postion=getArguments().getInt(POSTION);
        blindData(mFindVideoBean);
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.popupwindow_bottom_show_anim);
        animationIn.setDuration(300);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.popupwindow_bottom_hidden_anim);
        animationOut.setDuration(300);
    }

    @Override
    protected void loadData() {
        // The praise and attention click handlers call these presenters, and those handlers are
        // only registered, not run, during initView.
        mAttentionPresenter=new AttentionPresenter(getActivity());
        mPraisePresenter=new PraisePresenter(getActivity());
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play_v1;
    }

    /**
     * Compared with the activity's mFragmentPos in playVideo, so only the page currently selected
     * in the host starts playback. For example, with postion 2 and mFragmentPos 2 the video
     * starts, while pages 1 and 3 only load their thumbnails.
     */
    int postion=-1;
    /**
     * Makes the player visible and prepares it through playVideo. A tap on the videoPlay overlay
     * passes play_button to the player's setOnclick.
     */
    public void initVideo() {

        mVideoView.setVisibility(View.VISIBLE);
        playVideo();
        videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.setOnclick(play_button);
            }
        });
    }

    /**
     * The host must be a VideoPlayActivity, because the cast throws ClassCastException otherwise.
     * Closing is delegated to its colose method.
     */
    @OnClick({R.id.ll_back})
    public void onclick(View view){
        if(view.getId()==R.id.ll_back){
            ((VideoPlayActivity)getActivity()).colose();
        }
    }


    /**
     * 通过反射放大 DrawerLayout 右侧抽屉的边缘拖拽范围（屏幕宽度的比例）
     */
    private void setDrawerRightEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        // Widens the drawer's edge-drag zone by reading and writing private fields through
        // reflection. The new size is the larger of the current edge size and screen width times
        // the percentage. For example, a 1080 px wide screen with 0.3 gives 324 px, which replaces
        // the old size only if it is bigger.
        if (activity == null || drawerLayout == null)
            return;
        try {
            // The field names must match the private names inside the support-library DrawerLayout
            // and ViewDragHelper. If they differ, NoSuchFieldException is caught and the drawer
            // keeps its default edge.
            Field rightDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");//不过这里是 ViewDragHelper类型
            rightDraggerField.setAccessible(true);
            ViewDragHelper rightDragger = (ViewDragHelper) rightDraggerField.get(drawerLayout);

            Field rightEdgeSizeField = rightDragger.getClass().getDeclaredField("mEdgeSize");
            rightEdgeSizeField.setAccessible(true);
            int rightEdgeSize = rightEdgeSizeField.getInt(rightDragger);

            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            rightEdgeSizeField.setInt(rightDragger, Math.max(rightEdgeSize, (int) (point.x * displayWidthPercentage)));
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }
    }

    /**
     * Every page is set up with the URL, but only the page whose position equals the activity's
     * mFragmentPos calls startVideo. Other pages stay prepared and show the Glide-loaded
     * thumbnail.
     */
    public void playVideo(){
        mVideoView.setUp(remoteUrl, 0);
        if(((VideoPlayActivity)getActivity()).mFragmentPos==postion){
            mVideoView.startVideo();
            DLog.e("blindData>>>>>>"+postion+"fdsf"+((VideoPlayActivity)getActivity()).mFragmentPos);
        }
        Glide.with(context).load(remoteUrl).into(mVideoView.thumbImageView);
    }


    /**
     * The URL is read from mFindVideoBean and everything else from item. initView passes the same
     * object as both, so they agree. initVideo runs first, so playback can begin before the text
     * fields are filled.
     */
    void blindData(FindVideoBean item) {
        remoteUrl= VideoUtils.getHttpUrl(mFindVideoBean.getVediourl());
        initVideo();
        Glide.with(getContext()).load(AppUtils.splitHeadUrl(item.getHeadImageUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(ivHead);
        tvNickname.setText(item.getAlias());
        // setAttention only redraws the follow badge from hasAttention. setAttenTion, used by the
        // click below, sends the follow or unfollow request.
        setAttention(item) ;
        rlAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAttenTion(item);
            }
        });
        AiyuAppUtils.setOnLine(item.getIsOnLine(),tvState,ivDot);
        tvMessage.setText(item.getTitle());
        // Despite its name, setComment draws the praise count and the praise icon, using isComment
        // as the "already praised" flag.
        setComment(item);
        llThumbup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPraise(item);

            }
        });
        // The same count is formatted twice: once with an empty suffix for the side button, and
        // once with the "comments" suffix for the panel title.
        tvCommentNum.setText(AiyuAppUtils.commentCountStr(item.getCommentCnt(),""));
        titleTv.setText(AiyuAppUtils.commentCountStr(item.getCommentCnt(),"条评论"));
        // The row and its icon do the same thing. Each reloads the comment list with load-more
        // enabled and slides the panel in.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentView.setLoadMore(true).feachData(item.getSignId()+"");
                showCommentView();

            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentView.setLoadMore(true).feachData(item.getSignId()+"");
                showCommentView();
            }
        });
        fragmentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenCommentView();
            }
        });
        // The share count is always hidden. Tapping share opens the invitation screen rather than
        // sharing this video.
        tvShareNum.setVisibility(View.GONE);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitationAwardAct.start(getActivity());
            }
        });
        // The gift count starts blank. A tap goes through sendGift, which reuses a single pop-up
        // window.
        tvGiftNum.setText("");
        llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        llVideochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the camera permission is missing, the tap only requests it, and the user
                // has to tap again after granting it. Otherwise video chat starts with the
                // author's user id.
                if(PermissionUtils.lacksPermissions(getActivity(),PermissionUtils.CAMERA_PERMISSIONS)){
                    PermissionUtils.requestBasicPermission(getActivity(),PermissionUtils.CAMERA_PERMISSIONS);
                }else {
                    AVChatActivity.launch(getActivity(), mFindVideoBean.getUserId() + "", AVChatType.VIDEO.getValue(), 1);
                }
            }
        });
        commentEv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens pre-filled with the current draft in commentEv. onKeyBordHidden
                // writes the typed text back so the draft survives closing the dialog. onCallBack
                // then runs the same post-comment refresh as the send icon.
                SendCommentDialog.createDialog(getActivity()).setStatusId(item.getSignId()).setOnItemClickBack(new SendCommentDialog.OnCallBack() {
                    @Override
                    public void onCallBack(SendCommentDialog dialog, String content) {
                        commentCallBack(item);
                    }

                    @Override
                    public void onKeyBordHidden(String content) {
                        commentEv.setText(content);
                    }
                }).showDialog(TextUtils.isEmpty(commentEv.getText())?"":commentEv.getText().toString());
            }
        });
        commentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty draft is rejected with a toast before any request is built.
                if(TextUtils.isEmpty(commentEv.getText())){
                    ToastUtil.show(getActivity(),"评论内容不能为空?");
                    return;
                }
                CommentAddReqBean commentAddReqBean= new CommentAddReqBean();
                commentAddReqBean.setComments(commentEv.getText()+"");
                commentAddReqBean.setCommentUserId(SPManager.getUserId());
                commentAddReqBean.setStatusId(item.getSignId());
                // On success the count and list are refreshed through commentCallBack. On failure
                // nothing changes, so the draft stays in commentEv.
                MyCommentPresenter.newInstance(getActivity()).requestAddComment(commentAddReqBean, new MyCommentPresenter.CallBack() {
                    @Override
                    public void onSuss(BaseResponseBean bean) {
                        commentCallBack(item);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                },true);
            }
        });
    }



    /**
     * The pop-up is created once and reused. Data is set and the window shown only when it is not
     * already showing, so repeated taps do not stack windows.
     */
    public void sendGift(){
        if(giftPopWindow==null){
            giftPopWindow=new GiftPopWindow(getActivity());
        }
        if(!giftPopWindow.isShowing()) {
            giftPopWindow.setGiftData(mFindVideoBean.getUserId() + "",""+mFindVideoBean.getAlias());
            // The coin balance comes from the cached IM limit bean in NimSpManager, not from a
            // fresh request.
            giftPopWindow.setChatCoin(""+NimSpManager.getImLimitRespBean(getActivity()).getChatCoin());
            giftPopWindow.show(llGift, Gravity.BOTTOM);
        }
    }

    /**
     * Updates the count locally instead of reloading it. For example, 5 comments become 6 in both
     * the title and the side label. The draft is then cleared and the comment list is fetched
     * again so the new entry appears.
     */
    public void commentCallBack(FindVideoBean item){
        item.setCommentCnt(item.getCommentCnt()+1);
        titleTv.setText(AiyuAppUtils.commentCountStr(item.getCommentCnt(),"条评论"));
        tvCommentNum.setText(AiyuAppUtils.commentCountStr(item.getCommentCnt(),""));
        commentEv.setText("");
        mCommentView.setLoadMore(true).feachData(item.getSignId()+"");
    }

    /**
     * 评论页面打开时将其关闭
     * @return true 已关闭
     */

    public boolean isCloseView() {
        // Returns true and starts the hide animation while the panel counts as open. Because
        // isCommentOpen turns false only when the animation ends, a second call during the hide
        // returns true again and restarts the animation.
        if (isCommentOpen) {
            hiddenCommentView();
            return true;
        }
        return false;
    }
    private void setComment(FindVideoBean item) {
        tvThumbupNum.setText(AiyuAppUtils.commentCountStr(item.getPraiseCnt(),""));
        // A value of 1 means this user has already praised the video, so the filled icon is shown;
        // any other value shows the outline icon.
        if (item.getIsComment() == 1) {
            ivThumbup.setImageResource(R.drawable.aiyu_ic_thumbup);
        } else {
            ivThumbup.setImageResource(R.drawable.aiyu_ic_thumbup2);
        }

    }
    // 点赞 / 取消点赞
    private void setPraise(FindVideoBean item) {
        if(item==null){
            ToastUtil.show(getContext(),"数据获取失败，请检查网络");
        }
        PariseReqBean bean=new PariseReqBean();
        bean.setStatusId(item.getSignId());
        // Type 2 asks the server to remove an existing praise and type 1 asks it to add one,
        // matching the same flag used in setComment.
        if(item.getIsComment()==1){
            bean.setType(2);
        }else {
            bean.setType(1);
        }
        mPraisePresenter.requestPraise(bean, new PraisePresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean responseBean) {
                // The flag and count are toggled only after the server succeeds. The count is
                // clamped at zero: a count of 0 with the flag set becomes -1 and is stored as 0.
                // The event posted to RxBus carries the same type values (1 add, 2 remove) and the
                // changed item, so other listeners can update their copy.
                int num=item.getPraiseCnt();
                int type=1; //1 增加 2 减少
                if(item.getIsComment()==1){
                    item.setIsComment(0);
                    num--;
                    type=2;
                }else {
                    item.setIsComment(1);
                    num++;
                }
                item.setPraiseCnt(num<0?0:num);
                RxBus.getDefault().post(new FindVideoFragment.EventObject(type, item));
                setComment(item);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        },false);

    }

    private void setAttenTion(FindVideoBean item) {
        if(item==null){
            ToastUtil.show(getContext(),"数据获取失败，请检查网络");
        }
        AttentionAddReqBean bean=new AttentionAddReqBean();
        bean.setAttentionId(item.getUserId()+"");
        bean.setUserId(SPManager.getUserId()+"");
        // A hasAttention of 0 sends a follow request; any other value sends an unfollow. Each
        // success flips the flag and redraws the badge, and each failure leaves both unchanged.
        if(item.getHasAttention()==0){
            mAttentionPresenter.requestAttentionAdd(bean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean attentionAddRespBean) {
                    ToastUtil.show(getContext(),"关注成功");
                    item.setHasAttention(1);
                    setAttention(item);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            },false);
        }else {
            mAttentionPresenter.requestAttentionRemove(bean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean attentionAddRespBean) {
                    ToastUtil.show(getContext(),"取消关注成功");
                    item.setHasAttention(0);
                    setAttention(item);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            },false);
        }

    }

    /**
     * When not following, the follow icon is shown and the followed label is hidden; when
     * following, the reverse.
     */
    private void setAttention(FindVideoBean item){
        if (item.getHasAttention() == 0) {
            tvAttention.setVisibility(View.GONE);
            ivAttention.setVisibility(View.VISIBLE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            ivAttention.setVisibility(View.GONE);
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DLog.e("setUserVisibleHint>>>>>pause>"+postion+"mVodPlayer>"+mVideoView);
        if(mVideoView==null){
            return;
        }

    }

    /**
     * The panel is made visible before the animation starts so the slide-in is drawn. The listener
     * is attached right after startAnimation, before the animation's first frame runs, so its end
     * callback still fires.
     */
    private void showCommentView() {
        commentLin.setVisibility(View.VISIBLE);
        commentLin.startAnimation(animationIn);
        animationIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                commentLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                commentLin.clearAnimation();
                isCommentOpen = true;
                commentLin.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * The panel stays visible while it slides out and is set to GONE only in onAnimationEnd.
     * Without that, it would disappear at once and no animation would show.
     */
    private void hiddenCommentView() {
        commentLin.startAnimation(animationOut);
        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                commentLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                commentLin.clearAnimation();
                isCommentOpen = false;
                commentLin.setVisibility(View.GONE);
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Calls MyCommentPresenter's static onDestory, since the send-comment handler obtains that
     * presenter through newInstance rather than keeping it in a field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyCommentPresenter.onDestory();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
