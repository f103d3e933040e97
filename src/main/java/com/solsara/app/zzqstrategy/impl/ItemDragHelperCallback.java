/*
 * Drag-only ItemTouchHelper callback that reorders RecyclerView items while keeping some adapter
 * positions out of reach. The drag directions depend on the layout manager, swiping is off, and
 * long-press drag is off, so a drag begins only when code calls startDrag. onMove refuses moves
 * between different view types or onto a fixed position and otherwise passes the move to a
 * DragAdapter. Holders that implement DragViewHolder get onItemSelected when a drag begins and
 * onItemClear when it ends.
 */
package com.solsara.app.zzqstrategy.impl;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Read by onMove against the target position; the caller's list is kept, not copied, so later
     * changes apply, and it must not be null because contains is called without a check.
     */
    private List<Integer> fixedPositions;//不可移动到的item位置

    public ItemDragHelperCallback(List<Integer> fixedPositions) {//fixedPositions:位置的集合
        this.fixedPositions = fixedPositions;
    }

    /**
     * 当用户拖动或者侧滑一个item时(接收回调的相关事件)
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items can move into cells beside them, so all four directions are allowed; other
        // layouts get up and down only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            //设置拖拽方向为上下左右
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Zero swipe flags mean no swipe gesture is recognised.
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            //设置拖拽方向为上下
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * 拖动 回调
     * 如果在触发长按事件后应该启动拖动，则返回true。 如果返回false，则可以通过调用startDrag(RecyclerView.ViewHolder)手动开始拖动。
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Drag must be started by code calling startDrag on the touch helper.
        return false;
    }

    /**
     * 滑动删除
     * 默认true 允许滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 当item被移动时
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves both items in place; ItemTouchHelper keeps the drag going and may
        // try other targets.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // A target at a fixed position is refused, so no item can be dropped onto it.
        if (fixedPositions.contains(target.getAdapterPosition())) {//不改变位置
            return false;
        }
        //交换移动的item数据源ID
        if (recyclerView.getAdapter() instanceof DragAdapter) {
            DragAdapter adapter = (DragAdapter) recyclerView.getAdapter();
            adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    /**
     * 侧滑后
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * onSelectedChanged 手指拿起item（进入拖动状态）
     * actionState 0为空闲，1为侧滑，2为拖动
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // In the idle state the holder passed is null, so only drag or swipe states notify the
        // holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragViewHolder) {
                DragViewHolder itemViewHolder = (DragViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        // The super call keeps ItemTouchHelper's default handling of the selection change.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 手指松开(退出拖动状态)
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Called when the drag ends and its animation finishes, so the holder can undo what
        // onItemSelected changed.
        if (viewHolder instanceof DragViewHolder) {
            DragViewHolder itemViewHolder = (DragViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
