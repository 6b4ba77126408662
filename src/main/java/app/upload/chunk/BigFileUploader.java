/*
 * Uploads large files as numbered 1 MiB parts. An init call gets a guid and upload id, each part
 * is posted with its part number, and a finish call asks the server to assemble them. startUpload
 * either resumes from the chunk record for the path or calls the init API, then uploadChunks
 * starts a chain. In that chain, uploadChunk sends one part, saves the part number to the
 * database, reports progress and schedules the next part as a new async task. When no bytes
 * remain, finishUpload is called and the record is deleted; callbacks from the chain and from the
 * finish call are posted to the main thread.
 */
package app.upload.chunk;

import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.api.BigFileUploadFinishApi;
import com.pelrotia.zhiqiu.common.http.api.InitBigFileUploadApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.uploader.data.ChunkUploadRecord;
import com.pelrotia.zhiqiu.common.http.uploader.data.FileUploadBody;
import com.pelrotia.zhiqiu.common.http.uploader.data.InitUploadEntity;
import com.pelrotia.zhiqiu.common.http.uploader.db.ChunkUploadDaoManager;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.media.url.BucketType;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.MessageHelper;
import app.net.config.upload.UploadCallback;
import app.net.config.request.ApiRequest;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 大文件切片上传
 */
public class BigFileUploader extends BaseUploader {

    /**
     * The 1-based number of the part being sent. It lives on the shared singleton and is set when an
     * upload starts; each chunk task reads and advances its own part number on its init entity.
     */
    public int partIndex;

    /**
     * Lazy-holder singleton used by BaseUploader.upload2 for large feed videos; it hides
     * BaseUploader.InstanceHolder, and the two hold different objects.
     */
    public static final class InstanceHolder {
        public static final BigFileUploader INSTANCE = new BigFileUploader();
    }

    
    /**
     * Rounds the length over 1 MiB (1048576 bytes) up. Example: 2621440 bytes is 2 whole parts
     * plus a remainder, so 3; an empty file gives 0.
     */
    public final long countChunks(File file) {
        long countChunks = file.length() / 1048576;
        return file.length() % 1048576 == 0 ? countChunks : countChunks + 1;
    }

    
    /**
     * A stored record means a resumed upload. Its uuid serves as the upload id and its offset
     * holds the last part number sent, so sending restarts at offset + 1. Otherwise the init API
     * is called with mp4 for videos and jpg for anything else, and the entity it returns starts
     * the chain.
     */
    public void startUpload(final String filePath, final BucketType bucketType, final UploadCallback<ResponseData<UploadResourceEntity>> callback) {
        ChunkUploadRecord itemRecordByFilePath = ViewUtils.getChunkUploadDaoManager().getItemRecordByFilePath(filePath);
        if (itemRecordByFilePath != null) {
            InitUploadEntity initUploadEntity = new InitUploadEntity();
            initUploadEntity.setGuid(itemRecordByFilePath.getGuid());
            initUploadEntity.setUploadId(itemRecordByFilePath.getUuid());
            initUploadEntity.setItemId(itemRecordByFilePath.getId());
            initUploadEntity.setPartNum(itemRecordByFilePath.getOffset() + 1);
            // The chain runs through runAsync because each part is a blocking call.
            app.ui.util.ViewUtils.runAsync(()->uploadChunks(filePath, callback, initUploadEntity, bucketType));
            return;
        }
        ApiRequest request = RequestFactory.requestFor(app.ui.util.ViewUtils.requestOwner);
        request.api(new InitBigFileUploadApi(ViewUtils.isVideo(filePath) ? "mp4" : "jpg"));
        request.request(new ResponseCallback<ResponseData<InitUploadEntity>>() {
                    @Override
                    public void onFail(Exception e) {
                        callback.onFail(e);
                    }

                    @Override
                    public void onSucceed(ResponseData<InitUploadEntity> data) {
                        // A reply without data fails the upload before any part is sent.
                        if (data == null || data.getData() == null) {
                            callback.onFail(new MessageHelper("初始化大文件上传失败"));
                            return;
                        }
                        InitUploadEntity initUploadEntity = data.getData();
                        app.ui.util.ViewUtils.runAsync(()->uploadChunks(filePath, callback, initUploadEntity, bucketType));
                    }
                });
    }


    
    /**
     * Asks the server to assemble the parts identified by guid and upload id; the response, or a
     * failure when it lacks data, is posted to the main thread.
     */
    public final void finishUpload(final String filePath, final InitUploadEntity initUploadEntity, final UploadCallback<ResponseData<UploadResourceEntity>> callback) {
        ApiRequest request = RequestFactory.requestFor(app.ui.util.ViewUtils.requestOwner);
        request.api(new BigFileUploadFinishApi(initUploadEntity.getGuid(), initUploadEntity.getUploadId(), ViewUtils.isVideo(filePath) ? "mp4" : "jpg"));
        request.request(new ResponseCallback<ResponseData<UploadResourceEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<UploadResourceEntity> response) {
                        if (response != null && response.getData() != null) {
                            ThreadUtils.mainHandler.post(() -> callback.onSucceed(response));
                        } else {
                            ThreadUtils.mainHandler.post(() -> callback.onFail(new MessageHelper("大文件上传通知完成接口异常")));
                        }

                    }
                });
    }


    
    /**
     * Each part runs as its own runAsync task, so the chain goes on by scheduling rather than
     * looping; the shared initUploadEntity carries the next part number between tasks.
     */
    public final void scheduleChunk(final File file, final BucketType bucketType, final UploadCallback<ResponseData<UploadResourceEntity>> callback, InitUploadEntity initUploadEntity) {
        ChunkUploadDaoManager dbManager = ViewUtils.getChunkUploadDaoManager();
        app.ui.util.ViewUtils.runAsync(()->uploadChunk(file, initUploadEntity,callback,dbManager,bucketType));
    }


    
    public void uploadChunks(final String filePath,
                      final UploadCallback callback,
                      final InitUploadEntity initUploadEntity,
                      final BucketType bucketType) {
        // An empty path fails at once, posted to the main thread.
        if (!FileUtils.isNotEmptyText(filePath)) {
            ThreadUtils.mainHandler.post(() -> callback.onFail(new MessageHelper("大文件上传通知完成接口异常")));
            return;
        }
        File file = new File(filePath);
        // The shared field is set only at chain start; uploadChunk takes its own local part number
        // from the entity.
        partIndex = initUploadEntity.getPartNum();
        scheduleChunk(file, bucketType, callback, initUploadEntity);
    }


    
    public void uploadChunk(File file,
                              InitUploadEntity initUploadEntity,
                              UploadCallback callback,
                              ChunkUploadDaoManager dbManager,
                              BucketType bucketType) {
        // Part n covers the MiB starting at byte (n - 1) * 1048576. Example: part 3 starts at
        // 2097152.
        long countChunks = countChunks(file);
        int partIndex = initUploadEntity.getPartNum();
        byte[] part = readChunk(1048576L * (partIndex - 1), file, 1048576);
        // A null read means no bytes remain at that offset or the read failed. In both cases the
        // finish call is made and the resume record is removed without waiting for the reply.
        if (part == null) {
            finishUpload(file.getAbsolutePath(), initUploadEntity, callback);
            //该条记录可以删除了
            dbManager.deleteItemRecordByUUID(initUploadEntity.getUploadId());
            return;
        }
        FileUploadBody requestBody = new FileUploadBody(MediaType.parse("multipart/form-data"), part);
        MultipartBody.Part source = MultipartBody.Part.createFormData("source", file.getName(), requestBody);
        // Sends the user id, bucket, guid, upload id and 1-based part number with the part bytes.
        Call<ResponseBody> call = AppUtils.getApiService().uploadBigFile(SessionUtils.getUid2(),
                toTextBody(bucketType.getUpBucketName()),
                toTextBody(initUploadEntity.getGuid()),
                toTextBody(initUploadEntity.getUploadId()),
                toTextBody(String.valueOf(partIndex))
                , source);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                //写数据库
                ChunkUploadRecord record = new ChunkUploadRecord();
                // The record's offset holds the last part number sent, not a byte offset, and
                // startUpload adds 1 to it on resume. The first part stamps the creation time and
                // inserts or replaces the row; later parts update it.
                if (partIndex == 1) {
                    record.setCreateTimeMS(System.currentTimeMillis());
                }
                record.setId(initUploadEntity.getItemId());
                record.setType(bucketType.ordinal());
                record.setFilePath(file.getAbsolutePath());
                record.setGuid(initUploadEntity.getGuid());
                record.setUuid(initUploadEntity.getUploadId());
                record.setOffset(partIndex);
                if (partIndex == 1) {
                    dbManager.getDao().insertOrReplace(record);
                } else {
                    dbManager.getDao().update(record);
                }
                ThreadUtils.mainHandler.post(() -> {
                    // Example: part 2 of 4 gives 2 / 4 * 100 = 50 percent and 2097152 bytes. The
                    // last part reports the full length because it may be shorter than 1 MiB.
                    callback.onProgress((int) (partIndex * 1.0f / countChunks * 100));
                    long transferred;
                    if (partIndex == countChunks) {
                        transferred = file.length();
                    } else {
                        transferred = partIndex * 1048576L;
                    }
                    callback.onBytesProgress(file.length(),transferred);

                });
                // Advances the shared entity before scheduling, so the next task reads part
                // partIndex + 1.
                initUploadEntity.setPartNum(partIndex + 1);
                scheduleChunk(file, bucketType, callback, initUploadEntity);
            } else {
                // An unsuccessful HTTP status stops the chain; the record keeps the last part
                // sent, so a later start resumes after it.
                ThreadUtils.mainHandler.post(() -> callback.onFail(new MessageHelper("大文件上传通知完成接口异常")));
            }
        } catch (IOException e) {
            // A network error also stops the chain and passes the exception to the callback on the
            // main thread.
            e.printStackTrace();
            ThreadUtils.mainHandler.post(() -> callback.onFail(e));
        }
    }


}
