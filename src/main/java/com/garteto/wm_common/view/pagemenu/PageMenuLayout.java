package com.garteto.wm_common.view.pagemenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garteto.wm_common.view.pagemenu.holder.AbstractHolder;
import com.garteto.wm_common.view.pagemenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页宫格菜单：每页 rowCount x spanCount 项，左右滑动翻页
 */
public class PageMenuLayout<T> extends FrameLayout {

    private static final int DEFAULT_ROW_COUNT = 2;
    private static final int DEFAULT_SPAN_COUNT = 4;

    private final ViewPager viewPager;
    private final int rowCount = DEFAULT_ROW_COUNT;
    private final int spanCount = DEFAULT_SPAN_COUNT;
    private int pageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        int pageSize = rowCount * spanCount;
        List<View> pages = new ArrayList<>();
        for (int start = 0; start < datas.size(); start += pageSize) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            recyclerView.setAdapter(new PageAdapter(datas.subList(start, Math.min(datas.size(), start + pageSize)), creator));
            pages.add(recyclerView);
        }
        pageCount = pages.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    private class PageAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<T> items;
        private final PageMenuViewHolderCreator creator;

        PageAdapter(List<T> items, PageMenuViewHolderCreator creator) {
            this.items = items;
            this.creator = creator;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            holder.bindView(holder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
