/*
 * state holds the handler, the clicked View and the join point, in the order
 * ContactFriendClickHandler packs them. When the permission aspect proceeds, run opens the contact
 * friend search and returns null.
 */
package app.recommend.cards;

import android.view.View;

import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactPermissionClosure extends AroundClosure {

  public ContactPermissionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    ContactFriendClickHandler handler = (ContactFriendClickHandler) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    SearchActivity.openContactFriendSearch();
    return null;
  }
}
