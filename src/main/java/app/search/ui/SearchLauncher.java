/*
 * Fluent builder for opening the search screen. Each setter writes one entry into the arguments
 * Bundle and returns the launcher, so calls can be chained before start. start is routed through
 * the NetworkCheck around advice of NetworkCheckAspect. If that advice proceeds, SearchLaunchTask
 * adds fragmentClasses to the bundle and starts SearchActivity, for a result when resultActivity
 * and forResult are set. SearchConfig is the plain settings holder that SearchTabPagerAdapter
 * reads.
 */
package app.search.ui;

import android.app.Activity;
import android.os.Bundle;

import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;

import app.aspect.NetworkCheck;
import app.aspect.NetworkCheckAspect;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public class SearchLauncher {
    public static ShareDataEntity shareData;
    public static Annotation startAnnotation;
    /**
     * Built once in the static block; it describes the execution of start and is reused by every
     * makeJP call in start.
     */
    public static final JoinPoint.StaticPart startStaticPart;

    /**
     * Setters only add keys here. Calling one twice overwrites its key, and the enable and show
     * methods can only store true.
     */
    public Bundle arguments = new Bundle();
    /**
     * Stored under key_search_fragment_list when the launch runs, so classes added at any time
     * before start are included.
     */
    public ArrayList<Class<?>> fragmentClasses = new ArrayList<>();
    public Activity resultActivity;
    public boolean forResult;

    static {
        Factory factory = new Factory("Search.java", SearchLauncher.class);
        startStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "start", "com.pelrotia.zhiqiu.business.search.Search", "", "", "", "void"), 193);
    }

    public SearchLauncher setTitle(String title) {
        arguments.putString("key_title", title);
        return this;
    }

    public SearchLauncher setAnimIn(EnterAnimation animIn) {
        // Animations and button type are stored as enum ordinals, so the reading side must map the
        // int back by ordinal. Reordering the constants changes what stored values mean.
        arguments.putInt("key_anim_in", animIn.ordinal());
        return this;
    }

    public SearchLauncher setAnimOut(ExitAnimation animOut) {
        arguments.putInt("key_anim_out", animOut.ordinal());
        return this;
    }

    public SearchLauncher setButtonType(SearchButtonType buttonType) {
        arguments.putInt("key_button_type", buttonType.ordinal());
        return this;
    }

    public SearchLauncher enableHeadScroll() {
        arguments.putBoolean("key_enable_head_scroll", true);
        return this;
    }

    public SearchLauncher showKeyboardByDefault() {
        arguments.putBoolean("key_default_show_keyboard", true);
        return this;
    }

    public SearchLauncher setResId(String resId) {
        arguments.putString("key_res_id", resId);
        return this;
    }

    public SearchLauncher setSearchHint(String searchHint) {
        arguments.putString("key_search_hint", searchHint);
        return this;
    }
    
    public SearchLauncher enableRealTime() {
        arguments.putBoolean("key_real_time", true);
        return this;
    }
    
    // Woven entry: the launch body runs in SearchLaunchTask through the NetworkCheck around advice.
    @NetworkCheck
    public void start() {
        try {
            // The join point is rebuilt on each call, with this launcher as both the executing
            // object and the target.
            JoinPoint joinPoint = Factory.makeJP(startStaticPart, this, this);
            NetworkCheckAspect aspect = NetworkCheckAspect.aspectOf();
            // The order of this array, launcher then join point, is the order SearchLaunchTask.run
            // unpacks.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SearchLaunchTask(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = SearchLauncher.startAnnotation;
            // The @NetworkCheck annotation on start is looked up by reflection on the first call
            // and then cached in startAnnotation.
            if (annotation == null) {
                annotation = SearchLauncher.class.getDeclaredMethod("start").getAnnotation(NetworkCheck.class);
                SearchLauncher.startAnnotation = annotation;
            }
            NetworkCheck check = (NetworkCheck) annotation;
            // The launch body in SearchLaunchTask runs if the aspect's advice proceeds through
            // this join point.
            aspect.aroundJoinPoint(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves start as it is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public enum SearchButtonType {
        SHOW, HIDE, AUTO;
        
        /**
         * Maps a stored ordinal back to its constant, e.g. 2 gives AUTO. Any value that matches no
         * constant, negatives included, falls back to SHOW.
         */
        public static SearchButtonType get(int ordinal) {
            for (SearchButtonType t : SearchButtonType.values()) {
                if (t.ordinal() == ordinal) {
                    return t;
                }
            }
            
            return SHOW;
        }
    }
    
    /**
     * Plain settings holder. The animations default to fade in and fade out, and every other field
     * starts at null or false until it is set.
     */
    public static class SearchConfig {
        public ArrayList<Class<?>> fragmentClasses;
        public String title;
        public EnterAnimation animIn = EnterAnimation.FADE_IN;
        public ExitAnimation animOut = ExitAnimation.FADE_OUT;
        
        public String searchHint;
        public SearchButtonType buttonType;
        public String defaultKeyword;
        
        public boolean headScroll;
        public boolean showKeyboard;
        
        public String resId;
        
        public boolean canScroll;
        public boolean realTime;
        public Class<?> pageClass;
        public String tag;
        public boolean fullScreen;
        public boolean closeOnSearch;
        public boolean showTab;
        public boolean hideHeader;
        public boolean singleLine;

        public boolean animateEnter;
        public boolean forResult;
        public String userId;
        public boolean hideJoinButton;
    }
}
