/*
 * Pairs a 24/7 channel with its programme list, reusing the parent's storage and parceling. Its
 * own CREATOR makes a parceled copy come back as this subclass, and getLiveTVModel narrows the
 * stored channel to LiveChannelModel247.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;

import java.util.List;

/**
 * A 24/7 channel with its programmes from now on.
 */
public class LiveChannel247WithEpgModel extends LiveChannelWithEpgModel {

    public static final Creator<LiveChannel247WithEpgModel> CREATOR = new Creator<LiveChannel247WithEpgModel>() {
        @Override
        public LiveChannel247WithEpgModel createFromParcel(Parcel in) {
            return new LiveChannel247WithEpgModel(in);
        }

        @Override
        public LiveChannel247WithEpgModel[] newArray(int size) {
            return new LiveChannel247WithEpgModel[size];
        }
    };

    public LiveChannel247WithEpgModel(LiveChannelModel247 liveTVModel, List<EPGModel> epg_list) {
        super(liveTVModel, epg_list);
    }

    public LiveChannel247WithEpgModel(Parcel in) {
        super(in);
    }

    @Override
    public LiveChannelModel247 getLiveTVModel() {
        // The cast holds because readSerializable restores the channel's own class, and the only
        // non-Parcel constructor takes a LiveChannelModel247.
        return (LiveChannelModel247) liveTVModel;
    }
}
