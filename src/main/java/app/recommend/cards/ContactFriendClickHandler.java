/*
 * Routes a tap on the contact-friend card through the READ_CONTACTS check in PermissionsAspect
 * before the contact search opens. Both accept and b do the same work. They pack this handler, the
 * clicked View and a fresh join point into a ContactPermissionClosure. They link that closure to a
 * ProceedingJoinPoint and pass it, with the cached PermissionRequired annotation, to
 * checkPermission. The search opens only inside the closure's run, when the join point proceeds,
 * and any Throwable on the way is rethrown unchanged through sneakyThrow.
 */
package app.recommend.cards;

import android.Manifest;
import android.view.View;

import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.core.SingleCallback;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContactFriendClickHandler implements SingleCallback {

  /**
   * This cache of the PermissionRequired annotation on b is shared by all instances and filled on
   * first use. While it is null, each call repeats the reflective lookup.
   */
  public static Annotation permissionAnnotation;
  /**
   * Built once in the static block and reused for every join point that accept and b create.
   */
  public static final JoinPoint.StaticPart ON_CALL_STATIC_PART;

  // AspectJ 连接点的静态信息
  static {
    Factory factory = new Factory("ItemContactFriendModel.java", ContactFriendClickHandler.class);
    ON_CALL_STATIC_PART = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onCall", "com.pelrotia.zhiqiu.business.recommend.mvp.model.ItemContactFriendModel$1",
            "android.view.View", "target", "", "void"), 52);
  }

  public ContactFriendClickHandler(ContactFriendItem item) {
  }

  /**
   * 交由权限切面校验通讯录权限后执行
   */
  @Override
  @PermissionRequired(Manifest.permission.READ_CONTACTS)
  public void accept(Object target) {
    try {
      // target must be a View. Anything else fails this cast, and the exception leaves through the
      // catch below.
      View view = (View) target;
      JoinPoint joinPoint = Factory.makeJP(ON_CALL_STATIC_PART, this, this, view);
      PermissionsAspect aspect = PermissionsAspect.aspectOf();
      Object[] state = {this, view, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new ContactPermissionClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = ContactFriendClickHandler.permissionAnnotation;
      if (annotation == null) {
        // Both accept and b read the annotation declared on b(View), so the permission that is
        // checked is whatever b's annotation names.
        annotation = ContactFriendClickHandler.class.getDeclaredMethod("b", View.class).getAnnotation(PermissionRequired.class);
        ContactFriendClickHandler.permissionAnnotation = annotation;
      }
      aspect.checkPermission(proceedingJoinPoint, (PermissionRequired) annotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @PermissionRequired(Manifest.permission.READ_CONTACTS)
  public void b(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ON_CALL_STATIC_PART, this, this, view);
      PermissionsAspect aspect = PermissionsAspect.aspectOf();
      Object[] state = {this, view, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new ContactPermissionClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = ContactFriendClickHandler.permissionAnnotation;
      if (annotation == null) {
        annotation = ContactFriendClickHandler.class.getDeclaredMethod("b", View.class).getAnnotation(PermissionRequired.class);
        ContactFriendClickHandler.permissionAnnotation = annotation;
      }
      aspect.checkPermission(proceedingJoinPoint, (PermissionRequired) annotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // 不声明受检异常而原样抛出
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
