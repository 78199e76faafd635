/*
 * Subclass of the androidx RecyclerView whose nested types re-expose the androidx callbacks under
 * single-letter b methods. Each androidx override forwards to a b method, casting the parent to
 * this class and wrapping State in jp. Subclasses of the nested types override the b methods and
 * leave the androidx ones alone. The outer b, bi and im methods likewise forward to
 * addItemDecoration, addOnScrollListener and the position lookups.
 */
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * The engine's list view, on androidx's RecyclerView, under the names its callers use.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public void b(jk decoration) {
        addItemDecoration(decoration);
    }

    public void b(d listener) {
        addOnScrollListener(listener);
    }

    /**
     * The adapter position of a child view.
     */
    public int bi(View child) {
        return getChildAdapterPosition(child);
    }

    /**
     * Null when no holder is bound at that position. A holder that is not an xc throws
     * ClassCastException on the cast.
     */
    public xc im(int position) {
        return (xc) findViewHolderForAdapterPosition(position);
    }

    /**
     * The layout manager: a vertical list.
     */
    public static class rl extends LinearLayoutManager {
        public rl(Context context) {
            super(context);
        }
    }

    public abstract static class xc extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public xc(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The list's state while laying out.
     */
    public static class jp {
        public final State state;

        public jp(State state) {
            this.state = state;
        }
    }

    public static class jk extends ItemDecoration {
        /**
         * The empty default leaves outRect untouched, so the item gets no extra offsets.
         */
        public void b(Rect outRect, View view, RecyclerView parent, jp state) {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull androidx.recyclerview.widget.RecyclerView parent, @NonNull State state) {
            // The cast holds only when the decoration is added to this subclass. A plain androidx
            // RecyclerView parent throws ClassCastException.
            b(outRect, view, (RecyclerView) parent, new jp(state));
        }
    }

    public abstract static class d extends OnScrollListener {
        /**
         * Both scroll hooks default to empty, so a subclass overrides only the one it needs.
         */
        public void b(RecyclerView recyclerView, int newState) {
        }

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
            b((RecyclerView) recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
            b((RecyclerView) recyclerView, dx, dy);
        }
    }

    /**
     * The list's adapter: b(parent, type) makes a holder, b(holder, position) binds it, b() counts,
     * b(position) gives the view type.
     */
    public abstract static class b<VH extends xc> extends Adapter<VH> {
        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);

        /**
         * By default the payloads are ignored and the holder is fully rebound through b(holder,
         * position).
         */
        public void b(VH holder, int position, List<Object> payloads) {
            b(holder, position);
        }

        public abstract int b();

        /**
         * Every item shares view type 0 unless a subclass overrides this.
         */
        public int b(int position) {
            return 0;
        }

        /**
         * count items were inserted at start.
         */
        public final void b(int start, int count) {
            // Called as b(3, 2), this reports positions 3 and 4 as new. Two int arguments pick
            // this overload over b(int, Object), so an int payload must be cast to Object to reach
            // notifyItemChanged.
            notifyItemRangeInserted(start, count);
        }

        public final void b(int position, Object payload) {
            notifyItemChanged(position, payload);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return b(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            b(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            // Partial updates go through b(holder, position, payloads), which a subclass can
            // override to apply only the payload.
            b(holder, position, payloads);
        }

        @Override
        public int getItemViewType(int position) {
            return b(position);
        }

        @Override
        public int getItemCount() {
            return b();
        }
    }
}
