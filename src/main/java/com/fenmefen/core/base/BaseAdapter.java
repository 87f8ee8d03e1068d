/*
 * Abstract list adapter that holds the items for an AdapterView and leaves getView to subclasses;
 * each mutator changes the held list and then calls notifyDataSetChanged so the view redraws.
 */
package com.fenmefen.core.base;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
	protected Context ctx;
	protected List<T> list;

	/**
	 * A null list becomes an empty ArrayList, so later calls never see null here; a non-null list
	 * is kept as given, so the adapter and the caller share the same list.
	 */
	public BaseAdapter(Context ctx, List<T> list) {
		this.ctx = ctx;
		// 防止传入的数据为空,给一个空的集合
		if (list == null)
			this.list = new ArrayList<>();
		else
			this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	protected View inflate(int layoutId) {
		return View.inflate(ctx, layoutId, null);
	}

	public void appendDatas(List<T> list) {
		if (this.list != null && list != null && list.size() != 0) {
			this.list.addAll(list);
			this.notifyDataSetChanged();
		}
	}

	public void deleteData(int position) {
		// Positions outside 0..size-1 are ignored, e.g. deleting position 3 from a 3-item list
		// changes nothing and sends no notification.
		if (list != null && position >= 0 && position <= list.size() - 1) {
			this.list.remove(position);
			this.notifyDataSetChanged();
		}
	}

	public void setDatas(List<T> list) {
		if (list == null)
			return;
		this.list = list;
		this.notifyDataSetChanged();
	}

	public void clearDatas() {
		if (this.list == null)
			return;
		this.list.clear();
		this.notifyDataSetChanged();
	}
}
