/*
 * Holds one shared image manager, created lazily by a double-checked lock. It carries a loader, a
 * list of image items and a cache config, which this class does not set. It also has enabled and
 * active flags, which start true.
 */
package app.pool;

import app.pool.config.CacheConfig;
import app.pool.loader.BitmapLoader;
import app.pool.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageManager {
    /**
     * Declaring instance volatile lets the unlocked first check see only a fully built object.
     */
    public static volatile ImageManager instance;
    public BitmapLoader loader;
    public List<ImageItem> items = new ArrayList<>();
    public CacheConfig config;

    public boolean enabled = true;

    public boolean active = true;


    public static ImageManager getInstance() {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager();
                }
            }
        }
        return instance;
    }


    public boolean isEnabled() {
        return enabled;
    }


}
