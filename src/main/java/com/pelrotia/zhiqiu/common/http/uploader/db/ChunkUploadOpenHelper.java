/*
 * Opens the upload database through greenDAO's generated OpenHelper. On a schema upgrade it passes
 * the record DAO class to MigrationHelper together with callbacks that map drop and create
 * requests onto DaoMaster's generated methods for all tables.
 */
package com.pelrotia.zhiqiu.common.http.uploader.db;

import android.content.Context;

import com.pelrotia.zhiqiu.common.http.uploader.data.ChunkUploadRecordDao;
import com.pelrotia.zhiqiu.common.http.uploader.data.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class ChunkUploadOpenHelper extends DaoMaster.OpenHelper {
    public ChunkUploadOpenHelper(Context context, String name) {
        super(context, name);
    }


    /**
     * Runs when the stored database version is older than the schema version the generated
     * DaoMaster expects.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //每次更新都传相关实体类
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag passes straight through, so the caller decides whether
                // existing tables are kept.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ChunkUploadRecordDao.class);
    }

}
