/*
 * Uploads a local file to a storage bucket in fixed-size parts over blocking HTTP calls, and
 * resumes from a saved record when one exists for the same path. upload2 drives the loop.
 * uploadPart reads one part with readChunk, names it by its decoded image type and posts it.
 * parseUploadResponse turns the JSON reply into a status of 0 (continue), 3 (finished) or any
 * other value (failure). After each accepted part the offset, guid and total are written to the
 * chunk database so an interrupted upload can restart, and the record is removed on completion.
 * Large feed videos are passed to BigFileUploader instead, and one shared instance is reached
 * through the holder classes.
 */
package app.upload.chunk;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.uploader.data.ChunkUploadRecord;
import com.pelrotia.zhiqiu.common.http.uploader.data.FileUploadBody;
import com.pelrotia.zhiqiu.common.http.uploader.db.ChunkUploadDaoManager;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.core.CdnDomainSource;
import app.core.SingleCallback;
import app.media.url.BucketType;
import app.media.url.BucketUrlResolver;
import app.media.url.MediaFormat2;
import app.net.config.exception.MessageException;
import app.net.config.exception.MessageHelper;
import app.net.config.upload.UploadCallback;
import app.util.FileUtils;
import app.ui.util.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 片段上传
 */
public class BaseUploader {

    
    /**
     * Wraps a string as a text/plain form field; null or empty input becomes an empty body instead
     * of failing.
     */
    public RequestBody toTextBody(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(data) ? "" : data);
    }

    
    /**
     * Reads at most byteCount bytes starting at offset. Returns null when nothing is left at
     * offset or an IOException occurs. A short read is copied into an array of exactly the bytes
     * read, so a 10-byte file read at offset 0 with byteCount 1024 yields a 10-byte array.
     */
    public byte[] readChunk(long offset, File file, int byteCount) {
        byte[] buffer = new byte[byteCount];
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r")) {
            randomAccessFile.seek(offset);
            int read = randomAccessFile.read(buffer);
            if (read == -1) {
                return null;
            } else if (read == byteCount) {
                return buffer;
            } else {
                byte[] tempBuffer = new byte[read];
                System.arraycopy(buffer, 0, tempBuffer, 0, read);
                return tempBuffer;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    
    /**
     * Sends the part at offset as one blocking request and returns the parsed reply. The fallback
     * entity, with status, offset and total of -1, is returned when no bytes remain at offset, the
     * HTTP status is not successful, or the call throws; upload2 treats that status as a failure.
     */
    public final UploadResourceEntity uploadPart(File file, final String guid, final int offset, BucketType bucketType) {
        UploadResourceEntity responseEntity = UploadResourceEntity.builder().status(-1).offset(-1).guid(guid).total(-1).build();
        byte[] part = readChunk(offset, file, FileUploadBody.PART_SIZE);
        if (part == null) {
            return responseEntity;
        }
        FileUploadBody requestBody = new FileUploadBody(MediaType.parse("multipart/form-data"), part);
        String fileName = file.getName();
        String filePath = file.getAbsolutePath();
        // Decodes only the image header, so no pixels are loaded; outMimeType stays null for files
        // BitmapFactory cannot read, such as videos, and then the original file name is kept.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String mimeType = options.outMimeType;
        if (mimeType != null) {
            // JPEG and PNG sources are renamed to guid.jpg unless the name already ends in jpg,
            // GIF to guid.gif unless it ends in gif, and any other decodable image type always
            // becomes guid.jpg.
            if (TextUtils.equals("image/jpg", mimeType.toLowerCase())
                    || TextUtils.equals("image/jpeg", mimeType.toLowerCase())
                    || TextUtils.equals("image/png", mimeType.toLowerCase())) {
                if (!fileName.endsWith("jpg")) {
                    fileName = guid + "." + "jpg";
                }
            } else if (TextUtils.equals("image/gif", mimeType.toLowerCase())) {
                if (!fileName.endsWith("gif")) {
                    fileName = guid + "." + "gif";
                }
            } else {
                fileName = guid + "." + "jpg";
            }
        }
        MultipartBody.Part source = MultipartBody.Part.createFormData("source", fileName, requestBody);
        // Sends the user id, target bucket, guid, full file length and this part's byte offset as
        // text fields alongside the part bytes.
        Call<ResponseBody> call = AppUtils.getApiService().upload(SessionUtils.getUid2(),
                toTextBody(bucketType.getUpBucketName()),
                toTextBody(guid),
                toTextBody(String.valueOf(file.length())),
                toTextBody(String.valueOf(offset)),
                source);
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                return parseUploadResponse(response, guid);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseEntity;
    }

    
    /**
     * Uploads synchronously on the calling thread and reports through callback; every network call
     * here blocks, and uploadAsync runs this method through runAsync.
     */
    public void upload2(String filePath, UploadCallback callback, BucketType bucketType) {
        if (!FileUtils.isNotEmptyText(filePath)) {
            callback.onFail(new MessageHelper("上传的文件不存在"));
            return;
        }
        //大的视频切片上传
        if (bucketType == BucketType.FEED && FileUtils.isLargeVideo(filePath)) {
            BigFileUploader.InstanceHolder.INSTANCE.startUpload(filePath, bucketType, callback);
            return;
        }
        // JPEG paths are replaced by the converted path before the existence check and record
        // lookup, so the resume record is keyed by the converted path.
        if (SessionUtils.isJpeg(filePath)) {
            filePath = app.ui.util.ViewUtils.convertImagePath(filePath);
        }
        File file = new File(filePath);
        if (!file.exists()) {
            callback.onFail(new MessageHelper("上传的文件不存在"));
            return;
        }
        // A new id of 32 hex characters from a UUID with its dashes removed; a stored record for
        // this path replaces it, the offset and the row id, so a resumed upload continues under
        // its old id.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        int offset = 0;
        // Row id 1 is used for a new upload; the first part writes it with insertOrReplace.
        long itemId = 1;
        ChunkUploadDaoManager dbManager = ViewUtils.getChunkUploadDaoManager();
        ChunkUploadRecord record = dbManager.getItemRecordByFilePath(filePath);
        if (record != null) {
            offset = record.getOffset();
            uuid = record.getUuid();
            itemId = record.getId();
        }
        // Ends when the offset passes the file length or when a reply ends the upload with success
        // or failure.
        while (offset < file.length()) {
            UploadResourceEntity responseEntity = uploadPart(file, uuid, offset, bucketType);
            if (responseEntity.getStatus() == 0) {
                //还能继续上传
                ChunkUploadRecord tempRecord = new ChunkUploadRecord();
                tempRecord.setUuid(uuid);
                // The creation time is stamped only when this pass started at byte 0.
                if (offset == 0) {
                    tempRecord.setCreateTimeMS(System.currentTimeMillis());
                }
                tempRecord.setId(itemId);
                tempRecord.setType(bucketType.ordinal());
                tempRecord.setFilePath(filePath);
                tempRecord.setGuid(responseEntity.getGuid());
                tempRecord.setOffset(responseEntity.getOffset());
                tempRecord.setStatus(responseEntity.getStatus());
                tempRecord.setTotal(responseEntity.getTotal());
                // The server's offset replaces the local one. A server offset of 0 inserts or
                // replaces the row, and any other offset updates it.
                offset = responseEntity.getOffset();
                if (offset == 0) {
                    dbManager.getDao().insertOrReplace(tempRecord);
                } else {
                    dbManager.getDao().update(tempRecord);
                }

                // Progress uses the smaller of the server total and the local length. Example:
                // total 4000 and offset 1000 give 1000 * 100 / 4000 = 25, and byte progress 4000 *
                // 0.25 = 1000.
                int total = (int) Math.min(tempRecord.getTotal(), file.length());
                int progress = (int) (Math.min(tempRecord.getOffset(), total) * 100L / total);
                callback.onProgress(progress);
                callback.onBytesProgress(total,(long) (total* (progress*1.0f/100)));
                // The next part starts PART_SIZE bytes beyond the offset the server reported.
                offset += FileUploadBody.PART_SIZE;
                continue;
            } else if (responseEntity.getStatus() == 3) {
                //上传完成
                dbManager.deleteItemRecordByUUID(uuid);
                // After the record is deleted, the final entity, which carries the guid, ext and
                // finish flag, becomes the success payload.
                ResponseData<UploadResourceEntity> data = new ResponseData<>();
                data.setData(responseEntity);
                callback.onProgress(100);
                callback.onBytesProgress(file.length(),file.length());
                callback.onSucceed(data);
                break;
            } else {
                // Any status other than 0 or 3, including -1 from uploadPart and 2 from
                // parseUploadResponse, ends the loop with a failure; the record is kept, so a
                // later call resumes.
                callback.onFail(new MessageException("上传失败"));
                break;
            }
        }
    }

    /**
     * A missing body gives status -1. With ec 0, a data object holding ext marks completion
     * (status 3 with guid, finish and ext), and one without ext means more parts are expected
     * (status 0 with guid, total from length, and offset). A nonzero ec, missing data or
     * unparsable JSON leaves status 2. A missing ec reads as 0.
     */
    public final UploadResourceEntity parseUploadResponse(Response<ResponseBody> response, String uuid) {
        UploadResourceEntity.UploadResourceEntityBuilder builder = UploadResourceEntity.builder().status(2).uuid(uuid);
        ResponseBody body = response.body();
        if (body == null) {
            return builder.status(-1).offset(0).total(0).build();
        }
        try {
            // string() consumes the body, so it can be read only once.
            String responseStr = body.string();
            JSONObject resultJson = new JSONObject(responseStr);
            int ec = resultJson.optInt("ec");
            if (ec == 0) {
                JSONObject data = resultJson.optJSONObject("data");
                if (data == null) {
                    return builder.build();
                }
                if (data.has("ext")) {
                    builder.guid(data.optString("guid")).status(3).finish(data.optBoolean("finish")).ext(data.optString("ext"));
                } else {
                    builder.guid(data.optString("guid")).status(0).total(data.optInt("length")).offset(data.optInt("offset"));
                }
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return builder.build();
    }
    
    /**
     * Runs upload2 through runAsync so the blocking calls leave the caller's thread; callbacks
     * arrive on the thread that runs upload2.
     */
    public void uploadAsync(String filePath, BucketType bucketType, UploadCallback<ResponseData<UploadResourceEntity>> callback) {
        app.ui.util.ViewUtils.runAsync(()->upload2(filePath,callback,bucketType));
    }

    
    /**
     * Uploads an image to the IM bucket and passes its public URL to singleCallback.
     * BucketUrlResolver, with the CDN domain source, builds the URL from the guid in the reply,
     * and any failure passes an empty string.
     */
    public void uploadForIm(String imagePath, MediaFormat2 mediaformat, SingleCallback<String> singleCallback) {
        InstanceHolder.INSTANCE
                .uploadAsync(imagePath, BucketType.IM, new UploadCallback<ResponseData<UploadResourceEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<UploadResourceEntity> response) {
                        UploadResourceEntity data = response.getData();
                        BucketUrlResolver bucketUrlBuilder = new BucketUrlResolver(mediaformat);
                        bucketUrlBuilder.baseUrlProvider = new CdnDomainSource();
                        String resultHttpUrl = bucketUrlBuilder.buildUrl(data.getGuid(), BucketType.IM);
                        singleCallback.accept(resultHttpUrl);
                    }

                    @Override
                    public void onFail(Exception e) {
                        singleCallback.accept("");
                    }
                });
    }


    /**
     * Lazy-holder singleton: the instance is created when this class is first used, and Holder and
     * getInstance return the same object.
     */
    public static final class InstanceHolder {
        public static final BaseUploader INSTANCE = new BaseUploader();
    }

    public static final class Holder {
        public static final BaseUploader INSTANCE = InstanceHolder.INSTANCE;
    }

    public static BaseUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
