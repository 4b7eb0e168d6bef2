package app.player.core.common.constants;

/**
 * The sort orders of the movie and series lists.
 */
public class SortOrder {
    public static final int DEFAULT_ORDER = 0;
}
