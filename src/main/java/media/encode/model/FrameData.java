/*
 * Mutable per-frame record that RenderThread creates once and refills for every frame it
 * dispatches to listeners.
 */
package media.encode.model;

import sdk.av.egl.EglContextHolder;

public class FrameData {
    public EglContextHolder gl;
    // 渲染是否结束
    public boolean ready;
    // 处理后的纹理
    public int textureId;
    // 视频大小
    public int width;
    public int height;
    // 系统时间(毫秒)
    public long timestamp;
    // SurfaceTexture 时间戳
    public long timestampNano;
}
