package app.search.ui;

/**
 * The radio screen: the radio group's stations.
 */
public class LiveRadioFragment extends LiveFragment {

    public static LiveRadioFragment newInstance(String param1, String param2) {
        return new LiveRadioFragment();
    }
}
