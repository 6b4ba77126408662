/*
 * Opens a greenDAO session on the chunk_upload.db SQLite file and offers lookups and deletes of
 * chunk upload records by uuid, by file path, or by oldest creation time. The constructor opens
 * the writable database at once, and every later call goes through that one session.
 */
package com.pelrotia.zhiqiu.common.http.uploader.db;

import android.content.Context;

import com.pelrotia.zhiqiu.common.http.uploader.data.ChunkUploadRecord;
import com.pelrotia.zhiqiu.common.http.uploader.data.ChunkUploadRecordDao;
import com.pelrotia.zhiqiu.common.http.uploader.data.DaoMaster;
import com.pelrotia.zhiqiu.common.http.uploader.data.DaoSession;

import app.ui.util.ViewUtils;

import java.util.List;

public class ChunkUploadDaoManager {
    public volatile DaoSession daoSession;

    public ChunkUploadDaoManager(Context context) {
        ChunkUploadOpenHelper helper = new ChunkUploadOpenHelper(context, "chunk_upload.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public ChunkUploadRecordDao getDao(){
        return daoSession.getChunkUploadRecordDao();
    }

    public void deleteItemRecordByUUID(String uuid){
        ChunkUploadRecordDao dao = daoSession.getChunkUploadRecordDao();
        // Deletes every row with this uuid in SQL, without detaching those entities from the
        // session's cache, so objects already loaded can still be served from it.
        dao.queryBuilder().where(ChunkUploadRecordDao.Properties.Uuid.eq(uuid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public ChunkUploadRecord getItemRecord(){
        ChunkUploadRecordDao dao = daoSession.getChunkUploadRecordDao();
        // Returns at most one row: the earliest by CreateTimeMS among rows whose id is greater
        // than 1, so a row with id 1 is never returned here.
        List<ChunkUploadRecord> list = dao.queryBuilder().where(ChunkUploadRecordDao.Properties.Id.gt(1)).limit(1).orderAsc(ChunkUploadRecordDao.Properties.CreateTimeMS).list();
        // No match gives null rather than an exception.
        if (ViewUtils.isEmpty(list)) return null;
        return list.get(0);
    }

    public ChunkUploadRecord getItemRecordByUUID(String uuid){
        ChunkUploadRecordDao dao = daoSession.getChunkUploadRecordDao();
        // With duplicate uuids only the first row the unordered query returns is used.
        List<ChunkUploadRecord> list = dao.queryBuilder().where(ChunkUploadRecordDao.Properties.Uuid.eq(uuid)).list();
        if (ViewUtils.isEmpty(list)) return null;
        return list.get(0);
    }

    public ChunkUploadRecord getItemRecordByFilePath(String filePath){
        ChunkUploadRecordDao dao = daoSession.getChunkUploadRecordDao();
        // Same as the uuid lookup: duplicates resolve to whichever matching row comes first, and
        // no match gives null.
        List<ChunkUploadRecord> list = dao.queryBuilder().where(ChunkUploadRecordDao.Properties.FilePath.eq(filePath)).list();
        if (ViewUtils.isEmpty(list)) return null;
        return list.get(0);
    }

}
