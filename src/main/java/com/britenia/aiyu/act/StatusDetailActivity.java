/*
 * Builds one zoomable page per URL before attaching the adapter, then jumps to the start index and
 * keeps the counter in step as pages change. Each page loads its image through a Fresco controller
 * and closes the activity when tapped.
 */
package com.britenia.aiyu.act;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.PhotoDetailAdapter;
import com.britenia.aiyu.been.EntryBean;
import com.britenia.aiyu.utils.AppUtils;
import com.stx.xhb.xbanner.XBannerViewPager;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Full-screen pager over the image URLs in the "LIST" extra. It opens at "position" and shows a
 * "current/total" counter.
 */
public class StatusDetailActivity extends BaseNoTitleActivity {
    @BindView(R.id.viewPager)
    XBannerViewPager viewPager;
    @BindView(R.id.tvImagesIndex)
    TextView tvImagesIndex;
    private List<View> mPagerViews = new ArrayList<>();
    private List<String> mListDatas = new ArrayList<>();
    private PhotoDetailAdapter adapter;
    /**
     * Start index from the "position" extra, defaulting to 0; it is not checked against the list
     * size.
     */
    private int mPosition;
    List<EntryBean> entryBeans = new ArrayList<>();

    @Override
    protected void initView() {
        // Without a "LIST" extra the empty list stays and the pager shows no page.
        if (getIntent().getStringArrayListExtra("LIST") != null) {
            mListDatas = getIntent().getStringArrayListExtra("LIST");
        }
        mPosition = getIntent().getIntExtra("position", 0);
        initViewPager();
    }

    private void initViewPager() {
        for (int i = 0; i < mListDatas.size(); i++) {
            // Each page is inflated with the static NimApplication.mContext, and the adapter
            // receives the finished list of pages.
            View view = View.inflate(NimApplication.mContext, R.layout.item_photodetail_v1, null);
            final PhotoDraweeView ivImage = view.findViewById(R.id.iv_picture);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // The stored URL passes through AppUtils.splitHeadUrl before parsing, while the
            // unmodified URL is what goes into the view's tag below.
            builder.setUri(Uri.parse(AppUtils.splitHeadUrl(mListDatas.get(i))));
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one from scratch.
            builder.setOldController(ivImage.getController());
            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    // A null ImageInfo gives no size to report; otherwise update gives the zoom
                    // view the image's real width and height.
                    if (imageInfo == null) {
                        return;
                    }
                    ivImage.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            ivImage.setTag(mListDatas.get(i));
            ivImage.setController(builder.build());
            // 点击退出
            ivImage.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            mPagerViews.add(view);
        }
        adapter = new PhotoDetailAdapter(mPagerViews);
        viewPager.setAdapter(adapter);
        // The limit is the size minus one, so every page stays built: with 5 images it is 4, and
        // no page is more than 4 away from any other.
        viewPager.setOffscreenPageLimit(mListDatas.size() - 1);
        // This jump happens before the listener below is added, so the listener does not fire for
        // it; the direct call at the end sets the first counter text.
        viewPager.setCurrentItem(mPosition);
        viewPager.addOnPageChangeListener(new XBannerViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTvImagesIndex();
            }
        });
        setTvImagesIndex();
    }

    private void setTvImagesIndex() {
        // Shows the 1-based page over the total; for example, item 2 of 5 reads "3/5".
        tvImagesIndex.setText((viewPager.getCurrentItem() + 1) + "/" + mListDatas.size());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_status_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClickListener(View view) {

    }
}
