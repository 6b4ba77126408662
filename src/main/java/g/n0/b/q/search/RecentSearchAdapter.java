/*
 * Binds each recent search string to a tag view inflated from the search history item layout and
 * forwards a tap on that tag to the listener held by the owning container. The string is also
 * stored as the view's tag, which is where getItem reads it back.
 */
package g.n0.b.q.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.search.RecentSearchContainer;

import app.flowlayout.widget.adapter.TagViewAdapter;

public class RecentSearchAdapter extends TagViewAdapter {
    public final RecentSearchContainer container;

    public RecentSearchAdapter(RecentSearchContainer recentSearchContainer) {
        this.container = recentSearchContainer;
    }

    @Override
    @NonNull
    public Object getItem(View view) {
        return (String) view.getTag();
    }

    @Override
    public void bindView(View view, int position, Object item) {
        String text = (String) item;
        TextView searchTv = (TextView) view.findViewById(R.id.search_tv);
        view.setTag(text);
        searchTv.setText(text);
        view.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The listener is read from the container when the tap happens, not when the view is
            // bound, so a listener set or cleared after binding still applies; with no listener
            // the tap is ignored.
            RecentSearchListener listener = container.stateChangeListener;
            if (listener != null) {
                listener.onItemSelected(text);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_history;
    }
}
