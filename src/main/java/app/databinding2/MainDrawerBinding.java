/*
 * Holds final references to the views of a drawer screen: a DrawerLayout with its NavigationView,
 * content and page frames, a bottom navigation bar, back and search icons, an avatar, a
 * RedPackageTip and a divider. A subclass supplies them once through the constructor, and nothing
 * here changes them afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainDrawerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    @NonNull
    public final android.widget.FrameLayout pageFrame;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final com.pelrotia.zhiqiu.widget.tips.RedPackageTip redPackageTip;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navigationView;
    /**
     * Typed as a plain View, so any kind of view can serve as the divider.
     */
    @NonNull
    public final View divider;

    /**
     * Parameter order differs from field order: searchIcon comes third, avatar fourth and
     * contentFrame fifth; views are matched only by position, so swapping two ImageView arguments
     * would still compile.
     */
    public MainDrawerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backIcon, androidx.drawerlayout.widget.DrawerLayout drawer, android.widget.ImageView searchIcon, android.widget.ImageView avatar, android.widget.FrameLayout contentFrame, com.google.android.material.bottomnavigation.BottomNavigationView bottomNav, android.widget.FrameLayout pageFrame, com.pelrotia.zhiqiu.widget.tips.RedPackageTip redPackageTip, com.google.android.material.navigation.NavigationView navigationView, android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.drawer = drawer;
        this.avatar = avatar;
        this.searchIcon = searchIcon;
        this.contentFrame = contentFrame;
        this.bottomNav = bottomNav;
        this.pageFrame = pageFrame;
        this.redPackageTip = redPackageTip;
        this.navigationView = navigationView;
        this.divider = divider;
    }


}
