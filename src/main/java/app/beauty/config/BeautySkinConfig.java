package app.beauty.config;

import app.media.camera.config.CameraParams;

/**
 * beauty sdk filter config
 */
public class BeautySkinConfig {
    /**
     * 参数集合
     */
    public final CameraParams skinModel;

    /**
     * 磨皮版本：0 对应 VersionType1，1 对应 VersionType2，其余对应 VersionType3
     */
    public final int            skinVersion;

    /**
     * 美白版本：1 对应 VersionType2，其余对应 VersionType1
     */
    public final int            whiteningVersion;

    // 最后两个参数不被使用
    public BeautySkinConfig(CameraParams skinModel, int skinVersion, int whiteningVersion, int extra,
                            BeautySkinConfigBuilder builder) {
        this.skinModel = skinModel;
        // Versions are not range-checked here. The mapping to VersionType happens in
        // BeautyFilterChain.
        this.skinVersion = skinVersion;
        this.whiteningVersion = whiteningVersion;
    }
}
