// Stand-in for the media SDK's edit statistics holder (Momo media SDK, not served by Maven Central): keeps nothing, so clearing has nothing to drop.
package app.stats.edit;

public class DotInfoManager {

    private static final DotInfoManager INSTANCE = new DotInfoManager();

    public static DotInfoManager getInstance() {
        return INSTANCE;
    }

    public void clearEditDataDotInfo() {
    }
}
