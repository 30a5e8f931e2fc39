/*
 * Represents one row of a multi-type adapter: its type, TEXT (1) or IMG (2), is fixed in the
 * constructor and read back by getItemType, and an optional LocalMedia payload is set afterwards.
 */
package com.other.main.widget;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

public class MyMultipleItem implements MultiItemEntity {
    public static final int TEXT = 1;
    public static final int IMG = 2;
    private int itemType;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    private LocalMedia localMedia;

    public MyMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
