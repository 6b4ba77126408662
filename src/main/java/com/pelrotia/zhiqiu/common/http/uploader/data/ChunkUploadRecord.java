/*
 * Plain entity for one row of the chunk upload table; ChunkUploadRecordDao reads and writes it
 * only through these getters and setters.
 */
package com.pelrotia.zhiqiu.common.http.uploader.data;

/**
 * 分片上传记录: resume state of one file upload (table CHUNK_UPLOAD_RECORD).
 */
public class ChunkUploadRecord {

    /**
     * Row key; null until inserted, after which the DAO writes the assigned row id back here.
     */
    private Long id;
    private String uuid;
    private String guid;
    private String filePath;
    /**
     * Primitive fields map to NOT NULL columns and default to 0 on a record made with the no-arg
     * constructor.
     */
    private int type;
    private int offset;
    private int status;
    private long total;
    private long createTimeMS;

    /**
     * Leaves id, uuid, guid and filePath null and every number 0.
     */
    public ChunkUploadRecord() {
    }

    /**
     * Parameter order matches the column order ChunkUploadRecordDao.readEntity reads, from _id at
     * offset 0 to CREATE_TIME_MS at offset 8.
     */
    public ChunkUploadRecord(Long id, String uuid, String guid, String filePath, int type, int offset, int status,
                             long total, long createTimeMS) {
        this.id = id;
        this.uuid = uuid;
        this.guid = guid;
        this.filePath = filePath;
        this.type = type;
        this.offset = offset;
        this.status = status;
        this.total = total;
        this.createTimeMS = createTimeMS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getCreateTimeMS() {
        return createTimeMS;
    }

    public void setCreateTimeMS(long createTimeMS) {
        this.createTimeMS = createTimeMS;
    }
}
