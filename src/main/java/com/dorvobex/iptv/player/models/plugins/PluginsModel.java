/*
 * Describes one plugin as a row of the Room table PluginsModel, with ids as the row key. Its other
 * columns are a name, a package name, a version, a boolean status and two download links. The
 * class also implements Parcelable, so Android can rebuild instances through CREATOR. Getters and
 * setters expose each column directly.
 */
package com.dorvobex.iptv.player.models.plugins;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvobex.iptv.player.models.BaseModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PluginsModel")
public class PluginsModel extends BaseModel implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an object, which goes through the Parcel
     * constructor. It calls newArray to size arrays, and their slots start null.
     */
    public static final Creator<PluginsModel> CREATOR = new Creator<PluginsModel>() {
        @Override
        public PluginsModel createFromParcel(Parcel in) {
            return new PluginsModel(in);
        }

        @Override
        public PluginsModel[] newArray(int size) {
            return new PluginsModel[size];
        }
    };
    /**
     * With autoGenerate, Room treats an id of 0 as unset, so a new object inserted with ids left
     * at 0 gets the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long ids;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "pkg_name")
    public String pkg_name;
    /**
     * The boxed Long lets this column hold null, unlike the primitive ids and status.
     */
    @ColumnInfo(name = "version")
    public Long version;
    @ColumnInfo(name = "status")
    public boolean status;
    @ColumnInfo(name = "apk_url")
    public String apk_url;
    @ColumnInfo(name = "playstore_url")
    public String playstore_url;

    public PluginsModel() {
    }

    public PluginsModel(Parcel in) {
    }

    public static Creator<PluginsModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    public String getApk_url() {
        return apk_url;
    }

    public long getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getPlaystore_url() {
        return playstore_url;
    }

    public Long getVersion() {
        return version;
    }

    public boolean isStatus() {
        return status;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public void setPlaystore_url(String playstore_url) {
        this.playstore_url = playstore_url;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
