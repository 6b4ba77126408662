/*
 * Abstract holder that pairs a RecentSearchContainer with a SearchBar; the constructor runs the
 * base ViewDataBinding setup with the given root and local field count, then stores both views in
 * final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.search.RecentSearchContainer;
import com.pelrotia.zhiqiu.widget.search.SearchBar;

public abstract class SearchHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RecentSearchContainer recentSearch;
    @NonNull
    public final SearchBar searchBar;

    public SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecentSearchContainer recentSearch, SearchBar searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentSearch = recentSearch;
        this.searchBar = searchBar;
    }
}
