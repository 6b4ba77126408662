/*
 * Gives one session its own ChunkUploadRecordDao, built from a copy of the master's config so the
 * identity scope chosen for this session stays separate.
 */
package com.pelrotia.zhiqiu.common.http.uploader.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAO of the chunk upload records.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chunkUploadRecordDaoConfig;
    private final ChunkUploadRecordDao chunkUploadRecordDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope set next from touching the master's shared config; get
        // returns null and the clone throws if DaoMaster did not register the DAO.
        chunkUploadRecordDaoConfig = daoConfigMap.get(ChunkUploadRecordDao.class).clone();
        chunkUploadRecordDaoConfig.initIdentityScope(type);
        chunkUploadRecordDao = new ChunkUploadRecordDao(chunkUploadRecordDaoConfig, this);
        registerDao(ChunkUploadRecord.class, chunkUploadRecordDao);
    }

    /**
     * Empties the session's entity cache, so later loads read from the database again.
     */
    public void clear() {
        chunkUploadRecordDaoConfig.clearIdentityScope();
    }

    public ChunkUploadRecordDao getChunkUploadRecordDao() {
        return chunkUploadRecordDao;
    }
}
