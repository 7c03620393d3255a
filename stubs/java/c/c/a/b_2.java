package c.c.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for a RecyclerView item-click helper: a(recyclerView) attaches once per view; a child's
 * click calls b and its long click calls c_4, with the child's adapter position.
 */
public class b_2 {
    private static final Map<RecyclerView, b_2> ATTACHED = new WeakHashMap<>();
    public d_2 b;
    public e_2 c_4;

    private b_2(RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    if (b != null) {
                        b.a(recyclerView, recyclerView.getChildViewHolder(v).getAdapterPosition(), v);
                    }
                });
                view.setOnLongClickListener(v -> c_4 != null
                        && c_4.a(recyclerView, recyclerView.getChildViewHolder(v).getAdapterPosition(), v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static b_2 a(RecyclerView recyclerView) {
        return ATTACHED.computeIfAbsent(recyclerView, b_2::new);
    }

    public interface d_2 {
        void a(RecyclerView recyclerView, int position, View v);
    }

    public interface e_2 {
        boolean a(RecyclerView recyclerView, int position, View v);
    }
}
