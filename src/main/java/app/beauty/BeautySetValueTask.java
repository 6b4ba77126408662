/*
 * Sets the owner's paramFilter uniform to the pair (rubbing, 0) when run; does nothing while
 * paramFilter is null.
 */
package app.beauty;

public class BeautySetValueTask implements Runnable {
  public final GLThread owner;
  public final float rubbing;

  public BeautySetValueTask(GLThread glThread, float rubbing) {
    this.owner = glThread;
    this.rubbing = rubbing;
  }

  @Override
  public void run() {
    if (this.owner.paramFilter != null) {
      this.owner.paramFilter.setFloatVec2(this.owner.paramFilter.uniformLocation, this.rubbing, 0.0f);
    }
  }
}
