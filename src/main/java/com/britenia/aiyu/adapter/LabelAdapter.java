/*
 * Shows string labels in a grid, with optional section titles placed at given adapter positions;
 * title rows span the full width and label rows take one cell. Adapter positions count both kinds
 * of row, so onBindViewHolder subtracts the titles before a row to reach its index in the data
 * list. A label found in the selection list gets a highlight color, picked by its index in either
 * the data list or the selection list. Tapping a label or its close icon passes the label text to
 * the registered callback.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> dataList;
    /**
     * Keys are adapter positions of title rows and values are their text; SparseArray keeps keys
     * in ascending order, which the index mapping in onBindViewHolder relies on.
     */
    private SparseArray<String> titles = new SparseArray<String>();
    /**
     * Must be set before any label row binds, because onBindViewHolder calls contains on it
     * without a null check.
     */
    private List<String> selectList;
    /**
     * Any nonzero value gives every selected label one fixed color instead of the index bands in
     * setBg.
     */
    int colorTag = 0;
    /**
     * Close mode shows the close icon, fills unselected labels with a color, and picks the
     * highlight band by the label's index in selectList.
     */
    private boolean isShowClose;

    public LabelAdapter(Context context, List<String> data) {
        mContext = context;
        dataList = data;
    }


    public LabelAdapter(Context context, List<String> data, int colorTag) {
        mContext = context;
        dataList = data;
        this.colorTag = colorTag;
    }

    public void setShowClose(boolean isShowClose) {
        this.isShowClose = isShowClose;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    private OnCallBack mCallBack;

    public void setmCallBack(OnCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the position for titles and the position plus an offset for labels, so
        // testing it here gives the same result as testing the position.
        if (isTitle(viewType)) {
            holder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_label_title_v1, parent, false));
        } else {
            holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_label_text_v1, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isTitle(position)) {
            ((TitleViewHolder) holder).tv.setText(titles.get(position));
        } else {
            // map the adapter position to an index in dataList by skipping the title rows
            for (int i = 0; i < titles.size(); i++) {
                // Example: with titles at 0 and 5, position 3 passes the second test with i at 0
                // and becomes 2, while position 7 is past the last title and drops by both titles
                // to 5. Rows before the first title keep their position, and so does every row
                // when there are no titles.
                int section = titles.keyAt(i);
                if (position > titles.keyAt(titles.size() - 1)) {
                    position -= titles.size();
                    break;
                }
                // The && short-circuits, so keyAt(i + 1) is read only when position is past
                // section; for the last title that case has already broken out above.
                if (section < position && position < titles.keyAt(i + 1)) {
                    position -= (i + 1);
                    break;
                }
            }

            // Captured after the shift, so both click listeners report the label at its data
            // index, not at its adapter position.
            final int dataPosition = position;
            MyViewHolder  myHolder = ((MyViewHolder) holder);
            myHolder.tv.setText(dataList.get(position));
            // Example: in close mode with selectList holding "b" then "a", label "a" gets band
            // index 1 wherever it sits in dataList; otherwise the band follows its data index.
            int findPos = isShowClose ? find(position, dataList.get(position)) : position;
            if (selectList.contains(dataList.get(position))) {
                setBg(findPos, myHolder);
            } else {
                if (isShowClose) {
                    myHolder.tv.getDelegate().setBackgroundColor(Color.parseColor("#FCA768"));
                    myHolder.tv.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    myHolder.tv.getDelegate().setBackgroundColor(Color.parseColor("#ffffffff"));
                    myHolder.tv.setTextColor(Color.parseColor("#777777"));
                }
            }

            // Visibility is set in both branches so a holder never keeps the close icon from an
            // earlier bind.
            if (isShowClose) {
                myHolder.closeIv.setVisibility(View.VISIBLE);
                myHolder.closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.onCallBack(dataList.get(dataPosition));
                        }
                    }
                });
            } else {
                myHolder.closeIv.setVisibility(View.GONE);
            }

            myHolder.myItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onCallBack(dataList.get(dataPosition));
                    }
                }
            });

        }
    }


    /**
     * Linear scan returning the first index in selectList whose entry equals curString ignoring
     * case, or -1 when none does.
     */
    private int find(int position, String curString) {
        int index = 0;
        for (String item : selectList) {
            if (item.equalsIgnoreCase(curString)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private void setBg(int position, MyViewHolder myHolder) {
        if (selectList == null) return;
        if (colorTag != 0) {
            myHolder.tv.getDelegate().setBackgroundColor(Color.parseColor("#633928"));
            myHolder.tv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Bands by index: 0–15 use the first color, 16–30 the second, and 31 and above the
            // third. For example, index 20 gets the second color.
            if (position < 16) {
                myHolder.tv.getDelegate().setBackgroundColor(Color.parseColor("#FA7268"));
            } else if (position < 31 && position >= 16) {
                myHolder.tv.getDelegate().setBackgroundColor(Color.parseColor("#6AD0C2"));
            } else {
                myHolder.tv.getDelegate().setBackgroundColor(Color.parseColor("#68A2FA"));
            }
            myHolder.tv.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * Total rows are labels plus titles; a null data list counts as zero labels.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (dataList != null) {
            itemCount += dataList.size();
        }
        if (titles != null) {
            itemCount += titles.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isTitle(position)) {
            return position;
        } else {
            // The offset keeps label types apart from title types. Each position gets its own view
            // type, so a holder is reused only for the same position.
            return position + 0x000186A0;
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Requires a GridLayoutManager to be set on the RecyclerView before attach; the cast fails
        // for any other layout manager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isTitle(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    private boolean isTitle(int position) {
        return titles.get(position) != null;
    }


    /**
     * startPosition is an adapter position that counts earlier titles: with four labels per
     * section, titles go at 0 and 5. Nothing is notified here, so a title added after layout shows
     * only on the next refresh.
     */
    public void addTitle(int startPosition, String title) {
        titles.put(startPosition, title);
    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_grid_item_title);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RoundTextView tv;
        ImageView closeIv;
        View myItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (RoundTextView) itemView.findViewById(R.id.tv_grid_item_text);
            closeIv = (ImageView) itemView.findViewById(R.id.closeIv);
            myItemView = itemView;
        }
    }


    /**
     * Receives the label text when a label or its close icon is tapped.
     */
    public interface OnCallBack {
        void onCallBack(String s);
    }
}
