/*
 * Maps ChunkUploadRecord objects to rows of CHUNK_UPLOAD_RECORD for greenDAO: it creates and drops
 * the table, binds an entity's fields to insert and update statements, and builds or refills
 * entities from cursor rows. Properties, createTable, both bindValues methods and both readEntity
 * methods rely on one column order, _id, UUID, GUID, FILE_PATH, TYPE, OFFSET, STATUS, TOTAL,
 * CREATE_TIME_MS, so a column added or moved must change all of them together. The key is a
 * nullable Long filled from the SQLite row id after insert.
 */
package com.pelrotia.zhiqiu.common.http.uploader.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHUNK_UPLOAD_RECORD".
 */
public class ChunkUploadRecordDao extends AbstractDao<ChunkUploadRecord, Long> {

    public static final String TABLENAME = "CHUNK_UPLOAD_RECORD";

    /**
     * Properties of entity ChunkUploadRecord.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, kept in column _id; each ordinal is the column's index in
         * a row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        /**
         * Properties from Type on are primitives, so their columns are NOT NULL and are read
         * without null checks.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Offset = new Property(5, int.class, "offset", false, "OFFSET");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Total = new Property(7, long.class, "total", false, "TOTAL");
        public final static Property CreateTimeMS = new Property(8, long.class, "createTimeMS", false, "CREATE_TIME_MS");
    }

    public ChunkUploadRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor DaoSession uses, tying the DAO to that session.
     */
    public ChunkUploadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table already exists;
     * DaoMaster.OpenHelper.onCreate passes false.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHUNK_UPLOAD_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"UUID\" TEXT," +
                "\"GUID\" TEXT," +
                "\"FILE_PATH\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"OFFSET\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"TOTAL\" INTEGER NOT NULL ," +
                "\"CREATE_TIME_MS\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false, dropping a missing table raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHUNK_UPLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChunkUploadRecord entity) {
        // Clearing first matters because a statement may be reused for several entities: a null
        // id, uuid, guid or filePath is then left unbound, which SQLite treats as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite, which treats INTEGER PRIMARY KEY as the row id,
        // assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        // Bind indexes are 1-based, so the column with Properties ordinal n binds at n + 1; TYPE,
        // ordinal 4, binds at 5.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getOffset());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCreateTimeMS());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChunkUploadRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getOffset());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCreateTimeMS());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's columns, at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChunkUploadRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so fields are read at
        // offset + 0 through offset + 8; with offset 0, TOTAL comes from column 7.
        return new ChunkUploadRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getLong(offset + 7),
                cursor.getLong(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, ChunkUploadRecord entity, int offset) {
        // Refills an existing instance in place with the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setOffset(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setTotal(cursor.getLong(offset + 7));
        entity.setCreateTimeMS(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChunkUploadRecord entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a record inserted with a null
        // id gains its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChunkUploadRecord entity) {
        // Null-safe: a null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChunkUploadRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows of this table by key.
        return true;
    }
}
