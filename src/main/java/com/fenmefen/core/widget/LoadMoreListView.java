/*
 * A ListView that adds a footer showing load-more status and asks a listener for the next page
 * when the user scrolls to the last row. onScroll first passes each event to an optional
 * LMOnScrollListener. It then either starts loading at once or waits for a tap on the footer.
 * Callers report the result through setLoadSuccess, setLoadFailed or setLoadFinish, which reset
 * the state flags, footer text and click handler. setFootViewShow recomputes footer visibility
 * after each change, and also when adapter data changes, through the DataSetObserver that
 * setAdapter registers.
 */
package com.fenmefen.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmefen.core.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    //显示加载更多
    private boolean canLoadMore = true;
    // 是否自动加载更多
    private boolean autoLoadMore = true;
    // 加载失败后，可以再次点击加载
    private boolean loadMoreFailed = false;
    // 是否正在加载更多数据，加载过程不能再执行加载逻辑
    private boolean isLoadingMore = false;
    // 所有数据是否加载完成
    private boolean isLoadFinish = false;
    //ListView的footView
    private LinearLayout loadMoreFootView; //footView content
    private LinearLayout loadMoreLayout; //footView root view
    private TextView loadMsgTextView; //footView title
    private LoadMoreListener loadMoreListener;
    private LMOnScrollListener onScrollListener;
    private AnimationDrawable loadingAnim;

    /**
     * Filled from XML attributes in init; any text left empty or unset falls back to a built-in
     * default.
     */
    private String loadingDataText, loadFaileText, loadFinishText, loadSuccessText, loadClickStartText;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    /**
     * 滚动监听
     */
    public void setLMOnScrollListener(LMOnScrollListener listener) {
        this.onScrollListener = listener;
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // Attributes exist only when the view is inflated from XML; the TypedArray is recycled
            // once every value has been read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreListView);

            canLoadMore = typedArray.getBoolean(R.styleable.LoadMoreListView_canLoadMore, true);
            autoLoadMore = typedArray.getBoolean(R.styleable.LoadMoreListView_autoLoadMore, true);
            loadingDataText = typedArray.getString(R.styleable.LoadMoreListView_loadingText);
            loadFaileText = typedArray.getString(R.styleable.LoadMoreListView_loadFaileText);
            loadFinishText = typedArray.getString(R.styleable.LoadMoreListView_loadFinishText);
            loadSuccessText = typedArray.getString(R.styleable.LoadMoreListView_loadSuccessText);
            loadClickStartText = typedArray.getString(R.styleable.LoadMoreListView_loadClickStartText);
            typedArray.recycle();
        }

        // 未配置的文字使用默认值
        if (TextUtils.isEmpty(loadingDataText)) {
            loadingDataText = "正在加载中……";
        }
        if (TextUtils.isEmpty(loadFaileText)) {
            loadFaileText = "加载失败，点击重试";
        }
        if (TextUtils.isEmpty(loadFinishText)) {
            loadFinishText = "没有更多数据了";
        }
        if (TextUtils.isEmpty(loadSuccessText)) {
            loadSuccessText = "加载完成";
        }
        if (TextUtils.isEmpty(loadClickStartText)) {
            loadClickStartText = "点击开始加载";
        }

        initFootView(context);
    }

    private void initFootView(Context context) {
        //获得footView的布局
        loadMoreLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_loadmorelistview_footview, this, false);
        loadMoreFootView = loadMoreLayout.findViewById(R.id.loadmorelistview_footview);
        //加载文字
        loadMsgTextView = loadMoreLayout.findViewById(R.id.loadmorelistview_msg);
        loadMsgTextView.setText(loadingDataText);

        //加载更多
        loadMoreFootView.setVisibility(GONE);
        //为ListView添加FooterView
        addFooterView(loadMoreLayout);
        // ListView keeps a single scroll listener, so a caller's setOnScrollListener would replace
        // this logic; outside code should use setLMOnScrollListener.
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (null != onScrollListener) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        //判断是否需要进行加载更多的状态
        if (!canLoadMore) {
            return;
        }

        // getAdapter() returns a wrapper that counts headers and footers, so they are subtracted;
        // e.g. a count of 3 with one header and one footer leaves 1 data row.
        if (getAdapter() == null || getAdapter().getCount() - getFooterViewsCount() - getHeaderViewsCount() <= 0) {
            return;
        }
        // While a load runs or everything is loaded, only visibility is refreshed and no new
        // request starts.
        if (isLoadingMore || isLoadFinish) {
            setFootViewShow();
            return;
        }

        setFootViewShow();

        //判断滑动到底部后自动加载，判断是否可以加载更多，初始化时都为true
        if (getLastVisiblePosition() == (totalItemCount - 1) && null != loadMoreListener) {
            // After a failure, scrolling does not retry; only the tap handler set in setLoadFailed
            // restarts loading.
            if (loadMoreFailed) {
                //如果是加载失败，点击重试
                return;
            }
            if (autoLoadMore) {
                startLoadingMore();//自动滑动到底部自动加载
            } else {
                // Manual mode: each scroll event at the bottom shows the prompt and installs a new
                // click handler.
                loadMsgTextView.setText(loadClickStartText);
                loadMoreFootView.setOnClickListener(new onClickStartLoadMoreListener());
            }
        }
    }

    /**
     * 点击开始加载更多
     */
    private class onClickStartLoadMoreListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            startLoadingMore();
        }
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Detaches the observer from the previous adapter so its changes no longer touch the
        // footer; baseAdapter keeps the raw adapter, not the wrapped one.
        if (baseAdapter != null && dataSetObserver != null) {
            baseAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        baseAdapter = adapter;
        if (baseAdapter != null)
            baseAdapter.registerDataSetObserver(dataSetObserver);
    }

    private ListAdapter baseAdapter;
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            setFootViewShow();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            setFootViewShow();
        }
    };

    /**
     * Hides the footer content when there is no adapter, no data rows, or load-more is disabled;
     * otherwise shows it whatever the load state. Visibility is set only when it differs from the
     * current value.
     */
    private void setFootViewShow() {
        if (getAdapter() == null ||
                getAdapter().getCount() - getFooterViewsCount() - getHeaderViewsCount() <= 0
                || !canLoadMore) {
            if (loadMoreFootView.getVisibility() != GONE) {
                loadMoreFootView.setVisibility(GONE);
            }
        } else {
            if (loadMoreFootView.getVisibility() != VISIBLE) {
                loadMoreFootView.setVisibility(VISIBLE);
            }
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 加载完成（全部数据都加载完成）
     */
    public void setLoadFinish() {
        // onScroll then returns early and the tap handler is removed, so no load starts until
        // setLoadSuccess or setLoadFailed clears this flag.
        isLoadingMore = false;
        loadMoreFailed = false;
        isLoadFinish = true;

        loadMsgTextView.setText(loadFinishText);//加载完成
        hideAndStopAnim();
        loadMoreFootView.setOnClickListener(null);
        setFootViewShow();
    }

    /**
     * 开始加载更多
     */
    private void startLoadingMore() {
        // Flags are set before calling the listener, so scroll events fired during the callback
        // see a load in progress; removing the click handler stops a second tap from starting
        // another load.
        isLoadingMore = true;
        loadMoreFailed = false;
        isLoadFinish = false;

        loadMsgTextView.setText(loadingDataText);
        showAndStartAnim();
        loadMoreFootView.setOnClickListener(null);
        if (null != loadMoreListener) {
            loadMoreListener.onLoadingMore();
        }

        setFootViewShow();
    }

    /**
     * 加载失败
     */
    public void setLoadFailed() {
        isLoadingMore = false;
        loadMoreFailed = true;
        isLoadFinish = false;

        loadMsgTextView.setText(loadFaileText);
        hideAndStopAnim();
        // The tap handler is the only way to retry after a failure.
        loadMoreFootView.setOnClickListener(new onClickStartLoadMoreListener());
        setFootViewShow();
    }


    /**
     * 一页数据加载完成
     */
    public void setLoadSuccess() {
        isLoadingMore = false;
        loadMoreFailed = false;
        isLoadFinish = false;

        loadMsgTextView.setText(loadSuccessText);
        hideAndStopAnim();
        loadMoreFootView.setOnClickListener(null);

        // After 500 ms the text switches to the tap prompt, but only if no load started, failed or
        // finished in the meantime.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isLoadingMore && !isLoadFinish && !loadMoreFailed) {
                    loadMsgTextView.setText(loadClickStartText);
                }
            }
        }, 500);
        setFootViewShow();
    }


    private void showAndStartAnim() {
        // The text is hidden while loading; hideAndStopAnim makes it visible again in every result
        // method.
        loadMsgTextView.setVisibility(View.GONE);
        if (loadingAnim != null) loadingAnim.start();
    }

    private void hideAndStopAnim() {
        loadMsgTextView.setVisibility(View.VISIBLE);
        if (loadingAnim != null) loadingAnim.stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // When the view becomes visible, the animation restarts only if a load is still in
        // progress; in every other visibility state it is stopped.
        if (visibility == View.VISIBLE) {
            if (isLoadingMore && loadingAnim != null) loadingAnim.start();
        } else {
            if (loadingAnim != null) loadingAnim.stop();
        }
    }

    public void setLoadMoreViewBgColor(int color) {
        // Colors the whole footer root, not only the inner content.
        if (loadMoreLayout != null) {
            loadMoreLayout.setBackgroundColor(color);
        }
    }

    /**
     * 加载更多数据监听
     */
    public interface LoadMoreListener {
        /**
         * Called on the UI thread from a scroll or a footer tap. The implementer must later call
         * setLoadSuccess, setLoadFailed or setLoadFinish, or isLoadingMore stays true and no
         * further load starts.
         */
        void onLoadingMore();
    }

    /**
     * 滚动监听
     */
    public interface LMOnScrollListener {
        /**
         * Receives every scroll event before the load-more checks run, even when load-more is
         * disabled or the adapter is empty.
         */
        void onScroll(AbsListView view,
                      int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
