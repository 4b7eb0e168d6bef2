/*
 * Extends the shared channel rows with the first two EPG entries of each channel, taken in list
 * order as now and next.
 */
package app.search.ui;

import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.yugo.fourfive.player.R;

import java.util.List;

/**
 * The EPG screen: each channel of the group with its current and next programme.
 */
public class LiveEpgFragment extends LiveFragment {

    public static LiveEpgFragment newInstance(String param1, String param2) {
        return new LiveEpgFragment();
    }

    @Override
    public String rowText(LiveChannelWithEpgModel channel) {
        String row = super.rowText(channel);
        List<EPGModel> programmes = channel.getEpg_list();
        // An empty EPG list leaves the base row unchanged, and a single entry adds only the now
        // line. For example, entries [News, Film] turn "101  Sports" into "101  Sports\nNow:
        // News\nNext: Film".
        if (programmes.size() > 0) {
            row += "\n" + getString(R.string.str_now) + ": " + programmes.get(0).getProgramme_title();
        }
        if (programmes.size() > 1) {
            row += "\n" + getString(R.string.str_next) + ": " + programmes.get(1).getProgramme_title();
        }
        return row;
    }
}
