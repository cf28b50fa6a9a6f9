package com.obleno.mercury.plugin.internal.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One ad-lifecycle event waiting for upload (table mercury_event): the encoded event and the
 * encoded client fields, with the proto message type name.
 */
@Entity(tableName = "mercury_event")
public final class MercuryEvent {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @NonNull
    public String uuid;
    @NonNull
    public String type;
    @NonNull
    public byte[] event;
    @NonNull
    @ColumnInfo(name = "client_fields")
    public byte[] clientFields;

    public MercuryEvent(int id, @NonNull String uuid, @NonNull String type, @NonNull byte[] event, @NonNull byte[] clientFields) {
        this.id = id;
        this.uuid = uuid;
        this.type = type;
        this.event = event;
        this.clientFields = clientFields;
    }
}
