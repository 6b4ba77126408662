/*
 * Builds and drives a GPU filter graph for camera preview. The full constructor creates four
 * top-level layers: a beauty line (face warp, big eye, skin smoothing, whitening, blush and body
 * warp), a split layer that blends two preset filters during a swipe, a sticker line and a
 * trailing pass-through. All of them are wrapped by a RootGroupFilter. switchFilter is called
 * repeatedly while a swipe progresses: it picks the current and neighbouring presets, hands them
 * to the SplitChangeFilter with a mix of 1 - alpha, and passes whatever that filter returns to
 * addFilter for release. The intensity fields carry the user's strength across direction changes
 * and settles.
 */
package app.beauty.filter;

import android.content.Context;

import com.galravan.mdlog.MDLog;
import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.filtermanager.SplitChangeFilter;
import com.dorviria.mcamera.mask.AISkinWhiteningFilter;
import com.dorviria.mcamera.mask.BaseSkinComposeFilter;
import com.dorviria.mcamera.mask.BeautyFace;
import com.dorviria.mcamera.mask.BigEyeFilter;
import com.dorviria.mcamera.mask.BodyWarpFilter;
import com.dorviria.mcamera.mask.CXSkinBeautyManger;
import com.dorviria.mcamera.mask.FaceBlushFilter;
import com.dorviria.mcamera.mask.FaceWarpFilter;
import com.dorviria.mcamera.mask.NormalFilter;
import com.dorviria.mcamera.mask.StickerAdjustFilter;
import com.dorviria.mcamera.mask.VersionType;

import app.media.common.util.FilterUtils;
import app.media.engine.RenderPipeline;
import app.media.engine.process.RenderEngine;
import app.media.engine.process.RenderSession;
import app.beauty.config.BeautySkinConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import imaging.gl.pipeline.FilterPipeline;
import imaging.gl.pipeline.FilterReleaseTask;
import imaging.gl.pipeline.filter.FilterLine;
import imaging.gl.pipeline.filter.IntensityAdjustable;
import imaging.gl.pipeline.filter.PlayerListener;

/**
 * 滤镜调整管理器
 */
public class BeautyFilterChain implements FilterSwitcher.Listener {

    /**
     * Release targets, tried in addFilter in this order: renderSession, then renderer, then
     * textureQueue.
     */
    public RenderEngine renderer;
    public RenderSession renderSession;
    public FilterPipeline textureQueue;

    /**
     * Both filters are fed to splitFilter on every switchFilter call; reverseMix decides which one
     * is passed first.
     */
    public PlayerListener neighborFilter;            //接壤滤镜
    public PlayerListener currentFilter;         //当前滤镜

    public SplitChangeFilter splitFilter;
    public StickerAdjustFilter stickerFilter;
    public BigEyeFilter bigEyeFilter;
    public FaceWarpFilter faceWarpFilter;
    public BaseSkinComposeFilter skinBeautyFilter;
    public AISkinWhiteningFilter skinWhiteningFilter;
    public CXSkinBeautyManger skinBeautyManager;
    public FaceBlushFilter faceBlushFilter;
    public BodyWarpFilter bodyWarpFilter;
    /**
     * The full constructor sets whiteningEnabled to true before building the beauty line, so the
     * whitening filter is added there; blush is added because blushEnabled starts true.
     */
    public boolean whiteningEnabled    = false;
    public boolean blushEnabled        = true;
    /**
     * When true, changeFilter receives (current, neighbor) instead of (neighbor, current).
     */
    public boolean reverseMix;

    /**
     * Index into presetFilters that prepareFilters and switchFilter measure neighbours from.
     */
    public int                       currentIndex;

    public RootGroupFilter rootGroup;
    public FilterLine beautyGroup;
    public FilterLine splitGroup;
    public FilterLine stickerGroup;

    public List<MMPresetFilter> presetFilters;   //系统预制滤镜组

    //滤镜切换管理
    public FilterCallback               callback;
    /**
     * currentIntensity is the last strength accepted by setCurrentIntensity; prepareFilters and a
     * settle swap these two values between the outgoing and incoming presets.
     */
    public float                        currentIntensity   = 1.f;
    public float                        neighborIntensity  = 1.f;
    /**
     * Starts at -1 so the first settle at any index counts as a new index and applies
     * neighborIntensity.
     */
    public int                          lastIndex          = -1;
    /**
     * Set true when a swipe settles at alpha 0 or 1, so the next partial alpha in the same
     * direction rebuilds the pair exactly once through prepareFilters.
     */
    public boolean shouldCreateNew   = true;
    /**
     * Direction of the previous switchFilter call; starts false, so a first call going up already
     * counts as a direction change.
     */
    public boolean lastUp = false;
    /**
     * Top-level layers handed to RootGroupFilter; a CopyOnWriteArrayList lets readers iterate a
     * snapshot while the list changes.
     */
    public List<PlayerListener> filterChain;

    /**
     * 构造函数，只包含切换滤镜
     */
    public BeautyFilterChain(List<MMPresetFilter> filterList) {
        presetFilters = filterList;
        currentIndex = 0;
        this.filterChain = new CopyOnWriteArrayList<PlayerListener>();
        splitFilter = new SplitChangeFilter(new NormalFilter(), new NormalFilter());
        // Mix 0 is the same value switchFilter sets after a settle (1 - 1 = 0).
        splitFilter.changeMix(0);
        this.filterChain.add(splitFilter);
        rootGroup = new RootGroupFilter(filterChain);
    }

    /**
     * 构造函数，创建美颜层、切换滤镜层与贴纸层
     */
    public BeautyFilterChain(Context context, StickerAdjustFilter stickerFilter,
                             List<MMPresetFilter> filterList, BeautySkinConfig skinConfig) {
        this.stickerFilter = stickerFilter;
        whiteningEnabled = true;
        presetFilters = filterList;
        currentIndex = 0;
        this.filterChain = new CopyOnWriteArrayList<PlayerListener>();
        // The whole graph is built only with a sticker filter. Without one, filterChain stays
        // empty, splitFilter and beautyGroup stay null, switchFilter changes no filters, and
        // updateFaceWarp returns early.
        if (this.stickerFilter != null) {
            //美颜层
            CopyOnWriteArrayList<PlayerListener> beautyFilterList = new CopyOnWriteArrayList<>();
            //face warp
            faceWarpFilter = new FaceWarpFilter();
            beautyFilterList.add(faceWarpFilter);
            //big eye
            bigEyeFilter = new BigEyeFilter();
            beautyFilterList.add(bigEyeFilter);

            //skin beauty
            skinBeautyManager = new CXSkinBeautyManger(context, skinConfig.skinVersion == 0 ? VersionType.CXSkinVersion.VersionType1
                    : skinConfig.skinVersion == 1 ? VersionType.CXSkinVersion.VersionType2 : VersionType.CXSkinVersion.VersionType3);
            // The manager keeps the filter it creates; setSkinLevel later goes through the
            // manager, not the filter.
            skinBeautyFilter = skinBeautyManager.getSkinBeautyFilter();
            // Skin level starts at 0.25 until setSkinLevel is called.
            skinBeautyManager.setSkinLevel(0.25f);
            beautyFilterList.add(skinBeautyFilter);

            //skin white mix
            if (whiteningEnabled) {
                skinWhiteningFilter = new AISkinWhiteningFilter();
                // Only the returned filter joins the line; the AISkinWhiteningFilter field is kept
                // so setSkinLightLevel can adjust it later.
                PlayerListener whiteFilter = skinWhiteningFilter.getSkinWhiteningFilter(context, skinConfig.whiteningVersion == 1 ? VersionType.CXSkinVersion.VersionType2 : VersionType.CXSkinVersion.VersionType1);
                beautyFilterList.add(whiteFilter);
            }

            //blush
            if (blushEnabled) {
                faceBlushFilter = new FaceBlushFilter();
                // Blush starts at intensity 0.
                faceBlushFilter.setIntensity(0);
                beautyFilterList.add(faceBlushFilter);
            }

            //body
            bodyWarpFilter = new BodyWarpFilter();
            beautyFilterList.add(bodyWarpFilter);

            // Layers enter filterChain in list order: beauty, split, sticker, then the
            // pass-through added below.
            FilterLineGroup beautyLineGroup = new FilterLineGroup(beautyFilterList);
            beautyGroup = beautyLineGroup;
            filterChain.add(beautyLineGroup);

            //splitfilter
            splitFilter = new SplitChangeFilter(new NormalFilter(), new NormalFilter());
            splitFilter.changeMix(0);
            CopyOnWriteArrayList<PlayerListener> splitFilterList = new CopyOnWriteArrayList<>();
            splitFilterList.add(splitFilter);
            FilterLineGroup splitLineGroup = new FilterLineGroup(splitFilterList);
            splitGroup = splitLineGroup;
            filterChain.add(splitLineGroup);

            //sticker
            CopyOnWriteArrayList<PlayerListener> stickerFilterList = new CopyOnWriteArrayList<>();
            stickerFilterList.add(this.stickerFilter);
            FilterLineGroup stickerLineGroup = new FilterLineGroup(stickerFilterList);
            stickerGroup = stickerLineGroup;
            filterChain.add(stickerLineGroup);

            filterChain.add(new NormalFilter());
        }
        // rootGroup is created in both paths, so addFilter's last fallback always has a target.
        rootGroup = new RootGroupFilter(filterChain);
    }

    /**
     * 释放不再使用的滤镜
     */
    public void addFilter(PlayerListener filter) {
        // Despite its name, this releases a filter that is no longer used. The first non-null
        // target wins: a render pipeline releases the filter directly; textureQueue gets a
        // FilterReleaseTask; rootGroup defers destruction to its own destroy. If the chosen
        // target's pipeline is null, nothing is released. When only a callback is set, the filter
        // is left alone.
        if (null == filter) {
            return;
        }
        if (renderSession != null) {
            RenderPipeline queue = renderSession.pipeline;
            if (queue != null) {
                queue.releaseFilter(filter);
            }
        } else if (renderer != null) {
            RenderPipeline queue = renderer.session.pipeline;
            if (queue != null) {
                queue.releaseFilter(filter);
            }
        } else if (textureQueue != null) {
            FilterReleaseTask task = new FilterReleaseTask(textureQueue, filter);
            // The enqueue locks pendingTasks, the same lock other users of that list take.
            synchronized (textureQueue.pendingTasks) {
                textureQueue.pendingTasks.add(task);
            }
        } else if (callback != null) {
            // 有回调时此处不处理
        } else if (rootGroup != null) {
            //本地执行
            rootGroup.addFilterToDestroy(filter);// 如果本地执行的话, 需要在destroy时，调用filter的destroy方法
        }
    }

    //临界点时重新设定当前滤镜和邻接滤镜的拼接
    public final void prepareFilters(boolean up) {
        // Going up, the incoming preset is currentIndex + 1 and gets neighborIntensity, while the
        // outgoing one at currentIndex keeps currentIntensity. Going down, the pair is
        // currentIndex and currentIndex - 1, and the neighbour wraps around: with 5 presets and
        // currentIndex 0, it is preset 4.
        if (up) {
            currentFilter = FilterUtils.getPresetFilter(currentIndex + 1, presetFilters);
            neighborFilter = FilterUtils.getPresetFilter(currentIndex, presetFilters);
            if (currentFilter != null && currentFilter instanceof IntensityAdjustable) {
                ((IntensityAdjustable) currentFilter).setIntensity(neighborIntensity);
            }
            if (neighborFilter != null && neighborFilter instanceof IntensityAdjustable) {
                ((IntensityAdjustable) neighborFilter).setIntensity(currentIntensity);
            }
        } else {
            currentFilter = FilterUtils.getPresetFilter(currentIndex, presetFilters);
            if (currentIndex == 0) {
                neighborFilter = FilterUtils.getPresetFilter(presetFilters.size() - 1, presetFilters);
            } else {
                neighborFilter = FilterUtils.getPresetFilter(currentIndex - 1, presetFilters);
            }
            if (currentFilter != null && currentFilter instanceof IntensityAdjustable) {
                ((IntensityAdjustable) currentFilter).setIntensity(currentIntensity);
            }
            if (neighborFilter != null && neighborFilter instanceof IntensityAdjustable) {
                ((IntensityAdjustable) neighborFilter).setIntensity(neighborIntensity);
            }
        }
    }

    /**
     * 调整当前滤镜透明度
     *
     * @param alpah
     */
    public void setCurrentIntensity(float alpah) {
        // The value is stored only when currentFilter accepts an intensity; otherwise it is
        // dropped and currentIntensity keeps its old value.
        if (currentFilter != null && currentFilter instanceof IntensityAdjustable) {
            ((IntensityAdjustable) currentFilter).setIntensity(alpah);
            currentIntensity = alpah;
        }
    }

    /**
     * 滤镜切换管理
     *
     * @param index
     * @param alpha
     */
    public void switchFilter(int index, boolean isGoingUp, float alpha) {
        MDLog.d("media", "index is " + index + " up is " + isGoingUp + " current ratio " + alpha + " sameAsBefore " + lastUp + " shouldCreateNew " + shouldCreateNew);
        // A negative index is ignored after logging, and no state changes.
        if (index < 0) {
            return;
        }
        currentIndex = index;
        // There are three cases. A direction change rebuilds the pair. In the same direction,
        // alpha exactly 0 or 1 means the swipe has settled. Any other alpha rebuilds only if the
        // last call settled; otherwise it reuses the existing pair and only the mix moves.
        if (lastUp != isGoingUp) {
            lastUp = isGoingUp;
            shouldCreateNew = false;
            //切换向上向下的方向的时候
            prepareFilters(isGoingUp);
        } else {
            //同一个方向上
            if (alpha == 0.f || alpha == 1.f) {
                shouldCreateNew = true;
                //重制结束
                currentFilter = FilterUtils.getPresetFilter(index, presetFilters);
                // After a settle, the neighbour is a fresh pass-through filter, and alpha is
                // forced to 1 (even from 0), so the mix becomes 0.
                neighborFilter = new NormalFilter();
                // Landing on a new index applies neighborIntensity; staying on the same index
                // reapplies currentIntensity.
                if (currentFilter != null && currentFilter instanceof IntensityAdjustable && lastIndex != index) {
                    ((IntensityAdjustable) currentFilter).setIntensity(neighborIntensity);
                } else if (currentFilter != null && currentFilter instanceof IntensityAdjustable) {
                    ((IntensityAdjustable) currentFilter).setIntensity(currentIntensity);
                }
                lastIndex = index;
                alpha = 1.f;
            } else if (shouldCreateNew) {
                shouldCreateNew = false;
                prepareFilters(isGoingUp);
            }
        }
        if (splitFilter != null) {
            List<PlayerListener> filters;
            if (reverseMix) {
                filters = splitFilter.changeFilter(currentFilter, neighborFilter);
            } else {
                filters = splitFilter.changeFilter(neighborFilter, currentFilter);
            }
            // The mix is the inverse of the swipe progress: alpha 0.3 gives a mix of 0.7.
            splitFilter.changeMix(1 - alpha);
            for (PlayerListener filter : filters) {
                addFilter(filter);
            }
        }
    }

    /**
     * 美肤程度调整
     *
     * @param skinLevel
     */
    public void setSkinLevel(float skinLevel) {
        // Both fields are set only by the full constructor, so this does nothing after the
        // switch-only constructor.
        if (skinBeautyFilter != null && skinBeautyManager != null) {
            skinBeautyManager.setSkinLevel(skinLevel);
        }
    }

    /**
     * 美白程度调整
     *
     * @param skinLightLevel
     */
    public void setSkinLightLevel(float skinLightLevel) {
        if (skinWhiteningFilter != null) {
            skinWhiteningFilter.setSkinLightLevel(skinLightLevel);
        }
    }

    /**
     * 大眼、瘦脸滤镜开关
     *
     * @param shouldNormal
     * @param beautyFace
     */
    public void updateFaceWarp(boolean shouldNormal, BeautyFace beautyFace) {
        // The method needs the beauty line, which exists only when the full constructor was given
        // a sticker filter.
        if (rootGroup == null || beautyGroup == null)
            return;

        if (shouldNormal && beautyFace != null) {
            float bigEyeValue = beautyFace.getBigEyeValue();
            float thinFaceValue = beautyFace.getThinFaceValue();
            // If the face reports any positive big-eye or thin-face value (for example big eye 0
            // and thin face 0.2), both filters are taken out of the line and their fields nulled.
            boolean needLegacy = bigEyeValue > 0 || thinFaceValue > 0;
            if (needLegacy) {
                if (bigEyeFilter != null) {
                    beautyGroup.removeFilterFromLine(bigEyeFilter);
                    bigEyeFilter = null;
                }
                if (faceWarpFilter != null) {
                    beautyGroup.removeFilterFromLine(faceWarpFilter);
                    faceWarpFilter = null;
                }
            } else {
                // In every other case the method makes sure both filters exist, creating and
                // appending new ones only where the field is null, so repeated calls add nothing
                // twice.
                if (bigEyeFilter == null) {
                    bigEyeFilter = new BigEyeFilter();
                    beautyGroup.addFilterToLine(bigEyeFilter);
                }
                if (faceWarpFilter == null) {
                    faceWarpFilter = new FaceWarpFilter();
                    beautyGroup.addFilterToLine(faceWarpFilter);
                }
            }
        } else {
            if (bigEyeFilter == null) {
                bigEyeFilter = new BigEyeFilter();
                beautyGroup.addFilterToLine(bigEyeFilter);
            }
            if (faceWarpFilter == null) {
                faceWarpFilter = new FaceWarpFilter();
                beautyGroup.addFilterToLine(faceWarpFilter);
            }
        }
    }

    /**
     * Has no methods; addFilter only checks whether an instance is set.
     */
    public interface FilterCallback {

    }
}
