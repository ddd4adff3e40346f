package com.telnelia.view.optionsmenu;

import java.util.ArrayList;
import java.util.List;

/**
 * One side-menu entry: caption, icon, its position in the group, the action run on click, and the
 * child entries shown under it. Counter and total are shown next to group entries only.
 */
public class MenuItem {

    private String caption;
    private int imageResourceId;
    private final int position;
    private final AbstractMenu.ChildListener listener;
    private List<MenuItem> children = new ArrayList<>();
    private int counter;
    private int total;

    public MenuItem(String caption, int imageResourceId, int position, AbstractMenu.ChildListener listener) {
        this.caption = caption;
        this.imageResourceId = imageResourceId;
        this.position = position;
        this.listener = listener;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getPosition() {
        return position;
    }

    public AbstractMenu.ChildListener getListener() {
        return listener;
    }

    public List<MenuItem> getChildren() {
        return children;
    }

    public void setChildren(List<MenuItem> children) {
        this.children = children;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
