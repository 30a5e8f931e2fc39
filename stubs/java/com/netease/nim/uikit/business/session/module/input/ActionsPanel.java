// Stand-in for NetEase's IM UI kit (not served): fills the input bar's "more" layout with the actions.
package com.netease.nim.uikit.business.session.module.input;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.List;

public class ActionsPanel {
    /** Adds a pager of the actions into view's actionsLayout; a tap runs the action, then tells listener. */
    public static void init(View view, List<BaseAction> actions, ActionsPagerAdapter.OnActionClickListener listener) {
        ViewGroup layout = (ViewGroup) view.findViewById(R.id.actionsLayout);
        ViewPager pager = new ViewPager(view.getContext());
        pager.setAdapter(new ActionsPagerAdapter(actions, listener));
        layout.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
