/*
 * Builds a 4x4 projection that maps an image quad onto a view so it stretches, crops or
 * letterboxes, and lets the caller mirror that matrix. getMatrix compares the two aspect ratios to
 * choose an orthographic box. It combines that box with a fixed camera and writes the product into
 * the caller's array. flip scales that same array in place.
 */
package app.media.gl.matrix;

import android.opengl.Matrix;

/**
 * Projection matrices that place an image of one size into a view of another.
 */
public final class MatrixUtils {

    /**
     * Scale types read by getMatrix. Any value other than 0 to 3 takes the FITEND branches.
     */
    public static final int TYPE_FITXY = 0;
    public static final int TYPE_CENTERCROP = 1;
    public static final int TYPE_CENTERINSIDE = 2;
    public static final int TYPE_FITSTART = 3;
    public static final int TYPE_FITEND = 4;

    private MatrixUtils() {
    }

    /**
     * Writes into matrix the projection for the given scale type; nothing is written while any
     * size is 0.
     */
    public static void getMatrix(float[] matrix, int type, int imgWidth, int imgHeight, int viewWidth, int viewHeight) {
        // Negative sizes also return here and leave matrix as it was. This also keeps the ratio
        // divisions below from dividing by zero.
        if (imgWidth <= 0 || imgHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float[] projection = new float[16];
        float[] camera = new float[16];
        float viewRatio = (float) viewWidth / viewHeight;
        float imgRatio = (float) imgWidth / imgHeight;
        if (type == TYPE_FITXY) {
            Matrix.orthoM(projection, 0, -1, 1, -1, 1, 1, 3);
        } else if (imgRatio > viewRatio) {
            switch (type) {
                case TYPE_CENTERCROP:
                    Matrix.orthoM(projection, 0, -viewRatio / imgRatio, viewRatio / imgRatio, -1, 1, 1, 3);
                    break;
                case TYPE_CENTERINSIDE:
                    Matrix.orthoM(projection, 0, -1, 1, -imgRatio / viewRatio, imgRatio / viewRatio, 1, 3);
                    break;
                case TYPE_FITSTART:
                    // Top stays at 1, so the image touches the top edge. With ratio 1.78 the
                    // bottom is 1 - 3.56 = -2.56, so the gap falls below; the default branch
                    // mirrors this to pin the bottom.
                    Matrix.orthoM(projection, 0, -1, 1, 1 - 2 * imgRatio / viewRatio, 1, 1, 3);
                    break;
                default:
                    Matrix.orthoM(projection, 0, -1, 1, -1, 2 * imgRatio / viewRatio - 1, 1, 3);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_CENTERCROP:
                    Matrix.orthoM(projection, 0, -1, 1, -imgRatio / viewRatio, imgRatio / viewRatio, 1, 3);
                    break;
                case TYPE_CENTERINSIDE:
                    Matrix.orthoM(projection, 0, -viewRatio / imgRatio, viewRatio / imgRatio, -1, 1, 1, 3);
                    break;
                case TYPE_FITSTART:
                    Matrix.orthoM(projection, 0, -1, 2 * viewRatio / imgRatio - 1, -1, 1, 1, 3);
                    break;
                default:
                    Matrix.orthoM(projection, 0, 1 - 2 * viewRatio / imgRatio, 1, -1, 1, 1, 3);
                    break;
            }
        }
        // Eye at z = 1 looking at the origin with y up, so the z = 0 quad lies at distance 1,
        // inside each box's near/far range of 1 to 3.
        Matrix.setLookAtM(camera, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
        Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
    }

    /** Mirrors the matrix horizontally (x) and/or vertically (y). */
    public static float[] flip(float[] matrix, boolean x, boolean y) {
        // Scaling an axis by -1 mirrors it in place. The same array is returned for chaining,
        // untouched when neither flag is set.
        if (x || y) {
            Matrix.scaleM(matrix, 0, x ? -1 : 1, y ? -1 : 1, 1);
        }
        return matrix;
    }
}
