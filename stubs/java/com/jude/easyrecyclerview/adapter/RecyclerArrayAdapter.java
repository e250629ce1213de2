/* Stand-in for the EasyRecyclerView library (not served by any registry): only the members this app calls. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with header rows before them and a load-more
 * footer after them. Positions given to and by the data methods and to OnItemClickListener count
 * the data items only.
 *
 * Load more: setMore(view, listener) shows the more footer; each time it is shown, onMoreShow
 * is called once, and the next add or addAll re-arms it. An add or addAll of no items (for
 * example addAll((T[]) null)) ends loading: the no-more footer given to setNoMore shows instead.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();
    }

    private static final int TYPE_HEADER_BASE = -1000;
    private static final int TYPE_MORE = -10;
    private static final int TYPE_NO_MORE = -11;

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;

    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    private ItemView moreView;
    private ItemView noMoreView;
    private OnMoreListener moreListener;
    private int footerState = FOOTER_NONE;
    private boolean loadingMore;

    public RecyclerArrayAdapter(Context context) {
        this.mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * The context given to the constructor, or, when that was null, the list's once attached.
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mContext == null) mContext = recyclerView.getContext();
    }

    // ---- data ----

    public void add(T object) {
        if (object != null) {
            mObjects.add(object);
        }
        dataAdded(object == null ? 0 : 1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = 0;
        if (collection != null) {
            mObjects.addAll(collection);
            count = collection.size();
        }
        dataAdded(count);
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(items == null ? null : Arrays.asList(items));
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        footerState = FOOTER_NONE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    /**
     * The number of data items (headers and footer not counted).
     */
    public int getCount() {
        return mObjects.size();
    }

    // ---- headers, more footer ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setMore(ItemView view, OnMoreListener listener) {
        moreView = view;
        moreListener = listener;
        footerState = FOOTER_MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setNoMore(ItemView view) {
        noMoreView = view;
    }

    private void dataAdded(int count) {
        loadingMore = false;
        if (moreListener != null || noMoreView != null) {
            footerState = count > 0 && moreListener != null ? FOOTER_MORE : FOOTER_NO_MORE;
        }
        notifyDataSetChanged();
    }

    private ItemView footerView() {
        if (footerState == FOOTER_MORE) return moreView;
        if (footerState == FOOTER_NO_MORE) return noMoreView;
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (footerView() != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER_BASE - position;
        if (position >= headers.size() + mObjects.size()) return footerState == FOOTER_MORE ? TYPE_MORE : TYPE_NO_MORE;
        return getViewType(position - headers.size());
    }

    /**
     * The view type of the data item at position (a data position); 0 unless a subclass says
     * otherwise. It is passed to OnCreateViewHolder.
     */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER_BASE) {
            View view = headers.get(TYPE_HEADER_BASE - viewType).onCreateView(parent);
            return new BaseViewHolder(view);
        }
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(moreView.onCreateView(parent));
        }
        if (viewType == TYPE_NO_MORE) {
            return new BaseViewHolder(noMoreView.onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType <= TYPE_HEADER_BASE) {
            headers.get(TYPE_HEADER_BASE - viewType).onBindView(holder.itemView);
            return;
        }
        if (viewType == TYPE_MORE) {
            moreView.onBindView(holder.itemView);
            if (moreListener != null && !loadingMore) {
                loadingMore = true;
                moreListener.onMoreShow();
            }
            return;
        }
        if (viewType == TYPE_NO_MORE) {
            noMoreView.onBindView(holder.itemView);
            return;
        }
        holder.ownerAdapter = this;
        holder.setData(getItem(position - headers.size()));
    }
}
