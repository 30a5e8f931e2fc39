/*
 * Pairs a feature caption with an icon name, and supplies the fixed list of member features
 * through a static factory.
 */
package com.other.main.main.model;

import java.util.ArrayList;
import java.util.List;

public class VipFeature {

    private String feature;
    private String iconName;

    public VipFeature(String feature, String iconName) {
        this.feature = feature;
        this.iconName = iconName;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     * Builds a new list on each call, six entries in a fixed order, so callers may change it
     * freely.
     */
    public static List<VipFeature> initData() {
        List<VipFeature> list = new ArrayList<>();
        list.add(new VipFeature("专属会员标识", "zhuanshu"));
        list.add(new VipFeature("访客查看", "visitor"));
        list.add(new VipFeature("私信免费", "right"));
        list.add(new VipFeature("视频信号优先", "ship"));
        list.add(new VipFeature("查看枷锁相册", "stp"));
        list.add(new VipFeature("充值赠送热豆", "yuan"));
        return list;
    }
}
