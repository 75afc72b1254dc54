/*
 * Decides for each gesture whether it is a horizontal swipe of one row or an ordinary list scroll.
 * Swipes go to the SwipeMenuLayout under the finger, and everything else goes to ListView.
 * setAdapter wraps the app's adapter, so every row view is a SwipeMenuLayout whose SwipeMenuView
 * knows its adapter position, and a menu tap returns through that wrapper to the list's listener.
 * One gesture's state lives in downX, downY, touchState, startScrollX and touchLayout.
 * openedLayout outlives gestures, so the next ACTION_DOWN on another row can close it. Call
 * setMenuCreator before rows are built: rows built earlier get empty menus, and until it is set no
 * swipe is handled at all.
 */
package com.dalromex.wygl.yz.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows can be swiped to the left to show a menu made by a SwipeMenuCreator. A tap
 * on a menu button calls the OnMenuItemClickListener with the row's adapter position; unless it
 * returns true the menu then closes.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Classifies the current gesture. It stays NONE until movement passes touchSlop, then becomes
     * X (row swipe) or Y (list scroll), and that choice holds for the rest of the gesture.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Scaled touch slop in pixels. While movement stays within it in both directions, the gesture
     * is left unclassified and ListView handles it as usual.
     */
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private float downY;
    private int touchState = TOUCH_STATE_NONE;
    /**
     * Scroll offset of touchLayout at ACTION_DOWN. A drag on a row whose menu is already open
     * continues from that offset instead of jumping back to closed.
     */
    private int startScrollX;
    /**
     * True for the rest of a gesture whose ACTION_DOWN only closed another row's menu. Its MOVE
     * and UP events are consumed and never reach ListView.
     */
    private boolean ignoreGesture;
    /**
     * Row hit at ACTION_DOWN. It is null when the touch misses every row, because
     * pointToPosition's invalid result gives a child index out of range and getChildAt returns
     * null. It is also null when the child is not a SwipeMenuLayout.
     */
    private SwipeMenuLayout touchLayout;
    /**
     * Row opened by the last completed swipe. It is not cleared when that row closes by a swipe or
     * a menu tap, so isOpen() is checked before it is used.
     */
    private SwipeMenuLayout openedLayout;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Read both when rows are created and at every touch. While it is null, onTouchEvent passes
     * everything straight to ListView.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /**
     * ListView only ever sees the wrapper, so getAdapter() returns a SwipeMenuAdapter and the
     * app's adapter is reached through getWrappedAdapter(). A null adapter is passed on without
     * wrapping.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menuCreator == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                // Row positions are adapter-wide but children are only the visible rows. For
                // example, with first visible position 10 and a touch on position 12,
                // getChildAt(2) is the third child on screen.
                int position = pointToPosition((int) downX, (int) downY);
                View view = getChildAt(position - getFirstVisiblePosition());
                SwipeMenuLayout touched = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
                // A touch on the row that is already open falls through, so that row can be
                // dragged shut or its buttons tapped.
                if (openedLayout != null && openedLayout.isOpen() && openedLayout != touched) {
                    // A touch elsewhere only closes the open menu.
                    openedLayout.smoothCloseMenu();
                    openedLayout = null;
                    // Returning true here means ListView never sees this DOWN, so it starts no
                    // press, click or scroll for the gesture.
                    ignoreGesture = true;
                    return true;
                }
                ignoreGesture = false;
                touchLayout = touched;
                startScrollX = touched != null ? touched.getScrollX() : 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (ignoreGesture) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Classification happens once per gesture. If both distances pass the slop on the
                // same event, vertical wins. Horizontal is chosen only when a row was hit.
                if (touchState == TOUCH_STATE_NONE) {
                    if (Math.abs(dy) > touchSlop) {
                        touchState = TOUCH_STATE_Y;
                    } else if (Math.abs(dx) > touchSlop && touchLayout != null) {
                        touchState = TOUCH_STATE_X;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Stops ancestor views from intercepting the rest of this horizontal
                            // drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        // From here on ListView receives no more events for this gesture.
                        // Cancelling clears its pending press and long-press.
                        cancelListTouch(ev);
                    }
                }
                if (touchState == TOUCH_STATE_X) {
                    // Dragging left makes dx negative and the scroll offset grows. For example,
                    // startScrollX 0 and dx -80 give swipeTo(80).
                    touchLayout.swipeTo(startScrollX - (int) dx);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ignoreGesture) {
                    ignoreGesture = false;
                    return true;
                }
                if (touchState == TOUCH_STATE_X) {
                    touchState = TOUCH_STATE_NONE;
                    // The menu snaps to the nearer end. With a menu 200 wide, a release at scrollX
                    // 120 (more than 100) opens it, and a release at 90 closes it.
                    if (touchLayout.getScrollX() > touchLayout.getMenuWidth() / 2) {
                        touchLayout.smoothOpenMenu();
                        openedLayout = touchLayout;
                    } else {
                        touchLayout.smoothCloseMenu();
                    }
                    return true;
                }
                // Vertical gestures and unclassified taps reach ListView, so scrolling, flinging
                // and item clicks work normally.
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Sends ListView's own handler a copy of the current event turned into ACTION_CANCEL. Calling
     * super bypasses this class's swipe logic. The copy comes from the MotionEvent pool, so it is
     * recycled afterwards.
     */
    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Wraps each row of the app's adapter in a SwipeMenuLayout with a fresh menu.
     */
    private class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnItemClickListener {
        /**
         * The app's adapter. Every ListAdapter call is forwarded to it, so counts, ids, view types
         * and data observers all stay its own.
         */
        private final ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * A recycled row is closed first, so it does not appear swiped open at its new position.
         * Its old content view is offered to the app's adapter as convertView. If the adapter
         * returns a different view, a new layout with a new menu is built, because a layout's
         * content is fixed at construction. The position is written on every bind, because a
         * recycled SwipeMenuView would otherwise report its old row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                layout.closeMenu();
                View content = adapter.getView(position, layout.getContentView(), parent);
                if (content != layout.getContentView()) {
                    layout = createLayout(content);
                }
            } else {
                layout = createLayout(adapter.getView(position, null, parent));
            }
            layout.getMenuView().setPosition(position);
            return layout;
        }

        /**
         * Builds one menu per layout, not per bind. The creator is given no position, so every
         * row's menu comes from the same call.
         */
        private SwipeMenuLayout createLayout(View content) {
            SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            SwipeMenuView menuView = new SwipeMenuView(menu);
            menuView.setOnItemClickListener(this);
            return new SwipeMenuLayout(getContext(), content, menuView);
        }

        /**
         * A listener that returns true keeps the menu open. Without a listener the menu always
         * closes. It is only closed when the menu view's direct parent is a SwipeMenuLayout.
         */
        @Override
        public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
            boolean keepOpen = false;
            if (onMenuItemClickListener != null) {
                keepOpen = onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
            }
            if (!keepOpen && view.getParent() instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) view.getParent()).smoothCloseMenu();
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        /**
         * Observers are registered on the app's adapter itself, so its notifyDataSetChanged
         * reaches the ListView directly.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
