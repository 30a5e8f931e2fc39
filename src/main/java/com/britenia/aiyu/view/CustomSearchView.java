/*
 * A search bar built from an inflated layout whose input, clear icon, cancel text and back area
 * are exposed as public fields. Every text change reports the trimmed query to SearchCallBack with
 * action 0, and the keyboard search key reports it with action 1. The cancel text reports through
 * onCancelBack and the back area through onIvBack. Events that happen before setmSearchCallBack
 * are dropped, because every report checks for a null callback. The hint depends on
 * SPManager.isAnchor().
 */
package com.britenia.aiyu.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;

public class CustomSearchView extends FrameLayout {
    public EditText etSearch;
    public ImageView cancelImage;
    public TextView tvCancel;
    public RelativeLayout backRel;
    public ImageView ivLeftImgae;
    public LinearLayout searchLin;
    private Context mContext;
    private View mView;
    /**
     * When false, text changes leave the cancel color alone, but the first coloring has already
     * run in the constructor while this was still true.
     */
    private boolean isShowColor = true;

    public void setShowColor(boolean showColor) {
        isShowColor = showColor;
    }

    /**
     * Replaces the role-based hint set during construction, so it must be called afterwards.
     */
    public void setEtSearchHint(String hint) {
        etSearch.setHint(hint);
    }

    public void settvCancelText(String str) {
        tvCancel.setText(str);
    }

    public interface SearchCallBack {
        /**
         * action is 0 for a text change and 1 for the keyboard search key.
         */
        void onSearchBack(String searchStr, int action);

        void onCancelBack(String searchStr);

        void onIvBack();
    }

    private SearchCallBack mSearchCallBack;

    public void setmSearchCallBack(SearchCallBack searchCallBack) {
        mSearchCallBack = searchCallBack;
    }

    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearchView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initXml(context, attrs, defStyle);

    }

    private void initXml(Context context, AttributeSet attrs, int defStyle) {

        mContext = context;
        // The layout is inflated without a parent, so its root layout parameters are dropped;
        // addView then gives it full width and the dp_50 height.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_public_search, null);
        etSearch = mView.findViewById(R.id.etSearch);
        cancelImage = mView.findViewById(R.id.cancelImage);
        tvCancel = mView.findViewById(R.id.tvCancel);
        backRel = mView.findViewById(R.id.backRel);
        ivLeftImgae = mView.findViewById(R.id.ivLeftImgae);
        searchLin = mView.findViewById(R.id.searchLin);
        addView(mView, LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.dp_50));

        setTvCancelTextColor();
        if (SPManager.isAnchor()){
            etSearch.setHint("输入用户昵称或id");
        } else {
            etSearch.setHint("输入主播昵称或id");
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCall(1);
                    return true;
                }
                return false;
            }
        });

        cancelImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, so the callback receives an empty query
                // with action 0.
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(mTextWatcher);

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = "";
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    str = getSearchStr();
                }
                if (mSearchCallBack != null) {
                    mSearchCallBack.onCancelBack(str);
                }
            }
        });
        // The back area is hidden but keeps its click listener, so showing backRel later makes
        // onIvBack fire again.
        backRel.setVisibility(View.GONE);//去掉返回箭头

        backRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mSearchCallBack != null) {
                    mSearchCallBack.onIvBack();
                }
            }
        });
    }

    /**
     * Field initializers run right after super() and before the constructor body, so this watcher
     * already exists when initXml registers it.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            searchCall(0);
            setTvCancelTextColor();
        }
    };

    private void searchCall(int afterAction) {
        String str = "";
        if (!TextUtils.isEmpty(etSearch.getText())) {
            str = getSearchStr();
        }
        if (mSearchCallBack != null) {
            mSearchCallBack.onSearchBack(str, afterAction);
        }
    }

    /**
     * 获取内容
     */
    public String getSearchStr() {

        // The text is trimmed, so input of only spaces returns "" just like empty input.
        String textStr = "";
        if (!TextUtils.isEmpty(etSearch.getText())) {
            textStr = etSearch.getText().toString().trim();
        }
        return textStr;
    }

    private void setTvCancelTextColor() {
        // When turned off through setShowColor, any color set through setTvCancelTextColor(int)
        // stays in place.
        if (!isShowColor) {
            return;
        }
        if (TextUtils.isEmpty(getSearchStr())) {
            int color = ContextCompat.getColor(mContext, R.color.c000000);
            setTvCancelTextColor(color);
        } else {
            int color = ContextCompat.getColor(mContext, R.color.c000000);
            setTvCancelTextColor(color);
        }
    }

    public void setTvCancelTextColor(int color) {
        tvCancel.setTextColor(color);
    }
}
