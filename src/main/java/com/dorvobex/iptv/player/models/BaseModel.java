package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The common parent of the media models that the lists and grids hold. It travels in intents as
 * its class name and JSON; CREATOR serves each subclass.
 */
public class BaseModel implements Parcelable {

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            try {
                return (BaseModel) new Gson().fromJson(in.readString(), Class.forName(in.readString()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
        dest.writeString(getClass().getName());
    }
}
