/*
 * Holds four screen orientations with display labels and rotation degrees, plus a static listener
 * list taking pairs of Orientation values.
 */
package app.common.misc;

import app.core.BiCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationManager {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates, at
     * the cost of a copy on each change.
     */
    public static CopyOnWriteArrayList<BiCallback<OrientationManager.Orientation, Orientation>> listeners = new CopyOnWriteArrayList<>();

    public enum Orientation {
        PORTRAIT_TOP("竖屏TOP", 0), LANDSCAPE_LEFT("横屏LEFT", 90), PORTRAIT_BOTTOM("竖屏BOTTOM", 180), LANDSCAPE_RIGHT("横屏RIGHT", -90);

        /**
         * getName returns this label, not the constant's identifier, which the built-in name()
         * still gives.
         */
        public String name;
        /**
         * Rotation in degrees; LANDSCAPE_RIGHT is -90 rather than 270.
         */
        public int degree;


        Orientation(String name, int degree) {
            this.name = name;
            this.degree = degree;
        }

        public int getDegree() {
            return degree;
        }

        public String getName() {
            return name;
        }
    }
}
