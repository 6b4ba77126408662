/*
 * Declares panel operations: toggle visibility, set height, report height.
 */
package app.panel;

public interface Panel {
   void setPanelVisible(boolean visible);

   void setPanelHeight(int height);

   int getHeight();
}
