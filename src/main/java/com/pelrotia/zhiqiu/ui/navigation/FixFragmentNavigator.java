/*
 * Navigation Component navigator registered as "fixFragment" that switches destinations by hiding
 * every fragment in the container and showing the target. A fragment already added under its
 * class-name tag is reused. navigate() builds one FragmentTransaction: it resolves the class,
 * finds or creates the fragment, applies animations and does the hide, add and show. It then reads
 * the superclass's private back-stack deque through reflection to decide whether to push a
 * FragmentManager back-stack entry. The deque grows only when navigate returns the destination,
 * which keeps it in step with the FragmentManager entries.
 */
package com.pelrotia.zhiqiu.ui.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Map;

/**
 * 用 hide/show 切换 fragment 的 FragmentNavigator，已存在的 fragment 会被复用
 */
@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {

    /**
     * Kept because the superclass fields are private; navigate() needs the context to resolve
     * relative class names, the manager for transactions and the container id for add().
     */
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @NonNull
    public final String generateBackStackName(int backStackIndex, int destId) {
        // The entry name is the 1-based position in the back-stack deque plus the destination id,
        // e.g. index 3 and id 7 give "3-7"; the single-top pop depends on rebuilding exactly the
        // name that was pushed.
        return backStackIndex + "-" + destId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull FragmentNavigator.Destination destination,
                                    @Nullable Bundle args,
                                    @Nullable NavOptions navOptions,
                                    @Nullable Navigator.Extras navigatorExtras) {
        // After the state is saved a commit would throw, so the navigation is dropped and null
        // tells the caller that nothing was added.
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        String className = destination.getClassName();
        // Relative names such as ".ui.HomeFragment" get the app package prepended; the full name
        // is also the fragment tag used to find a fragment for reuse.
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }
        Fragment frag = fragmentManager.findFragmentByTag(className);
        // 没有已存在的 frag 或者需要重新加载时，新建一个
        if (frag == null || frag instanceof BaseFragment && ((BaseFragment) frag).shouldReload()) {
            frag = instantiateFragment(context, fragmentManager, className, args);
        }
        // Reused fragments also receive the new arguments, which may be null.
        frag.setArguments(args);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        // -1 marks an option as unset; if any option is set, the unset ones become 0 (no
        // animation) so setCustomAnimations gets four usable values.
        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim != -1 ? enterAnim : 0;
            exitAnim = exitAnim != -1 ? exitAnim : 0;
            popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
            popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }

        // 先隐藏所有已有的 fragment
        for (Fragment fragment : fragmentManager.getFragments()) {
            ft.hide(fragment);
        }

        if (!frag.isAdded()) {
            // The inner ft.add(...) is evaluated as an argument, so the add happens whatever
            // VdsAgent does with it; a fragment that is already added is only shown again.
            VdsAgent.onFragmentTransactionAdd(ft, containerId, frag, className, ft.add(containerId, frag, className));
        }

        VdsAgent.onFragmentShow(ft, frag, ft.show(frag));

        // 设为 navigation 的主要 frag
        ft.setPrimaryNavigationFragment(frag);

        final int destId = destination.getId();
        final boolean initialNavigation;
        final ArrayDeque<Integer> backStack;
        try {
            // 通过反射读取父类私有的返回栈
            Field f = FragmentNavigator.class.getDeclaredField("mBackStack");
            f.setAccessible(true);
            //noinspection unchecked
            backStack = (ArrayDeque<Integer>) f.get(this);
            // An empty deque means this is the first destination navigated to.
            initialNavigation = backStack.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            // If reflection fails the transaction is never committed, so the screen and both back
            // stacks stay unchanged.
            return null;
        }

        // Single top applies only when the top of the deque is already this destination.
        boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && backStack.peekLast() == destId;

        boolean isAdded = false;
        if (initialNavigation) {
            // 根节点时不进 backstack
            isAdded = true;
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (backStack.size() > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                fragmentManager.popBackStack(
                        generateBackStackName(backStack.size(), backStack.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // The new entry reuses the popped entry's index, so the names still match deque
                // positions; isAdded stays false, so the deque keeps a single entry for this
                // destination and null is returned.
                ft.addToBackStack(generateBackStackName(backStack.size(), destId));
            }
        } else {
            // Position size+1 is the index this destination will have once it is added to the
            // deque below.
            ft.addToBackStack(generateBackStackName(backStack.size() + 1, destId));
            isAdded = true;
        }
        if (navigatorExtras instanceof FragmentNavigator.Extras) {
            final FragmentNavigator.Extras extras = (FragmentNavigator.Extras) navigatorExtras;
            for (Map.Entry<View, String> sharedElement : extras.getSharedElements().entrySet()) {
                ft.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
            }
        }
        // Reordering lets the hide, add and show operations be optimized together, which
        // shared-element transitions require.
        ft.setReorderingAllowed(true);
        ft.commit();
        // Record the destination on our back stack
        if (isAdded) {
            backStack.add(destId);
            return destination;
        } else {
            return null;
        }
    }
}
