/*
 * Thin entry points that open single or team chats through NimUIKit, plus the fixed list of chat
 * input actions. getActions builds new action objects on every call, so callers never share
 * instances.
 */
package com.other.main.session;

import android.content.Context;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.SnapChatAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开单聊/群聊界面（UI kit 找到注册的聊天界面），以及聊天输入栏的动作
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }

    /**
     * 礼物、相册、阅后即焚。礼物须在第一位：InputPanel2.actionClick 对第 0 个动作打开礼物面板，
     * 礼物动作本身不做事。
     */
    public static List<BaseAction> getActions() {
        List<BaseAction> actions = new ArrayList<>();
        // This entry uses the gift placeholder image as its icon and input_panel_gift as its
        // label.
        actions.add(new BaseAction(R.drawable.gift_img_placeholder, R.string.input_panel_gift) {
            @Override
            public void onClick() {
            }
        });
        actions.add(new ImageAction());
        actions.add(new SnapChatAction());
        // Returns a new mutable list, so a caller may change it without affecting other screens.
        return actions;
    }
}
