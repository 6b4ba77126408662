/*
 * When run, passes three weights to the drawer's current base filter. The drawer and weights are
 * fixed at construction, so the update can happen whenever run is called.
 */
package app.beauty;

public class FilterUpdateTask implements Runnable {
    public final FilterDrawer filter;
    public final float weight1;
    public final float weight2;
    public final float weight3;

    public FilterUpdateTask(FilterDrawer filter, float weight1, float weight2, float weight3) {
        this.filter = filter;
        this.weight1 = weight1;
        this.weight2 = weight2;
        this.weight3 = weight3;
    }

    @Override
    public void run() {
        // Reads baseFilter at run time, not at construction, so the weights go to whatever filter
        // the drawer holds then.
        BeautyParamsFilter tmp = filter.baseFilter;
        tmp.setWeights(weight1, weight2, weight3);
    }
}
