/*
 * Keeps an input bar just above the soft keyboard by setting its bottom margin to the reported
 * keyboard height. When the keyboard shows, the emoji container hides and the owner's sending flag
 * is cleared. When it hides, the bar and cover also hide unless sending is set, and the margin
 * always returns to 0.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.databinding2.MentionInputBinding4;
import app.keyboard.KeyboardLayoutListener;

public class KeyboardHeightCallback implements KeyboardLayoutListener.KeyboardListener {
   public final InputBarHelper owner;
   public final FrameLayout bottomBar;
   public final MentionInputBinding4 binding;
   public final View emptyView;

   public KeyboardHeightCallback(InputBarHelper owner, FrameLayout bottomBar, MentionInputBinding4 binding, View emptyView) {
       super();
       this.owner = owner;
       this.bottomBar = bottomBar;
       this.binding = binding;
       this.emptyView = emptyView;
   }

   @Override
   public void onKeyboardShown(int keyboardHeight) {
       InputBarHelper helper = this.owner;
       FrameLayout layout = this.bottomBar;
       if(helper != null) {
           ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
           // With an 800 px keyboard, the bar's bottom margin becomes 800, which puts its bottom
           // edge at the top of the keyboard.
           params.bottomMargin = keyboardHeight;
           layout.setLayoutParams(((ViewGroup.LayoutParams)params));
           FrameLayout container = this.binding.container;
           // The emoji container hides while typing, and clearing sending lets the next hide act
           // normally.
           container.setVisibility(View.GONE);
           VdsAgent.onSetViewVisibility(container, View.GONE);
           this.owner.sending = false;
           return;
       }

       throw null;
   }

   @Override
   public void onKeyboardHidden() {
       // sending is true when the keyboard closed for the emoji panel, so the bar and cover stay
       // up.
       if(!this.owner.sending) {
           View empty = this.emptyView;
           if(empty != null) {
               empty.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(empty, View.GONE);
           }

           FrameLayout bar = this.bottomBar;
           bar.setVisibility(View.GONE);
           VdsAgent.onSetViewVisibility(bar, View.GONE);
       }

       InputBarHelper helper = this.owner;
       FrameLayout layout = this.bottomBar;
       if(helper != null) {
           ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
           // The margin resets even when sending is set, so the bar drops back to the bottom.
           params.bottomMargin = 0;
           layout.setLayoutParams(((ViewGroup.LayoutParams)params));
           return;
       }

       throw null;
   }
}
