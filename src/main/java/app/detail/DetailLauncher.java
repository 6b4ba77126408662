/*
 * Collects options for a detail screen and starts it. Callers fill fragmentClasses, add right-menu
 * entries and an auto title, then call open. open hands NetworkCheckAspect.checkNetwork a
 * DetailStartAction closure holding this launcher. The screen starts only from
 * DetailStartAction.run, which copies the two lists into extras at that moment, so every builder
 * call must come before open. DetailParams carries settings of the same kind with animation
 * defaults, and DetailPagerAdapter reads its fragment list and entities.
 */
package app.detail;

import android.os.Bundle;

import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.business.detail.entity.DetailTipEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.aspect.NetworkCheck;
import app.aspect.NetworkCheckAspect;
import app.detail.fragment.RightMenuType;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailLauncher {

    /**
     * open fills this on its first call and then reuses it, so the reflective method lookup runs
     * once per process.
     */
    public static Annotation networkCheckAnnotation;
    public static final JoinPoint.StaticPart startStaticPart;
    /**
     * Holds RightMenuType ordinals, so reordering that enum's constants changes the values a
     * started screen receives.
     */
    public ArrayList<Integer> rightIconList = new ArrayList<>();
    public Bundle extras = new Bundle();
    public ArrayList<Class<?>> fragmentClasses = new ArrayList<>();

    static {
        // Join point describing the woven start method
        Factory factory = new Factory("Detail.java", DetailLauncher.class);
        startStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "start", "com.pelrotia.zhiqiu.business.detail.Detail", "", "", "", "void"), 132);
    }

    /**
     * Returns this so calls can be chained; adding the same type twice stores it twice.
     */
    public DetailLauncher addRightMenuType(RightMenuType menuType) {
        this.rightIconList.add(menuType.ordinal());
        return this;
    }

    // The name "open" is looked up reflectively to read the annotation.
    @NetworkCheck
    public void open() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startStaticPart, this, this);
            NetworkCheckAspect aspect = NetworkCheckAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure captures this launcher and the join point; the launch in
            // DetailStartAction.run happens only if the aspect proceeds this join point.
            ProceedingJoinPoint proceedingJoinPoint = new DetailStartAction(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = networkCheckAnnotation;
            if (annotation == null) {
                annotation = DetailLauncher.class.getDeclaredMethod("open").getAnnotation(NetworkCheck.class);
                networkCheckAnnotation = annotation;
            }
            NetworkCheck networkCheck = (NetworkCheck) annotation;
            // Any throwable from the aspect, checked or not, reaches the catch below.
            aspect.checkNetwork(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged and never returns; the throw keyword
            // only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    /**
     * The alignment is stored as its int value, 0 for LEFT and 1 for CENTER.
     */
    public DetailLauncher setAutoTitle(String title, TitleAlignment alignment) {
        extras.putString("key_auto_title_text", title);
        extras.putInt("key_auto_title_text_position", alignment.value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum TitleAlignment {
        LEFT(0),
        CENTER(1);

        public int value;

        TitleAlignment(int value) {
            this.value = value;
        }

        public static TitleAlignment parse(int value) {
            // Any value other than 0 maps to CENTER, so parse(1) and parse(7) both give CENTER.
            return value == 0 ? LEFT : CENTER;
        }
    }

    public static class DetailParams {

        public ArrayList<Class<?>> fragmentClasses;
        public ArrayList<Integer> rightIconList;
        /**
         * Both animations default to DEFAULT, so params that are never set still hold non-null
         * values.
         */
        public EnterAnimation detailType = EnterAnimation.DEFAULT;
        public ExitAnimation feedStyle = ExitAnimation.DEFAULT;
        public String location;
        public BaseDetailEntity baseEntity;
        public DetailTipEntity tipEntity;
        public String fragmentTag;
        public String source;
        public String extra;
        public int initialPage;
        public AddressInfoEntity addressInfo;
        public boolean showTabs;

        public boolean showTitle;
        public boolean hideTitle;
        public String title;
        public TitleAlignment titleAlign;
    }
}
