package com.jaltelio.videoeffect.model;

/**
 * 滤镜列表中的一项：显示名称，以及该项是否处于展开（选中）状态。
 */
public class EffectItem {
    private String name;
    private boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
