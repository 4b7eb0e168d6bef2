package app.search.ui;

/**
 * The classic live screen: the group's channels beside the player.
 */
public class LiveClassicFragment extends LiveFragment {

    public static LiveClassicFragment newInstance(String param1, String param2) {
        return new LiveClassicFragment();
    }
}
