/*
 * A centered dialog offers invite content in two modes: links in a vertical RecyclerView and
 * picture cards with QR codes in a ViewPager. Construction binds the views, applies the link-mode
 * UI, sets up both lists and requests both share lists from the presenter; the results fill
 * linkList and picList asynchronously. The type field is switched by the two tab buttons. It
 * decides whether the four share buttons act on the link at the top of the RecyclerView or on the
 * picture of the current page. WeChat sharing goes through AndroidJs, while the fourth button
 * copies link text or saves a merged image; showDialog sizes the window and shows it.
 */
package com.britenia.aiyu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundFrameLayout;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.LinkShareAdapter;
import com.britenia.aiyu.been.ShareModel;
import com.britenia.aiyu.been.request.ShareReqListBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.InvitationAwardPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DownLoadImage;
import com.britenia.aiyu.utils.ZXingUtils;
import com.britenia.aiyu.view.ZoominPagerTransFormer;
import com.other.app.widget.AndroidJs;
import com.other.main.widget.MyGlideRoundTransform;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc ：邀请分享dialog
 * </pre>
 */
public class InvitationShareDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvLinkShare)
    RoundTextView tvLinkShare;
    @BindView(R.id.tvPhotoShare)
    RoundTextView tvPhotoShare;
    @BindView(R.id.share1)
    LinearLayout share1;
    @BindView(R.id.share2)
    LinearLayout share2;
    @BindView(R.id.share3)
    LinearLayout share3;
    @BindView(R.id.share4)
    LinearLayout share4;
    //link or photo
    int type = 0;
    /**
     * Filled by addLinkData with an empty ShareModel before and after the fetched entries; the
     * same instance is handed to LinkShareAdapter, so the adapter and showType index the same
     * list.
     */
    List<ShareModel> linkList = new ArrayList<>();
    /**
     * Replaced wholesale on each picture-list response; its indexes line up with views and
     * mCurrentPosition.
     */
    List<ShareModel> picList = new ArrayList<>();
    @BindView(R.id.lineFra)
    RoundFrameLayout lineFra;
    @BindView(R.id.centerLay)
    LinearLayout centerLay;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Every WeChat share and image share in showType goes through this object, which is created
     * with a null second argument.
     */
    AndroidJs mAndroidJs;
    private Context mContext;
    private LinkShareAdapter mAdapter;
    /**
     * Sent with both share-list requests; the constructors without a sex argument leave it at 1
     * and leave isInviteSuccess false.
     */
    private int sex = 1;

    public InvitationShareDialog(@NonNull Context context, int sex, boolean isInviteSuccess) {
        super(context, R.style.DialogStyle);
        this.sex = sex;
        this.mContext = context;
        this.isInviteSuccess = isInviteSuccess;
        initXml();
    }

    /**
     * Forwarded unchanged to every mAndroidJs.share call.
     */
    boolean isInviteSuccess;

    public InvitationShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        initXml();
    }

    /**
     * cancelable and cancelListener are not used; this behaves like the one-argument constructor.
     */
    protected InvitationShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        initXml();
    }

    /**
     * Order matters: the layout must be set before ButterKnife binds, binding must precede
     * changeType and the list setup that touch bound views, and mAdapter and mPagerAdapter must
     * exist before the requests whose callbacks use them.
     */
    void initXml() {
        mAndroidJs = new AndroidJs(mContext, null);
        setContentView(R.layout.dialog_inviation_share_v1);
        ButterKnife.bind(InvitationShareDialog.this);
        changeType();
        initRecyclerView();
        initPicAdapter();
        // Both requests are in flight together and may complete in either order, since each
        // callback touches only its own list.
        feachData(0);
        feachData(1);
    }

    /**
     * mtype 0 asks for the "url" list and any other value for the "img" list; the same value
     * routes the response in the callback.
     */
    void feachData(final int mtype) {
        ShareReqListBean bean = new ShareReqListBean();
        bean.setSex(sex);
        if (mtype == 0) {
            bean.setShareType("url");
        } else {
            bean.setShareType("img");
        }
        InvitationAwardPresenter.newInstance(null).getShareList(bean, new PrsenterCallBack<ArrayList<ShareModel>>() {
            @Override
            public void onSuss(ArrayList<ShareModel> o) {
                if (mtype == 0) {
                    addLinkData(o);
                } else {
                    // Cleared first so a repeated response replaces the pictures rather than
                    // duplicating them.
                    picList.clear();
                    picList.addAll(o);
                    addPicData();
                }

            }
        });
    }

    /**
     * Looks for a file path derived from the user id; if that file exists it goes straight to
     * addData, otherwise the user's head image is downloaded to that path first and the callback's
     * string is passed on instead.
     */
    void addPicData() {
        String qr = ZXingUtils.getPic(DemoCache.getContext(), "img_" + SPManager.getUserId());
        File f = new File(qr);
        if (f.exists()) {
            addData(qr);
        } else {
            new DownLoadImage(SPManager.getLoginRespBean().getHeadUrl(), new PrsenterCallBack<String>() {
                @Override
                public void onSuss(String o) {
                    addData(o);

                }
            }, 80, qr).execute();
        }

    }

    /**
     * Rebuilds every pager page from picList: for each model it builds a 50dp-square QR bitmap of
     * the share URL, passing path to createQRImage, inflates a card, loads the model's image with
     * rounded corners into it, and stores the view. views is cleared first so the page count
     * always equals picList.size().
     */
    void addData(String path) {
        views.clear();
        for (int i = 0; i < picList.size(); i++) {
            ShareModel model = picList.get(i);
            Bitmap qrbitmap = ZXingUtils.createQRImage(model.getmShareUrl()
                    , path,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_50),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_50));
            View view = LinearLayout.inflate(mContext, R.layout.item_invitation_pic_share_v1, null);
            ImageView iv = view.findViewById(R.id.ivPic);
            ImageView ivQr = view.findViewById(R.id.ivQrPic);
            Glide.with(mContext).load(AppUtils.splitHeadUrl(model.getImagePath()))
                    .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo)
                            .transform(new MyGlideRoundTransform(mContext, 8)))
                    .into(iv);
            ivQr.setImageBitmap(qrbitmap);
            views.add(view);
            // Called once per page inside the loop, so the pager is refreshed as each card is
            // added.
            mPagerAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Appends rather than replaces: three fetched links give a five-entry list with the real links
     * at indexes 1 to 3.
     */
    void addLinkData(ArrayList<ShareModel> list) {
        linkList.add(new ShareModel());
        linkList.addAll(list);
        linkList.add(new ShareModel());
        mAdapter.setLinkList(linkList);
    }


    /**
     * The tab buttons only switch type and restyle; the share buttons pass codes 0, 1, 3 and -1 to
     * showType, where any negative code means copy or save instead of share.
     */
    @OnClick({R.id.share1, R.id.share2, R.id.share3, R.id.share4, R.id.tvLinkShare, R.id.tvPhotoShare})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tvLinkShare:
                type = 0;
                changeTabTextPress(tvLinkShare);
                break;
            case R.id.tvPhotoShare:
                type = 1;
                changeTabTextPress(tvPhotoShare);
                break;

            case R.id.share1:
                showType(0);
                break;
            case R.id.share2:
                showType(1);
                break;
            case R.id.share3:
                showType(3);
                break;
            case R.id.share4:
                showType(-1);
                break;
        }
    }

    void showType(int showType) {
        //type==0  link
        if (type == 0) {
            // Until the link list has arrived there is nothing to share.
            if (linkList.isEmpty()) return;
            // Shares the entry one past the first visible child: at the top, child 0 is the
            // leading placeholder at position 0, so index 1, the first real link, is used; if the
            // first visible child is at position 2, linkList.get(3) is shared.
            int pos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) + 1;
            ShareModel model = linkList.get(pos);
            if (showType >= 0) {
                // The cast requires the dialog to be built with an Activity context; without
                // WeChat installed only a toast is shown.
                if (UMShareAPI.get(getContext()).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    mAndroidJs.share(model.getTitle(), model.getDescription()
                            , model.getImagePath(), model.getmShareUrl(), showType, isInviteSuccess);
                } else {
                    ToastUtil.show(getContext(), "您没有安装微信，请先安装微信!");
                }
            } else {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The description and URL are joined directly, with no separator between them.
                ClipData mClipData = ClipData.newPlainText("text", model.getDescription() + model.getmShareUrl());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(mContext, "复制成功");
            }
        } else {
            // Until the picture list has arrived there is nothing to share or save.
            if (picList.isEmpty()) return;
            if (showType >= 0) {
                if (UMShareAPI.get(getContext()).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    // The loading dialog stays up across the asynchronous download and is finished
                    // in the callback just before sharing.
                    LoadingDialog.show(mContext);
                    // Downloads the current page's image at screen width, then builds a square QR
                    // bitmap a third of the image width (dp_120 if the bitmap is null) and merges
                    // them; for a 1080-pixel-wide image the QR is 360 pixels and mergeBitmap gets
                    // 240.
                    new DownLoadImage(picList.get(mCurrentPosition).getImagePath(),
                            new PrsenterCallBack<Bitmap>() {
                                @Override
                                public void onSuss(Bitmap bitmap) {
                                    int width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_120);
                                    if (bitmap != null) width = bitmap.getWidth() / 3;
                                    Bitmap qrbitmap = ZXingUtils.createQRImage(picList.get(mCurrentPosition).getmShareUrl()
                                            , ZXingUtils.getPic(DemoCache.getContext(), "img_" + SPManager.getUserId()),
                                            width,
                                            width);
                                    Bitmap bitmapMerge = ZXingUtils.mergeBitmap(bitmap, qrbitmap, width * 2 / 3);
                                    try {
                                        // Finishing the loading dialog before sharing keeps it
                                        // from sitting over the share UI.
                                        LoadingDialog.finish();
                                        mAndroidJs.share(bitmapMerge, showType, isInviteSuccess);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, DensityUtils.getScreenW(), "")
                            .execute();
                } else {
                    ToastUtil.show(getContext(), "您没有安装微信，请先安装微信!");
                }
            } else {
                //save
                LoadingDialog.show(mContext);
                // Same download-and-merge steps as the share branch, but the result is written as
                // a quality-100 JPEG named with the current milliseconds into the public Downloads
                // directory, handed to scanPhotos, and reported by a toast with the full path.
                new DownLoadImage(picList.get(mCurrentPosition).getImagePath(),
                        new PrsenterCallBack<Bitmap>() {
                            @Override
                            public void onSuss(Bitmap bitmap) {
                                int width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_120);
                                if (bitmap != null) width = bitmap.getWidth() / 3;
                                Bitmap qrbitmap = ZXingUtils.createQRImage(picList.get(mCurrentPosition).getmShareUrl()
                                        , ZXingUtils.getPic(DemoCache.getContext(), "img_" + SPManager.getUserId()),
                                        width,
                                        width);
                                Bitmap bitmapMerge = ZXingUtils.mergeBitmap(bitmap, qrbitmap, width * 2 / 3);
                                try {
                                    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                            , "aiyu_" + System.currentTimeMillis() + ".jpg");
                                    FileOutputStream fos = new FileOutputStream(imageFile);
                                    if (bitmapMerge.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                        ZXingUtils.scanPhotos(imageFile.getAbsolutePath(), mContext);
                                        ToastUtil.show(mContext, "图片保存成功" + imageFile.getAbsolutePath());
                                    } else {
                                        ToastUtil.show(mContext, "图片保存失败" + imageFile.getAbsolutePath());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Placed after the try/catch so the loading dialog closes even
                                // when writing the file throws.
                                LoadingDialog.finish();
                            }
                        }, DensityUtils.getScreenW(), "")
                        .execute();
            }
        }
    }

    /**
     * The adapter wraps the same linkList instance that addLinkData fills, and the scroll below is
     * scheduled once, 900 ms after setup.
     */
    private void initRecyclerView() {
        mAdapter = new LinkShareAdapter(mContext, linkList);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(mAdapter);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //滚动到第一条链接（第0项为占位）
                mAdapter.moveToPosition(recyclerView, 1);

            }
        }, 900);
    }


    /**
     * Greys both tabs, then highlights the given one with a white background; changeType reads
     * type, so callers must set type before calling, as onclick does.
     */
    private void changeTabTextPress(RoundTextView tv) {
        changTabTextDefault();
        AiyuAppUtils.setTabTextPress(tv);
        tv.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        changeType();
    }

    /**
     * Mode 0 shows the link frame and list and hides the picture area; mode 1 does the reverse.
     * Both relabel the fourth share button. This assumes share4's child 0 is the icon view and
     * child 1 a TextView; any other type value leaves the UI unchanged.
     */
    void changeType() {
        switch (type) {
            case 0:
                View iv = share4.getChildAt(0);
                iv.setBackgroundResource(R.drawable.aiyu_ic_share_link);
                TextView tv = (TextView) share4.getChildAt(1);
                tv.setText("复制链接");
                lineFra.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                centerLay.setVisibility(View.GONE);
                break;
            case 1:
                View iv1 = share4.getChildAt(0);
                iv1.setBackgroundResource(R.drawable.aiyu_ic_share_pic);
                TextView tv1 = (TextView) share4.getChildAt(1);
                tv1.setText("保存图片");
                lineFra.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                centerLay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets both tabs to grey text on a light grey background before one of them is highlighted
     * again.
     */
    private void changTabTextDefault() {
        AiyuAppUtils.setTabTextDefault(tvLinkShare);
        AiyuAppUtils.setTabTextDefault(tvPhotoShare);
        tvLinkShare.setTextColor(Color.parseColor("#999999"));
        tvPhotoShare.setTextColor(Color.parseColor("#999999"));
        tvLinkShare.getDelegate().setBackgroundColor(Color.parseColor("#EEEEEE"));
        tvPhotoShare.getDelegate().setBackgroundColor(Color.parseColor("#EEEEEE"));

    }

    /**
     * Sizes the window to 95% of the screen width, so 1080 pixels give 1026, with wrapped height;
     * any exception while adjusting or showing is printed and swallowed.
     */
    public void showDialog() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (DensityUtils.getScreenW() * 0.95);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * pic adapter
     * *********************************************
     * *********************************************
     */

    private ArrayList<View> views = new ArrayList<View>();
    /**
     * Index of the selected page, shared by picList and views; starts at 0 and is updated only in
     * onPageSelected, and showType reads it to choose the picture.
     */
    private int mCurrentPosition = 0;
    /**
     * Period of the oscillation in the scale interpolator below.
     */
    float mFactor = .5f;

    ViewPager.PageTransformer mPageTransformer;

    /**
     * Serves the prebuilt views list directly: each page object is the view itself, which is why
     * isViewFromObject compares identity and destroyItem only detaches the view.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    };

    Animation mAnimation;

    public void initPicAdapter() {
        //处理切换时左右page图片露出
        viewpager.setPageMargin(1);
        //处理动画的位置一直
        viewpager.setOffscreenPageLimit(5);
        // Scales from 0.9 to 1.0 on both axes around the absolute pivot (150, 450) pixels over 500
        // ms; fillAfter keeps the last frame applied after it ends.
        mAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.00f, 150f, 450f);
        mAnimation.setDuration(500);
        mAnimation.setFillAfter(true);
        mAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // A decaying sine offset by 0.9: with mFactor 0.5, t = 0 gives 1·sin(−π/2) + 0.9 =
                // −0.1, and t = 1 gives about 0.001·(−1) + 0.9 ≈ 0.899. The scale therefore ends
                // near 0.99 rather than exactly 1.0.
                return (float) (Math.pow(2, -10 * input) *
                        Math.sin((input - mFactor / 4) * (Math.PI * 2) / mFactor) + 0.9);
            }
        });
        // Runs after the adapter is attached below; if no pages exist yet, ViewPager ignores the
        // request.
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(1);
            }
        }, 100);
        viewpager.setAdapter(mPagerAdapter);
        mPageTransformer = new ZoominPagerTransFormer();
        // The true argument makes the pager draw its pages in reverse order while
        // ZoominPagerTransFormer is applied.
        viewpager.setPageTransformer(true, mPageTransformer);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("MainActivity", "onPageScrolled: position" + position + " positionOffset" + positionOffset + " positionOffsetPixels" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("MainActivity", "onPageSelected: position" + position);
                // Stops the scale on the page being left before the new index is stored, then
                // starts it on the new page; both indexes must exist in views.
                views.get(mCurrentPosition).clearAnimation();
                mCurrentPosition = position;
                views.get(mCurrentPosition).startAnimation(mAnimation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("MainActivity", "onPageScrollStateChanged: state" + state);
            }
        });
    }


}
