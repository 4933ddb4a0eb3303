/*
 * Base for simple list adapters: it keeps a lazily created item list and reports each change to
 * one listener, while subclasses build and bind a view for each item. The insert and add methods
 * create an empty ArrayList when no list exists yet. setItems keeps the caller's list as given, so
 * later inserts modify that same list. Every method that changes the list calls notifyDataChanged
 * afterwards.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter<T> {
    private List<T> items;
    private OnDataChangedListener listener; // 数据变更监听器

    /**
     * The index must lie between 0 and the current size; addAll throws IndexOutOfBoundsException
     * otherwise, including for any nonzero index on a newly created list.
     */
    public void insertItems(int index, List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(index, items); // 将新项插入到列表的指定位置
        notifyDataChanged(); // 通知数据变更
    }

    public void insertFirst(T item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(0, item); // 将新项插入到列表的开头
        notifyDataChanged(); // 通知数据变更
    }

    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items); // 将新项添加到列表中
        notifyDataChanged(); // 通知数据变更
    }

    public int getItemCount() {
        return items == null ? 0 : items.size(); // 返回列表的项数
    }

    public View getEmptyView() {
        return null; // 返回空视图，默认为 null
    }

    public List<T> getItems() {
        return items; // 获取当前项列表
    }

    public T getItem(int position) {
        // Returns null instead of throwing when there is no list or the position is outside 0 to
        // size-1.
        if (items == null || position < 0 || position >= items.size()) {
            return null; // 检查索引位置是否有效
        }
        return items.get(position); // 返回项
    }

    public abstract View onCreateView(ViewGroup parent, T item, int position); // 创建视图的抽象方法

    public abstract void bindView(View view, T item, int position, Context context); // 绑定视图的抽象方法

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged(); // 通知数据变更
        }
    }

    public void setItems(List<T> items) {
        // Passing null clears the list, after which getItemCount reports 0 and getItem returns
        // null until items are added again.
        this.items = items; // 设置项列表
        notifyDataChanged(); // 通知数据变更
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener; // 设置数据变更监听器
    }

    public interface OnDataChangedListener {
        void onDataChanged(); // 数据变更回调接口
    }
}
