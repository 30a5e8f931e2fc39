/*
 * Full-screen gallery. It reads a list of image URLs and a start index from the launching intent.
 * It builds one zoomable Fresco view per URL up front and shows them in a ViewPager, starting at
 * that index. A label shows "current/total" and is refreshed each time a page is selected, and
 * tapping any photo closes the activity.
 */
package com.britenia.aiyu.act;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.PhotoDetailAdapter;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.activity.UI;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoDetailActivity extends UI {

    private ViewPager viewPager;

    private PhotoDetailAdapter adapter;

    /**
     * Pages built in initViewPager, one per URL and in the same order as mListDatas; the adapter
     * takes this list as its whole content.
     */
    private List<View> mPagerViews = new ArrayList<>();
    /**
     * URLs from the "LIST" intent extra; the size sets the page count and the denominator of the
     * index label.
     */
    private List<String> mListDatas;

    /**
     * Page shown first, from the "position" extra, which defaults to 0.
     */
    private int mPosition;

    private TextView tvImagesIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photodetail_v1);
        // initView runs before the window flags are set, so the pager is filled right after the
        // layout is inflated.
        initView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    private void initView() {

        viewPager = findViewById(R.id.viewPager);
        tvImagesIndex = findViewById(R.id.tvImagesIndex);

        mListDatas = getIntent().getStringArrayListExtra("LIST");
        mPosition = getIntent().getIntExtra("position", 0);
        initViewPager();
    }

    private void initViewPager() {

        // With no URLs this returns before the adapter is set, so the pager stays empty and the
        // label keeps its layout text.
        if (mListDatas.isEmpty()) {
            return;
        }

        for (int i = 0; i < mListDatas.size(); i++) {

            // Inflated with the application context and no parent, so each page is a detached view
            // that the adapter attaches itself.
            View view = View.inflate(NimApplication.mContext, R.layout.item_photodetail_v1, null);
            final PhotoDraweeView ivImage = view.findViewById(R.id.iv_picture);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Each URL goes through AppUtils.splitHeadUrl before parsing, so the loaded address
            // can differ from the raw extra.
            builder.setUri(Uri.parse(AppUtils.splitHeadUrl(mListDatas.get(i))));
            // Passing the view's existing controller lets Fresco reuse it instead of building a
            // new one.
            builder.setOldController(ivImage.getController());
            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    if (imageInfo == null) {
                        return;
                    }
                    ivImage.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });

            // The tag holds the raw URL, as it was before splitHeadUrl.
            ivImage.setTag(mListDatas.get(i));
            ivImage.setController(builder.build());

            ivImage.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    PhotoDetailActivity.this.finish();
                }
            });

            mPagerViews.add(view);
        }

        adapter = new PhotoDetailAdapter(mPagerViews);
        viewPager.setAdapter(adapter);
        // Keeps every other page alive off screen: with 5 URLs the limit is 4, so no page is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(mListDatas.size() - 1);
        // Must follow setAdapter; until then the pager has no items to move to.
        viewPager.setCurrentItem(mPosition);
        // Called once directly because the listener added below fires only on later selections.
        // With position 2 of 5 the label shows "3/5".
        setTvImagesIndex();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTvImagesIndex();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void setTvImagesIndex() {
        // getCurrentItem is zero-based, and the int addition runs before the string concatenation,
        // so item 0 of 4 prints "1/4".
        tvImagesIndex.setText(viewPager.getCurrentItem() + 1 + "/" + mListDatas.size());
    }


}
