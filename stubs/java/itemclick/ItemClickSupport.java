package itemclick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for a RecyclerView item-click helper: addTo(recyclerView) attaches once per view; a child's
 * click calls mOnItemClickListener and its long click mOnItemLongClickListener, with the child's
 * adapter position.
 */
public class ItemClickSupport {
    private static final Map<RecyclerView, ItemClickSupport> ATTACHED = new WeakHashMap<>();
    /**
     * These listeners are public fields set directly here, whereas the widely used helper of this
     * name keeps them private behind setOnItemClickListener and setOnItemLongClickListener.
     */
    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(recyclerView, recyclerView.getChildViewHolder(v).getAdapterPosition(), v);
                    }
                });
                view.setOnLongClickListener(v -> mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClicked(recyclerView, recyclerView.getChildViewHolder(v).getAdapterPosition(), v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return ATTACHED.computeIfAbsent(recyclerView, ItemClickSupport::new);
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
