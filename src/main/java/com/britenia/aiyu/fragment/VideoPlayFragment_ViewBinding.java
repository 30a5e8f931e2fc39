/*
 * Binds the video-play fragment's views by resource id and wires the back-row click to the
 * fragment's handler. The constructor fills every view field of the target from `source` and
 * attaches one debounced click listener. `unbind` then reverses this: it nulls each field and
 * detaches that listener. The held `target` reference is the shared state, and clearing it makes a
 * second `unbind` call fail.
 */
package com.britenia.aiyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundRelativeLayout;
import com.britenia.aiyu.R;
import com.britenia.aiyu.view.MyVideoPlayer;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * Holds the fragment between construction and `unbind` so the same instance can have its fields
 * cleared later.
 */
public class VideoPlayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by `unbind`; a null value marks the bindings as already
   * cleared.
   */
  private VideoPlayFragment target;

  /**
   * Keeps the back-row view that received the click listener, so `unbind` can remove that listener
   * even after the fragment's own field is nulled.
   */
  private View view2131297112;

  @UiThread
  public VideoPlayFragment_ViewBinding(final VideoPlayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts the view; a wrong widget type in the layout fails here
    // rather than later in the fragment.
    target.ivThumbup = Utils.findRequiredViewAsType(source, R.id.iv_thumbup, "field 'ivThumbup'", ImageView.class);
    target.tvThumbupNum = Utils.findRequiredViewAsType(source, R.id.tv_thumbup_num, "field 'tvThumbupNum'", TextView.class);
    target.llThumbup = Utils.findRequiredViewAsType(source, R.id.ll_thumbup, "field 'llThumbup'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.ivVideochat = Utils.findRequiredViewAsType(source, R.id.iv_videochat, "field 'ivVideochat'", ImageView.class);
    target.tvVideochat = Utils.findRequiredViewAsType(source, R.id.tv_videochat, "field 'tvVideochat'", TextView.class);
    target.llVideochat = Utils.findRequiredViewAsType(source, R.id.ll_videochat, "field 'llVideochat'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeadImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rlAttention'", RoundRelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rl_buttons = Utils.findRequiredViewAsType(source, R.id.rl_buttons, "field 'rl_buttons'", RelativeLayout.class);
    target.commentLin = Utils.findRequiredViewAsType(source, R.id.commentLin, "field 'commentLin'", LinearLayout.class);
    target.fragmentClose = Utils.findRequiredViewAsType(source, R.id.fragment_close, "field 'fragmentClose'", FrameLayout.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentEv = Utils.findRequiredViewAsType(source, R.id.commentEv, "field 'commentEv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.play_button = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'play_button'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.view_player, "field 'mVideoView'", MyVideoPlayer.class);
    // Only `videoPlay` is kept as a plain `View` with no cast, so any widget type is accepted for
    // that id.
    target.videoPlay = Utils.findRequiredView(source, R.id.videoPlay, "field 'videoPlay'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The view is looked up once untyped so the same instance can serve as the typed field, the
    // held reference and the click source.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onclick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131297112 = view;
    // The debouncing listener drops clicks that arrive too close to a previous one, so rapid taps
    // call `onclick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so `onclick` can tell which view fired by its id.
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayFragment target = this.target;
    // A second call finds `target` null and throws, which makes `unbind` single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer reaches the fragment even though the
    // local copy is still used below.
    this.target = null;

    target.ivThumbup = null;
    target.tvThumbupNum = null;
    target.llThumbup = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.ivShare = null;
    target.tvShareNum = null;
    target.llShare = null;
    target.ivGift = null;
    target.tvGiftNum = null;
    target.llGift = null;
    target.ivVideochat = null;
    target.tvVideochat = null;
    target.llVideochat = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvAttention = null;
    target.ivAttention = null;
    target.rlAttention = null;
    target.tvState = null;
    target.ivDot = null;
    target.tvMessage = null;
    target.rl_buttons = null;
    target.commentLin = null;
    target.fragmentClose = null;
    target.commentIv = null;
    target.commentEv = null;
    target.titleTv = null;
    target.play_button = null;
    target.mVideoView = null;
    target.videoPlay = null;
    target.back = null;
    target.ll_back = null;

    // The listener is removed from the kept view because the fragment's `ll_back` field was
    // already nulled above.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
