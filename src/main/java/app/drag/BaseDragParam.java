/*
 * Serializable translation, per-axis scale and digress values; Lombok generates accessors.
 */
package app.drag;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseDragParam implements Serializable {
    public float transX;
    public float transY;
    public float scaleX;
    public float scaleY;
    public float digress;
}
