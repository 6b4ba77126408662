/*
 * Builds camera filters and fonts from the resource config held in the app config cache.
 * loadFilterManifest parses an embedded filter manifest, queues zip downloads for lookup tables
 * and category animations, stores the manifest as filterResource, starts fetchCameraResources and
 * appends filters to presetFilters. getFilters2 later rebuilds filters from that stored
 * filterResource. fetchCameraResources saves the sticker config and downloads or unzips each
 * listed font into a ttf folder, where loadTypeface and hasTypefaceFile look fonts up by name.
 * Each zip is unpacked into a folder named after the zip without ".zip", and checks on that folder
 * decide whether to download, unzip or skip.
 */
package app.camera.resource;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;
import com.dorviria.mcamera.filtermanager.MMPresetFilterStore;
import com.pelrotia.zhiqiu.business.crop.api.CameraResourceConfigEntity;
import com.pelrotia.zhiqiu.business.crop.api.CoverParamEntity;
import com.pelrotia.zhiqiu.business.crop.api.ResourceConfigApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.cache.CacheManager;
import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.common.util.DownloadUtils;
import app.util.FileUtils;
import lib.archive.ZipUtils;
import app.config.dialog.Dialogs;
import app.framework.toolkit.util.json.codec.JsonUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraResourceLoader {
    /**
     * Shared static filter list: getFilters2 replaces it with a new list, while loadFilterManifest
     * appends to whatever list is current.
     */
    public static List<MMPresetFilter> presetFilters = new ArrayList<>();

    /**
     * Maps a typesetting type to its cover item list: types 2 to 20 each have their own getter,
     * and any other value gives null. It also returns null when no sticker resource has been
     * cached yet, for example before fetchCameraResources has saved one.
     */
    public static List<CoverParamEntity.CoverItemBean> getCoverItems(int type) {

        CameraResourceConfigEntity stickerResource = SessionUtils.getConfig().getAppConfigCache().stickerResource;
        if (stickerResource == null) return null;
        CoverParamEntity typesetting = stickerResource.getTypesetting();
        switch (type) {
            case 2:
                return typesetting.getType2();
            case 3:
                return typesetting.getType3();
            case 4:
                return typesetting.getType4();
            case 5:
                return typesetting.getType5();
            case 6:
                return typesetting.getType6();
            case 7:
                return typesetting.getType7();
            case 8:
                return typesetting.getType8();
            case 9:
                return typesetting.getType9();
            case 10:
                return typesetting.getType10();
            case 11:
                return typesetting.getType11();
            case 12:
                return typesetting.getType12();
            case 13:
                return typesetting.getType13();
            case 14:
                return typesetting.getType14();
            case 15:
                return typesetting.getType15();
            case 16:
                return typesetting.getType16();
            case 17:
                return typesetting.getType17();
            case 18:
                return typesetting.getType18();
            case 19:
                return typesetting.getType19();
            case 20:
                return typesetting.getType20();
            default:
                return null;
        }

    }

    /**
     * Returns the cached list unless it is empty or isReinitResource is true. Otherwise it starts
     * a new list, so callers holding the old reference keep the old filters.
     */
    public static List<MMPresetFilter> getFilters2(boolean isReinitResource) {
        if (!ViewUtils.isEmpty(presetFilters) && !isReinitResource) {
            return presetFilters;
        }

        FilterUpdateResponse filterResource = SessionUtils.getConfig().getAppConfigCache().filterResource;


        // The list is replaced before the null checks, so a missing manifest leaves presetFilters
        // empty instead of keeping stale filters.
        presetFilters = new ArrayList<>();

        if (filterResource == null || filterResource.getManifest() == null) {
            return presetFilters;
        }

        List<FilterManifestResponse.FilterEntity> data = filterResource.getManifest().getFilters();
        if (ViewUtils.isEmpty(data)) return presetFilters;

        for (FilterManifestResponse.FilterEntity entity : data) {
            // Original entries get no lookup folder, which gives them an empty lookupUrl in
            // createPresetFilter.
            if (entity.isOriginal()) {
                presetFilters.add(createPresetFilter(entity.getDisplayName(), entity.getIcon(), null));
                continue;
            }
            presetFilters.add(createPresetFilter(entity.getDisplayName(), entity.getIcon(), getLutFile(entity)));

        }

        return presetFilters;
    }

    /**
     * Derives the folder that holds an entity's lookup table from its lookUp zip name. For
     * example, if getFileName gives "android_C_01.zip", fileName becomes "android_C_01" and the
     * result is baseDir/android_C_01/C_01, because the inner folder drops the "android_" prefix.
     * Only the path is built; the folder is not checked for existence.
     */
    public static File getLutFile(FilterManifestResponse.FilterEntity entity) {


        File baseDir = new File(ViewUtils.getBaseDir());
        String fileName = ViewUtils.getFileName(entity.getLookUp()).replace(".zip", "");
        // 得到lut文件夹路径
        File fileDir = new File(baseDir + "/" + fileName + "/" + fileName.replace("android_", ""));
        return fileDir;
    }


    /**
     * Name and id are both set to displayName, so two entries with the same display name produce
     * filters with the same id. isFilterFileExist is set to true whether or not the lookup file is
     * on disk.
     */
    public static MMPresetFilter createPresetFilter(String displayName, String icon, File lut) {
        MMPresetFilter filter = new MMPresetFilter(ViewUtils.appContext);
        filter.mFilterName = displayName;
        filter.mFilterId = displayName;
        filter.isFilterFileExist = true;
        filter.mFilterIcon = icon;
        File lutFile = null;
        if (lut == null) {
            filter.lookupUrl = "";
            MMPresetFilterStore.generateFilter(ViewUtils.appContext, null, filter);

        } else {
            // The look_up.PNG spelling is renamed to lookup.png only when lookup.png is missing,
            // so lookupUrl can always point at lookup.png. If neither file exists, lookupUrl still
            // names the missing lookup.png.
            lutFile = new File(lut.getPath() + "/look_up.PNG");
            File lutFile2 = new File(lut.getPath() + "/lookup.png");
            if (!lutFile2.exists() && lutFile.exists()) {
                lutFile.renameTo(lutFile2);
            }

            filter.lookupUrl = lutFile2.getAbsolutePath();
            MMPresetFilterStore.generateFilter(ViewUtils.appContext, lut, filter);
        }

        return filter;
    }

    /**
     * 下载的文件存在时，在后台解压该文件
     */
    public static void scheduleDownload(BaseDownloadTask task) {
        // Returns without scheduling anything when FileUtils.isNotEmptyText rejects the task's
        // path. Otherwise the unzip runs off the calling thread.
        if (!FileUtils.isNotEmptyText(task.getPath())) return;

        ViewUtils.runAsync(() -> {
            downloadResource(task);
        });
    }

    /**
     * Unzips a finished download into baseDir followed by the task's file name without ".zip". An
     * empty file name makes the target baseDir itself.
     */
    public static void downloadResource(BaseDownloadTask task) {
        String baseDir = ViewUtils.getBaseDir();
        String localPath = task.getFilename();
        // 保存缓存的文件夹为 filterName.replace(".zip","")
        String filterDocPath = baseDir + (!TextUtils.isEmpty(localPath) ? localPath.replace(".zip", "") : "");

        // 文件夹不存在则新建
        if (new File(filterDocPath).mkdirs()) {
            ZipUtils.unzip(task.getPath(), filterDocPath);
        }


    }

    /**
     * Caches typefaces by name. Only fonts that loaded successfully are stored, so a name whose
     * file is missing is searched again on every call.
     */
    public static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * The first config entry whose name matches decides the result; later entries with the same
     * name are never checked. It returns null when that entry has no .ttf or .otf file in its font
     * folder yet.
     */
    public static Typeface loadTypeface(String name) {
        if (typefaceCache.get(name) != null) return typefaceCache.get(name);

        if (SessionUtils.getConfig().getAppConfigCache().stickerResource == null) return null;
        List<CameraResourceConfigEntity.TypefaceBean> typeface = CacheManager.Holder.shared.getAppConfigCache().stickerResource.getTypeface();

        if (ViewUtils.isEmpty(typeface)) return null;
        for (CameraResourceConfigEntity.TypefaceBean bean : typeface) {
            if (bean.getName().equals(name)) {
                if (TextUtils.isEmpty(getFontFilePath(bean.getUrl()))) {
                    return null;
                }
                // getFontFilePath is evaluated again here, so it scans the folder a second time
                // and the directory listing must not change between the two calls.
                Typeface typeface1 = Typeface.createFromFile(getFontFilePath(bean.getUrl()));
                typefaceCache.put(bean.getName(), typeface1);
                return typeface1;
            }
        }
        return null;
    }

    /**
     * Returns the absolute path of the first .ttf or .otf file, matched without regard to case, in
     * the font folder for url. It returns "" when that folder resolves outside the ttf root, is
     * missing or is not a directory, cannot be listed, or holds no such file. When several font
     * files exist, the pick depends on listFiles order.
     */
    public static String getFontFilePath(String url) {
        String fontDir = getFontDir(url);
        if (!isWithinFontRoot(fontDir)) return "";
        File file = new File(fontDir);

        if (!file.exists() || !file.isDirectory()) return "";
        File[] files = file.listFiles();

        if (files == null) return "";
        for (File file1 : files) {
            if (file1.getName().toLowerCase().endsWith(".ttf")) {
                return file1.getAbsolutePath();
            }
            if (file1.getName().toLowerCase().endsWith(".otf")) {
                return file1.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Builds rootDir + "/ttf/" + the url's file name, then removes every ".zip" occurrence. For
     * example, "font.zip" becomes root/ttf/font. As a side effect, the ttf root is created if it
     * does not exist.
     */
    public static String getFontDir(String url) {

        StringBuilder result = new StringBuilder();
        String rootDir = ViewUtils.getRootDir();
        rootDir = rootDir + "/ttf/";
        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        result.append(rootDir).append(ViewUtils.getFileName(url));


        String fontDir = result.toString().replace(".zip", "");
        return fontDir;
    }

    /**
     * Compares canonical paths so that ".." segments or symlinks cannot place a font folder
     * outside root/ttf. The trailing separator rejects the root itself and sibling folders such as
     * root/ttf2. Any IOException while resolving a path counts as outside.
     */
    private static boolean isWithinFontRoot(String dir) {
        try {
            String root = new File(ViewUtils.getRootDir() + "/ttf").getCanonicalPath();
            String target = new File(dir).getCanonicalPath();
            return target.startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The manifest comes from an embedded JSON string rather than the network. Filters with an
     * http lookUp and every category animation URL are collected, in that order, and each is
     * downloaded, unzipped or skipped depending on what is already on disk.
     */
    public static void loadFilterManifest() {
        String filterResult = "{\"manifest\":{\"filters\":[{\"displayName\":\"\\u539f\\u59cb\",\"isOriginal\":true,\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/C4\\/7C\\/C47CB412-EE80-3A8E-9E09-0D4B562AD1DC20200611.png\",\"resource\":\"bundle:\\/\\/main\\/filters\\/Original\",\"lookUp\":\"\"},{\"displayName\":\"\\u5496\\u5561\\u9986\",\"category\":\"C\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/D4\\/F9\\/D4F9C348-2269-0510-0653-94579BBC3CF620200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/HB1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_C_01.zip\"},{\"displayName\":\"\\u751c\\u54c1\\u5e97\",\"category\":\"C\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/66\\/29\\/66294341-F753-B985-6C63-7E4FCCB8290320200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/C3.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_C_02.zip\"},{\"displayName\":\"\\u4e0b\\u5348\\u8336\",\"category\":\"C\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/BF\\/DD\\/BFDD6394-1CF4-168D-A7A6-9DCD1BF9C2DD20200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/F2.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_C_03.zip\"},{\"displayName\":\"\\u4e2d\\u9910\\u9986\",\"category\":\"F\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/4D\\/57\\/4D578B2C-7D7E-8FD9-EE81-4718F8AD908420200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/FT01.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_F_01.zip\"},{\"displayName\":\"\\u897f\\u9910\\u9986\",\"category\":\"F\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/A3\\/25\\/A3250CE1-7E25-9A9E-43BC-31E374A572B220200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/FT02_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_F_02.zip\"},{\"displayName\":\"\\u706b\\u9505\\u5e97\",\"category\":\"F\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/4A\\/EF\\/4AEFA5BB-2466-3115-FAD8-0858F119F4F920200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/FT03_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_F_03.zip\"},{\"displayName\":\"Live\",\"category\":\"W\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/E5\\/4D\\/E54DCACB-9E22-9FEB-98C4-93E49AE95C4A20200619.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/F1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_W_01.zip\"},{\"displayName\":\"\\u6e05\\u5427\",\"category\":\"W\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/92\\/33\\/92331E97-3E06-ED72-D694-2E60166D53CE20200617.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/W022_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_W_02.zip\"},{\"displayName\":\"\\u591c\\u5e97\",\"category\":\"W\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/CD\\/83\\/CD83B7DF-4F89-3F9B-7120-EB3913AA939020200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/NW03.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_W_03.zip\"},{\"displayName\":\"\\u4e70\\u624b\\u5e97\",\"category\":\"D\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/65\\/BB\\/65BB558A-E9C7-15AA-0DE2-10B8D625ABB220200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/BD01.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_D_01.zip\"},{\"displayName\":\"\\u5e02\\u96c6\",\"category\":\"D\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/CB\\/4C\\/CB4C3960-7D09-6178-F412-48BCAB8C32A620200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/BD02.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_D_02.zip\"},{\"displayName\":\"\\u6587\\u827a\\u6240\",\"category\":\"D\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/0B\\/EB\\/0BEB0716-C2B4-D16B-6008-2A0F17CB51AB20200619.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/J2.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_D_03.zip\"},{\"displayName\":\"\\u535a\\u7269\\u9986\",\"category\":\"S\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/91\\/6F\\/916FD374-0008-3700-EAC3-566789F719E220200617.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/S011_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_S_01.zip\"},{\"displayName\":\"\\u827a\\u672f\\u533a\",\"category\":\"S\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/1A\\/BB\\/1ABB2D27-BFB4-B122-777C-6CC99D790F9620200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/SI02.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_S_02.zip\"},{\"displayName\":\"\\u5267\\u9662\",\"category\":\"S\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/AC\\/9E\\/AC9EFCB2-BCCC-D58E-C730-03D5B03246C220200619.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/SI03_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_S_03.zip\"},{\"displayName\":\"\\u8857\\u9053\",\"category\":\"B\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/ED\\/16\\/ED160E97-3157-BA29-731F-FD257694DDE820200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/CS01_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_B_01.zip\"},{\"displayName\":\"\\u7eaa\\u5b9e\",\"category\":\"B\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/EE\\/A2\\/EEA256F6-8330-EF7E-AF89-DC10B6E2842720200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/CS02_1.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_B_02.zip\"},{\"displayName\":\"\\u5efa\\u7b51\",\"category\":\"B\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/16\\/1B\\/161B2D86-1FC0-9657-FDD4-8EA4DFF9652E20200619.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/HB2.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_B_03.zip\"},{\"displayName\":\"\\u5927\\u6d77\",\"category\":\"L\",\"index\":\"01\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/6A\\/C6\\/6AC6F9BA-0063-B0A2-7DF6-366A141C442D20200611.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/LS01.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_L_01.zip\"},{\"displayName\":\"\\u68ee\\u6797\",\"category\":\"L\",\"index\":\"02\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/6A\\/2E\\/6A2EBEBE-4B22-CF05-66F5-74C8EADE9EC420200619.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/WE.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_L_02.zip\"},{\"displayName\":\"\\u516c\\u56ed\",\"category\":\"L\",\"index\":\"03\",\"type\":\"lut\",\"icon\":\"https:\\/\\/static.example\\/images\\/18\\/B4\\/18B4AAFB-FC3D-0308-7492-F64638EAB7BA20200619.png\",\"resource\":\"https:\\/\\/files.example\\/res\\/LS03.zip\",\"lookUp\":\"https:\\/\\/files.example\\/res\\/android_L_03.zip\"}],\"category\":{\"B\":{\"animation\":\"https:\\/\\/files.example\\/res\\/B.zip\",\"frames\":26,\"displayName\":\"\\u57ce\\u5e02\\u7075\\u9b42\"},\"C\":{\"animation\":\"https:\\/\\/files.example\\/res\\/C.zip\",\"frames\":26,\"displayName\":\"\\u82e6\\u6db2\\u751c\\u5fc3\"},\"D\":{\"animation\":\"https:\\/\\/files.example\\/res\\/D.zip\",\"frames\":26,\"displayName\":\"\\u7f8e\\u7269\\u4e4b\\u6b32\"},\"F\":{\"animation\":\"https:\\/\\/files.example\\/res\\/F.zip\",\"frames\":26,\"displayName\":\"\\u98df\\u8272\\u8179\\u5730\"},\"L\":{\"animation\":\"https:\\/\\/files.example\\/res\\/L.zip\",\"frames\":26,\"displayName\":\"\\u8352\\u91ce\\u84b8\\u6c7d\"},\"S\":{\"animation\":\"https:\\/\\/files.example\\/res\\/S.zip\",\"frames\":26,\"displayName\":\"\\u79c1\\u85cf\\u72ec\\u5904\"},\"W\":{\"animation\":\"https:\\/\\/files.example\\/res\\/W.zip\",\"frames\":26,\"displayName\":\"\\u7279\\u8c03\\u591c\\u84b2\"}}}}";
        FilterManifestResponse filterManifestResponse = JsonUtils.fromJson(filterResult, FilterManifestResponse.class);

        if (filterManifestResponse != null && filterManifestResponse.getManifest() != null) {
            List<String> list = new ArrayList<>();

            FilterManifestResponse.FilterManifest manifest = filterManifestResponse.getManifest();
            Map<String, FilterManifestResponse.AnimationEntity> categoryMap = manifest.getCategory();


            // Entries whose lookUp is empty or not http, such as a bundle-only original filter,
            // get no download.
            for (FilterManifestResponse.FilterEntity entity : manifest.getFilters()) {
                String lookUp = entity.getLookUp();
                if (isHttpUrl(lookUp)) {
                    list.add(lookUp);
                }
            }

            // Animation URLs are added in the category map's iteration order. That order, together
            // with the filter order, sets the task tags below.
            for (FilterManifestResponse.AnimationEntity animationEntity : categoryMap.values()) {
                String lookUp = animationEntity.getAnimationUrl();
                if (isHttpUrl(lookUp)) {
                    list.add(lookUp);
                }
            }

            if (!ViewUtils.isEmpty(list)) {
                List<BaseDownloadTask> tasks = new ArrayList<>();

                // 遍历所有原文件
                for (int i = 0; i < list.size(); i++) {
                    String url0 = list.get(i);
                    // Tags are 1-based positions in the combined URL list. Skipped URLs still use
                    // up their number, so tags can have gaps, for example 1, 2, 4.
                    int id = i + 1;

                    // 该目标文件的路径
                    String path = ViewUtils.getBaseDir() + ViewUtils.getFileName(url0);
                    // 文件已经下载过，就不再下载
                    if (FileUtils.isNotEmptyText(path)) {
                        // 得到localPath
                        String key1 = path.replace(".zip", "");
                        // 目标文件夹存在则不用处理
                        if (!FileUtils.isNotEmptyText(key1)) {
                            // 目标文件夹不存在，解压目标文件
                            ViewUtils.runAsync(() -> {
                                ZipUtils.unzip(path, key1);
                            });
                        }
                        continue;
                    }

                    BaseDownloadTask tempTask = FileDownloader.getImpl().create(url0);
                    tempTask.setTag(id);
                    // With false as the second argument, FileDownloader treats path as the full
                    // target file path, not as a directory.
                    tempTask.setPath(path, false);

                    tasks.add(tempTask);
                }

                if (!ViewUtils.isEmpty(tasks)) {
                    // 按顺序逐个下载所有文件
                    Dialogs.ResultCallback<BaseDownloadTask> callback = CameraResourceLoader::scheduleDownload;

                    FilterDownloadCallback callback1 = new FilterDownloadCallback(callback);
                    // Each task retries once automatically, and a value of 0 turns off progress
                    // callbacks.
                    Integer autoRetryTimes = 1;
                    Integer callbackProgressTimes = 0;

                    int size = tasks.size();
                    BaseDownloadTask[] taskArray = new BaseDownloadTask[size];
                    tasks.toArray(taskArray);
                    for (int i = 0; i < size; i++) {
                        BaseDownloadTask baseDownloadTask = taskArray[i];
                        baseDownloadTask.setListener(callback1);
                        if (autoRetryTimes != null) {
                            baseDownloadTask.setAutoRetryTimes(autoRetryTimes);
                        }
                        if (callbackProgressTimes != null) {
                            baseDownloadTask.setCallbackProgressTimes(callbackProgressTimes);
                        }
                        // Tasks are only added to the queue here. Nothing downloads until start is
                        // called with the same listener.
                        baseDownloadTask.asInQueueTask().enqueue();
                    }

                    // 在单独的串行线程里启动这组任务
                    FileDownloader.getImpl().start(callback1, true);

                    // The manifest is stored with hasNew set only when at least one download was
                    // queued. If every file was already on disk, filterResource is left unchanged.
                    FilterManifestResponse.FilterManifest filterManifest1 = filterManifestResponse.getManifest();

                    FilterUpdateResponse data = SessionUtils.getConfig().getAppConfigCache().filterResource;
                    if (data == null) data = new FilterUpdateResponse();

                    data.setHasNew(true);
                    if (filterManifest1 != null) data.setManifest(filterManifest1);

                    AppConfigCache appConfigCache = CacheManager.Holder.shared.getAppConfigCache();
                    appConfigCache.filterResource = data;
                    appConfigCache.saveSettings();
                }
            }
        }

        // The sticker and font config request runs in the background. It does not wait for the
        // downloads above.
        ViewUtils.runAsync(CameraResourceLoader::fetchCameraResources);

        // Filters are appended to the current presetFilters without clearing it, so calling this
        // more than once repeats entries. Lookup folders are resolved from paths whether or not
        // their zips have finished downloading.
        for (FilterManifestResponse.FilterEntity entity : filterManifestResponse.getManifest().getFilters()) {
            if (entity.isOriginal()) {
                presetFilters.add(createPresetFilter(entity.getDisplayName(), entity.getIcon(), null));
                continue;
            }
            presetFilters.add(createPresetFilter(entity.getDisplayName(), entity.getIcon(), getLutFile(entity)));

        }
    }

    /**
     * Accepts any non-empty value starting with "http", which also covers "https". Null and empty
     * input return false.
     */
    public static boolean isHttpUrl(String lookUp) {

        if (TextUtils.isEmpty(lookUp)) return false;

        return lookUp.startsWith("http") || lookUp.startsWith("https");
    }

    /**
     * Requests the camera resource config bound to ViewUtils.lifecycleOwner. Only the success path
     * does any work here.
     */
    public static void fetchCameraResources() {
        ResourceConfigApi api = new ResourceConfigApi();
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(api);
        ((ApiRequest) request).execute(new ResponseCallback<ResponseData<CameraResourceConfigEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<CameraResourceConfigEntity> result) {
                CameraResourceConfigEntity data = result.getData();
                SessionUtils.isDisabled();
                AppConfigCache appConfigCache = CacheManager.Holder.shared.getAppConfigCache();
                // The sticker config is saved before fonts are processed, so getCoverItems,
                // loadTypeface and hasTypefaceFile can use it while fonts are still downloading.
                appConfigCache.stickerResource = data;
                appConfigCache.saveSettings();
                List<CameraResourceConfigEntity.TypefaceBean> typeface = data.getTypeface();
                if (ViewUtils.isEmpty(typeface)) return;
                for (CameraResourceConfigEntity.TypefaceBean bean : typeface) {
                    String downloadPath = ViewUtils.getDownloadPath(bean.getUrl());
                    // If the download path passes this check, the zip is not downloaded again. A
                    // font that already has a usable .ttf or .otf file is skipped; otherwise the
                    // existing zip is unpacked into its font folder.
                    if (FileUtils.isNotEmptyText(downloadPath)) {
                        String fontFilePath = getFontFilePath(bean.getUrl());
                        if (!TextUtils.isEmpty(fontFilePath) && FileUtils.isNotEmptyText(fontFilePath))
                            continue;
                        //文件存在但是没有解压, 直接解压
                        String fontDir = getFontDir(bean.getUrl());
                        // Any font folder that resolves outside the ttf root is skipped both here
                        // and after a fresh download, so nothing is unzipped there.
                        if (!isWithinFontRoot(fontDir)) continue;
                        ViewUtils.runAsync(() -> {
                            ZipUtils.unzip(downloadPath, fontDir);
                        });
                    } else {
                        // Downloads the font zip, and the callback unpacks it from the path it
                        // receives into the font folder, on a background thread.
                        DownloadUtils.download(bean.getUrl(), path -> {
                            //下载解压到本地
                            String fontDir = getFontDir(bean.getUrl());
                            if (!isWithinFontRoot(fontDir)) return;

                            ViewUtils.runAsync(() -> {
                                ZipUtils.unzip(path, fontDir);
                            });
                        });
                    }
                }
            }
        });
    }

    /**
     * Reports whether the first config entry named name already has a .ttf or .otf file on disk,
     * without loading or caching a Typeface. It returns false when there is no sticker config, the
     * font list is empty, or no entry has that name.
     */
    public static boolean hasTypefaceFile(String name) {

        if (SessionUtils.getConfig().getAppConfigCache().stickerResource == null) return false;
        List<CameraResourceConfigEntity.TypefaceBean> typeface = CacheManager.Holder.shared.getAppConfigCache().stickerResource.getTypeface();

        if (ViewUtils.isEmpty(typeface)) return false;
        for (CameraResourceConfigEntity.TypefaceBean bean : typeface) {
            if (bean.getName().equals(name)) {
                return !TextUtils.isEmpty(getFontFilePath(bean.getUrl()));
            }
        }
        return false;
    }
}
