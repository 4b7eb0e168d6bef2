/*
 * Pairs a channel with its programme list and passes both through a Parcel as two Serializable
 * objects, channel first. The Parcel constructor reads them back in the same order, and
 * LiveChannel247WithEpgModel reuses both constructors and the write.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A live channel with its programmes from now on, as the live screens list and play it.
 */
public class LiveChannelWithEpgModel implements Parcelable {

    public static final Creator<LiveChannelWithEpgModel> CREATOR = new Creator<LiveChannelWithEpgModel>() {
        @Override
        public LiveChannelWithEpgModel createFromParcel(Parcel in) {
            return new LiveChannelWithEpgModel(in);
        }

        @Override
        public LiveChannelWithEpgModel[] newArray(int size) {
            return new LiveChannelWithEpgModel[size];
        }
    };

    public LiveChannelModel liveTVModel;
    public List<EPGModel> epg_list;

    public LiveChannelWithEpgModel(LiveChannelModel liveTVModel, List<EPGModel> epg_list) {
        this.liveTVModel = liveTVModel;
        this.epg_list = epg_list;
    }

    @SuppressWarnings("unchecked")
    public LiveChannelWithEpgModel(Parcel in) {
        // readSerializable gives back new copies, so a channel read from a parcel shares no
        // objects with the one that was written.
        liveTVModel = (LiveChannelModel) in.readSerializable();
        epg_list = (List<EPGModel>) in.readSerializable();
    }

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(liveTVModel);
        // List itself is not Serializable, so the list is first copied into an ArrayList. epg_list
        // must not be null here, or the copy throws.
        dest.writeSerializable(new ArrayList<>(epg_list));
    }
}
